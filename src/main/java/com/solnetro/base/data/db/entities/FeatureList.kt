/*
 * Gson fills each of the eleven Int fields from the JSON key of the same name.
 * IP2CountryServiceResponseData holds these entries as a list, and the type itself gives no
 * meaning to the values.
 */
package com.solnetro.base.data.db.entities

import com.google.gson.annotations.SerializedName

data class FeatureList(
    @SerializedName("paidCall") val paidCall: Int,
    @SerializedName("freeAudioConference") val freeAudioConference: Int,
    @SerializedName("chat") val chat: Int,
    @SerializedName("sms") val sms: Int,
    @SerializedName("addPaidCallUserInConf") val addPaidCallUserInConf: Int,
    @SerializedName("nidVerification") val nidVerification: Int,
    @SerializedName("useLastLocation") val useLastLocation: Int,
    @SerializedName("freeVideoCall") val freeVideoCall: Int,
    @SerializedName("freeVideoConference") val freeVideoConference: Int,
    @SerializedName("signup") val signup: Int,
    @SerializedName("freeAudioCall") val freeAudioCall: Int
)
