/*
 * Normalises what the user types into the forward-to number field, splitting it into the country
 * picker's code and a local number kept on the fragment. It stores the picker's code in
 * pendingNumber and the trimmed text in savedCondition. Input starting with "+" is split into a
 * country code and a remainder. The remainder is written back to the field, which fires this
 * watcher again and sends the new text through the second branch. That branch drops the picker's
 * code digits and then one leading "0".
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import android.text.Editable;
import android.text.TextWatcher;

import com.solnetro.base.apputil.utils.CountryCodeUtil;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import databinding.CallForwardingInputDialogBinding;

public final class PhoneNumberTextWatcher implements TextWatcher {

    public final CallForwardingFragment fragment;
    public final CallForwardingInputDialogBinding binding;

    public PhoneNumberTextWatcher(
        CallForwardingFragment fragment,
        CallForwardingInputDialogBinding binding
    ) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The picker's current code is stored as the prefix. The later stripping compares against
        // its digits only.
        String it = binding.ccpNewNumber.getSelectedCountryCode();
        Intrinsics.checkNotNullExpressionValue(
            it,
            "getSelectedCountryCode(...)"
        );
        CallForwardingFragment fragment =
            this.fragment;
        fragment.getClass();
        fragment.pendingNumber = it;
        String str = StringsKt
            .trim(
            (CharSequence) binding.etNumber.getText().toString())
            .toString();
        Intrinsics.checkNotNullParameter(
            str,
            "<set-?>"
        );
        fragment.savedCondition = str;
        if (
            StringsKt.startsWith(
                fragment.savedCondition,
                "+",
                false
            )
        ) {
            // For "+8801712345678", if this returns "880", the remainder is "1712345678". An empty
            // result leaves savedCondition with its "+" and the method simply ends.
            String countryCode = CountryCodeUtil.getUserCountryCode(fragment.savedCondition);
            if (countryCode.length() > 0) {
                String plusCountryCode = "+" + (Object) countryCode;
                String substring = fragment.savedCondition.substring(plusCountryCode.length());
                Intrinsics.checkNotNullExpressionValue(
                    substring,
                    "this as java.lang.String).substring(startIndex)"
                );
                if (!Intrinsics.areEqual(countryCode, plusCountryCode)) {
                    // A code that Integer.parseInt rejects is only logged. The field text is still
                    // replaced below.
                    try {
                        binding.ccpNewNumber.setCountryForPhoneCode(Integer.parseInt(countryCode));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Keeps the cursor and selection state. Setting the text reruns afterTextChanged
                // with input that no longer starts with "+".
                binding.etNumber.setTextKeepState(
                    substring
                );
                return;
            }
        } else {
            if (StringsKt.startsWith(fragment.savedCondition, "+", false)) {
                String substring2 = fragment.savedCondition.substring(1);
                Intrinsics.checkNotNullExpressionValue(
                    substring2,
                    "this as java.lang.String).substring(startIndex)"
                );
                fragment.savedCondition = substring2;
            }
            // With the picker on 880, typing "8801712345678" leaves "1712345678". Only the first
            // occurrence of the prefix is removed.
            if (
                StringsKt.startsWith(fragment.savedCondition,
                    new Regex("\\D").replace(fragment.pendingNumber, ""
                    ),
                    false
                )
            ) {
                String substring3 = fragment.savedCondition.substring(new Regex("\\D").replace(fragment.pendingNumber, "").length());
                Intrinsics.checkNotNullExpressionValue(
                    substring3,
                    "this as java.lang.String).substring(startIndex)"
                );
                fragment.savedCondition = substring3;
            }
            // Only one leading zero is dropped, so "01712345678" becomes "1712345678" and "001..."
            // keeps one zero.
            if (!StringsKt
                .startsWith(
                    fragment.savedCondition,
                    "0",
                    false
                )
            ) {
                return;
            }
            String substring4 = fragment.savedCondition.substring(1);
            Intrinsics.checkNotNullExpressionValue(
                substring4,
                "this as java.lang.String).substring(startIndex)"
            );
            fragment.savedCondition = substring4;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
