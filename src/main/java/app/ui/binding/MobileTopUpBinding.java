/*
 * Connects the mobile top-up layout to a TopUpViewModel and a TopUpScreenState through Android
 * data binding. Each of fourteen view model LiveData fields is registered under a local field id.
 * The bit for that id in dirtyFlags marks it stale: onFieldChange sets the bit, and
 * executeBindings snapshots and clears the bits, rereads only the stale LiveData and pushes the
 * values into the views. View events come back through numbered listener objects into the click,
 * text and item-selection callbacks. These read the screen state at event time, update view model
 * LiveData and hand TopUpRequestTask or TaskRunner instances to Executor.ex.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.camera.camera2.internal.m0_2;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.camera.core.p1_2;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.data.api.topup.CountryListResponse;
import com.solnetro.base.data.api.topup.NameID;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;
import viewbinding.IncludedLayoutBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import callback.CallbackFieldListener;
import callback.CallbackRowListener;
import callback.ClickHandler;
import callback.ClickHandler2;
import callback.ClickListener;
import app.mpesa.TaskRunner;
import app.topup.TopUpRequestTask;
import app.topup.TopUpScreenState;
import app.topup.TopUpViewModel;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import timber.log.Timber;

/**
 * Layout binding for mobile top-up screen.
 */
public final class MobileTopUpBinding extends FormBinding implements ClickHandler2, ClickHandler, CallbackFieldListener {

    /**
     * Pending-change bits. Bits 0 to 13 mirror the LiveData registered under the same local field
     * id, 0x4000 marks a new secondary callback, 0x8000 a new primary callback and 0x10000 a full
     * rebind. The -1 start value is overwritten by invalidateAll at the end of the constructor.
     * Every read and write happens under synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Item-selected listener for stateSpinner; its action number 1 matches the case in
     * _internalCallbackOnItemSelected that stores selectedCountryIndex.
     */
    public final p1_2 historyClickListener;
    /**
     * Click listener for resetButton; action 9 is the case that validates the number and amount
     * and queues TopUpRequestTask with mode 1.
     */
    public final ClickListener submitClickListener;
    /**
     * Click listener for saveButton; action 5 is the contact-picker case.
     */
    public final ClickListener backClickListener;
    /**
     * Item-selected listener for timeSpinner; action 2 is the operator case that refills the
     * service types and starts TaskRunner.
     */
    public final p1_2 contactsClickListener;
    /**
     * Click listener for cancelButton; action 6 is the case that fills in the user's own number.
     */
    public final ClickListener numberClickListener;
    /**
     * Item-selected listener for countrySpinner; action 7 copies the chosen item text into
     * textInput.
     */
    public final p1_2 countryIconClickListener;
    /**
     * Item-selected listener for typeSpinner; action 3 stores selectedTypeIndex.
     */
    public final p1_2 amountClickListener;
    /**
     * Click listener for deleteButton; action 8 is the case that checks the country list and
     * queues TopUpRequestTask with mode 0.
     */
    public final ClickListener countryPickerClickListener;
    /**
     * Text watcher for numberEdit. Its action number 4 is never switched on, because
     * _internalCallbackOnTextChanged ignores the action.
     */
    public final CallbackRowListener amountTextWatcher;

    public MobileTopUpBinding(View root) {
        // mapBindings fills a 14-slot array, indexes 0 to 13, with the layout's views. The private
        // constructor casts each slot to a fixed type, so a slot holding a different view type
        // fails with ClassCastException.
        this(root, ViewDataBinding.mapBindings(null, root, 14, null, null));
    }

    private MobileTopUpBinding(View root, Object[] bindings) {
        super(null, root, (LinearLayout) bindings[10], (MaterialButton) bindings[6], (MaterialButton) bindings[7], (MaterialButton) bindings[12], (MaterialButton) bindings[11], (LinearLayout) bindings[2], (Spinner) bindings[9], (Spinner) bindings[1], (Spinner) bindings[3], (Spinner) bindings[4], (EditText) bindings[8], (EditText) bindings[5]);

        // The tags on each mapped view are cleared once the views are held in fields.
        rootLayout.setTag(null);
        saveButton.setTag(null);
        cancelButton.setTag(null);
        resetButton.setTag(null);
        deleteButton.setTag(null);
        formLayout.setTag(null);
        // Slot 13 may be null. When present it is bound with IncludedLayoutBinding.bind, and the
        // returned binding is not kept.
        Object included = bindings[13];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        countrySpinner.setTag(null);
        stateSpinner.setTag(null);
        timeSpinner.setTag(null);
        typeSpinner.setTag(null);
        nameEdit.setTag(null);
        numberEdit.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);

        historyClickListener = new p1_2(this, 1);
        submitClickListener = new ClickListener(this, 9);
        backClickListener = new ClickListener(this, 5);
        contactsClickListener = new p1_2(this, 2);
        numberClickListener = new ClickListener(this, 6);
        countryIconClickListener = new p1_2(this, 7);
        amountClickListener = new p1_2(this, 3);
        countryPickerClickListener = new ClickListener(this, 8);
        amountTextWatcher = new CallbackRowListener(this, 4);
        // Sets only the 0x10000 bit and requests a bind. That bit lies inside every mask in
        // executeBindings, so the first pass reads every LiveData and attaches the listeners
        // assigned above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock. A change that arrives while the views are being updated
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) { dirtyFlags = this.dirtyFlags; this.dirtyFlags = 0; }

        // Without a view model, each LiveData below resolves to null. The registration for that
        // slot is then updated with null, lists and strings stay null and flags become false.
        TopUpViewModel viewModel = this.primaryCallback;

        String countryText = null;
        boolean isDone = false;
        boolean isTypeEnabled = false;
        boolean isOperatorEnabled = false;
        boolean isSubmitEnabled = false;
        boolean isAmountEnabled = false;
        boolean isLoading = false;
        boolean isBusy = false;
        boolean isCountryEnabled = false;
        java.util.ArrayList operatorError = null;
        java.util.ArrayList countryError = null;
        java.util.ArrayList amountError = null;
        String textInput = null;
        java.util.ArrayList typeError = null;

        // 0x1bfff is bits 0 to 13 plus 0x8000 and 0x10000; it leaves out 0x4000. A bind triggered
        // only by setSecondaryCallback therefore reads no LiveData and, because no view mask holds
        // 0x4000, changes no view.
        if ((dirtyFlags & 0x1bfffL) != 0) {
            // Each mask is 0x18000 plus one field bit, so a field is reread when it changed, when
            // the view model was replaced or on a full rebind. For example, if only isDone changed
            // (0x4), then 0x4 & 0x18001 is 0: operatorError stays null here, and the typeSpinner
            // update guarded by the same mask is skipped too.
            if ((dirtyFlags & 0x18001L) != 0) {
                androidx.lifecycle.LiveData operatorErrorLd = viewModel != null ? viewModel.operatorError : null;
                // The slot index passed here is the localFieldId that onFieldChange later receives
                // for this LiveData.
                updateLiveDataRegistration(0, operatorErrorLd);
                operatorError = operatorErrorLd != null ? (java.util.ArrayList) operatorErrorLd.getValue() : null;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isCountryEnabled : null;
                updateLiveDataRegistration(1, ld);
                // safeUnbox turns a null Boolean into false, so an unset LiveData counts as
                // disabled or hidden.
                isCountryEnabled = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isDone : null;
                updateLiveDataRegistration(2, ld);
                isDone = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isOperatorEnabled : null;
                updateLiveDataRegistration(3, ld);
                isOperatorEnabled = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isSubmitEnabled : null;
                updateLiveDataRegistration(4, ld);
                isSubmitEnabled = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                androidx.lifecycle.LiveData typeErrorLd = viewModel != null ? viewModel.typeError : null;
                updateLiveDataRegistration(5, typeErrorLd);
                typeError = typeErrorLd != null ? (java.util.ArrayList) typeErrorLd.getValue() : null;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isAmountEnabled : null;
                updateLiveDataRegistration(6, ld);
                isAmountEnabled = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(7, ld);
                isLoading = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                androidx.lifecycle.LiveData amountErrorLd = viewModel != null ? viewModel.amountError : null;
                updateLiveDataRegistration(8, amountErrorLd);
                amountError = amountErrorLd != null ? (java.util.ArrayList) amountErrorLd.getValue() : null;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.textInput : null;
                updateLiveDataRegistration(9, ld);
                // A null text leaves textInput null, and nameEdit is then set with null.
                textInput = ld != null ? (String) ld.getValue() : null;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isBusy : null;
                updateLiveDataRegistration(10, ld);
                isBusy = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                androidx.lifecycle.LiveData countryErrorLd = viewModel != null ? viewModel.countryError : null;
                updateLiveDataRegistration(11, countryErrorLd);
                countryError = countryErrorLd != null ? (java.util.ArrayList) countryErrorLd.getValue() : null;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                androidx.lifecycle.LiveData ld = viewModel != null ? viewModel.isTypeEnabled : null;
                updateLiveDataRegistration(12, ld);
                isTypeEnabled = ViewDataBinding.safeUnbox(ld != null ? (Boolean) ld.getValue() : null);
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                androidx.lifecycle.LiveData countryTextLd = viewModel != null ? viewModel.countryText : null;
                updateLiveDataRegistration(13, countryTextLd);
                countryText = countryTextLd != null ? (String) countryTextLd.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x18004L) != 0) {
            // isDone alone decides rootLayout's visibility.
            ViewVisibilityUtils.setVisibleOrGone(this.rootLayout, isDone);
        }
        // 0x10000 is only set by invalidateAll, so the listeners are wired once
        if ((dirtyFlags & 0x10000L) != 0) {
            // Buttons and listeners pair by action number, not by name: saveButton runs case 5,
            // cancelButton case 6, resetButton case 9 and deleteButton case 8 of
            // _internalCallbackOnClick.
            this.saveButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            this.cancelButton.setOnClickListener(numberClickListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            this.resetButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            this.deleteButton.setOnClickListener(countryPickerClickListener);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // The spinners pair the same way: countrySpinner with action 7, stateSpinner with 1,
            // timeSpinner with 2 and typeSpinner with 3. No nothing-selected listener is given.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.countrySpinner, countryIconClickListener, null, null);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.stateSpinner, historyClickListener, null, null);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.timeSpinner, contactsClickListener, null, null);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.typeSpinner, amountClickListener, null, null);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // Only the on-text-changed slot is filled; the before, after and inverse-binding slots
            // are null.
            TextViewBindingAdapter.setTextWatcher(this.numberEdit, null, amountTextWatcher, null, null);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // resetButton's visibility follows isTypeEnabled, which case 8 sets to true.
            ViewVisibilityUtils.setVisibleOrGone(this.resetButton, isTypeEnabled);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // deleteButton's visibility follows isOperatorEnabled, which case 8 sets to false.
            ViewVisibilityUtils.setVisibleOrGone(this.deleteButton, isOperatorEnabled);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // formLayout's visibility follows isAmountEnabled.
            ViewVisibilityUtils.setVisibleOrGone(this.formLayout, isAmountEnabled);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            // The countryError list supplies countrySpinner's entries; a null list, as when there
            // is no view model, removes the spinner's adapter.
            AbsSpinnerBindingAdapter.setEntries(this.countrySpinner, countryError);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.countrySpinner, isBusy);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // Enables or disables stateSpinner instead of hiding it.
            this.stateSpinner.setEnabled(isSubmitEnabled);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // stateSpinner's entries come from typeError; the item chosen from them is stored as
            // selectedCountryIndex.
            AbsSpinnerBindingAdapter.setEntries(this.stateSpinner, typeError);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // timeSpinner's entries come from amountError; the item chosen from them becomes
            // selectedOperator.
            AbsSpinnerBindingAdapter.setEntries(this.timeSpinner, amountError);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // typeSpinner's entries come from operatorError, which the operator case fills with
            // the service-type names of the chosen operator.
            AbsSpinnerBindingAdapter.setEntries(this.typeSpinner, operatorError);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // nameEdit's visibility follows isLoading.
            ViewVisibilityUtils.setVisibleOrGone(this.nameEdit, isLoading);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // nameEdit shows textInput, which selecting in countrySpinner (case 7) writes.
            TextViewBindingAdapter.setText(this.nameEdit, textInput);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            ViewVisibilityUtils.setVisibleOrGone(this.numberEdit, isCountryEnabled);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // The watcher on numberEdit writes each edit back into countryText, so this setter
            // receives the same text. TextViewBindingAdapter.setText leaves the view alone when
            // the contents are unchanged, which keeps the two from looping.
            TextViewBindingAdapter.setText(this.numberEdit, countryText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration in executeBindings. Each
        // of slots 0 to 13 has exactly one handler that sets bit 1 << id, and any other id returns
        // false.
        switch (localFieldId) {
            case 10:
                return onChangeIsBusy((MutableLiveData) object, fieldId);
            case 9:
                return onChangeTextInput((MutableLiveData) object, fieldId);
            case 8:
                return onChangeAmountError((MutableLiveData) object, fieldId);
            case 7:
                return onChangeIsLoading((MutableLiveData) object, fieldId);
            case 6:
                return onChangeIsAmountEnabled((MutableLiveData) object, fieldId);
            case 5:
                return onChangeTypeError((MutableLiveData) object, fieldId);
            case 4:
                return onChangeIsSubmitEnabled((MutableLiveData) object, fieldId);
            case 3:
                return onChangeIsOperatorEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeIsDone((MutableLiveData) object, fieldId);
            case 13:
                return onChangeCountryText((MutableLiveData) object, fieldId);
            case 12:
                return onChangeIsTypeEnabled((MutableLiveData) object, fieldId);
            case 11:
                return onChangeCountryError((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIsCountryEnabled((MutableLiveData) object, fieldId);
            case 0:
                return onChangeOperatorError((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setSecondaryCallback(TopUpScreenState secondaryCallback) {
        // Only the click and item callbacks read this state, and they read it at event time. Bit
        // 0x4000 makes the bind pass run, but no view mask contains it.
        this.secondaryCallback = secondaryCallback;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        // 32 is the same variable id that setVariable routes here.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Counts the secondary-callback bit too, so true does not always mean a view will change.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 32 and 39 are the only variable ids this binding accepts; any other id returns false and
        // nothing is stored.
        switch (variableId) {
            case 32:
                setSecondaryCallback((TopUpScreenState) variable);
                return true;
            case 39:
                setPrimaryCallback((TopUpViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setPrimaryCallback(TopUpViewModel primaryCallback) {
        // Bit 0x8000 is in every LiveData mask, so the next pass moves all fourteen registrations
        // to the new view model and refreshes every bound view. The listeners are not attached
        // again, because 0x10000 stays clear.
        this.primaryCallback = primaryCallback;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Any pending bits can be dropped because 0x10000 alone
            // selects every block in executeBindings.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int action, View view) {
        switch (action) {
            case 5: {
                // Pick a contact for the number
                TopUpScreenState state = this.secondaryCallback;
                // Both the screen state and its activity must be present; otherwise the click does
                // nothing.
                if (state != null) {
                    MobileTopUpActivity activity = state.activity;
                    if (activity != null) {
                        ContactPickerActivity.startPicker(activity, ContactType.ALL, null, 1, false, true,
                                new m0_2(24, state, activity));
                    }
                }
                break;
            }
            case 6: {
                // Use the user's own number
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    // The number is the stored user name with a plus sign in front, so a user name
                    // of 123 becomes "+123". It lands in countryText, which numberEdit displays.
                    state.viewModel.countryText.setValue("+" + PreferenceDataManager.getUserName());
                }
                break;
            }
            case 8: {
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    MobileTopUpActivity activity = state.activity;
                    if (activity != null) {
                        CountryListResponse countryListResponse = activity.connector.countryListResponse;
                        // A missing response and an empty country list are treated alike: no state
                        // changes and a short toast asks for a restart.
                        if (countryListResponse != null && countryListResponse.getCountryList().size() != 0) {
                            TopUpViewModel viewModel = state.viewModel;
                            // These four flags hide deleteButton, show resetButton and formLayout
                            // and disable stateSpinner. They are set before the task is handed to
                            // Executor.ex.
                            viewModel.isOperatorEnabled.setValue(Boolean.FALSE);
                            viewModel.isTypeEnabled.setValue(Boolean.TRUE);
                            viewModel.isAmountEnabled.setValue(Boolean.TRUE);
                            viewModel.isSubmitEnabled.setValue(Boolean.FALSE);
                            Executor.ex(new TopUpRequestTask(activity, state, 0));
                        } else {
                            activity.toastShort(R.string.country_not_loaded_please_restart);
                        }
                    }
                }
                break;
            }
            case 9: {
                // Validate the number and amount before sending the top-up
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    MobileTopUpActivity activity = state.activity;
                    if (activity != null) {
                        TopUpViewModel viewModel = state.viewModel;
                        // Objects.equals(null, "") is false, so an unset number passes this check
                        // and only an empty string triggers the toast.
                        if (Objects.equals(viewModel.countryText.getValue(), "")) {
                            activity.toastLong(R.string.please_entery_mobile_number);
                        } else {
                            String amount = (String) viewModel.textInput.getValue();
                            // The amount is trimmed first, so "  " becomes "" and triggers the
                            // toast, while " 50 " passes. A null amount stays null and passes.
                            String trimmedAmount = amount != null ? amount.trim() : null;
                            if (Objects.equals(trimmedAmount, "")) {
                                activity.toastLong(R.string.please_enter_topup_amount);
                            } else if (activity.connector.operatorListResponse == null) {
                                activity.toastShort(R.string.operator_not_loaded);
                            } else {
                                Executor.ex(new TopUpRequestTask(activity, state, 1));
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int action, CharSequence text, int start, int before, int count) {
        // The action is ignored: each text change in numberEdit copies the whole text into
        // countryText. The view model comes from primaryCallback, not from the screen state that
        // the click and item callbacks use.
        TopUpViewModel viewModel = this.primaryCallback;
        if (viewModel != null) {
            viewModel.countryText.setValue(text.toString());
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(int action, AdapterView parent, int position) {
        switch (action) {
            // Runs for stateSpinner. Only the position is stored; the item text is read only for
            // the log.
            case 1: {
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    TopUpViewModel viewModel = state.viewModel;
                    viewModel.selectedCountryIndex = position;
                    String country = parent.getItemAtPosition(position).toString();
                    Timber.Forest.d("selectedCountry " + country + " selectedCountryPosition " + viewModel.selectedCountryIndex);
                }
                break;
            }
            case 2: {
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    TopUpViewModel viewModel = state.viewModel;
                    String operator = parent.getItemAtPosition(position).toString();
                    viewModel.selectedOperator = operator;
                    Timber.Forest.d(operator);
                    MobileTopUpActivity activity = state.activity;
                    if (activity != null) {
                        // Service types are stored at the same index as their operator
                        Iterator<NameID> iterator = activity.connector.operatorListResponse.getOperatorList().iterator();
                        int index = 0;
                        // For example, with operators A, B and C and B selected, A fails the test
                        // and index becomes 1, then B matches and the loop stops, so the service
                        // types at index 1 are used.
                        while (iterator.hasNext() && !Objects.equals(iterator.next().getName(), operator)) {
                            index++;
                        }
                        ArrayList<NameID> topUpTypes = (ArrayList<NameID>) activity.connector.operatorListResponse.getTopupTypeList().get(index);
                        ArrayList<String> serviceTypes = new ArrayList<>();
                        for (NameID id : topUpTypes) {
                            serviceTypes.add(id.getName());
                        }
                        Timber.Forest.d("serviceTypes: " + serviceTypes);
                        // Publishing the names to operatorError refills typeSpinner's entries on
                        // the next bind.
                        viewModel.operatorError.setValue(serviceTypes);
                    }
                    String selectedOperator = viewModel.selectedOperator;
                    Timber.Forest.d(selectedOperator);
                    // TaskRunner is queued even when the activity is absent and the service types
                    // were not refreshed.
                    Executor.ex(new TaskRunner(1, state, selectedOperator));
                }
                break;
            }
            case 3: {
                // Runs for typeSpinner. It stores the position within the service-type list built
                // by the operator case.
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    state.viewModel.selectedTypeIndex = position;
                    Timber.Forest.d("onServiceTypeItemSelect selectedServiceTypePosition " + position);
                }
                break;
            }
            case 7: {
                // Runs for countrySpinner. The chosen item's text goes into textInput and so into
                // nameEdit.
                TopUpScreenState state = this.secondaryCallback;
                if (state != null) {
                    state.viewModel.textInput.setValue(parent.getItemAtPosition(position).toString());
                }
                break;
            }
        }
    }

    /**
     * LiveData changes arrive with field id 0; any other id is ignored. Bit 0x1 refreshes
     * typeSpinner's entries.
     */
    private final boolean onChangeOperatorError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 refreshes numberEdit's visibility.
     */
    private final boolean onChangeIsCountryEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes rootLayout's visibility.
     */
    private final boolean onChangeIsDone(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 refreshes deleteButton's visibility.
     */
    private final boolean onChangeIsOperatorEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 refreshes whether stateSpinner is enabled.
     */
    private final boolean onChangeIsSubmitEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 refreshes stateSpinner's entries.
     */
    private final boolean onChangeTypeError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes formLayout's visibility.
     */
    private final boolean onChangeIsAmountEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 refreshes nameEdit's visibility.
     */
    private final boolean onChangeIsLoading(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 refreshes timeSpinner's entries.
     */
    private final boolean onChangeAmountError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 refreshes nameEdit's text.
     */
    private final boolean onChangeTextInput(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 refreshes countrySpinner's visibility.
     */
    private final boolean onChangeIsBusy(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 refreshes countrySpinner's entries.
     */
    private final boolean onChangeCountryError(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 refreshes resetButton's visibility.
     */
    private final boolean onChangeIsTypeEnabled(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 refreshes numberEdit's text. Typing in numberEdit also sets this bit through the
     * text watcher.
     */
    private final boolean onChangeCountryText(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
}
