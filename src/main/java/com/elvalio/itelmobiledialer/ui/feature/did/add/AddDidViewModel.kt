/*
 * Holds observable input fields, flags and nullable response slots for a screen that adds a DID.
 * Its one action, createUserDidEntry, stores a DIDV3 through DIDRepo on viewModelScope and then
 * sets notifyAdapter to true.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.state.AppGlobals

import com.solnetro.base.data.db.repo.DIDRepo
import com.solnetro.base.data.model.did.DIDV3

import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.types.IMHistoryFetcherType

class AddDidViewModel : BaseViewModel() {
    private val imHistoryFetcher: IMHistoryFetcherType = AppGlobals.imHistoryFetcher
    @JvmField
    val didNumber = MutableLiveData("")
    val didPrefix = MutableLiveData("")
    val isLoading = MutableLiveData(false)
    val isSubmitting = MutableLiveData(false)
    @JvmField
    val isCityLoading = MutableLiveData(false)
    @JvmField
    val isCountryLoading = MutableLiveData(false)
    @JvmField
    val isStateLoading = MutableLiveData(false)
    @JvmField
    val isPurchaseEnabled = MutableLiveData(false)
    @JvmField
    val isSocialDid = MutableLiveData(false)
    @JvmField
    val isDoNotDisturb = MutableLiveData(false)
    @JvmField
    val isVisible = MutableLiveData(true)
    @JvmField
    val isError = MutableLiveData(false)
    /**
     * Typed Any? and null until a response is posted, so observers must null-check and cast.
     */
    val didListResponse by lazy { MutableLiveData<Any?>(null) }
    val changeDoNotDisturbStatusResponse by lazy { MutableLiveData<Any?>(null) }
    val notifyAdapter by lazy { MutableLiveData(false) }
    val didCityListResponse by lazy { MutableLiveData<Any?>(null) }
    val didCountryListResponse by lazy { MutableLiveData<Any?>(null) }
    val didStateListResponse by lazy { MutableLiveData<Any?>(null) }
    val didAvailableDidForPurchaseResponse by lazy { MutableLiveData<Any?>(null) }
    val checkAvailabilityWithDidPrefixResponse by lazy { MutableLiveData<Any?>(null) }
    val socialDidFlagStatus by lazy { MutableLiveData<Any?>(null) }

    fun createUserDidEntry(did: DIDV3) {
        viewModelScope.launch {
            DIDRepo.get().createUserDidEntry(did)
            // Set only after the repo call completes; repeated true values still notify observers.
            notifyAdapter.value = true
        }
    }
}
