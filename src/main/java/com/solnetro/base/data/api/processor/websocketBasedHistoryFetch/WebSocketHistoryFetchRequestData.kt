/*
 * Fields of one history fetch; timeStamp pairs the request with its reply.
 */
package com.solnetro.base.data.api.processor.websocketBasedHistoryFetch

data class WebSocketHistoryFetchRequestData(
    val toTimeStamp: Long,
    val groupId: String,
    val number: String,
    val timeStamp: Long
)
