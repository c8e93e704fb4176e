/*
 * Logs a debug message with the Int result it is given. Kotlin prints a null result as "null".
 */
package com.elvalio.itelmobiledialer.util

import timber.log.Timber

internal class DownloadFeatureLogger : (Int?) -> Unit {
    override fun invoke(result: Int?) {
        Timber.d("im installation succeeded: %s", result.toString())
    }
}
