/*
 * Answers whether a number is a support number. It checks a set that is built on first access from
 * the SIP provider's semicolon-separated support extension setting. The set is then kept, so later
 * changes to that setting or to the user's country code are not seen.
 */
package com.solnetro.base.util

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.signalling.SIPProvider

object SpecialMessageCheckerCache {

    // Each support extension is kept both as configured and translated for the user's country code
    private val supportNumberList: Set<String> by lazy {
        buildSet {
            val numbers = SIPProvider.I().SUPPORT_EXTENSION
            val userCountryCode = PreferenceDataManager.getUserCountryCode()
            numbers.toString().split(";").forEach {
                add(it)
                add(PhoneNumberUtil.translateNumber(it, userCountryCode))
            }
        }
    }

    val supportNumbers: Set<String>
        get() = supportNumberList

    /**
     * The match is on the exact string, so the number must equal one of the stored forms.
     */
    fun isSpecialNumber(number: String): Boolean {
        return supportNumbers.contains(number)
    }
}
