/*
 * Holds one emergency contact as Gson maps it from JSON keys prefixed "ec"; priority is numeric,
 * while activation time stays a string.
 */
package com.solnetro.base.data.db.entities.contact

import com.google.gson.annotations.SerializedName

data class ContactItem(
    @SerializedName("ecCategory") val category: String,
    @SerializedName("ecPriority") val priority: Int,
    @SerializedName("ecDisplayNumber") val displayNumber: String,
    @SerializedName("ecPinNo") val pinNo: String,
    @SerializedName("ecName") val name: String,
    @SerializedName("ecActivationTime") val activationTime: String
)
