/*
 * Package-bought action whose invocation does nothing at all.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

internal object OnPackageBoughtNoop2 : () -> Unit {
    override fun invoke() {}
}
