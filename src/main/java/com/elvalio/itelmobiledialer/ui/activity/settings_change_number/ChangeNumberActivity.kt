/*
 * Runs the screen that changes the account's phone number through four pages: instructions, number
 * input, OTP verification and a progress view. onCreate binds the layout to ChangeNumberViewModel,
 * picks a sign-up provider from the view model's sign-up type, installs the number watcher,
 * registers with DialerEventHook, shows the instruction page and then starts observing
 * apiResponseData. Server replies arrive through that observer, while a
 * WsResponseOfChangeNumberRequest dialer event ends the screen with a toast. onDestroy undoes the
 * shared state: it signs out the provider, clears DialerService.isNumberChangeInProgress and
 * unregisters the listener.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_change_number

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import auth.signup.SignupProvider
import com.alaap.app.R
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.dialer.DialerListener
import com.solnetro.base.apputil.dialer.EventData
import com.solnetro.base.apputil.eventlistener.NumberChangeResponseEventData
import com.solnetro.base.apputil.utils.CountryCodeUtil
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.api.fileApi.FileApiConfig
import com.elvalio.itelmobiledialer.base.BaseDialerActivity
import com.elvalio.itelmobiledialer.provider.SignupProviderFactory
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.types.SignUpType
import app.state.AppFlags
import app.ui.binding.ChangeNumberBinding
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import toolbar.ToolbarHelper

/**
 * This activity responsible for three tasks
 *
 * 1. Show instruction of how number change works and get input from user
 * 2. Get number from user and verify it using firebase or huaweiAuth
 * 3. After successful verification, change the number
 */
class ChangeNumberActivity : BaseDialerActivity(), DialerListener {

    /**
     * Set in onCreate by setContentView, so setupTextWatcher, checkInputValidity and showPage may
     * only run after that line.
     */
    lateinit var binding: ChangeNumberBinding
    lateinit var viewModel: ChangeNumberViewModel
    /**
     * Stays null unless the sign-up type is one of the two number types, so every use goes through
     * a safe call.
     */
    var provider: SignupProvider? = null
    /**
     * Passed to onChangePinResponseSuccess on a status 0 reply. Each showPage call strips one
     * leading '+' from it and keeps the stripped form.
     */
    var newNumber = ""
    var formattedNumber = ""
    /**
     * Written by the text watcher: the picker's selected code on each edit, then the code found in
     * a pasted '+' number.
     */
    var countryCode = ""
    /**
     * Holds the last typed number after prefix stripping. Only this field gets the stripped value,
     * while the EditText keeps what was typed unless the '+' branch rewrites it.
     */
    var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_number)
        viewModel = ViewModelProvider(this)[ChangeNumberViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setListener(ChangeNumberViewListenerImpl(this))
        binding.lifecycleOwner = this
        val titleText = getString(R.string.change_number)
        ToolbarHelper.setupToolbar(this, titleText, true)

        // The provider choice depends on the view model's current sign-up type, read once at
        // creation.
        provider = when (viewModel.signUpType.value) {
            SignUpType.HUAWEI___NUMBER -> {
                FileApiConfig.createAuthProvider(SignupProviderFactory.ProviderTypes.HUAWEI_AUTH, this)
            }
            SignUpType.FIREBASE___NUMBER -> {
                FileApiConfig.createAuthProvider(SignupProviderFactory.ProviderTypes.FIREBASE_AUTH, this)
            }
            else -> null
        }

        setupTextWatcher()
        registerDialerListener()
        showPage(DisplayLayoutPage.INSTRUCTION)
        observeViewModel()
    }

    private fun setupTextWatcher() {
        // With the country locked, the first entry of countryNameCodes must exist and be a String,
        // otherwise this line throws.
        if (!AppFlags.allowAnyCountry) {
            binding.countryCodePicker.setCountryForNameCode(AppFlags.countryNameCodes[0] as String)
            // The country stays fixed, so clicks on the picker do nothing
            binding.countryCodePicker.overrideClickListener(View.OnClickListener { })
        }

        binding.etNumber.addTextChangedListener(object : TextWatcher {
            // Example of the '+' branch: if "+8801712345678" yields code "880", fullCode is "+880"
            // and the field text becomes "1712345678". setTextKeepState fires this watcher again,
            // and that pass takes the else branch.
            override fun afterTextChanged(phn: Editable) {
                countryCode = binding.countryCodePicker.selectedCountryCode
                phoneNumber = binding.etNumber.text.toString()
                if (phoneNumber.startsWith("+")) {
                    val countryCode = CountryCodeUtil.getUserCountryCode(phoneNumber)
                    if (countryCode.isNotEmpty()) {
                        val fullCode = "+$countryCode"
                        phoneNumber = phoneNumber.substring(fullCode.length)
                        if (this@ChangeNumberActivity.countryCode != fullCode) {
                            try {
                                // A code that isn't numeric throws NumberFormatException here. It
                                // is only printed, and countryCode is still updated below.
                                binding.countryCodePicker.setCountryForPhoneCode(countryCode.toInt())
                            } catch (e: Exception) { e.printStackTrace() }
                            this@ChangeNumberActivity.countryCode = countryCode
                        }
                        binding.etNumber.setTextKeepState(phoneNumber)
                    }
                } else {
                    if (phoneNumber.startsWith("+")) {
                        phoneNumber = phoneNumber.substring(1)
                    }
                    // Strips only the digits of the code. With code "880", "8801712345678" becomes
                    // "1712345678". An empty code matches every string and removes nothing.
                    if (phoneNumber.startsWith(countryCode.replace("\\D".toRegex(), ""))) {
                        phoneNumber = phoneNumber.substring(countryCode.replace("\\D".toRegex(), "").length)
                    }
                    // Drops one leading trunk zero, so "01712345678" becomes "1712345678".
                    if (phoneNumber.startsWith("0")) {
                        phoneNumber = phoneNumber.substring(1)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int,
            ) { }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int, count: Int,
            ) { }
        })
    }

    /**
     * Compares the raw field text, not the stripped phoneNumber, with the stored user name. It is
     * true only for non-empty text that differs from that name.
     */
    fun checkInputValidity(): Boolean {
        val currentNumber = PreferenceDataManager.getUserName()
        val userNumber = binding.etNumber.text.toString()
        return userNumber.isNotEmpty() && currentNumber != userNumber
    }

    override fun observeViewModel() {
        viewModel.apply {
            val currentActivity = this@ChangeNumberActivity

            // Null responses are ignored. The branches are tried in order: status 0, status 199,
            // an "already exists" message, then any other failure.
            apiResponseData.observe(currentActivity) { optionalApiResponse ->
                optionalApiResponse?.let { response ->
                    if (response.statusCode == 0) {
                        viewModel.onChangePinResponseSuccess(currentActivity.newNumber)
                        // Launched in lifecycleScope, so if the activity is destroyed during the
                        // 2000 ms delay, the progress reset and the success alert never happen.
                        currentActivity.lifecycleScope.launch {
                            delay(2000)
                            progressHolderVisibility.setValue(false)
                            progressVerifyVisibility.setValue(false)
                            currentActivity.alert("", String.format(currentActivity.getString(R.string.any_successful), currentActivity.getString(R.string.change_number)), false, true)
                        }
                    } else if (response.statusCode == 199) {
                        progressHolderVisibility.setValue(false)
                        progressVerifyVisibility.setValue(false)
                        currentActivity.showPage(DisplayLayoutPage.OTP_VERIFICATION)
                    } else if (response.message.contains("already exists")) {
                        // Both failure branches clear the in-progress flag so that a later attempt
                        // can start.
                        DialerService.isNumberChangeInProgress = false
                        progressHolderVisibility.setValue(false)
                        progressVerifyVisibility.setValue(false)
                        currentActivity.alert(currentActivity.getString(R.string.pin_exists_title), String.format(currentActivity.getString(R.string.any_failed), currentActivity.getString(R.string.change_number), response.message))
                    } else {
                        DialerService.isNumberChangeInProgress = false
                        progressHolderVisibility.setValue(false)
                        progressVerifyVisibility.setValue(false)
                        currentActivity.alert(currentActivity.getString(R.string.error_title), String.format(currentActivity.getString(R.string.any_failed), currentActivity.getString(R.string.change_number), response.message))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Sign-out comes first, then the shared flag is cleared, and removing the listener stops
        // the event hook from calling back into a destroyed activity.
        provider?.signOut2()
        DialerService.isNumberChangeInProgress = false
        DialerEventHook.getInstance().removeListener(this)
        super.onDestroy()
    }

    /**
     * This performs the action for dialer events
     */
    override fun performOnEvent(event: DialerEvent, data: EventData?): Boolean {
        // Only the change-number reply is handled. Its data is cast without a check, so a null or
        // different EventData throws here.
        when (event) {
            DialerEvent.WsResponseOfChangeNumberRequest -> {
                Timber.d("WsResponseOfChangeNumberRequest response: %s", data as NumberChangeResponseEventData)
                if (data.isSucceed()) {
                    toastLong("Number change succeed")
                } else {
                    toastLong("Number change failed")
                }
                // Closes the screen whatever the outcome, which triggers the cleanup in onDestroy.
                finish()
            }
            else -> {}
        }
        // Returns false for every event.
        return false
    }

    override fun registerDialerListener() {
        DialerEventHook.getInstance().addListener(this)
    }

    /**
     * Hides the info, input, OTP and progress-holder layouts, then shows only the requested one.
     * progressVerifyVisibility is not reset here. Example: newNumber "+8801712345678" is stored as
     * "8801712345678" and shown as "+8801712345678".
     */
    fun showPage(page: DisplayLayoutPage) {
        Timber.d("showPage: %s", page)
        val viewModel = this.viewModel

        if (newNumber.startsWith("+"))
            newNumber = newNumber.substring(1)
        viewModel.apply {
            layoutInfoVisibility.setValue(false)
            layoutInputVisibility.setValue(false)
            layoutOtpVisibility.setValue(false)
            progressHolderVisibility.setValue(false)
            txtNewNumberChange.setValue("+${this@ChangeNumberActivity.newNumber}")
            val instruction = String.format(Locale.getDefault(), getString(R.string.verification_code_sent_to_number), this@ChangeNumberActivity.newNumber)
            txtOtpInstruction.setValue(instruction)
            // Every page switch empties the confirmation field, so a code typed earlier never
            // carries over.
            binding.etConfirmNumber.setText("")

            when (page) {
                DisplayLayoutPage.INSTRUCTION -> layoutInfoVisibility.setValue(true)
                DisplayLayoutPage.NUMBER_INPUT -> layoutInputVisibility.setValue(true)
                DisplayLayoutPage.OTP_VERIFICATION -> {
                    layoutOtpVisibility.setValue(true)
                    binding.etConfirmNumber.requestFocus()
                }
                DisplayLayoutPage.CHANGE_ON_PROGRESS -> progressVerifyVisibility.setValue(true)
            }
        }
    }

    companion object {
        /** A click handed here does nothing. */
        @JvmStatic
        fun ignoreClick(view: View) {
        }
    }
}
