/*
 * Binds a phone-entry layout with a CountryCodePicker, a title, an input field and a submit button
 * to two variables. region, a ForwardingViewModel, drives the picker dialog options and the title
 * through its observed number LiveData. country, a ForwardingBindingContext, supplies the fragment
 * and view model used by both callbacks. Each edit strips the typed text and stores it in
 * formattedNumber. Submitting checks the network, strips the number again, validates the full
 * number with libphonenumber, and then either returns it to the fragment or shows a dialog that
 * lets the user edit or continue.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.CallbackFieldListener;
import callback.CallbackRowListener;
import callback.ClickCallback;
import callback.ClickListener;

import app.forwarding.ForwardingBindingContext;
import app.forwarding.ForwardingNumberFragment;
import app.forwarding.ForwardingViewModel;
import app.forwarding.PhoneNumberClickListener;


import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.hbb20.CountryCodePicker;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.util.DataUtil;

import timber.log.Timber;

public final class SignupPhoneBinding extends CountryCodeBinding implements ClickCallback, CallbackFieldListener {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    public long dirtyFlags;
    public final ClickListener onClickCallback;
    public final CallbackRowListener onTextChangedCallback;

    static {
        SparseIntArray ids = idIndexMap;
        // signup_phone_number_container has no binding tag, so it is mapped to slot 5 of the 6
        // slots.
        ids.put(R.id.signup_phone_number_container, 5);
    }

    public SignupPhoneBinding(View root) {
        this(root, mapBindings(null, root, 6, null, idIndexMap));
    }

    private SignupPhoneBinding(View root, Object[] bindings) {
        // Slots 1 to 4 become the picker, submit button, title and input. Slot 0 is the root
        // LinearLayout.
        super(null, root, (CountryCodePicker) bindings[1], (MaterialButton) bindings[4],
                (TextView) bindings[2], (EditText) bindings[3]);
        dirtyFlags = -1;
        countryPicker.setTag(null);
        submitButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        title.setTag(null);
        input.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new ClickListener(this, 2);
        onTextChangedCallback = new CallbackRowListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids other than 32 and 39 return false, meaning this layout has no such variable.
        if (32 == variableId)  { setCountry((ForwardingBindingContext) value); return true; }
        else if (39 == variableId)  { setRegion((ForwardingViewModel) value); return true; }
        else { return false; }
    }

    @Override
    public final void setCountry(ForwardingBindingContext value) {
        super.country = (ForwardingBindingContext) value;
        // Bit 0x2 appears in no mask of executeBindings; country is read only inside the click and
        // text callbacks.
        synchronized (this) { dirtyFlags |= 0x2L; }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setRegion(ForwardingViewModel region) {
        super.region = region;
        // Bit 0x4 is covered by masks 0xd and 0xc, so a new region refreshes both the picker
        // options and the title.
        synchronized (this) { dirtyFlags |= 0x4L; }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) { return true; }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 8 is bit 0x8, which every mask in executeBindings contains, so this forces a full
        // update.
        synchronized (this) { dirtyFlags = 8; }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int callbackId, Object object, int fieldId) {
        switch (callbackId) {
        case 0: {
            // Callback id 0 is the registration made for region.number in executeBindings.
            return onChangeRegionCountryCode((androidx.lifecycle.MutableLiveData) object, fieldId);
        }}
        return false;
    }

    private boolean onChangeRegionCountryCode(androidx.lifecycle.MutableLiveData item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) { dirtyFlags |= 0x1L; }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceIndex, View source) {
        ForwardingBindingContext _country_ = country;
        if (_country_ != null) {
            ForwardingNumberFragment fragment = _country_.fragment;
            Context context = fragment.requireContext();
            // Without a network, nothing is parsed and the fragment shows the no-internet alert at
            // the end of this method.
            if (Util.isNetworkAvailable(context)) {
                ForwardingViewModel viewModel = _country_.viewModel;
                String countryCode = String.valueOf(viewModel.number.getValue());
                String number = String.valueOf(viewModel.formattedNumber.getValue());
                // A blank or whitespace-only formattedNumber only produces a toast.
                if (number.trim().length() == 0) {
                    fragment.toastShort(fragment.getString(R.string.please_enter_number_first));
                    return;
                }
                // strip a leading "+", the country code and a trunk "0" from the entered number
                // (a number valid as typed keeps the code's digits)
                String countryDigits = countryCode.replaceAll("\\D", "");
                if (number.startsWith("+")) {
                    number = number.substring(1);
                }
                // Example with countryCode "+44" and typed "+4401234": the "+" is removed, giving
                // "4401234". If DataUtil rejects "44" + "4401234", the code is removed, giving
                // "01234". The zero is removed next, giving "1234", and fullNumber becomes
                // "+441234".
                if (number.startsWith(countryDigits) && !DataUtil.isValidPhoneNumber(countryDigits + number)) {
                    number = number.substring(countryDigits.length());
                }
                if (number.startsWith("0")) {
                    number = number.substring(1);
                }
                // countryCode is concatenated as stored, including any "+" it has, not
                // countryDigits.
                String fullNumber = countryCode.concat(number);
                // Input consisting only of the code or of a single "0" ends up empty here and
                // shows an alert.
                if (number.length() == 0) {
                    fragment.alert(fragment.getString(R.string.empty_number_alert));
                    return;
                }
                String internationalNumber = fullNumber.startsWith("+") ? fullNumber : "+".concat(fullNumber);
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber parsed = null;
                try {
                    // If countryDigits is empty or not numeric, parseInt throws inside this try
                    // block, so parsed stays null and the mode 0 dialog is shown.
                    parsed = phoneNumberUtil.parse(internationalNumber,
                            phoneNumberUtil.getRegionCodeForCountryCode(Integer.parseInt(countryDigits)));
                } catch (Exception e) {
                    Timber.Forest.e("NumberParseException was thrown: " + e);
                }
                // isPossibleNumber checks only the length, while isValidNumber below also checks
                // the number pattern. A possible but invalid number gets dialog mode 1; an
                // unparsed or impossible number gets mode 0.
                if (parsed != null && phoneNumberUtil.isPossibleNumber(parsed)) {
                    PhoneNumberUtil validator = PhoneNumberUtil.getInstance();
                    Phonenumber.PhoneNumber validated = null;
                    try {
                        validated = validator.parse(internationalNumber,
                                validator.getRegionCodeForCountryCode(Integer.parseInt(countryDigits)));
                    } catch (Exception e) {
                        Timber.Forest.e("NumberParseException was thrown: " + e);
                    }
                    if (validated != null && validator.isValidNumber(validated)) {
                        // A valid number is returned as fullNumber, while the continue buttons in
                        // both dialogs pass the stripped number instead.
                        fragment.returnNumber(fullNumber);
                        return;
                    }
                    fragment.getDialogBuilder().setMessage(fragment.getString(R.string.invalid_phone_number))
                            .setNegativeButton(R.string.edit, null)
                            .setPositiveButton(R.string.continue_button, new PhoneNumberClickListener(_country_, number, 1))
                            .create().show();
                    return;
                }
                fragment.getDialogBuilder().setMessage(fragment.getString(R.string.invalid_phone_number))
                        .setNegativeButton(R.string.edit, null)
                        .setPositiveButton(R.string.continue_button, new PhoneNumberClickListener(_country_, number, 0))
                        .create().show();
                return;
            }
            fragment.alert(fragment.getString(R.string.error), fragment.getString(R.string.noInternetMessage));
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceIndex, CharSequence text, int count,
            int before, int after) {
        ForwardingBindingContext _country_ = country;
        if (_country_ != null) {
            ForwardingViewModel viewModel = _country_.viewModel;
            String countryCode = String.valueOf(viewModel.number.getValue());
            // This runs on every edit and only when a country context is set; with none,
            // formattedNumber is left unchanged.
            String number = text.toString();
            // This is the same stripping as on click, run on every edit whenever a country context
            // is set. The view model thus holds the number without "+", country code or one
            // leading zero.
            // A number valid as typed keeps the code's digits.
            String countryDigits = countryCode.replaceAll("\\D", "");
            if (number.startsWith("+")) {
                number = number.substring(1);
            }
            if (number.startsWith(countryDigits) && !DataUtil.isValidPhoneNumber(countryDigits + number)) {
                number = number.substring(countryDigits.length());
            }
            if (number.startsWith("0")) {
                number = number.substring(1);
            }
            // LiveData allows setValue only on the main thread, which is where text-watcher
            // callbacks are delivered.
            viewModel.formattedNumber.setValue(number);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made while binding sets new bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelShowFlag = false;
        ForwardingViewModel viewModel = region;
        boolean viewModelShowNameCode = false;
        boolean viewModelShowPhoneCode = false;
        String viewModelCountryCode = null;

        // Mask 0xd matches a number change, a new region or a full rebind. For example, when
        // number emits only 0x1 is set, so only the title updates and the picker options are left
        // as they are.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelShowNameCode = viewModel.getShowNameCode();
                viewModelShowFlag = viewModel.getShowFlag();
                viewModelShowPhoneCode = viewModel.getShowPhoneCode();
            }
            // Re-registering follows the current region's LiveData, and a null region drops the
            // observer and leaves the title null.
            androidx.lifecycle.LiveData countryCodeData = viewModel != null ? viewModel.number : null;
            updateLiveDataRegistration(0, countryCodeData);
            viewModelCountryCode = countryCodeData != null ? (String) countryCodeData.getValue() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.countryPicker.setCcpDialogShowFlag(viewModelShowFlag);
            this.countryPicker.setCcpDialogShowNameCode(viewModelShowNameCode);
            this.countryPicker.setCcpDialogShowPhoneCode(viewModelShowPhoneCode);
            // Search in the picker dialog follows the same value as the flag display.
            this.countryPicker.setSearchAllowed(viewModelShowFlag);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.onClickCallback);
            // The click listener and the text watcher are attached only on a full rebind, and only
            // the on-text-changed slot of the watcher is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, null, this.onTextChangedCallback, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The title shows the value of region.number, cast to String.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelCountryCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): region.countryCode
        flag 1 (0x2L): country
        flag 2 (0x4L): region
        flag 3 (0x8L): null
    flag mapping end*/
}
