/*
 * Binds the Mpesa recharge form to a DebitCreditCardViewModel. Setting the view model, or a change
 * in its term-checked or payment-drawable LiveData, sets dirty bits and requests a rebind, after
 * which executeBindings updates only the views those bits cover. The terms checkbox writes back
 * into the view model through onCheckedChanged. Payment-details visibility and the checkbox
 * listener are applied only on a full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import callback.CheckedChangeCallback;
import callback.CheckedChangeListener;
import viewbinding.IncludedLayoutBinding;
import app.state.AppConfig;
import app.ui.widgets.ViewVisibilityUtils;
import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel;

public final class MpesaRechargeBindingImpl extends MpesaRechargeDialog implements CheckedChangeCallback {

    public static final SparseIntArray indexByViewId;
    public final LinearLayout detailsLayout;
    public final CheckedChangeListener checkedListener;
    // Dirty bits: 0x1 termChecked, 0x2 paymentDrawable, 0x4 view model, 0x8 full rebind.
    public long dirtyFlags = -1L;

    static {
        // Ids mapped here take slots 8 to 19; slots 0 to 7 hold the tagged views, with slot 0 the
        // root LinearLayout and slot 7 an included layout.
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.etMpesaID, 8);
        indexByViewId.put(R.id.etAmountMpesa, 9);
        indexByViewId.put(R.id.check_box_and_text, 10);
        indexByViewId.put(R.id.mpesaProgress, 11);
        indexByViewId.put(R.id.textView28, 12);
        indexByViewId.put(R.id.textView12, 13);
        indexByViewId.put(R.id.business_id_copy, 14);
        indexByViewId.put(R.id.tvBusinessMpesa, 15);
        indexByViewId.put(R.id.account_copy, 16);
        indexByViewId.put(R.id.AccountMpesa, 17);
        indexByViewId.put(R.id.textView17, 18);
        indexByViewId.put(R.id.textView18, 19);
    }

    public MpesaRechargeBindingImpl(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, MpesaRechargeBindingImpl.indexByViewId));
    }

    private MpesaRechargeBindingImpl(final View root, final Object[] platformRootView) {
        super(null, root, (TextView) platformRootView[17], (MaterialButton) platformRootView[16], (TextView) platformRootView[3], (MaterialButton) platformRootView[14], (AppCompatCheckBox) platformRootView[4], (Spinner) platformRootView[9], (EditText) platformRootView[8], (AppCompatImageView) platformRootView[2], (MaterialButton) platformRootView[6], (ProgressBar) platformRootView[11], (LinearLayout) platformRootView[0], (TextView) platformRootView[5]);
        final LinearLayout checkBoxAndText = (LinearLayout) platformRootView[10];
        final TextView textView12 = (TextView) platformRootView[13];
        final TextView textView17 = (TextView) platformRootView[18];
        final TextView textView18 = (TextView) platformRootView[19];
        final TextView textView28 = (TextView) platformRootView[12];
        final TextView tvBusinessMpesa = (TextView) platformRootView[15];
        balanceText.setTag(null);
        termsCheckBox.setTag(null);
        paymentImage.setTag(null);
        submitButton.setTag(null);
        // Slot 7 can be null, so IncludedLayoutBinding.bind only runs when the view is present.
        final View view = (View) platformRootView[7];
        if (view != null) {
            IncludedLayoutBinding.bind(view);
        }
        detailsLayout = (LinearLayout) platformRootView[1];
        detailsLayout.setTag(null);
        rootLayout.setTag(null);
        linkText.setTag(null);
        setRootTag(root);
        // Created with this binding as callback and id 1; it is attached to termsCheckBox only on
        // a full rebind in executeBindings.
        checkedListener = new CheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough for a full rebind because every view-update mask in
            // executeBindings includes it.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 39 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not set.
        if (39 == variableId) {
            setViewModel((DebitCreditCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final DebitCreditCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in masks 0xc, 0xd and 0xe, so a new view model re-reads the balance, the
            // movement method and both LiveData registrations.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0x0: {
                return onChangeViewModelTermChecked((MutableLiveData<Boolean>) object, fieldId);
            }
            case 0x1: {
                return onChangeViewModelPaymentDrawable((MutableLiveData<Drawable>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModelTermChecked(final MutableLiveData<Boolean> termChecked, final int fieldId) {
        // Only fieldId 0 marks the bit; any other id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPaymentDrawable(final MutableLiveData<Drawable> paymentDrawable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final DebitCreditCardViewModel viewModel = this.viewModel;
        String formattedBalance = null;
        Drawable localValue = null;
        boolean termCheckedLocValue = false;
        MovementMethod transformMethod = null;
        // Example: after a term-checked change the flags are 0x1, so only the 0xd branches run and
        // only submitButton's enabled state is updated; after setViewModel they are 0x4, which
        // runs every branch except the 0x8 one.
        if ((dirtyFlags & 0xfL) != 0x0) {
            MutableLiveData<Boolean> termCheckedLoc = null;
            MutableLiveData<Drawable> paymentDrawable = null;
            if ((dirtyFlags & 0xcL) != 0x0) {
                if (viewModel != null) {
                    formattedBalance = DebitCreditCardViewModel.formatBalance();
                    transformMethod = viewModel.movementMethod();
                }
            }
            if ((dirtyFlags & 0xdL) != 0x0) {
                if (viewModel != null) {
                    // termChecked holds a MutableLiveData whose own value is the Boolean, and it
                    // is that inner LiveData that gets registered in slot 0.
                    termCheckedLoc = viewModel.termChecked.getValue();
                }
                // With no view model this registers null, so slot 0 then observes nothing.
                updateLiveDataRegistration(0, termCheckedLoc);
                // safeUnbox turns a missing value into false, so the submit button is disabled
                // when there is no view model or no value.
                termCheckedLocValue = safeUnbox(termCheckedLoc != null ? termCheckedLoc.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0x0) {
                if (viewModel != null) {
                    paymentDrawable = viewModel.paymentDrawable.getValue();
                }
                updateLiveDataRegistration(0x1, paymentDrawable);
                if (paymentDrawable != null) {
                    localValue = paymentDrawable.getValue();
                }
            }
        }
        // With no view model both values stay null, so the balance text and movement method are
        // cleared.
        if ((0xcL & dirtyFlags) != 0x0) {
            TextViewBindingAdapter.setText(balanceText, formattedBalance);
            linkText.setMovementMethod(transformMethod);
        }
        if ((0x8L & dirtyFlags) != 0x0) {
            termsCheckBox.setOnCheckedChangeListener(checkedListener);
            // AppConfig.showPaymentDetails is read only here, so a later change to it shows only
            // after invalidateAll.
            ViewVisibilityUtils.setVisibleOrGone(detailsLayout, AppConfig.showPaymentDetails);
        }
        if ((0xeL & dirtyFlags) != 0x0) {
            paymentImage.setImageDrawable(localValue);
        }
        if ((0xdL & dirtyFlags) != 0x0) {
            submitButton.setEnabled(termCheckedLocValue);
        }
    }

    @Override
    public void onCheckedChanged(final int viewId, final boolean sourceState) {
        final DebitCreditCardViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // When this LiveData is registered in slot 0, the write comes back through
            // onFieldChange and sets bit 0x1, so submitButton follows the checkbox.
            viewModel.termChecked.getValue().setValue(sourceState);
            // enableSubmitButton is updated only when the amount text is non-empty; otherwise it
            // keeps its previous value.
            if (!TextUtils.isEmpty((CharSequence) viewModel.amountText.getValue().getValue())) {
                viewModel.enableSubmitButton.getValue().setValue(sourceState);
            }
        }
    }
}
