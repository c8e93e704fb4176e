/*
 * Runs a phone-number sign-up screen. It collects and normalises a number, picks a verification
 * route (SMS or call code, a Firebase or Huawei provider, or Google sign-in), checks the
 * six-character code, and then routes to the next screen. onCreate wires the data-binding layout,
 * SignUpViewModel, observers, receivers and the progress view holder. The number then flows from a
 * hint or typing through submitPhoneNumber into fullPhoneNumber and simCountryIso, which later
 * steps read. Most follow-up work is handed to helper objects built with an integer selector
 * (SignUpRunnable, SignUpCallbacks, SignUpDialogClickListener, SignUpObserver), often posted to
 * mainHandler, which onCreate must assign before any method posts to it.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.g_2
import androidx.camera.camera2.internal.h0_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.ui.binding.SignUpBinding2
import androidx.activity.result.contract.ActivityResultContracts
import country.CountryRegistry
import app.helper.AppUtils
import ui.settings.notification.GenericDismissListener
import app.listeners2.PhonePermission
import app.startup.AppSpecificChecks
import app.state.AppFlags
import app.state.AppGlobals
import toolbar.ToolbarHelper
import util.CursorColumnHelper
import views.CallForwardingInputDialogBinding

import com.alaap.app.R
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.k0_2
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthCredential
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType
import com.hbb20.CountryCodePicker
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.arch.AppContext
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.apputil.utils.date_time.TimeUtil
import com.solnetro.base.data.api.profile.ProfileApi
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.util.Country
import com.elvalio.itelmobiledialer.base.BaseTimerTask
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signup.AutoSignUpActivity
import com.elvalio.itelmobiledialer.types.SignUpType
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CallbackHandler
import com.elvalio.itelmobiledialer.ui.activity.more_my_account.CountryChangeListener
import com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity
import com.elvalio.itelmobiledialer.ui.activity.settings_call_forward.NavigationClickListener
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity

import java.util.Locale
import java.util.Timer

import timber.log.Timber

class SignUpActivity : BaseWithoutCredentialActivity() {

    lateinit var binding: SignUpBinding2
    lateinit var viewModel: SignUpViewModel
    /**
     * Built in onCreate from this activity and the view model, and bound as the layout's handler
     * variable.
     */
    lateinit var signUpController: IvrCallRequester
    /**
     * Chosen from the SIM country, or else from the first entry of AppFlags.defaultCountryCodes;
     * fillPhoneNumberFromHint uses its isoCode to trim hinted numbers.
     */
    var selectedCountry: Country? = null

    /**
     * Registered in onCreate for two intent actions and unregistered in onDestroy.
     */
    lateinit var smsReceiver: k0_2
    lateinit var phoneNumberField: EditText
    lateinit var countryCodePicker: CountryCodePicker
    /**
     * Filled with views found by id in onCreate after the content view is set;
     * toggleProgressVisibility and hideProgress switch these views between button and progress
     * states.
     */
    lateinit var progressViews: CallForwardingInputDialogBinding

    @JvmField
    var alertDialog: AlertDialog? = null

    /**
     * Set from the Google sign-in result in onActivityResult, and overwritten with the last
     * signed-in account on each signOutGoogleAccount call.
     */
    var googleAccount: GoogleSignInAccount? = null
    @JvmField
    var countDownTimer: Timer? = null
    @JvmField
    var countdownSeconds = 60

    /**
     * Loaded from the "retry_count" preference in onCreate and reset to 0 when the stored
     * "retry_time" is not today.
     */
    var retryCount = 0
    var attemptCount = 0
    @JvmField
    var resendEnabled = false

    @JvmField
    var smsAutoFilled = false
    lateinit var mainHandler: Handler
    @JvmField
    var countdownStart = 60
    /**
     * While true, startCountDown schedules no further timer.
     */
    @JvmField
    var isCountingDown = false
    /**
     * Assigned only by verifyPasswordOtp; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var enteredPassword: String

    /**
     * Dialing prefix plus national digits, built by submitPhoneNumber; sendOtpToNumber adds a
     * leading "+" if it is missing.
     */
    var fullPhoneNumber = ""
    var pendingValue = ""
    var pendingExtra = ""
    /**
     * submitPhoneNumber stores the digits of the dialing prefix here, while
     * fillPhoneNumberFromHint stores the SIM's country ISO; navigateAfterSignUp looks the value up
     * in CountryRegistry.countriesByIso.
     */
    var simCountryIso: String = ""
    @JvmField
    var isSignInPending = false

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; results go to SignUpCallbacks with selector 0.
     */
    @JvmField
    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), SignUpCallbacks(this, 0)
    )

    /**
     * Checks run in order and the first failing one shows an alert and stops: empty, length not
     * exactly 6, no connection. For example "12345" gets the SMS-pincode alert, and "123456" while
     * offline gets the no-data alert. Length counts characters, not digits.
     */
    fun verifyPasswordOtp(code: String) {
        Timber.d("verifyPasswordOTP")
        enteredPassword = code

        when {
            enteredPassword.isEmpty() -> alert(getString(R.string.empty_password_alert))
            enteredPassword.length != 6 -> alert(getString(R.string.check_your_SMS_for_valid_pincode))
            !Util.hasConnection(this) -> { alert(getString(R.string.error_no_data_connection)) }
            else -> {
                Timber.d("onActivateRunnable calling...")
                // Stored before the post, so the pin is already in preferences when the posted
                // runnable runs on the main thread.
                PreferenceDataManager.quickPut("TEMP_PIN", enteredPassword)
                mainHandler.post(SignUpRunnable(this, 0))
            }
        }
    }

    /**
     * signUpType is restored from lastSignUpType only for the three number types; any other last
     * type leaves signUpType unchanged. Called from onCreate, from the back handling and from
     * resend_password.
     */
    fun requestPhoneNumberHint() {
        val lastType = viewModel.lastSignUpType
        if ((lastType == SignUpType.FIREBASE___NUMBER)
            || (lastType == SignUpType.HUAWEI___NUMBER)
            || (lastType == SignUpType.ITEL_OTP_IN_MESSAGE___NUMBER)
        ) {
            viewModel.signUpType = lastType
        }

        // The hint request runs only with Play services: success goes to SignUpCallbacks selector
        // 5 and failure to CallbackHandler(2). The step runnable below is posted either way.
        if (Util.isGooglePlayServicesAvailable(this)) {
            val hintRequest = GetPhoneNumberHintIntentRequest.builder().build()

            Identity.getSignInClient(this)
                .getPhoneNumberHintIntent(hintRequest)
                .addOnSuccessListener(SignUpCallbacks(this, 5))
                .addOnFailureListener(CallbackHandler(2))
        }

        mainHandler.post(SignUpStepRunnable(this, 0))
    }

    /**
     * Exits early with an alert when Firebase is chosen without Play services, or Huawei without
     * Huawei support. phoneHint must hold a non-null String, or the cast throws.
     */
    fun submitPhoneNumber() {
        if ((viewModel.signUpType == SignUpType.FIREBASE___NUMBER)
            && !Util.isGooglePlayServicesAvailable(this)
        ||
            (viewModel.signUpType == SignUpType.HUAWEI___NUMBER)
            && !AppFlags.huaweiSupported
        ) {
            return alert(getString(R.string.sorry_sign_up_type_is_not_supported_for_this_device))
        }
        val phoneHint = viewModel.phoneHint.getValue() as String
        var numberInput = phoneNumberField.text.toString()

        if (numberInput.startsWith("+"))
            numberInput = numberInput.substring(1)

        //we can check there the number ,
        // starts with country code. if it does remove the code part from the number.
        // A number valid as typed is kept: a local number may begin with the code's digits.
        if (numberInput.startsWith(phoneHint.replace(Regex("\\D"), ""))
            && !viewModel.isValidNumber(phoneHint + numberInput, phoneHint))
            // Example: phoneHint "+44" and typed "+4479..." becomes "4479...", and the "44" is
            // stripped only if isValidNumber rejects "+444479...".
            numberInput = numberInput.substring(phoneHint.replace(Regex("\\D"), "").length)
        // Drops one trunk zero, so a typed "07..." becomes "7...", and fullPhoneNumber is
        // phoneHint followed by those digits.
        if (numberInput.startsWith("0"))
            numberInput = numberInput.substring(1)

        fullPhoneNumber = phoneHint + numberInput
        simCountryIso = phoneHint.replace(Regex("\\D"), "")
        viewModel.emailHint.setValue(
            String.format(
                Locale.getDefault(),
                getString(R.string.otp_help_text),
                fullPhoneNumber
            )
        )

        val countryCode = phoneHint.replace(Regex("\\D"), "")
        // The country code and user name are stored before the empty check below, so they are
        // written even when the field is empty.
        PreferenceDataManager.quickPut("user_country_code", countryCode)
        PreferenceDataManager.setUserName(fullPhoneNumber.replace(Regex("\\D"), ""))

        // First match wins: an empty field shows an alert. An invalid number (except in the AGNI
        // variant) offers Edit or Continue. The call-or-SMS type with phone permission starts SMS
        // listening and posts SignUpRunnable selector 1, but only when connected. Any other case
        // asks the user to confirm that the app will message fullPhoneNumber.
        if (phoneNumberField.text.isEmpty()) {
            return alert(getString(R.string.empty_number_alert))
        }
        else if (!viewModel.isValidNumber(fullPhoneNumber, phoneHint) && (AppSpecificChecks.dialerVariant != DialerService.DialerVariant.AGNI)) {
            val errorMessage: String = getString(R.string.invalid_phone_number)
            return DialogFactory.getDialogBuilder(this)
                .setMessage(errorMessage)
                .setNegativeButton(R.string.edit, null)
                .setPositiveButton(
                    R.string.continue_button,
                    SignUpDialogClickListener(this, 1)
                )
                .create().show()
        }
        else if ((viewModel.signUpType == SignUpType.ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER)
            && PhonePermission.of(this).isPermissionGranted()
        ) {
            if (Util.hasConnection(this)) {
                startListeningForSms()
                mainHandler.post(SignUpRunnable(this, 1))
            } else {
                AppUtils.showNoInternetAlert(this)
            }

            return
        }
        DialogFactory.getDialogBuilder(this)
            .setMessage(
                java.lang.String.format(
                    Locale.getDefault(),
                    getString(R.string.appWillSendYouAMessageWith),
                    AppContext.getAccess().name, fullPhoneNumber
                )
            )
            .setPositiveButton(
                getString(R.string.ok),
                SignUpDialogClickListener(this, 2)
            )
            .setNegativeButton(getString(R.string.cancel), GenericDismissListener(1))
            .create().show()
    }

    /**
     * The numeric flag is combined with FLAG_ACTIVITY_NEW_TASK, the transition animation is turned
     * off, and this activity finishes; a null intent throws at the !! check.
     */
    fun startActivityClearTask(intent: Intent?) {
        intent!!.addFlags(32768 or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * The country name is stored on every call (empty when the lookup fails) because the once-only
     * guard comes after it. isOtpPageShown is a companion field, so once set, later instances stop
     * at the guard too.
     */
    fun navigateAfterSignUp() {
        val wService = CountryRegistry.countriesByIso[simCountryIso]

        PreferenceDataManager.quickPut(
            "country_name",
            wService?.name ?: ""
        )

        if (isOtpPageShown) return

        isOtpPageShown = true
        PreferenceDataManager.quickPut("SHOW_NOTIFICATION", false)

        // Both Google and provider sessions are signed out before leaving the sign-up screen.
        signOutGoogleAccount()
        viewModel.signUpProvider?.signOut2()

        // First true flag wins. The sync-and-skip branch marks the profile update complete before
        // syncing with callback selector 3, while showSyncProfile syncs with selector 4 without
        // marking it. The fallback marks the profile complete, skips NID registration and opens
        // PrepareDialerActivity.
        when {
            AppFlags.showPermissionDetails ->
                startActivityClearTask(Intent(this, ShowingPermissionDetailsActivity::class.java))

            AppGlobals.syncProfileOnSignUp && AppGlobals.skipProfileUpdate -> {
                PreferenceDataManager.setCompletedProfileInfoUpdate()
                Timber.d("loadProfileInfo start")
                ProfileApi.syncUserProfileInfo(SignUpCallbacks(this, 3))
            }
            AppFlags.showSyncProfile -> {
                Timber.d("loadProfileInfo start")
                ProfileApi.syncUserProfileInfo(SignUpCallbacks(this, 4))
            }
            AppFlags.showProfileInfoUpdate ->
                startActivityClearTask(Intent(this, ProfileInfoUpdateActivity::class.java))
            else -> {
                PreferenceDataManager.setCompletedProfileInfoUpdate()
                PreferenceDataManager.skipNidRegistration(true)
                startActivityClearTask(Intent(this, PrepareDialerActivity::class.java))
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app's own package.
     */
    fun sendDialerBroadcast(key: String, value: String) {
        sendBroadcast(
            Intent("com.elvalio.itelmobiledialer.dialerguiintent")
                .putExtra(key, value).setPackage(packageName)
        )
    }

    /**
     * A null hint does nothing. The country comes from the SIM ISO, or else from the first default
     * code; if both lookups fail, the field is left unchanged, although simCountryIso is still
     * overwritten.
     */
    fun fillPhoneNumberFromHint(phoneNumberFromHint: String?) {
        if (phoneNumberFromHint == null) return

        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        simCountryIso = telephonyManager.simCountryIso
        selectedCountry = CountryRegistry.countriesByIsoCode[simCountryIso]

        if (selectedCountry == null) {
            val defaultCode = AppFlags.defaultCountryCodes[0]
            selectedCountry = CountryRegistry.countriesByIsoCode[defaultCode]
        }

        if (selectedCountry != null) {
            val phoneNumber = phoneNumberFromHint.replace(Regex("\\D"), "")
            val countryIsoCode = selectedCountry!!.isoCode
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            // Stays 0 when libphonenumber has no example mobile number for the region or throws,
            // and in that case every digit is kept.
            var numberLengthWithoutCountryCode = 0
            try {
                val exampleNumber =
                    phoneNumberUtil.getExampleNumberForType(countryIsoCode, PhoneNumberType.MOBILE)

                if (exampleNumber != null) {
                    numberLengthWithoutCountryCode =
                        exampleNumber.getNationalNumber().toString().length
                }
            } catch (e: Exception) {
                Timber.e("Error: %s", e.message)
            }

            Timber.d(
                "isoCode: %s, numberLengthWithoutCountryCode: %s",
                selectedCountry!!.isoCode,
                numberLengthWithoutCountryCode
            )

            // Keeps the trailing digits as long as the example national number. For example, "+44
            // 7911 123456" gives 12 digits; with a 10-digit example it keeps "7911123456". A
            // number shorter than the example is kept whole.
            val finalPhoneNumber = if (numberLengthWithoutCountryCode > 0 && phoneNumber.length >= numberLengthWithoutCountryCode) {
                phoneNumber.substring(phoneNumber.length - numberLengthWithoutCountryCode)
            } else {
                phoneNumber
            }

            Timber.d("phoneNumber: %s", finalPhoneNumber)
            phoneNumberField.setText(finalPhoneNumber)
            // Places the cursor after the inserted text.
            phoneNumberField.setSelection(phoneNumberField.text.length)
        }
    }

    /**
     * If the number page is visible, it resets it, hides its buttons and shows its progress. If
     * the password-waiting view is missing or not visible, it only resets both pages. Otherwise it
     * does the same swap on the password page.
     */
    fun toggleProgressVisibility() {
        val signupPage = progressViews.signupPage
        if (signupPage != null && signupPage.visibility == View.VISIBLE) {
            progressViews.resetNumberPageState()
            if (progressViews.buttonHolder != null) {
                progressViews.buttonHolder!!.visibility = View.GONE
            }
            if (progressViews.progressLayoutNumberPage != null) {
                progressViews.progressLayoutNumberPage!!.visibility = View.VISIBLE
                return
            }
            return
        }
        val password = progressViews.waitingForPassword
        if (password == null || password.visibility != View.VISIBLE) {
            progressViews.resetNumberPageState()
            progressViews.resetPasswordPageState()
            return
        }
        progressViews.resetPasswordPageState()
        if (progressViews.buttonLayoutPasswordPage != null) {
            progressViews.buttonLayoutPasswordPage!!.visibility = View.GONE
        }
        if (progressViews.progressLayoutPasswordPage != null) {
            progressViews.progressLayoutPasswordPage!!.visibility = View.VISIBLE
        }
    }

    /**
     * Not cancelable, so the dialog closes only through OK, which is handled by
     * SignUpDialogClickListener selector 3.
     */
    fun showSignUpFailedDialog() {
        val builder = DialogFactory.getDialogBuilder(this)
        builder.setMessage(getString(R.string.signup_attempt_failed_plz_try_later))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok_button),
            SignUpDialogClickListener(this, 3)
        )
        builder.show()
    }

    fun startListeningForSms() {
        Timber.d("startListeningForSMS")
        // A null sender number asks the SMS User Consent API for a message from any sender.
        SmsRetriever.getClient(this)
            .startSmsUserConsent(null)
            .addOnSuccessListener(
                CallbackHandler(1))
    }

    /**
     * Progress is shown first. The request string is chosen from the parameter, not from
     * viewModel.signUpType: "huawei_signup" or "signUpByOtpInCall" for their two types, and
     * "signup" for every other type.
     */
    fun sendSignUpTypeRequest(requestType: SignUpType) {
        Timber.d("signUpType: %s", viewModel.signUpType)
        var requestString = "signup"

        getString(R.string.pleaseWaitAMoment)

        toggleProgressVisibility()

        if (requestType == SignUpType.ITEL_OTP_HUAWEI___NUMBER)
            requestString = "huawei_signup"
        else if (requestType == SignUpType.ITEL_OTP_IN_CALL___NUMBER)
            requestString = "signUpByOtpInCall"

        sendDialerBroadcast("requesttype", requestString)
    }

    fun sendOtpToNumber() {
        Timber.d("called...")

        getString(R.string.pleaseWaitAMoment)

        toggleProgressVisibility()
        // For example "4479..." becomes "+4479..." before the provider request.
        if (!fullPhoneNumber.startsWith("+")) {
            fullPhoneNumber = "+$fullPhoneNumber"
        }
        viewModel.requestOtp(viewModel.signUpProvider, fullPhoneNumber, this)
    }

    /** A passed captcha (Safety Detect's user detection) goes on with the number's submission. */
    fun onCaptchaVerified() {
        submitPhoneNumber()
    }

    /**
     * Only four request codes are handled; any other code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            110 -> {
                // Sets phoneHint to "+" plus the picked dialing code, e.g. 44 becomes "+44".
                if (resultCode == -1 && data != null) {
                    val selectedCountry = data.getParcelableExtra<Country>("KEY_COUNTRY")
                    if (selectedCountry != null) {
                        viewModel.phoneHint.setValue("+${selectedCountry.dialingCode}")
                    }
                }
            }

            // The credential id is taken as the picked number; a null or empty id is skipped.
            1 -> {
                if (resultCode == -1) {
                    val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                    val pickedNumber = if (credential != null) credential.id else null
                    Timber.d("pickedNumber: %s", pickedNumber)
                    if (!TextUtils.isEmpty(pickedNumber)) {
                        fillPhoneNumberFromHint(pickedNumber)
                    }
                }
            }

            2 -> {
                if (resultCode == -1) {
                    Timber.d("read sms: success")

                    // Concatenating with "" turns a missing extra into the text "null", which has
                    // no six-digit run, so oneTimeCode stays null.
                    val message =
                        "" + data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    Timber.d("message received")

                    // Regular expression for a 6-digit OTP
                    val otpRegex = Regex("\\b\\d{6}\\b")
                    // Tries a standalone six-digit run first, then any six consecutive digits.
                    // "Code:1234567" fails the first pattern because a seventh digit follows, so
                    // the fallback yields "123456".
                    val otpMatch = otpRegex.find(message) ?: Regex("\\d{6}").find(message)
                    val oneTimeCode = otpMatch?.value
                    Timber.d("oneTimeCode found = %s", oneTimeCode != null)
                    // The code goes to nameHint, which manualVerify later reads.
                    viewModel.nameHint.setValue(oneTimeCode)
                } else {
                    Timber.e("read sms: failed")
                }
            }

            10101 -> {
                if (!AppFlags.googleSignInEnabled) {
                    return
                }
                Timber.d("called...")
                // An ApiException leaves googleAccount null after logging its status code, so the
                // Firebase step is skipped.
                googleAccount = try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    task.getResult(ApiException::class.java) as GoogleSignInAccount
                } catch (e: ApiException) {
                    Timber.w("google signIn result failed, code= " + e.statusCode)
                    null
                }

                val account = googleAccount
                if (account != null) {
                    toggleProgressVisibility()
                    val idToken = account.idToken
                    FirebaseAuth.getInstance()
                        .signInWithCredential(GoogleAuthCredential(idToken ?: "", null))
                        .addOnCompleteListener(g_2(viewModel, 5))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; it is attached either through ToolbarHelper or through
        // setContentView.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_signup, null, false)
        if (AppFlags.useToolbarHelper) {
            // init the parent view
            ToolbarHelper.setContentViewWithToolbar(
                this,
                binding.root
            )
        } else {
            setContentView(binding.root)
        }
        Timber.d("called...")
        // The view model is created before IvrCallRequester and the receiver, which both take it.
        viewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
        signUpController = IvrCallRequester(this, viewModel)
        binding.setHandler(signUpController)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        smsReceiver = k0_2(this, viewModel)


        if (AppFlags.googleSignInEnabled) {
            Timber.d("getGoogleSignInClient called...")
            // The client is cached in CursorColumnHelper.googleSignInClient, so it is built only
            // once while that field is non-null.
            if (CursorColumnHelper.googleSignInClient == null) {
                Timber.d("getGoogleSignInOptions called...")
                val clientId = getString(R.string.google_sign_in_client_id)
                // requestIdToken throws when the client id is empty.
                val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .requestIdToken(clientId)
                    .build()
                CursorColumnHelper.googleSignInClient = GoogleSignIn.getClient(this, options)
            }
        }
        if (!AppFlags.useToolbarHelper) {
            ToolbarHelper.setupToolbar(this, getString(R.string.sign_up), false)
        }
        // One observer per LiveData, told apart by selectors 0 to 3.
        viewModel.otpRequestResponse.value.observe(this, SignUpObserver(this, 0))

        viewModel.verifyOtpResponse.value.observe(this, SignUpObserver(this, 1))

        viewModel.updateTypeDialogShow.value.observe(this, SignUpObserver(this, 2))

        viewModel.otpVerification.observe(
            this,
            SignUpObserver(this, 3)
        )


        val progress = CallForwardingInputDialogBinding().also {
            progressViews = it
        }

        // These lookups must follow the content view being set; earlier they would return null.
        progress.buttonHolder = findViewById<View>(R.id.buttonHolder)
        progress.buttonLayoutPasswordPage =
            findViewById<View>(R.id.buttonLayoutPasswordPage)
        progress.progressLayoutNumberPage =
            findViewById<View>(R.id.progressLayoutNumberPage)
        progress.progressLayoutPasswordPage =
            findViewById<View>(R.id.progressLayoutPasswordPage)
        progress.signupPage = findViewById<View>(R.id.signup_page)
        progress.waitingForPassword = findViewById<View>(R.id.waiting_for_password)



        // mainHandler must be assigned before requestPhoneNumberHint below posts to it.
        countdownSeconds = viewModel.otpResendTimeout
        PreferenceDataManager.setIsReadyToSendSubscribe(false)
        mainHandler = Handler(mainLooper)

        // The dialog does not stop onCreate; setup continues behind it.
        if (viewModel.signUpType == SignUpType.ITEL_OTP_IN_EMAIL___EMAIL)
            DialogFactory.getDialogBuilder(this)
                .setCancelable(false)
                .setMessage("sign up type ${viewModel.signUpType.name} has not done yet.")
                .setPositiveButton("exit", SignUpDialogClickListener(this, 0))
                .create().show()

        registerBroadcastReceiver(smsReceiver, IntentFilter("com.elvalio.itelmobiledialer.signupintent"))
        registerBroadcastReceiver(smsReceiver, IntentFilter("android.provider.Telephony.SMS_RECEIVED"))

        phoneNumberField = findViewById<EditText>(R.id.signup_phone_number)!!
        phoneNumberField.filters = arrayOf(InputFilter.LengthFilter(20))

        phoneNumberField.addTextChangedListener(PhoneNumberTextWatcher(this))

        // Comparing with a literal leaves the alpha unchanged when the LiveData value is null: 0.5
        // only when it is false, and 1 only when it is true and the field has text.
        if (false == viewModel.isSignUpEnabled.getValue()) {
            viewModel.buttonAlpha.setValue(0.5f)
        }

        if ((true == viewModel.isSignUpEnabled.getValue()) && phoneNumberField.text.toString().isNotEmpty()) {
            viewModel.buttonAlpha.setValue(1f)
        }

        resendEnabled = false

        requestPhoneNumberHint()


        viewModel.isPhoneEditable.setValue(false)
        viewModel.isTermsAccepted.setValue(false)

        countryCodePicker = binding.countryPicker
        // Set only if no earlier step has already picked a country.
        if (selectedCountry == null) {
            selectedCountry =
                CountryRegistry.countriesByIsoCode[AppFlags.defaultCountryCodes[0]]
        }
        countryCodePicker.setOnCountryChangeListener(CountryChangeListener(this, 2))
        // The change listener is always attached; the default country and the click override are
        // applied only when the picker is shown.
        if (!AppFlags.hideCountryPicker) {
            countryCodePicker.setCountryForNameCode(AppFlags.defaultCountryCodes[0])
            countryCodePicker.overrideClickListener(NavigationClickListener(2))
        }

        // Without Play services, Firebase falls back to Huawei if supported, else to a call code
        // if supported, else stays as is; lastSignUpType follows so requestPhoneNumberHint
        // restores the fallback.
        if ((viewModel.signUpType
                    == SignUpType.FIREBASE___NUMBER)
            && !Util.isGooglePlayServicesAvailable(this)
        ) {
            if (AppFlags.huaweiSupported) {
                viewModel.signUpType = SignUpType.HUAWEI___NUMBER
                viewModel.lastSignUpType = SignUpType.HUAWEI___NUMBER
            } else if (AppFlags.ivrCallSupported) {
                viewModel.signUpType = SignUpType.ITEL_OTP_IN_CALL___NUMBER
                viewModel.lastSignUpType = SignUpType.ITEL_OTP_IN_CALL___NUMBER
            }
        }

        // A sign-up provider is created only for the Firebase and Huawei types; other types leave it null.
        if ((viewModel.signUpType
                    == SignUpType.FIREBASE___NUMBER) || (viewModel.signUpType
                    == SignUpType.HUAWEI___NUMBER)) {
            viewModel.signUpProvider =
                SignUpViewModel.createProvider(viewModel.signUpType, this)
        }

        val lastRetryTime = PreferenceDataManager.quickGet("retry_time", 0L)
        retryCount = PreferenceDataManager.quickGet("retry_count", 0)
        // "retry_time" is only read here; the count is zeroed once a different day begins.
        if (!TimeUtil.isSameDay(lastRetryTime, System.currentTimeMillis())) {
            retryCount = 0
            PreferenceDataManager.quickPut("retry_count", retryCount)
        }
    }

    /**
     * Cancels the timer, signs out both sessions (provider errors are printed, not thrown), then
     * unregisters the receiver; the IllegalArgumentException thrown when it is not registered is
     * only logged.
     */
    override fun onDestroy() {
        Timber.d("called...")

        Timber.d("called...")
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }

        signOutGoogleAccount()
        viewModel.signUpProvider?.let {
            try {
                it.signOut2()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            unregisterReceiver(smsReceiver)
        } catch (e: IllegalArgumentException) {
            Timber.e("onDestroy error: %s", e.message)
        }

        super.onDestroy()
    }

    /**
     * Double-back exit applies only when skipSignUpBack is off and isOtpFieldVisible is exactly
     * false, not null. Otherwise, accepted terms clear the code, request the hint again and focus
     * the number field; anything else falls to the base handling.
     */
    override fun handleBackPressed() {
        if (!AppFlags.skipSignUpBack && (false == viewModel.isOtpFieldVisible.getValue())) {
            pressBackAgainToExit()
            return
        }
        if (true == viewModel.isTermsAccepted.getValue()) {
            viewModel.nameHint.setValue("")
            requestPhoneNumberHint()
            if (findViewById<View>(R.id.signup_phone_number) != null) {
                findViewById<View>(R.id.signup_phone_number)
                    ?.requestFocus()
            }
        } else {
            super.handleBackPressed()
        }
    }

    fun onEditNumberAgain(view: View?) {
        handleBackPressed()
    }

    /**
     * Reruns requestPhoneNumberHint, which posts step runnable selector 0 again.
     */
    fun resend_password(view: View?) {
        requestPhoneNumberHint()
    }

    /**
     * A null or empty code in nameHint shows the enter-code alert instead of verifying.
     */
    fun manualVerify(view: View?) {
        val code = viewModel.nameHint.getValue() as String?
        if (!TextUtils.isEmpty(code)) {
            verifyPasswordOtp(code!!)
        } else {
            alert(getString(R.string.enterAOtp))
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("called...")
        // Runs step runnable selector 1 on every resume, not only the first.
        Gui.get().run(
            SignUpStepRunnable(
                this,
                1
            )
        )
    }

    override fun onStart() {
        super.onStart()
        Timber.d("called...")
        // Sign-out runs on every start, as well as in onDestroy and navigateAfterSignUp.
        signOutGoogleAccount()
    }

    fun signOutGoogleAccount(){
        Timber.d("called...")
        if (!AppFlags.googleSignInEnabled) {
            return
        }
        Timber.d("called...")
        // Sign-out happens only when an account and a cached client both exist.
        googleAccount = GoogleSignIn.getLastSignedInAccount(this)
        googleAccount?.let {
            Timber.d("hasAlreadySignedInAccount: %s", it.email)
            Timber.d("called...")
            CursorColumnHelper.googleSignInClient?.let { client ->
                client.signOut()?.addOnCompleteListener(this, h0_2(0))
            }
        }
    }

    /**
     * The resend option is shown on every call, but only the first call while isCountingDown is
     * false schedules a java.util.Timer task. That task uses selector 3 and starts at once,
     * repeating every 1000 ms on the timer's own thread.
     */
    fun startCountDown() {
        viewModel.visibleResendSms.setValue(true)
        Timber.d("startCountDown: %s", countdownSeconds)
        Timber.d("startCountDown: %s", countdownSeconds)
        if (!isCountingDown) {
            isCountingDown = true
            countdownStart = countdownSeconds
            countDownTimer = Timer()
            countDownTimer!!.scheduleAtFixedRate(BaseTimerTask(this, 3), 0L, 1000L)
        }
    }

    fun hideProgress() {
        // The isInitialized check lets this run before onCreate assigns progressViews without
        // throwing.
        if (::progressViews.isInitialized) {
            progressViews.resetNumberPageState()
            progressViews.resetPasswordPageState()
        }
    }

    companion object {
        @JvmField
        var isOtpPageShown = false


        @JvmStatic
        fun start(anchor: Activity) {
            var signUpActivity =
                Intent(anchor, SignUpActivity::class.java)
            if (AppFlags.signUpType == SignUpType.ITEL_SMS_FROM_PHONE___NUMBER) {
                signUpActivity = Intent(anchor, AutoSignUpActivity::class.java)
            }
            signUpActivity.flags = 335577088
            anchor.startActivity(signUpActivity)
            anchor.overridePendingTransition(0, 0)
        }
    }
}
