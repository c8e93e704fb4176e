/*
 * Gson model of one message in a history reply. Each property maps to the JSON key named in its
 * SerializedName, and keys missing from the JSON keep their defaults: empty strings, zero numbers,
 * and -1 for groupID.
 */
package com.solnetro.base.data.api.processor

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin generates a no-arg constructor, which Gson calls before
 * it fills in fields.
 */
data class HistoryMessage(
        @SerializedName("callID") var callID: String = "",
        @SerializedName("multiPart") var multiPart: String = "",
        @SerializedName("sendFutureTime") var sendFutureTime: Long = 0L,
        @SerializedName("fromTag") var fromTag: String = "",
        @SerializedName("deliveryTime") var deliveryTime: Long = 0,
        @SerializedName("groupID") var groupID: Long = -1,
        @SerializedName("sessionID") var sessionID: String = "",
        @SerializedName("content") var content: String = "",
        @SerializedName("sender") var sender: String = "",
        @SerializedName("rcvr") var rcvr: String = "",
        @SerializedName("time") var time: Long = 0,
        @SerializedName("itelInfo") var itelInfo: String = "",
        @SerializedName("status") var status: Int = 0,
        @SerializedName("editCount") var editCount: Int = 0,
        @SerializedName("burnAfter") var burnAfter: Int = 0,
        @SerializedName("readTime") var readTime: Long = 0
)
