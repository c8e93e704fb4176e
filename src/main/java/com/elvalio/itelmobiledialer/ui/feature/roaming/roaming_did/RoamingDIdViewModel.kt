/*
 * Holds roaming DID screen state in LiveData fields and starts DID API requests that report back
 * through listener objects. Each fetch method passes the country name to DIDApiV3 and hands its
 * listener this view model and the same country name. The companion function maps the stored user
 * country code to an ISO code.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did

import androidx.lifecycle.MutableLiveData

import com.solnetro.base.data.api.did.api.DIDApiV3
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.Country
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.ui.feature.did.add.StateListListener
import country.CountryRegistry

import timber.log.Timber

class RoamingDIdViewModel : BaseViewModel() {

    val searchText = MutableLiveData<String>("")
    val showProgress = MutableLiveData<Boolean>(true)
    val showEmptyState = MutableLiveData<Boolean>(false)


    /**
     * These lazily created holders start as null until a response value is set.
     */
    val subscribedDidListResponse by lazy { MutableLiveData<SubscribedDidList?>(null) }
    val stateListResponse by lazy { MutableLiveData<Boolean?>(null) }

    val cityListResponse by lazy { MutableLiveData<Boolean?>(null) }
    val unsubscribeDidResponse by lazy { MutableLiveData<Boolean?>(null) }
    val availableDidForPurchaseResponse by lazy { MutableLiveData<AvailableDidForPurchase?>(null) }
    val checkAvailabilityWithDidPrefixResponse by lazy { MutableLiveData<AvailabilityWithDidPrefix?>(null) }


    /**
     * Only the country and the paging values vary between calls. The -1L argument and the
     * ROAMING_DID type are the same on every call.
     */
    fun fetchAvailableDidForPurchase(offset: Int, limit: Int, countryName: String) {
        Timber.d("availableDidForPurchase with $countryName $offset $limit")
        DIDApiV3.getAccess().getAvailableDidForPurchase(
            countryName, offset, limit, -1L, DIDApiV3.DID_TYPE.ROAMING_DID, DidListResponseHandler(this, countryName)
        )
    }

    /**
     * The listener always gets the fixed value 1 along with the country name.
     */
    fun fetchStateList(countryName: String) {
        Timber.d("stateListResponse:3 $countryName")
        DIDApiV3.getAccess()
            .getDIDStateList(countryName, StateListListener(this, countryName, 1))
    }

    companion object {
        const val TAG = "GetRoamingDID"
        @JvmStatic
        fun getUserCountryIsoCode(): String {
            val rm = CountryRegistry.countryMap
            // The stored code is turned into a string to use as the registry key. If no country
            // matches, an error is logged and an empty string is returned instead of throwing.
            val country: Country = rm[PreferenceDataManager.getUserCountryCode().toString() + ""] as Country? ?: run{
                Timber.e(TAG, "Signup country: Did not found country")
                return ""
            }

            Timber.d(TAG, "Signup country: $country")
            return country.isoCode
        }
    }
}
