/*
 * Holds the observable state for a screen that shows one DID number's details and costs and lets
 * the user buy it. Labels, flags, status colors and icons are exposed as LiveData for binding.
 * buyDID2 either posts a failed BuyDidResponse locally or sends a forwarding-DID purchase through
 * DIDApiV3, handing a DidInfoApiCallback built from this view model.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.data.api.did.api.DIDApiV3
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils

class DidInfoViewModel : ViewModel() {

    val emptyValue = MutableLiveData<Int?>(null)
    @JvmField
    val monthlyCostLabel = MutableLiveData("Cost: ")
    @JvmField
    val setupCostLabel = MutableLiveData("One time setup cost: ")
    @JvmField
    val forwardingCostLabel = MutableLiveData("Cost: ")
    @JvmField
    val forwardingSetupCostLabel = MutableLiveData("One time setup cost: ")
    @JvmField
    val localCostLabel = MutableLiveData("Cost: ")
    @JvmField
    val localSetupCostLabel = MutableLiveData("One time setup cost: ")

    /**
     * Every flag here starts false.
     */
    @JvmField
    val isLoading = MutableLiveData(false)
    val isBuying = MutableLiveData(false)
    @JvmField
    val isError = MutableLiveData(false)
    @JvmField
    val isSuccess = MutableLiveData(false)
    @JvmField
    val isVisible = MutableLiveData(false)
    @JvmField
    val isEnabled = MutableLiveData(false)
    @JvmField
    val numberText = MutableLiveData("")
    val expiryDateLabel = MutableLiveData("Expiry Date")
    val expiryDateText = MutableLiveData("")
    val statusLabel = MutableLiveData("Active")
    /**
     * Starts with whatever DidUtils.getStatusColor returns for "Active".
     */
    val statusText = MutableLiveData(DidUtils.getStatusColor("Active"))

    val statusTextColor = MutableLiveData(Supplier.getColor(R.color.textGray))
    val statusIconColor = MutableLiveData(Supplier.getColor(R.color.textGray))
    val statusIcon = MutableLiveData(Supplier.getDrawable(R.drawable.ic_unselected_cross))
    val actionIcon = MutableLiveData(Supplier.getDrawable(R.drawable.ic_unselected_cross))

    /**
     * Created only on first access and starts null until a result is posted.
     */
    val buyDIDApiResponse by lazy { MutableLiveData<BuyDidResponse?>(null) }

    fun buyDID2(supplierId: Int?, countryISO2: String, numberType: Int?, reqDays: Int, number: String) {
        // Both ids are required: if either is null, no request is sent and a failed "Invalid
        // request" response is posted through setValue, so this path must run on the main thread.
        if(supplierId == null || numberType == null){
            buyDIDApiResponse.setValue(BuyDidResponse("Invalid request", false))
            return
        }

        // supplierId goes out as a string, and the DID type is always FORWARDING_DID whatever
        // numberType says.
        DIDApiV3.getAccess().buyDID(
            supplierId.toString(),
            countryISO2,
            numberType,
            reqDays,
            DIDApiV3.DID_TYPE.FORWARDING_DID,
            number,
            1,
            DidInfoApiCallback(this, 0)
        )
    }

}
