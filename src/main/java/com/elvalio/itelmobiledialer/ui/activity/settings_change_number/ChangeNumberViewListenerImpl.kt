/*
 * Handles the user actions of the change-number screen for a ChangeNumberActivity. It reads input
 * from the activity's binding and writes results back into the activity's fields and view model.
 * Requesting an OTP builds the number forms (newNumber, formattedNumber, countryCode,
 * phoneNumber), and the resend, verify and PIN-change steps later reuse them, so onRequestForOTP
 * must run before those steps. When the activity has a provider, OTP request and verification go
 * through its listener callbacks. Without one, the view model's null-provider requests take over.
 * A successful verification ends in changePin.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_change_number

import android.text.TextUtils
import com.alaap.app.R
import com.solnetro.base.apputil.utils.CountryCodeUtil
import com.elvalio.itelmobiledialer.types.SignUpType
import auth.signup.ErrorResult
import auth.signup.OtpListener
import auth.signup.SignupProvider
import auth.signup.SuccessResult
import auth.signup.VerificationListener
import timber.log.Timber

/**
 * Holds no state of its own; every value it reads or sets lives on the passed activity.
 */
class ChangeNumberViewListenerImpl(val activity: ChangeNumberActivity) : ChangeNumberViewListener {
    /**
     * Returns to number input, the same as onGoToInputLayout.
     */
    override fun onEditNumberAgain() {
        this.activity.showPage(DisplayLayoutPage.NUMBER_INPUT)
    }

    override fun onGoToInputLayout() {
        this.activity.showPage(DisplayLayoutPage.NUMBER_INPUT)
    }

    /**
     * Validates the input, derives every number form from the entered digits and country picker,
     * then asks the provider (or the view model) for an OTP.
     */
    override fun onRequestForOTP() {
        if (this.activity.checkInputValidity()) {
            // Any existing provider session is signed out before a new OTP is requested.
            this.activity.provider?.signOut2()
            this.activity.viewModel.progressHolderVisibility.setValue(true)
            activity.newNumber = this.activity.binding.etNumber.text.toString()
            // formattedNumber is built before the trunk zero is dropped, so it keeps a leading 0:
            // input 0171234567 with code 880 gives +880-0171234567.
            activity.formattedNumber = "+" + this.activity.binding.countryCodePicker.getSelectedCountryCode() + "-" + this.activity.newNumber
            Timber.d("formattedNumber: ${this.activity.formattedNumber}")

            // Drop the leading trunk prefix before adding the country code
            if (this.activity.newNumber.startsWith("0")) {
                this.activity.newNumber = this.activity.newNumber.substring(1)
            }
            // Continuing the example, 0171234567 becomes 171234567 and then +880171234567.
            this.activity.newNumber =
                "+" + this.activity.binding.countryCodePicker.getSelectedCountryCode() + this.activity.newNumber
            activity.countryCode = CountryCodeUtil.getUserCountryCode(activity.newNumber)
            // The extra 1 skips the leading plus, so this is correct only when countryCode has no
            // plus itself; with 880, +880171234567 yields 171234567.
            activity.phoneNumber =
                activity.newNumber.substring(activity.countryCode.length + 1)
            // From here newNumber holds the digits without the plus, such as 880171234567, and
            // later steps use this form.
            activity.newNumber = activity.newNumber.substring(1)
            this.activity.provider?.requestOtp(
                activity.countryCode,
                activity.phoneNumber,
                60,
                object : OtpListener {
                    // The code was sent, so the progress is hidden and the OTP entry page is
                    // shown.
                    override fun onCodeSent() {
                        Timber.d("onCodeSent")
                        this@ChangeNumberViewListenerImpl.activity.viewModel.progressHolderVisibility.setValue(
                            false
                        )
                        this@ChangeNumberViewListenerImpl.activity.showPage(
                            DisplayLayoutPage.OTP_VERIFICATION
                        )
                    }

                    // The provider finished verification without manual code entry, so the PIN
                    // change goes ahead directly.
                    override fun onVerificationCompleted(result: SuccessResult) {
                        Timber.d("onVerificationCompleted with result: $result")
                        this@ChangeNumberViewListenerImpl.activity.viewModel.progressHolderVisibility.setValue(
                            false
                        )
                        changePin(result)
                    }

                    // The alert includes the exception's message when there is one; otherwise an
                    // empty string fills the same slot.
                    override fun onVerificationFailed(result: ErrorResult) {
                        Timber.e("onVerificationFailed with result: $result")
                        this@ChangeNumberViewListenerImpl.activity.viewModel.progressHolderVisibility.setValue(
                            false
                        )
                        result.exception?.let {
                            this@ChangeNumberViewListenerImpl.activity.alert(
                                this@ChangeNumberViewListenerImpl.activity.getString(
                                    R.string.error_title
                                ),
                                this@ChangeNumberViewListenerImpl.activity.getString(R.string.any_failed)
                                    .format(
                                        this@ChangeNumberViewListenerImpl.activity.getString(R.string.change_number),
                                        it.message
                                    )
                            )
                        } ?: run {
                            this@ChangeNumberViewListenerImpl.activity.alert(
                                this@ChangeNumberViewListenerImpl.activity.getString(
                                    R.string.error_title
                                ),
                                this@ChangeNumberViewListenerImpl.activity.getString(R.string.any_failed)
                                    .format(
                                        this@ChangeNumberViewListenerImpl.activity.getString(R.string.change_number),
                                        ""
                                    )
                            )
                        }
                    }
                }) ?: run {
                // Runs when provider is null or requestOtp evaluates to null. The view model then
                // handles the request with the current sign-up type.
                this.activity.viewModel.requestOtpForNullProvider(
                    this.activity.newNumber,
                    this.activity.formattedNumber,
                    this.activity.viewModel.signUpType.getValue()
                )
            }
        } else {
            // A failed validity check changes no state and only shows an alert.
            this.activity.alert(R.string.invalid_number_message)
        }
    }

    /**
     * Clears any typed code, then always resends through the view model with a fixed Huawei type,
     * whether or not a provider exists. It relies on newNumber and formattedNumber as set by
     * onRequestForOTP.
     */
    override fun onResendHuaweiOTP() {
        this.activity.binding.etConfirmNumber.setText("")
        this.activity.viewModel.progressVerifyVisibility.setValue(true)
        this.activity.viewModel.requestOtpForNullProvider(
            this.activity.newNumber,
            this.activity.formattedNumber,
            SignUpType.ITEL_OTP_HUAWEI___NUMBER
        )
    }

    /**
     * Same as the Huawei resend, but with the WhatsApp sign-up type.
     */
    override fun onResendWhatsAppOTP() {
        this.activity.binding.etConfirmNumber.setText("")
        this.activity.viewModel.progressVerifyVisibility.setValue(true)
        this.activity.viewModel.requestOtpForNullProvider(
            this.activity.newNumber,
            this.activity.formattedNumber,
            SignUpType.ITEL_OTP_WHATSAPP___NUMBER
        )
    }

    /**
     * Checks the typed code, then verifies it with the provider using the stored countryCode and
     * phoneNumber, or hands it to the view model when there is no provider.
     */
    override fun onVerifyOTPClick() {
        val otp: String = this.activity.binding.etConfirmNumber.text.toString()

        // An empty code is rejected before any progress is shown or any request is sent.
        if (TextUtils.isEmpty(otp)) {
            this.activity.alert(this.activity.getString(R.string.invalid_password_alert))
            return
        }
        this.activity.viewModel.progressVerifyVisibility.setValue(true)
        this.activity.provider?.verifyOtp(
            this.activity.countryCode,
            this.activity.phoneNumber,
            otp,
            object : VerificationListener {
                override fun onVerificationCompleted(result: SuccessResult) {
                    Timber.d("onVerificationCompleted result: $result")
                    // Strips a plus if one is present, so changePin always gets the plus-free
                    // number. After onRequestForOTP it is already stripped.
                    if (activity.newNumber.startsWith("+")) {
                        activity.newNumber = activity.newNumber.substring(1)
                    }
                    changePin(result)
                }

                // Only this failure path hides the verify progress here.
                override fun onVerificationFailed(result: ErrorResult) {
                    this@ChangeNumberViewListenerImpl.activity.viewModel.progressVerifyVisibility.setValue(
                        false
                    )
                    result.exception?.let {
                        activity.alert(
                            activity.getString(R.string.error_title),
                            activity.getString(R.string.any_failed)
                                .format(activity.getString(R.string.change_number), it.message)
                        )
                    } ?: run {
                        activity.alert(
                            activity.getString(R.string.error_title),
                            activity.getString(R.string.any_failed)
                                .format(activity.getString(R.string.change_number), "")
                        )
                    }
                }
            }) ?: run {
            // Without a provider, the typed code goes to the view model together with both number
            // forms.
            this.activity.viewModel.requestChangePinForNullProvider(
                otp,
                this.activity.newNumber,
                this.activity.formattedNumber
            )
        }
    }

    /**
     * Requests the PIN change for the verified number. HUAWEI___NUMBER maps to the "huawei" key.
     * Every other type, including null, maps to "firebase".
     */
    private fun changePin(result: SuccessResult) {
        val key: String = when (activity.viewModel.signUpType.getValue()) {
            SignUpType.HUAWEI___NUMBER -> "huawei"
            else -> "firebase"
        }
        // The plus-free newNumber is the number sent with the change request.
        activity.viewModel.requestChangePin(key, result, activity.newNumber)
    }

}
