package com.solnetro.base.im.util

import android.view.View

/**
 * Binding adapter: shows the view when the value is true, else removes it from the layout.
 */
fun View.showOrHide(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
