/*
 * Holds one country entry parsed by Gson, with each string property read from the JSON key of the
 * same name.
 */
package com.solnetro.base.data.db.entities

import com.google.gson.annotations.SerializedName

data class CountryDetails(
    @SerializedName("countryCity") val countryCity: String,
    @SerializedName("countryISO") val countryISO: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("countryRegion") val countryRegion: String,
    @SerializedName("countryName") val countryName: String
)
