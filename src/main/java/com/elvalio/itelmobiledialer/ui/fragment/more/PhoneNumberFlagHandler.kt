/*
 * Maps typed phone text to a country flag and pushes that drawable into
 * MoreViewModel.flagDrawable. countryFlags validates the number, looks up its country code and
 * scans CountryRegistry for a matching dialing code. Any failure yields -1, and then the previous
 * flag stays shown.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more

import androidx.core.content.ContextCompat
import com.solnetro.base.apputil.utils.CountryCodeUtil
import com.solnetro.base.util.DataUtil
import country.CountryRegistry

/**
 * Updates the phone number flag based on the entered text.
 */
internal class PhoneNumberFlagHandler(
    private val viewModel: MoreViewModel,
    private val fragment: MoreFragment
) : Function1<String, Unit> {

    override fun invoke(s: String) {
        val phoneNumber = s.toString()
        val countryListIndex = countryFlags(phoneNumber)
        // -1 covers an invalid number, no match and a caught exception; in each case the earlier
        // flag is left in place rather than cleared.
        if (countryListIndex != -1) {
            // requireContext throws if the fragment is detached, so this must run while it is
            // attached.
            viewModel.flagDrawable.setValue(
                ContextCompat.getDrawable(fragment.requireContext(), countryListIndex)
            )
        }
    }

    /**
     * Determines the country flag drawable ID based on the provided phone number.
     */
    private fun countryFlags(phoneNumber: String): Int {
        var flagId = -1
        if (DataUtil.isValidPhoneNumber(phoneNumber)) {
            try {
                val countryISOCode = CountryCodeUtil.getUserCountryCode(phoneNumber)
                for (country in CountryRegistry.countries) {
                    // The first country whose dialingCode equals the looked-up code wins, and the
                    // loop stops there.
                    if (country.dialingCode.equals(countryISOCode)) {
                        flagId = country.flagDrawableId
                        break
                    }
                }
            } catch (e: Exception) {
                // Do nothing
            }
        }
        return flagId
    }
}
