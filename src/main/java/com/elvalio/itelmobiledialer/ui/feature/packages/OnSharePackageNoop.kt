/*
 * Share-package action whose invocation does nothing at all.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

internal object OnSharePackageNoop : () -> Unit {
    override fun invoke() {}
}
