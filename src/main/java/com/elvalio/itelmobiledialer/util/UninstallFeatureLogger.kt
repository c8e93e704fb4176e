/*
 * Logs a fixed debug message and ignores the Void result.
 */
package com.elvalio.itelmobiledialer.util

import timber.log.Timber

internal class UninstallFeatureLogger : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Timber.d("uninstallDynamicFeature", "Success")
    }
}
