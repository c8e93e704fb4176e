/*
 * Gson model of a history reply: a status code, the counts futureTotal and Total, and two
 * HistoryMessage lists, futureMsg and msg.
 */
package com.solnetro.base.data.api.processor

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Both lists default to empty, so a reply that lacks either key gives an empty list, not null.
 */
data class HistoryResponse(
        @SerializedName("statusCode") var statusCode: Int = 0,
        @SerializedName("futureTotal") var futureTotal: Int = 0,
        @SerializedName("Total") var total: Int = 0,
        @SerializedName("futureMsg") var futureMsg: ArrayList<HistoryMessage> = arrayListOf(),
        @SerializedName("msg") var msg: ArrayList<HistoryMessage> = arrayListOf()
)
