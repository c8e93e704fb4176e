/*
 * Holds one history-fetch request; timeStamp with groupId or number keys its response.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch

data class WebSocketHistoryFetchRequestData(val toTimeStamp: Long, val groupId: String, val number: String, val timeStamp: Long)
