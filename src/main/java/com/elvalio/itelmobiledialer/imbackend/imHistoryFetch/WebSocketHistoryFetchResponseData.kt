/*
 * Carries a success flag together with a raw response string.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

data class WebSocketHistoryFetchResponseData(
    val isSuccessful: Boolean,
    val response: String,
)
