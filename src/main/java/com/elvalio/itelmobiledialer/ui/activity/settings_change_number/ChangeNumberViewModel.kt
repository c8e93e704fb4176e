/*
 * Holds the screen state for changing the account's phone number and runs the requests behind it.
 * The view observes the visibility and text LiveData fields. Each request method calls
 * ChangeAccountApi and posts the parsed response, success or error, into apiResponseData.
 * requestOtpForNullProvider stores the sign-up type that requestChangePinForNullProvider later
 * sends, so the OTP request should come first. After a successful change,
 * onChangePinResponseSuccess stops the SIP provider, saves the new user name, and tells the dialer
 * through an event hook and a broadcast.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_change_number

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.state.SignUpDefaults
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.NumberChangeRequestEventData
import com.solnetro.base.data.api.account.ChangeAccountApi
import com.solnetro.base.data.model.ApiResponse
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.DataUtil
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.types.SignUpType
import callback.ResultCallback
import kotlinx.coroutines.launch
import auth.signup.SuccessResult
import auth.signup.UserIdToken
import timber.log.Timber

class ChangeNumberViewModel : BaseViewModel() {

    val progressVerifyVisibility by lazy { MutableLiveData(false) }
    val progressHolderVisibility by lazy { MutableLiveData(false) }
    val layoutInfoVisibility by lazy { MutableLiveData(false) }
    val layoutInputVisibility by lazy { MutableLiveData(true) }
    val layoutOtpVisibility by lazy { MutableLiveData(false) }
    val txtNewNumberChange by lazy { MutableLiveData("") }
    val txtOtpInstruction by lazy { MutableLiveData("") }
    /**
     * The stored user name has no leading plus, because onChangePinResponseSuccess strips it, so
     * the plus is added here for display.
     */
    val formattedPhoneNumber by lazy { MutableLiveData("+" + PreferenceDataManager.getUserName()) }

    /**
     * Starts as SignUpDefaults.OTP and is replaced by requestOtpForNullProvider.
     */
    val signUpType by lazy { MutableLiveData(SignUpDefaults.OTP) }
    val hasResendOtpViaHuawei by lazy { MutableLiveData(false) }
    val hasResendOtpViaWhatsApp by lazy { MutableLiveData(false) }

    val countryCode by lazy { MutableLiveData("") }
    val phoneNumber by lazy { MutableLiveData("") }
    /**
     * This is the single result sink for all three requests. It stays null until the first
     * response is posted, so observers must handle null.
     */
    val apiResponseData by lazy { MutableLiveData<ApiResponse?>(null) }

    /**
     * setPackage limits delivery to receivers in this app's own package.
     */
    private fun sendNumberChangeMessageToDialer(newNumber: String, oldNumber: String) {
        val intent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
        intent.putExtra("number_changed", newNumber)
        intent.putExtra("old_number", oldNumber)
        intent.setPackage(AppContext.getAccess().context.packageName)
        AppContext.getAccess().context.sendBroadcast(intent)
    }

    /**
     * The extra carries an empty value, so receivers can only check whether the key is present.
     */
    private fun sendStopSipProviderMessageToDialer() {
        val intent = Intent("com.elvalio.itelmobiledialer.dialerguiintent")
        intent.putExtra("stop_sipprovider", "")
        intent.setPackage(AppContext.getAccess().context.packageName)
        AppContext.getAccess().context.sendBroadcast(intent)
    }

    /**
     * The order matters: the SIP provider is stopped first, then the name is saved, and only then
     * is the dialer notified of the change.
     */
    fun onChangePinResponseSuccess(newNumber: String) {
        Timber.d("onChangePinResponseSuccess newNumber %s ", newNumber)
        viewModelScope.launch {
            sendStopSipProviderMessageToDialer()
            PreferenceDataManager.setIsReadyToSendSubscribe(true)

            // The old name must be read before setUserName below. Otherwise both the event and the
            // broadcast would carry the new number as the old one.
            val previousUser = PreferenceDataManager.getUserName()
            var updatedUser = newNumber
            // For example, "+15550100" is stored as "15550100", which matches the form
            // formattedPhoneNumber expects.
            if (updatedUser.startsWith("+")) {
                updatedUser = updatedUser.substring(1)
            }
            PreferenceDataManager.setUserName(updatedUser)
            Timber.d("updated user %s ", updatedUser)

            DialerEventHook.getInstance().dispatchEvent(
                DialerEvent.WsRequestToChangeNumber,
                NumberChangeRequestEventData(updatedUser, previousUser)
            )

            sendNumberChangeMessageToDialer(updatedUser, previousUser)
        }
    }

    /**
     * The auth token and uid are taken from result.data, which must be a UserIdToken or the cast
     * throws.
     */
    fun requestChangePin(apiType: String, result: SuccessResult, newNumber: String) {
        // Flag the dialer service before the account change request
        DialerService.isNumberChangeInProgress = true

        Timber.d("requestChangePin apiType: $apiType, newNumber: $newNumber")

        ChangeAccountApi.INSTANCE.changeAccount(
            newNumber, apiType,
            (result.data as UserIdToken).authToken,
            (result.data as UserIdToken).uid,
            object : ResultCallback {
                override fun onFailed(ex: Exception?, msg: String?) {}

                override fun onSuccess(response: String) {
                    Timber.d("requestChangePin onSuccess: $response")
                    // postValue can be called from any thread, so the callback does not need to
                    // run on the main thread.
                    apiResponseData.postValue(DataUtil.parseApiResponse(response))
                }

                override fun onFailed(error: String?) {
                    Timber.e("requestChangePin onFailed: $error")
                    // Prefixing an empty string turns a null error into the text "null" before
                    // parsing.
                    apiResponseData.postValue(DataUtil.parseApiResponse("" + error))
                }
            })
    }

    fun requestChangePinForNullProvider(otp: String, newNumber: String, formattedNumber: String) {
        DialerService.isNumberChangeInProgress = true

        Timber.d("requestChangePin otp: $otp, newNumber: $newNumber, formattedNumber: $formattedNumber")

        // signUpType.value is whatever requestOtpForNullProvider last posted. Because postValue
        // applies its value later on the main thread, the value read here may still be the
        // previous one if this runs right after that post.
        ChangeAccountApi.INSTANCE.changeAccount(
            newNumber, otp, formattedNumber, signUpType.value,
            object : ResultCallback {
                override fun onFailed(ex: Exception?, msg: String?) {}

                override fun onSuccess(response: String) {
                    Timber.d("requestChangePinForNullProvider: $response")
                    apiResponseData.postValue(DataUtil.parseApiResponse(response))
                }

                override fun onFailed(error: String) {
                    Timber.e("requestChangePinForNullProvider: $error")
                    apiResponseData.postValue(DataUtil.parseApiResponse(error))
                }
            }
        )
    }

    fun requestOtpForNullProvider(newNumber: String, formattedNumber: String, type: SignUpType?) {
        Timber.d("requestOtpForNullProvider signupType: $type")
        this.signUpType.postValue(type)

        ChangeAccountApi.INSTANCE.otpRequest(newNumber, formattedNumber, type, object : ResultCallback {
            override fun onFailed(ex: Exception?, msg: String?) {}

            override fun onSuccess(response: String) {
                Timber.d("requestOtpForNullProvider: $response")
                apiResponseData.postValue(DataUtil.parseApiResponse(response))
            }

            override fun onFailed(error: String) {
                Timber.e("requestOtpForNullProvider: $error")
                apiResponseData.postValue(DataUtil.parseApiResponse(error))
            }
        })
    }
}
