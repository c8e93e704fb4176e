/*
 * Holds the state for the package screens: two package lists and two progress flags, all LiveData
 * created lazily. The two request methods post to one package endpoint in the background, each
 * with a PackageRequestCallback whose type number decides which list and flag the response fills.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

import androidx.lifecycle.MutableLiveData
import callback.ResultCallback
import app.chat.ChatStarter2
import com.solnetro.base.data.api.roaming.PackageItem
import com.elvalio.api.fileApi.ApiClient
import com.elvalio.itelmobiledialer.base.BaseViewModel
import timber.log.Timber

open class PackageViewModel : BaseViewModel() {
    @JvmField
    val debugEnabled: Boolean = ChatStarter2.isEnabled

    /**
     * Starts true, so progress shows until a callback sets it false.
     */
    val visibleProgressBarAvailablePackages: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(true) }

    val visibleProgressBarPurchasedPackages: MutableLiveData<Boolean?> by lazy { MutableLiveData<Boolean?>(true) }

    /**
     * Starts null, meaning not yet loaded; a failed request stores an empty list instead.
     */
    val availablePackageItemList: MutableLiveData<ArrayList<PackageItem>?> by lazy { MutableLiveData<ArrayList<PackageItem>?>(null) }

    val purchasedPackageItemList: MutableLiveData<ArrayList<PackageItem>?> by lazy { MutableLiveData<ArrayList<PackageItem>?>(null) }

    private val packageUrl: String

    init {
        //-----PACKAGE URL----
        packageUrl = "/api/packageHandler.jsp"
    }

    fun getPackageUrl(): String = packageUrl

    fun requestAvailablePackages(countryCode: String = "", sortedByPopular: Boolean = false) {
        Timber.d("availablePackagesRequest ++")
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params.put("type", "getAvailablePackages")
        // Exactly one of sortedBy or balancePack is sent; e.g. ("US", true) gives type,
        // sortedBy=popular and countryCode=US.
        if (sortedByPopular) params.put("sortedBy", "popular")
        else params.put("balancePack", "true")

        // The default empty code leaves countryCode out of the request.
        if (countryCode.length > 0) {
            params.put("countryCode", countryCode)
        }
        val apiClient: ApiClient = ApiClient.getInstance()
        val callback: ResultCallback = PackageRequestCallback(this, 0)
        apiClient.postInBackground(this.packageUrl, params, null, callback)
    }

    fun requestSubscribedPackages() {
        Timber.d("subscribedPackagesRequest")
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params.put("type", "getSubscribedPackages")
        val apiClient: ApiClient = ApiClient.getInstance()
        val callback: ResultCallback = PackageRequestCallback(this, 1)
        apiClient.postInBackground(this.packageUrl, params, null, callback)
    }
}
