/*
 * Holds a parsed reply: a status code, two HistoryMessage lists with their totals, and the to and
 * gid values.
 */
package com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Gson matches keys by exact case, so "Total" must stay capitalized. The lists start empty and gid
 * starts at -1.
 */
data class HistoryResponse(
    @SerializedName("statusCode") var statusCode: Int = 0,
    @SerializedName("futureTotal") var futureTotal: Int = 0,
    @SerializedName("Total") var total: Int = 0,
    @SerializedName("futureMsg") var futureMsg: ArrayList<HistoryMessage> = ArrayList(),
    @SerializedName("msg") var msg: ArrayList<HistoryMessage> = ArrayList(),
    @SerializedName("to") var to: String = "",
    @SerializedName("gid") var gid: Int = -1
)
