/*
 * Holds the roaming DID for the details screen and the LiveData the layout reads for forwarding,
 * country and flag. changeForwardingInUi fills the forwarding number, visibility, country name and
 * flag from roamingDidInfo. unsubscribeResponse carries the unsubscribe result to the fragment's
 * observer.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.data.model.did.DIDV3
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.Country
import com.elvalio.itelmobiledialer.base.BaseViewModel
import country.CountryRegistry
import timber.log.Timber

class RoamingDetailsViewModel : BaseViewModel() {

    val unsubscribeResponse by lazy {
        MutableLiveData<Boolean?>(null)
    }

    val forwardingText = MutableLiveData("")
    @JvmField
    val forwardingStatus = MutableLiveData("")
    val forwardingNumber = MutableLiveData("")
    val renewalText = MutableLiveData("")

    var roamingDidInfo: DIDV3? = null
    fun changeForwardingInUi() {
        Timber.d("changeForwardingInUi called...")

        // An empty or missing forwarded number is replaced by the user name and written back to
        // preferences, so later loads read it.
        if (TextUtils.isEmpty(roamingDidInfo?.forwardedNumber)) {
            roamingDidInfo?.forwardedNumber = PreferenceDataManager.getUserName()
            PreferenceDataManager.setRoamingDIDInfo(roamingDidInfo)
        }

        if (roamingDidInfo?.forwardedNumber != null) {
            forwardingNumber.value =  "+"+roamingDidInfo?.forwardedNumber

            // The country ISO is taken from the number with a leading plus; every registry country
            // with exactly that code is collected, and the first one supplies the name and flag.
            val iso = Util.getCountryISOFromNumber("+"+roamingDidInfo?.forwardedNumber)

            val countries = CountryRegistry.countries
            val countryInfo = ArrayList<Country>()
            for (country1 in countries) {
                if (country1.isoCode.equals(iso)) countryInfo.add(country1)
            }
            // Forwarding is shown whenever a forwarded number exists, whether or not a country
            // matched.
            isForwardingVisible.value = true

            if (countryInfo.isNotEmpty()) {
                countryName.value =    countryInfo[0].name
                flagResId.value = countryInfo[0].flagDrawableId
            }else  {
                // With no match, countryName keeps its previous value and only the flag falls back
                // to noflag.
                flagResId.value = R.drawable.noflag
            }

            Timber.d("Local NumberISO:%s", iso)
            Timber.d("Local countryInfo:%s", countryInfo)

        }

    }




    val isForwardingVisible = MutableLiveData(false)
    val countryName = MutableLiveData("")
    val flagResId = MutableLiveData<Int?>(null)


    @JvmField
    val isLoading = MutableLiveData<Boolean?>(false)
    @JvmField
    val errorMessage = MutableLiveData<Int?>(null)


}
