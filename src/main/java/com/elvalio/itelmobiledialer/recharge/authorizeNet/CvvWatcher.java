/*
 * Sets the CVV field's background from isCvvValid on every edit, then rewrites the field with the
 * checked text and moves the cursor to the end. Unlike the card and expiry watchers, it rewrites
 * on deletions too.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.text.Editable;
import android.text.TextWatcher;

import com.alaap.app.R;

final class CvvWatcher implements TextWatcher {
    final CreditCardActivity activity;

    CvvWatcher(CreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        String cvv = s.toString().replaceAll("", "");

        if (CreditCardActivity.isCvvValid(cvv)) {
            activity.binding.cvvInput.setBackgroundResource(R.drawable.input_area_background_design);
        } else {
            activity.binding.cvvInput.setBackgroundResource(R.drawable.invalid_input_area_background_design);
        }

        // Detached around setText because the write fires onTextChanged again. Without this, each
        // keystroke would recurse back into this method.
        activity.binding.cvvInput.removeTextChangedListener(this);
        activity.binding.cvvInput.setText(cvv);
        activity.binding.cvvInput.setSelection(activity.binding.cvvInput.length());
        activity.binding.cvvInput.addTextChangedListener(this);
    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
