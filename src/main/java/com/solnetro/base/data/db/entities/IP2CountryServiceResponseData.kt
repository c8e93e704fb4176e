/*
 * Top-level response parsed by Gson that combines lists of FeatureList and CountryDetails entries
 * with ip, osType and status read from same-named keys.
 */
package com.solnetro.base.data.db.entities

import com.google.gson.annotations.SerializedName

data class IP2CountryServiceResponseData(
    @SerializedName("featureList") val featureList: List<FeatureList>,
    @SerializedName("countryDetails") val countryDetails: List<CountryDetails>,
    @SerializedName("ip") val ip: String,
    @SerializedName("osType") val osType: String,
    @SerializedName("status") val status: Int
)
