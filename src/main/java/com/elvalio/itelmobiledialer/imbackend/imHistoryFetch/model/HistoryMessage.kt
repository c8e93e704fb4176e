/*
 * Holds one message record that Gson fills from JSON, with each property bound to the key named in
 * its SerializedName annotation. Every constructor parameter has a default, so Kotlin also
 * generates a no-argument constructor. Gson can use it, so keys missing from the JSON keep these
 * defaults.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model

import com.google.gson.annotations.SerializedName

/**
 * groupID defaults to -1, while the other numbers default to 0 and the strings to empty. All
 * properties are var, so they can be changed after parsing.
 */
data class HistoryMessage(
    @SerializedName("callID") var callID: String = "",
    @SerializedName("multiPart") var multiPart: String = "",
    @SerializedName("sendFutureTime") var sendFutureTime: Long = 0L,
    @SerializedName("fromTag") var fromTag: String = "",
    @SerializedName("deliveryTime") var deliveryTime: Long = 0L,
    @SerializedName("groupID") var groupID: Long = -1L,
    @SerializedName("sessionID") var sessionID: String = "",
    @SerializedName("content") var content: String = "",
    @SerializedName("sender") var sender: String = "",
    @SerializedName("rcvr") var rcvr: String = "",
    @SerializedName("time") var time: Long = 0L,
    @SerializedName("itelInfo") var itelInfo: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("editCount") var editCount: Int = 0,
    @SerializedName("burnAfter") var burnAfter: Int = 0,
    @SerializedName("readTime") var readTime: Long = 0L
)
