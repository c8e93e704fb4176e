/*
 * Holds one DID record whose fields Gson fills from JSON keys named in the annotations;
 * Serializable lets instances travel inside Java serialization such as Bundles. The no-arg
 * constructor gives Gson defaults, so a key missing from the JSON leaves that field at the value
 * set here. Equality and hashing look only at didID, and createDid builds a field-by-field copy
 * from another instance.
 */
package com.solnetro.base.data.model.did

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DIDV3 : Serializable {
    @SerializedName("verificationStatus")
    var verificationStatus: String = ""

    @SerializedName("didID")
    var didID: Int? = null

    @SerializedName("didOwner")
    var didOwner: Int? = null

    @SerializedName("did")
    var didNumber: String = ""

    @SerializedName("didPrefix")
    var didPrefix: String? = null

    @SerializedName("expireDate")
    var expireDate: String = ""

    @SerializedName("orderDateTimestamp")
    var orderDateTimestamp: Long = 0

    @SerializedName("rate")
    var rate: Double = 0.0

    @SerializedName("setupCost")
    var setupCost: Double = 0.0

    @SerializedName("forwardedNumber")
    var forwardedNumber: String? = null

    /**
     * Relative lifetime in seconds, kept alongside the absolute expireTimestamp and the expireDate
     * text; nothing here keeps the three in step.
     */
    @SerializedName("expireAfterInSec")
    var expireAfterInSec: Long = 0

    @SerializedName("expireTimestamp")
    var expireTimestamp: Long = 0

    @SerializedName("didServiceType")
    var didServiceType: String = ""

    /**
     * Has no SerializedName, so its JSON key follows Gson's field naming; when the key is absent
     * it stays Monthly.
     */
    var type = DIDType.Monthly

    /**
     * The -1.0 defaults on the three period rates remain whenever the JSON omits "Monthly",
     * "Quarterly" or "Yearly", so callers can tell a missing price from a real 0.0.
     */
    @SerializedName("Monthly")
    var monthlyRate: Double = -1.0

    @SerializedName("Quarterly")
    var quarterlyRate: Double = -1.0

    @SerializedName("Yearly")
    var yearlyRate: Double = -1.0

    @SerializedName("verificationRejectReasons")
    var rejectReason: String? = ""

    @SerializedName("isAutoRenew")
    var isAutoRenew: Boolean = true

    @SerializedName("countryName")
    var countryName: String = ""

    @SerializedName("countryISO2")
    var countryISO2: String = ""

    /**
     * Stored as an Int from "isUnsubscribe" rather than a Boolean, so callers compare against
     * numbers.
     */
    @SerializedName("isUnsubscribe")
    var unSubscribed: Int = 0

    @SerializedName("socialMediaFlag")
    var socialMediaFlag: Int = 0

    @SerializedName("restrictionMessage")
    var restrictionMsg: String? = null

    @SerializedName("needsRegistration")
    var needVerification: Boolean = false

    enum class DIDType {
        Monthly, Quaterly, HalfYearly, Yearly
    }

    /**
     * Declared nullable but always returns rate, which is a non-null Double defaulting to 0.0.
     */
    val value: Double?
        get() = rate

    /**
     * Two records with the same didID are equal even if every other field differs, and two records
     * with a null didID also compare equal, since null == null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val did = other as DIDV3
        return didID == did.didID
    }

    /**
     * The hash is built from didID alone: 31 * 7 + didID.hashCode(), or 0 for a null didID.
     */
    override fun hashCode(): Int {
        var result = 7
        result = 31 * result + (didID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DIDV3(verificationStatus='$verificationStatus', didID=$didID, didOwner=$didOwner, didNumber='$didNumber', didPrefix=$didPrefix, expireDate='$expireDate', orderDateTimestamp=$orderDateTimestamp, rate=$rate, setupCost=$setupCost, forwardedNumber=$forwardedNumber, expireAfterInSec=$expireAfterInSec, expireTimestamp=$expireTimestamp, didServiceType='$didServiceType', type=$type, monthlyRate=$monthlyRate, quarterlyRate=$quarterlyRate, yearlyRate=$yearlyRate, rejectReason=$rejectReason, isAutoRenew=$isAutoRenew, needVerification=$needVerification, restrictionMsg=$restrictionMsg, countryName='$countryName', countryISO2='$countryISO2', unSubscribed=$unSubscribed, socialMediaFlag=$socialMediaFlag, value=$value)"
    }


    /**
     * Builds a new instance and assigns each listed field from the source; fields not assigned,
     * such as type and expireAfterInSec, keep their defaults (Monthly and 0).
     */
    companion object {
        @JvmStatic
        fun createDid(did: DIDV3): DIDV3 {
            val didCopy = DIDV3()
            // The if expression yields did.didID in both branches, so a null didID copies as null.
            didCopy.didID = if (did.didID != null) did.didID else null
            didCopy.didNumber = did.didNumber
            didCopy.didOwner = if (did.didOwner != null) did.didOwner else null
            didCopy.orderDateTimestamp = did.orderDateTimestamp
            didCopy.expireDate = did.expireDate
            didCopy.forwardedNumber = did.forwardedNumber
            didCopy.didPrefix = did.didPrefix
            didCopy.rate = did.rate
            didCopy.verificationStatus = did.verificationStatus
            didCopy.didServiceType = did.didServiceType
            didCopy.countryName = did.countryName
            didCopy.isAutoRenew = did.isAutoRenew
            didCopy.expireTimestamp = did.expireTimestamp
            didCopy.setupCost = did.setupCost
            didCopy.countryISO2 = did.countryISO2
            didCopy.unSubscribed = did.unSubscribed
            didCopy.socialMediaFlag = did.socialMediaFlag
            didCopy.restrictionMsg = did.restrictionMsg
            didCopy.needVerification = did.needVerification
            didCopy.rejectReason = did.rejectReason
            didCopy.didPrefix = did.didPrefix
            didCopy.monthlyRate = did.monthlyRate
            didCopy.quarterlyRate = did.quarterlyRate
            didCopy.yearlyRate = did.yearlyRate
            return didCopy
        }
    }
}
