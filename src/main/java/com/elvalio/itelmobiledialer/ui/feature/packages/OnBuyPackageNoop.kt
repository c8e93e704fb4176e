/*
 * Buy-package action whose invocation does nothing at all.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

internal object OnBuyPackageNoop : () -> Unit {
    override fun invoke() {}
}
