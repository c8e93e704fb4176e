/*
 * Backs a settings screen for one forwarding DID, holding its number, status look, forwarding
 * target and auto-renew state as LiveData. The two request methods fire DIDApiV3 calls with
 * callbacks that receive this view model. updateForwardingLabel turns a forwarding number into the
 * text shown for it.
 */
package com.elvalio.itelmobiledialer.ui.feature.did.settings

import androidx.lifecycle.MutableLiveData
import com.alaap.app.R
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.api.did.api.DIDApiV3
import com.solnetro.base.data.model.did.DIDV3
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils
import timber.log.Timber

class DIDNumberSettingsViewModel : BaseViewModel() {

    val emptyValue = MutableLiveData<Int?>(null)
    val isAutoRenewEnabled = MutableLiveData(false)
    val isForwardEditable = MutableLiveData(false)
    val isLoading = MutableLiveData(false)
    val isCancelling = MutableLiveData(false)
    @JvmField
    val isForwarding = MutableLiveData(false)
    @JvmField
    val numberText = MutableLiveData("")
    val forwardNumberText = MutableLiveData("")
    val forwardingLabel = MutableLiveData("")
    val expiryDateLabel = MutableLiveData("Expiry Date")
    val statusLabel = MutableLiveData("Active")

    val statusText = MutableLiveData(DidUtils.getStatusColor("Active"))
    val statusTextColor = MutableLiveData(Supplier.getColor(R.color.textGray))
    val statusIconColor = MutableLiveData(Supplier.getColor(R.color.textGray))
    val statusIcon = MutableLiveData(Supplier.getDrawable(R.drawable.ic_unselected_cross))
    val actionIcon = MutableLiveData(Supplier.getDrawable(R.drawable.ic_unselected_cross))


    val forwardDIDtoNumberResponse by lazy { MutableLiveData<DIDV3?>(null) }
    val autoRenewResponse by lazy { MutableLiveData<DIDV3?>(null) }


    val forwardNumberInput = MutableLiveData("")
    val userNameInput = MutableLiveData("")

    val cancelDidResponse by lazy { MutableLiveData<Any?>(null) }

    /**
     * Sends the opposite of the current isAutoRenew, so true requests "off" and false requests
     * "on". The callback gets the old value. A missing didID is sent as 0, and a null data only
     * logs an error.
     */
    fun requestAutoRenew(data: DIDV3?) {
        data?.run {
            val didId = didID ?: 0
            val responseBool = isAutoRenew
            val reqString = if (responseBool) "off" else "on"
            Timber.d("isAutoRenewEnabled $reqString")
            DIDApiV3.getAccess().autoRenew(didId, reqString, DIDApiV3.DID_TYPE.FORWARDING_DID, AutoRenewCallback(didId, responseBool, this@DIDNumberSettingsViewModel))
        } ?: Timber.e("autoRenewRequest: ${data?.didID}")
    }

    fun requestForwardDIDtoNumber(didID : Int?, forwardNumber: String) {
       didID?.run {
           // Inside run, this is the non-null DID id and this@DIDNumberSettingsViewModel is the
           // view model. A null id only logs.
           DIDApiV3.getAccess().forwardDIDtoNumber(this, forwardNumber, DIDApiV3.DID_TYPE.FORWARDING_DID, ForwardNumberCallback(this, forwardNumber, this@DIDNumberSettingsViewModel))
       } ?: Timber.e("forwardDIDtoNumberRequest: $didID")
    }

    /**
     * An empty number shows the disabled string, while null leaves the label unchanged. Otherwise
     * the number is compared to the user name after PhoneNumberUtil.stripAlpha, ignoring case. On
     * a match without a leading "+", the in-app forwarding string is shown. Any other number
     * lacking "+" is trimmed and prefixed, so "8801711" becomes "+8801711". Numbers already
     * starting with "+" are shown as they are.
     */
    fun updateForwardingLabel(forwardingNumber: String?, userName: String) {
        if (forwardingNumber?.isEmpty() == true) {
            forwardingLabel.setValue(Supplier.getString(R.string.disabled))
        } else {
            forwardingNumber?.let {
                if (PhoneNumberUtil.stripAlpha(it).equals(PhoneNumberUtil.stripAlpha(userName), true)) {
                    if (!it.startsWith("+")) forwardingLabel.setValue(
                        Supplier.getString(
                            R.string.in_app_forwarding
                        )
                    ) else forwardingLabel.setValue(it)
                } else {
                    if(!it.startsWith("+"))   forwardingLabel.setValue("+${it.trim { char -> char <= ' ' }}") else  forwardingLabel.setValue(it)
                }
            }
        }
    }

}
