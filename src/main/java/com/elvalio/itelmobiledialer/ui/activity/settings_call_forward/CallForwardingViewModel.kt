/*
 * Holds the LiveData state for the call forwarding screen: the voicemail and forward-to-GSM
 * switches, the forwarding number, a readable forwarding type label and the response flags.
 * Initial switch values come from PreferenceDataManager at construction. Disabling voicemail goes
 * through VoiceMailApi with a listener that is given this view model.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward

import androidx.lifecycle.MutableLiveData
import com.solnetro.base.data.api.voicemail.VoiceMailApi
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.base.BaseViewModel
import timber.log.Timber

class CallForwardingViewModel : BaseViewModel() {
    val currentVoiceMailStatusInResponse by lazy { MutableLiveData<Boolean?>(null) }
    val voiceMailEnabledStatus = MutableLiveData(false)
    @JvmField
    val forwardToGsmStatus = MutableLiveData(false)
    val empty by lazy { "" }

    val voiceMailResponse = MutableLiveData<Boolean?>(null)
    val forwardingResponse = MutableLiveData<Boolean?>(null)
    @JvmField
    val forwardToGsmEnabled = MutableLiveData(false)
    val voiceMailEnabled = MutableLiveData(false)
    val callForwardingNumber = MutableLiveData(PreferenceDataManager.getCallForwardingNumber())
    val forwardingTypeLabel = MutableLiveData("")

    val voiceMailChangeStatus = MutableLiveData(false)
    val forwardToGsmChangeStatus = MutableLiveData(false)
    val forwardingChangeStatus = MutableLiveData(false)

    val callForwardingChangeStatus = MutableLiveData(false)
    @JvmField
    val isBangladeshNumber: Boolean

    /**
     * postValue is asynchronous, so right after construction voiceMailEnabled and
     * forwardToGsmEnabled still read false until the main thread applies the stored preferences.
     */
    init {
        voiceMailEnabled.postValue(PreferenceDataManager.isVoicemailEnabled())
        forwardToGsmEnabled.postValue(PreferenceDataManager.isEnableForwardToGSMCall())
        val userPhoneNumber = PreferenceDataManager.getUserPhoneNo()
        // Matches "8802" anywhere in the stored number, not only at its start.
        isBangladeshNumber = userPhoneNumber.contains("8802")
    }

    fun disableVoiceMail2(isClickedForwardToGsm: Boolean) {
        Timber.d(
            "disableVoiceMailRequest isClickedForwardToGSMClick: $isClickedForwardToGsm"
        )
        // This is stored in a static field on the fragment before the request is sent, so it is
        // already set by the time any response arrives.
        CallForwardingFragment.pendingChange =
            isClickedForwardToGsm
        VoiceMailApi.getInstance().disableVoiceMail(VoiceMailCallbackListener(this, 2))
    }

    fun setForwardingTypeLabel(forwardingType: String) {
        // Maps forwarding codes to fixed English labels; for example, "CFB" gives "When Busy", and
        // an unknown code gives an empty label. postValue lets this be called off the main thread.
        val label: String = when (forwardingType) {
            "CFU" -> {
                "Always"
            }
            "CFB" -> {
                "When Busy"
            }
            "CFNR" -> {
                "No Reply"
            }
            else -> {
                ""
            }
        }
        forwardingTypeLabel.postValue(label)
    }
}
