/*
 * Reacts to each edit of the sign-up phone field. In the AGNI dialer variant it only sets the
 * button's alpha and loading flag. Otherwise it normalises the typed number against the country
 * code shown as the phone hint and moves a typed international prefix into the country picker. For
 * a valid number it stores the full number and its country-code and local parts on the activity
 * for the later OTP verification, and marks the input background valid or invalid.
 */
package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.CountryCodeUtil;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.startup.AppSpecificChecks;
import timber.log.Timber;

public final class PhoneNumberTextWatcher implements TextWatcher {

    public final SignUpActivity activity;

    public PhoneNumberTextWatcher(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable ss) {
        if (AppSpecificChecks.dialerVariant == DialerService.DialerVariant.AGNI) {
            // Full opacity and loading true need both an explicitly true sign-up flag and a
            // non-empty field; anything else, including a null flag, dims the button to 0.5.
            if (Boolean.TRUE.equals(activity.viewModel.isSignUpEnabled().getValue()) && activity.phoneNumberField.getText().toString().length() > 0) {
                activity.viewModel.getButtonAlpha().setValue(1.0f);
                activity.viewModel.isLoading().setValue(true);
            } else {
                activity.viewModel.getButtonAlpha().setValue(0.5f);
                activity.viewModel.isLoading().setValue(false);
            }
        } else {
            // The hint value doubles as the selected country code, such as "+44".
            String countryCode = activity.viewModel.getPhoneHint().getValue();
            String userLoginNumber = activity.phoneNumberField.getText().toString();
            if (userLoginNumber.startsWith("+")) {
                // When "44" is detected in "+447911123456", the prefix "+44" is cut off and
                // "7911123456" is left. An empty detection leaves the text untouched.
                String detectedCountryCode = CountryCodeUtil.getUserCountryCode(userLoginNumber);
                if (detectedCountryCode.length() > 0) {
                    String extractCountryCode = "+".concat(detectedCountryCode);
                    userLoginNumber = userLoginNumber.substring(extractCountryCode.length());
                    if (countryCode.equals(extractCountryCode)) {
                        // Replacing the text fires this watcher again with the plus-free number,
                        // which then takes the local branch below.
                        activity.phoneNumberField.setTextKeepState(userLoginNumber);
                    } else {
                        // A different code switches the picker first; if the picker is null or
                        // rejects the code, the field still gets the shortened text.
                        if (activity.countryCodePicker != null) {
                            try {
                                activity.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(detectedCountryCode));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        activity.phoneNumberField.setTextKeepState(userLoginNumber);
                    }
                }
            } else {
                if (userLoginNumber.startsWith("+"))
                    userLoginNumber = userLoginNumber.substring(1);
                // Strips the code's digits and then one trunk zero. With hint "+44",
                // "4407911123456" becomes "07911123456" and then "7911123456". A number valid as
                // typed keeps its digits: with "+91", "9123456789" is a local number.
                if (userLoginNumber.startsWith(countryCode.replaceAll("\\D", ""))
                        && !activity.viewModel.isValidNumber(countryCode.concat(userLoginNumber), countryCode))
                    userLoginNumber = userLoginNumber.substring(countryCode.replaceAll("\\D", "").length());
                if (userLoginNumber.startsWith("0"))
                    userLoginNumber = userLoginNumber.substring(1);

                // An emptied number resets the background to the neutral design and leaves the
                // stored number as it was.
                if (userLoginNumber.length() == 0) {
                    ((MutableLiveData) activity.viewModel.getDrawableSignUpPhoneContainer())
                            .setValue(activity.getDrawable(R.drawable.input_area_background_design));
                } else {
                    // With hint "+44" and local part "7911123456", the full number becomes
                    // "+447911123456" and the SIM country ISO is set to the digits "44".
                    activity.setFullPhoneNumber(countryCode.concat(userLoginNumber));
                    activity.setSimCountryIso(countryCode.replaceAll("\\D", ""));

                    if (activity.viewModel.isValidNumber(activity.getFullPhoneNumber(), countryCode)) {
                        String number = activity.getFullPhoneNumber();
                        // A plus is added when the hint lacked one, so country-code detection gets
                        // an international form.
                        if (!number.startsWith("+")) {
                            number = "+".concat(number);
                        }
                        // split the validated number into its country code and local part
                        activity.setPendingValue("" + CountryCodeUtil.getUserCountryCode(number));
                        Timber.d("countryCode: %s", activity.getPendingValue());
                        // The local part is whatever follows "+" and the detected code, so
                        // "+447911123456" with code "44" leaves "7911123456". Both pending values
                        // feed the provider's verifyOtp call in SignUpRunnable.
                        activity.setPendingExtra(number.substring(("+" + activity.getPendingValue()).length()));

                        ((MutableLiveData) activity.viewModel.getDrawableSignUpPhoneContainer())
                                .setValue(activity.getDrawable(R.drawable.input_area_background_design));
                    } else {
                        ((MutableLiveData) activity.viewModel.getDrawableSignUpPhoneContainer())
                                .setValue(activity.getDrawable(R.drawable.invalid_input_area_background_design));
                    }
                }
            }
        }
    }
}
