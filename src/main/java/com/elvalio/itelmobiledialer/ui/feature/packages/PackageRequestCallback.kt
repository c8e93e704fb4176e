/*
 * Receives the result of one package request and stores it in the view model, choosing the
 * available or purchased list and progress flag by request type. On success the JSON is parsed
 * with Gson and its response field stored; on failure an empty list is stored. In both cases the
 * matching progress flag is turned off.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages

import com.solnetro.base.apputil.utils.GsonSingleton
import com.solnetro.base.data.api.roaming.PackageItem
import com.solnetro.base.data.api.roaming.PackageResponseData
import callback.ResultCallback
import timber.log.Timber

// requestType 0 handles the available packages request, any other value the subscribed packages request
class PackageRequestCallback(
    private val viewModel: PackageViewModel,
    private val requestType: Int
) : ResultCallback {
    override fun onFailed(error: String) {
        when (this.requestType) {
            0 -> {
                Timber.d("availablePackagesRequest error: " + error)
                // An empty list rather than null, so observers that skip null still receive it.
                viewModel.availablePackageItemList.setValue(ArrayList<PackageItem>())
                viewModel.visibleProgressBarAvailablePackages.setValue(false)
            }

            else -> {
                Timber.d("subscribedPackagesRequest error: " + error)
                viewModel.purchasedPackageItemList.setValue(ArrayList<PackageItem>())
                viewModel.visibleProgressBarPurchasedPackages.setValue(false)
            }
        }
    }

    override fun onSuccess(response: String) {
        when (this.requestType) {
            0 -> {
                Timber.d("availablePackagesRequest response: " + response)
                val responseData =
                    GsonSingleton.getInstance().getObject(
                        response, PackageResponseData::class.java
                    )
                // If the parsed response field is null the list becomes null, which the
                // activities' observers ignore, leaving the old items shown.
                viewModel.availablePackageItemList.setValue(responseData.response as ArrayList<PackageItem>?)
                viewModel.visibleProgressBarAvailablePackages.setValue(false)
            }

            else -> {
                Timber.d("subscribedPackagesRequest response: " + response)
                val responseData =
                    GsonSingleton.getInstance().getObject(
                        response, PackageResponseData::class.java
                    )
                viewModel.purchasedPackageItemList.setValue(responseData.response as ArrayList<PackageItem>?)
                viewModel.visibleProgressBarPurchasedPackages.setValue(false)
            }
        }
    }
}
