/*
 * Holds the sign-up screen's observable state and runs the phone OTP flow. The init block picks
 * the sign-up type from AppFlags and switches OTP mode on or off. requestOtp splits the full
 * number into country code and local part, stores both, and hands them to the provider with a
 * PhoneVerificationListener bound to this model. After a successful verification, onVerifySuccess
 * writes the user's details, resets contact and SIP state, logs the sign-up, and publishes
 * otpVerification for observers.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up

import androidx.lifecycle.MutableLiveData
import auth.signup.SignupProvider
import com.alaap.app.R
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.utils.CountryCodeUtil
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.api.fileApi.FileApiConfig
import com.elvalio.itelmobiledialer.base.BaseViewModel
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory.ProviderTypes
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.ContactCache
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.types.SignUpType
import app.helper.AppUtils
import io.MediaExtensionUtil
import app.setup.DialerSetupManager
import app.state.AppFlags
import timber.log.Timber
import app.session2.SessionState

class SignUpViewModel : BaseViewModel() {

    @JvmField var signUpProvider: SignupProvider? = null
    val otpCodeLength = AppFlags.otpCodeLength
    @JvmField
    val otpResendTimeout = AppFlags.otpResendTimeout

    val phoneHint = MutableLiveData("")
    val emailHint = MutableLiveData("")
    val otpHint = MutableLiveData("")
    val passwordHint = MutableLiveData("")
    val nameHint = MutableLiveData("")

    val resendCount = MutableLiveData(0)
    private val ifYouDontReceiveSms = Supplier.getString(if (AppFlags.callMeEnabled) R.string.ifYouDontReceiveSMS else R.string.ifYouDontReceiveSMSWithoutCallMe)
    val termsText = MutableLiveData(Supplier.getString(R.string.tour_terms))

    val isLoading = MutableLiveData(false)
    val isSignUpVisible = MutableLiveData(true)
    val buttonAlpha = MutableLiveData<Float>(1.0f)
    val disabledButtonAlpha = MutableLiveData(0.4f)
    val isSignUpEnabled = MutableLiveData(false)
    val isOtpModeActive = MutableLiveData(false)

    val isPhoneEditable = MutableLiveData(true)
    val isResendVisible = MutableLiveData(AppFlags.resendVisible)
    val isTermsAccepted = MutableLiveData(true)
    val isOtpFieldVisible = MutableLiveData(false)

    /**
     * The drawable-backed LiveData fields are created on first access, so each drawable loads only
     * if something reads it.
     */
    val drawableSignUpPhoneContainer by lazy {
        MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.input_area_background_design))
    }
    val drawableSignUpIcon by lazy {
        MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_logo_signup))
    }
    val visibleResendSms by lazy { MutableLiveData(false) }
    val hasSmsOption = AppFlags.callMeEnabled
    val textColorResendSmsGetACall by lazy { MutableLiveData(R.color.gray) }
    val drawableResendSms by lazy {
        MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_resend_otp))
    }
    val drawableGetACall by lazy {
        MutableLiveData(MediaExtensionUtil.getDrawable(R.drawable.ic_hear_ivr))
    }

    @JvmField
    var signUpType: SignUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER
    @JvmField
    var lastSignUpType: SignUpType = SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER

    /**
     * Filled by requestOtp with the country code and local part of the last requested number.
     */
    val countryCode: Lazy<MutableLiveData<String>> = lazy { MutableLiveData("") }
    val number: Lazy<MutableLiveData<String>> = lazy { MutableLiveData("") }
    val otpRequestResponse = lazy { MutableLiveData<OtpRequest?>(null) }
    val verifyOtpResponse = lazy { MutableLiveData<VerifyOtp?>(null) }
    val otpVerification by lazy { MutableLiveData<VerifyOtpData?>(null) }
    val updateTypeDialogShow = lazy { MutableLiveData<Any?>(null) }

    /**
     * OTP sign-up applies only when it is enabled and not bypassed; either flag alone can switch
     * the screen to direct sign-up mode.
     */
    fun isOtpSignUpMode(): Boolean = AppFlags.otpSignUpEnabled && !AppFlags.otpSignUpBypassed

    init {
        signUpType = AppFlags.signUpType
        lastSignUpType = AppFlags.signUpType

        // postValue delivers later on the main thread, so observers see these values after
        // construction. Outside OTP mode, the sign-up button is enabled at once and loading is
        // shown.
        if (!isOtpSignUpMode()) {
            isOtpModeActive.postValue(false)
            isSignUpEnabled.postValue(true)
            isLoading.postValue(true)
        } else {
            isOtpModeActive.postValue(true)
        }
    }

    /**
     * Returns false instead of throwing when the region code has no digits or the number cannot be
     * parsed.
     */
    fun isValidNumber(number: String, regionCode: String): Boolean {
        // Get an instance of `PhoneNumberUtil`.
        val phoneUtil = PhoneNumberUtil.getInstance()
        val swissNumberProto: Phonenumber.PhoneNumber
        try {
            var number: String? = number
            // A leading plus makes the parser read the digits as an international number, so
            // "8801712345678" becomes "+8801712345678".
            if (!number!!.startsWith("+")) {
                number = "+$number"
            }
            // Non-digits are stripped from regionCode before the lookup, so "+1" gives calling
            // code 1 and its main region. An empty result makes toInt throw, which lands in the
            // catch.
            swissNumberProto = phoneUtil.parse(number, phoneUtil.getRegionCodeForCountryCode(regionCode.replace("\\D".toRegex(), "").toInt()))
        } catch (e: Exception) {
            System.err.println("NumberParseException was thrown: $e")
            return false
        }

        return phoneUtil.isValidNumber(swissNumberProto)
    }

    fun requestOtp(provider: SignupProvider?, phoneNumber: String, activity: SignUpActivity) {
        // The Timber arguments also do the work. The country code from CountryCodeUtil is stored
        // first, then everything after the first code-length-plus-one characters is stored as the
        // local part. For "+8801712345678" with code "880", substring(4) leaves "1712345678". A
        // null country code throws here.
        Timber.d("Request For otp: countryCode %s, number %s, provider%s", CountryCodeUtil.getUserCountryCode(phoneNumber).also { countryCode.value.value = it }, phoneNumber.substring(countryCode.value.value?.length!! + 1).also { number.value.value = it }, provider.toString())

        // A null provider only logs an error, so no request is made and no listener fires.
        provider?.requestOtp(
                countryCode.value.value.orEmpty(),
                number.value.value.orEmpty(),
                (if (signUpType == SignUpType.FIREBASE___NUMBER) 0 else 60),
                PhoneVerificationListener(this)
        ) ?: Timber.e("provider is null")
    }

    companion object {
        /**
         * Setting otpVerification is the last step, so observers fire only after preferences, the
         * contact cache and the setup state are updated. It uses setValue, so it must run on the
         * main thread.
         */
        @JvmStatic
        fun onVerifySuccess(model: SignUpViewModel, newPassword: String?, username: String?, deviceType: String?, welcomeMessage: String?, providerName: String?) {
            Timber.d("onVerifySuccess $username: $welcomeMessage, $deviceType")

            PreferenceDataManager.setUserName(username ?: "")
            Timber.d("onVerifySuccess number: $username")

            SIPProvider.signUpPending = false
            DialerService.activeCallNumbers?.let { }

            val m1 = ContactCache.cachedEntries
            m1?.clear()

            // The country code is saved from the stored user name only when no contacts are
            // cached.
            if (ContactCache.contacts == null || ContactCache.contacts.size == 0) {
                PreferenceDataManager.quickPut("user_country_code", CountryCodeUtil.getUserCountryCode(PreferenceDataManager.getUserName()))
            }

            // Creates the setup manager on first use so that later code finds an instance.
            if (DialerSetupManager.instance == null) DialerSetupManager.instance = DialerSetupManager()
            val instance = DialerSetupManager.instance
            DialerSetupManager.logSignUp(SessionState().apply {
                name = "iTelSignup"
                enabled = true
                values.put("User Identifier Hash", AppUtils.md5Hex(PreferenceDataManager.getUserName()))
                values.put("From CountryCode", "" + PreferenceDataManager.getUserCountryCode())
            })

            welcomeMessage?.let { PreferenceDataManager.setWelcomeMessage(it) }

            model.otpVerification.value = VerifyOtpData(true, providerName)
        }

        @JvmStatic
        fun createProvider(signUpType: SignUpType, activity: SignUpActivity): SignupProvider {
            Timber.i("SignupType: %s", signUpType)
            return when (signUpType) {
                SignUpType.FIREBASE___NUMBER -> FileApiConfig.createAuthProvider(ProviderTypes.FIREBASE_AUTH, activity)
                SignUpType.HUAWEI___NUMBER -> FileApiConfig.createAuthProvider(ProviderTypes.HUAWEI_AUTH, activity)
                else -> FileApiConfig.createAuthProvider(ProviderTypes.FIREBASE_AUTH, activity)
            }
        }
    }
}
