/*
 * Package-bought action whose invocation does nothing at all.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

internal object OnPackageBoughtNoop1 : () -> Unit {
    override fun invoke() {}
}
