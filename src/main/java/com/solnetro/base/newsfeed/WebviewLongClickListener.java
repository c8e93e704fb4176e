/*
 * Consumes every long click by returning true, so no default long-press handling follows.
 */
package com.solnetro.base.newsfeed;

import android.view.View;

public final class WebviewLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
