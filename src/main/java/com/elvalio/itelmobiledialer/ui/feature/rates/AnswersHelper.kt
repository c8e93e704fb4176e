/*
 * Turns a Branch JSON payload into a Crashlytics Answers kit event and logs it, and also offers
 * helpers for quoting keys, localized country names, public-key pin strings, and an instance-level
 * runtime check chosen by variant. logBranchEvent creates the KitEvent and calls flattenJson,
 * which walks the JSON tree and passes each leaf to putBranchAttribute, and putBranchAttribute
 * decides whether the value is stored and under what name. After that the result code is added,
 * the event is logged, and any throwable is swallowed. The companion helpers keep no state. The
 * only state is the mutable variant on each instance, which isSupportedRuntime reads.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates

import android.os.Build
import android.text.TextUtils
import functions.Checker
import com.alaap.app.R
import com.crashlytics.android.answers.shim.AnswersOptionalLogger
import com.crashlytics.android.answers.shim.KitEvent
import com.solnetro.base.apputil.arch.Supplier.getString
import com.solnetro.base.util.Country
import platform.FeatureFlags
import platform.RuntimeInfo
import io.branch.referral.Defines.Jsonkey
import okio.ByteString.Companion.toByteString
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.security.cert.X509Certificate
import java.util.function.Predicate

/**
 * Wraps a numeric variant that selects the runtime check. As a Predicate it rejects every object.
 */
class AnswersHelper(
    @JvmField var variant: Int
) : Predicate<Any?>, Checker {

    // Variants other than 1..3 and 7..22 fall back to 0
    constructor(int: Int, unused: Int) : this(
        when (int) {
            in 1..3 -> int
            in 7..22 -> int
            else -> 0
        }
    )

    /**
     * Variant 19 alone defers to FeatureFlags.enabled. Every other variant, including the 0 that
     * the secondary constructor produces for out-of-range input, needs the exact, case-sensitive
     * VM name "Dalvik" and an SDK level of at least 29. For example, variant 5 set through the
     * primary constructor on API 28 yields false whatever the VM is, because the primary
     * constructor does not remap values.
     */
    fun isSupportedRuntime(): Boolean = when (variant) {
        19 -> FeatureFlags.enabled
        else -> {
            val runtimeInfo = RuntimeInfo.instance
            "Dalvik" == System.getProperty("java.vm.name") && (Build.VERSION.SDK_INT >= 29)
        }
    }

    /**
     * The argument is never inspected, so null gets the same answer as any other input.
     */
    override fun test(obj: Any?): Boolean = false

    companion object {

        /**
         * Only two key shapes store anything: keys starting with "~" and the one key equal to "$"
         * followed by the RandomizedBundleToken key. Every other key is dropped silently, so
         * callers cannot add arbitrary attributes through this method.
         */
        @JvmStatic
        fun putBranchAttribute(event: KitEvent, prefix: String, key: String, value: String?) {
            // TextUtils.isEmpty is true for both null and "", so neither adds an attribute, while
            // a blank value such as " " still passes.
            if (TextUtils.isEmpty(value)) return

            when {
                // Kotlin's String.replaceFirst with string arguments is literal, so only the first
                // "~" is removed from the prefix and from the key before they are joined. For
                // example, prefix "data." with key "~channel" stores "data.channel", and prefix
                // "tags." with key "~0" stores "tags.0".
                key.startsWith("~") -> {
                    event.putAttribute(
                        prefix.replaceFirst("~", "") + key.replaceFirst("~", ""),
                        value
                    )
                }

                // This key is renamed rather than copied: its value is stored under the
                // ReferringBranchIdentity key, and the incoming prefix is ignored, so a nested
                // occurrence lands on the same flat name as a top-level one.
                key == "$" + Jsonkey.RandomizedBundleToken.getKey() -> {
                    event.putAttribute(Jsonkey.ReferringBranchIdentity.getKey(), value)
                }
            }
        }

        /**
         * The prefix collects the dotted path of the enclosing object keys. For example,
         * {"a":{"~b":"x"}} flattened with prefix "" recurses with "a." and stores "a.b" = "x". A
         * JSONException thrown here propagates to the caller, and logBranchEvent catches it.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun flattenJson(event: KitEvent, obj: JSONObject, prefix: String) {
            obj.keys().forEach { key ->
                val value = obj[key]

                // A key starting with "+" is skipped together with its whole subtree, and
                // return@forEach just moves on to the next key instead of leaving the method.
                if (key.startsWith("+")) return@forEach

                // A nested object adds nothing itself. Only leaves reach putBranchAttribute, so a
                // leaf whose key lacks "~" is still filtered out there.
                if (value is JSONObject) {
                    flattenJson(event, value, "$prefix$key.")
                } else if (value is JSONArray) {
                    // The array prefix is built from the array's own key only, without the
                    // incoming prefix. For example, {"a":{"list":["x"]}} yields "list.0", not
                    // "a.list.0".
                    val newPrefix = "$key."
                    // Each index is passed as "~i", so every element takes the tilde branch. An
                    // empty array adds nothing. getString turns a nested object or array element
                    // into its JSON text instead of recursing into it.
                    for (i in 0 until value.length())
                        putBranchAttribute(event, newPrefix, "~$i", value.getString(i))
                } else {
                    // Strings, numbers and booleans all go through getString, so they are stored
                    // as text, for example 42 becomes "42". The key keeps its original form, so
                    // the "~" rule still decides whether the value is stored.
                    putBranchAttribute(event, prefix, key, obj.getString(key))
                }
            }
        }

        /**
         * The key is wrapped in double quotes, and only newline, carriage return and double quote
         * are percent-encoded, for example a"b followed by a newline becomes "a%22b%0A".
         * Backslashes, "%" and every other character are appended unchanged. An empty key produces
         * just the two quotes.
         */
        @JvmStatic
        fun appendEscapedKey(sb: StringBuilder, key: String) {
            sb.append('"')
            key.forEach {
                when (it) {
                    '\n' -> sb.append("%0A")
                    '\r' -> sb.append("%0D")
                    '"' -> sb.append("%22")
                    else -> sb.append(it)
                }
            }
            sb.append('"')
        }

        /**
         * The ISO code is matched exactly and case-sensitively against each listed two-letter
         * code, and the matching string resource is resolved through Supplier.getString. Any
         * unlisted code, including a lowercase "us", falls through to country.name.
         */
        @JvmStatic
        fun countryName(country: Country): String = when (country.isoCode) {
            "AF" -> getString(R.string.country_AF)
            "AL" -> getString(R.string.country_AL)
            "DZ" -> getString(R.string.country_DZ)
            "AS" -> getString(R.string.country_AS)
            "AD" -> getString(R.string.country_AD)
            "AO" -> getString(R.string.country_AO)
            "AI" -> getString(R.string.country_AI)
            "AG" -> getString(R.string.country_AG)
            "AR" -> getString(R.string.country_AR)
            "AM" -> getString(R.string.country_AM)
            "AW" -> getString(R.string.country_AW)
            "AU" -> getString(R.string.country_AU)
            "AT" -> getString(R.string.country_AT)
            "AZ" -> getString(R.string.country_AZ)
            "BS" -> getString(R.string.country_BS)
            "BH" -> getString(R.string.country_BH)
            "BD" -> getString(R.string.country_BD)
            "BB" -> getString(R.string.country_BB)
            "BY" -> getString(R.string.country_BY)
            "BE" -> getString(R.string.country_BE)
            "BZ" -> getString(R.string.country_BZ)
            "BJ" -> getString(R.string.country_BJ)
            "BM" -> getString(R.string.country_BM)
            "BT" -> getString(R.string.country_BT)
            "BO" -> getString(R.string.country_BO)
            "BQ" -> getString(R.string.country_BQ)
            "BA" -> getString(R.string.country_BA)
            "BW" -> getString(R.string.country_BW)
            "BR" -> getString(R.string.country_BR)
            "IO" -> getString(R.string.country_IO)
            "BN" -> getString(R.string.country_BN)
            "BG" -> getString(R.string.country_BG)
            "BF" -> getString(R.string.country_BF)
            "BI" -> getString(R.string.country_BI)
            "KH" -> getString(R.string.country_KH)
            "CM" -> getString(R.string.country_CM)
            "CA" -> getString(R.string.country_CA)
            "CV" -> getString(R.string.country_CV)
            "KY" -> getString(R.string.country_KY)
            "CF" -> getString(R.string.country_CF)
            "TD" -> getString(R.string.country_TD)
            "CL" -> getString(R.string.country_CL)
            "CN" -> getString(R.string.country_CN)
            "CX" -> getString(R.string.country_CX)
            "CO" -> getString(R.string.country_CO)
            "KM" -> getString(R.string.country_KM)
            "CG" -> getString(R.string.country_CG)
            "CD" -> getString(R.string.country_CD)
            "CK" -> getString(R.string.country_CK)
            "CR" -> getString(R.string.country_CR)
            "CI" -> getString(R.string.country_CI)
            "HR" -> getString(R.string.country_HR)
            "CU" -> getString(R.string.country_CU)
            "CW" -> getString(R.string.country_CW)
            "CY" -> getString(R.string.country_CY)
            "CZ" -> getString(R.string.country_CZ)
            "DK" -> getString(R.string.country_DK)
            "DJ" -> getString(R.string.country_DJ)
            "DM" -> getString(R.string.country_DM)
            "DO" -> getString(R.string.country_DO)
            "EC" -> getString(R.string.country_EC)
            "EG" -> getString(R.string.country_EG)
            "EH" -> getString(R.string.country_EH)
            "ER" -> getString(R.string.country_ER)
            "EE" -> getString(R.string.country_EE)
            "ET" -> getString(R.string.country_ET)
            "FK" -> getString(R.string.country_FK)
            "FO" -> getString(R.string.country_FO)
            "FJ" -> getString(R.string.country_FJ)
            "FI" -> getString(R.string.country_FI)
            "FR" -> getString(R.string.country_FR)
            "GF" -> getString(R.string.country_GF)
            "PF" -> getString(R.string.country_PF)
            "GA" -> getString(R.string.country_GA)
            "GL" -> getString(R.string.country_GL)
            "GM" -> getString(R.string.country_GM)
            "GE" -> getString(R.string.country_GE)
            "DE" -> getString(R.string.country_DE)
            "GH" -> getString(R.string.country_GH)
            "GI" -> getString(R.string.country_GI)
            "GR" -> getString(R.string.country_GR)
            "GD" -> getString(R.string.country_GD)
            "GP" -> getString(R.string.country_GP)
            "GU" -> getString(R.string.country_GU)
            "GT" -> getString(R.string.country_GT)
            "GG" -> getString(R.string.country_GG)
            "GN" -> getString(R.string.country_GN)
            "GW" -> getString(R.string.country_GW)
            "GY" -> getString(R.string.country_GY)
            "GQ" -> getString(R.string.country_GQ)
            "HT" -> getString(R.string.country_HT)
            "VA" -> getString(R.string.country_VA)
            "HN" -> getString(R.string.country_HN)
            "HK" -> getString(R.string.country_HK)
            "HU" -> getString(R.string.country_HU)
            "IS" -> getString(R.string.country_IS)
            "IN" -> getString(R.string.country_IN)
            "ID" -> getString(R.string.country_ID)
            "IR" -> getString(R.string.country_IR)
            "IQ" -> getString(R.string.country_IQ)
            "IE" -> getString(R.string.country_IE)
            "IM" -> getString(R.string.country_IM)
            "IL" -> getString(R.string.country_IL)
            "IT" -> getString(R.string.country_IT)
            "JM" -> getString(R.string.country_JM)
            "JP" -> getString(R.string.country_JP)
            "JE" -> getString(R.string.country_JE)
            "JO" -> getString(R.string.country_JO)
            "KZ" -> getString(R.string.country_KZ)
            "KE" -> getString(R.string.country_KE)
            "KI" -> getString(R.string.country_KI)
            "KP" -> getString(R.string.country_KP)
            "KR" -> getString(R.string.country_KR)
            "KW" -> getString(R.string.country_KW)
            "KG" -> getString(R.string.country_KG)
            "LA" -> getString(R.string.country_LA)
            "LV" -> getString(R.string.country_LV)
            "LB" -> getString(R.string.country_LB)
            "LS" -> getString(R.string.country_LS)
            "LR" -> getString(R.string.country_LR)
            "LY" -> getString(R.string.country_LY)
            "LI" -> getString(R.string.country_LI)
            "LT" -> getString(R.string.country_LT)
            "LU" -> getString(R.string.country_LU)
            "MO" -> getString(R.string.country_MO)
            "MK" -> getString(R.string.country_MK)
            "MG" -> getString(R.string.country_MG)
            "MW" -> getString(R.string.country_MW)
            "MY" -> getString(R.string.country_MY)
            "MV" -> getString(R.string.country_MV)
            "ME" -> getString(R.string.country_ME)
            "ML" -> getString(R.string.country_ML)
            "MT" -> getString(R.string.country_MT)
            "MH" -> getString(R.string.country_MH)
            "MQ" -> getString(R.string.country_MQ)
            "MR" -> getString(R.string.country_MR)
            "MU" -> getString(R.string.country_MU)
            "YT" -> getString(R.string.country_YT)
            "MX" -> getString(R.string.country_MX)
            "FM" -> getString(R.string.country_FM)
            "MD" -> getString(R.string.country_MD)
            "MC" -> getString(R.string.country_MC)
            "MN" -> getString(R.string.country_MN)
            "MS" -> getString(R.string.country_MS)
            "MA" -> getString(R.string.country_MA)
            "MZ" -> getString(R.string.country_MZ)
            "MM" -> getString(R.string.country_MM)
            "NA" -> getString(R.string.country_NA)
            "NR" -> getString(R.string.country_NR)
            "NP" -> getString(R.string.country_NP)
            "NL" -> getString(R.string.country_NL)
            "NC" -> getString(R.string.country_NC)
            "NZ" -> getString(R.string.country_NZ)
            "NI" -> getString(R.string.country_NI)
            "NE" -> getString(R.string.country_NE)
            "NG" -> getString(R.string.country_NG)
            "NF" -> getString(R.string.country_NF)
            "NO" -> getString(R.string.country_NO)
            "MP" -> getString(R.string.country_MP)
            "PS" -> getString(R.string.country_PS)
            "PA" -> getString(R.string.country_PA)
            "NU" -> getString(R.string.country_NU)
            "OM" -> getString(R.string.country_OM)
            "PK" -> getString(R.string.country_PK)
            "PW" -> getString(R.string.country_PW)
            "PG" -> getString(R.string.country_PG)
            "PY" -> getString(R.string.country_PY)
            "PE" -> getString(R.string.country_PE)
            "PH" -> getString(R.string.country_PH)
            "PL" -> getString(R.string.country_PL)
            "PR" -> getString(R.string.country_PR)
            "PT" -> getString(R.string.country_PT)
            "QA" -> getString(R.string.country_QA)
            "RE" -> getString(R.string.country_RE)
            "RO" -> getString(R.string.country_RO)
            "RU" -> getString(R.string.country_RU)
            "RW" -> getString(R.string.country_RW)
            "BL" -> getString(R.string.country_BL)
            "SH" -> getString(R.string.country_SH)
            "KN" -> getString(R.string.country_KN)
            "LC" -> getString(R.string.country_LC)
            "MF" -> getString(R.string.country_MF)
            "PM" -> getString(R.string.country_PM)
            "VC" -> getString(R.string.country_VC)
            "WS" -> getString(R.string.country_WS)
            "SM" -> getString(R.string.country_SM)
            "ST" -> getString(R.string.country_ST)
            "SA" -> getString(R.string.country_SA)
            "SN" -> getString(R.string.country_SN)
            "RS" -> getString(R.string.country_RS)
            "SC" -> getString(R.string.country_SC)
            "SL" -> getString(R.string.country_SL)
            "SG" -> getString(R.string.country_SG)
            "SX" -> getString(R.string.country_SX)
            "SK" -> getString(R.string.country_SK)
            "SI" -> getString(R.string.country_SI)
            "SB" -> getString(R.string.country_SB)
            "SO" -> getString(R.string.country_SO)
            "ZA" -> getString(R.string.country_ZA)
            "ES" -> getString(R.string.country_ES)
            "LK" -> getString(R.string.country_LK)
            "SD" -> getString(R.string.country_SD)
            "SR" -> getString(R.string.country_SR)
            "SV" -> getString(R.string.country_SV)
            "SJ" -> getString(R.string.country_SJ)
            "SZ" -> getString(R.string.country_SZ)
            "SE" -> getString(R.string.country_SE)
            "CH" -> getString(R.string.country_CH)
            "SY" -> getString(R.string.country_SY)
            "TW" -> getString(R.string.country_TW)
            "TJ" -> getString(R.string.country_TJ)
            "TZ" -> getString(R.string.country_TZ)
            "TH" -> getString(R.string.country_TH)
            "TL" -> getString(R.string.country_TL)
            "TG" -> getString(R.string.country_TG)
            "TK" -> getString(R.string.country_TK)
            "TO" -> getString(R.string.country_TO)
            "TT" -> getString(R.string.country_TT)
            "TN" -> getString(R.string.country_TN)
            "TR" -> getString(R.string.country_TR)
            "TM" -> getString(R.string.country_TM)
            "TC" -> getString(R.string.country_TC)
            "TV" -> getString(R.string.country_TV)
            "UG" -> getString(R.string.country_UG)
            "UA" -> getString(R.string.country_UA)
            "AE" -> getString(R.string.country_AE)
            "GB" -> getString(R.string.country_GB)
            "US" -> getString(R.string.country_US)
            "UY" -> getString(R.string.country_UY)
            "UZ" -> getString(R.string.country_UZ)
            "VU" -> getString(R.string.country_VU)
            "VE" -> getString(R.string.country_VE)
            "VN" -> getString(R.string.country_VN)
            "VG" -> getString(R.string.country_VG)
            "VI" -> getString(R.string.country_VI)
            "WF" -> getString(R.string.country_WF)
            "YE" -> getString(R.string.country_YE)
            "ZM" -> getString(R.string.country_ZM)
            "ZW" -> getString(R.string.country_ZW)
            else -> country.name
        }

        /**
         * The public key's encoded bytes are hashed with okio's SHA-256, base64-encoded with the
         * standard alphabet, and prefixed with "sha256/". The 32-byte digest always gives 44
         * base64 characters ending in a single "=", so every result is 51 characters long.
         */
        @JvmStatic
        fun publicKeyPin(certificate: X509Certificate) =
            "sha256/" + certificate.publicKey.encoded.toByteString().sha256().base64()

        /**
         * Flattening runs first and the result code is written last under the BranchIdentity key,
         * so it is added after all the payload-derived attributes.
         */
        @JvmStatic
        fun logBranchEvent(obj: JSONObject, eventName: String, resultCode: String) {
            // Any throwable is discarded, including a JSONException from flattenJson or a failure
            // inside the logger. The caller gets no signal, and an event that fails halfway is
            // never logged.
            try {
                val event = KitEvent(eventName)
                flattenJson(event, obj, "")
                event.putAttribute(Jsonkey.BranchIdentity.getKey(), resultCode)
                AnswersOptionalLogger.get().logKitEvent(event)
            } catch (ignored: Throwable) {
            }
        }
    }
}
