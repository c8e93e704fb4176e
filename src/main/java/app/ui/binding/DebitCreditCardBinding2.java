/*
 * Connects the card recharge layout to a view model and a submit handler, both supplied through
 * setters or setVariable. Four view-model LiveData values (title, payment icon, amount hint,
 * submit-enabled) are observed, and each change sets a bit in dirtyFlags. executeBindings reads
 * those bits and pushes only the affected values into the views and the included balance layout.
 * In the other direction, amount edits and terms-box toggles write back into the view model and
 * recompute whether submit is enabled, and tapping submit either submits at once or first shows a
 * warning dialog. Outside the constructor, the flag word is read and written only inside
 * synchronized(this) blocks.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import viewbinding.IncludedLayoutBinding;
import app.listeners2.DialogClickListener;
import app.state.AppConfig;
import app.ui.widgets.ViewVisibilityUtils;
import callback.AfterTextChangedCallback;
import callback.CheckedChangeListener;
import callback.ClickHandler;
import callback.ClickListener;
import callback.PostCallback;
import callback.TextChangedHandler;
import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.CardRechargeSubmitter;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardViewModel;

import androidx.core.text.HtmlCompat;
import io.MediaExtensionUtil;
import java.util.Locale;
import kotlin.Lazy;
import ui.settings.notification.GenericDismissListener;

public final class DebitCreditCardBinding2 extends DebitCreditCardBinding implements ClickHandler, TextChangedHandler, AfterTextChangedCallback {

    /**
     * Eleven bound slots; slot 1, a LinearLayout, hosts the included current_balance_layout, whose
     * binding lands in slot 9.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps views that have ids but no binding tags to their slots; linearLayout7 goes to slot 10.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"current_balance_layout"}, new int[]{9}, new int[]{R.layout.current_balance_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.linearLayout7, 10);
    }

    /**
     * Forwards amount-field edits to afterTextChanged with source id 1; it is attached only on a
     * full rebind (bit 64).
     */
    public final PostCallback textWatcher;
    public final ImageTextBinding currentBalanceLayout;
    /**
     * Calls _internalCallbackOnClick with source id 3 when the submit button is tapped.
     */
    public final ClickListener onClickListener;
    /**
     * Calls onCheckedChanged with source id 2 when the check box toggles.
     */
    public final CheckedChangeListener checkedChangeListener;

    // Bits 0-3: observed LiveData fields, 4: handler, 5: view model, 6: full rebind
    public long dirtyFlags;

    /**
     * Resolves the 11 slots from the inflated root, including the nested balance-layout binding,
     * then hands them to the private constructor.
     */
    public DebitCreditCardBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, includes, viewsWithIds));
    }

    private DebitCreditCardBinding2(View root, Object[] bindings) {
        super(null, root,
                (AppCompatCheckBox) bindings[5],
                (LinearLayout) bindings[4],
                (EditText) bindings[3],
                (LinearLayout) bindings[0],
                (MaterialButton) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[6]);
        // Starts fully dirty; invalidateAll below narrows this to the full-rebind bit 64, which
        // every mask in executeBindings includes.
        this.dirtyFlags = -1L;
        this.saveCheckBox.setTag(null);
        this.checkBoxLayout.setTag(null);
        this.amountInput.setTag(null);
        // Slot 8 is bound only when the layout supplies it, and the resulting binding is not
        // stored.
        Object container = bindings[8];
        if (container != null) IncludedLayoutBinding.bind((View) container);
        ((LinearLayout) bindings[1]).setTag(null);
        // Registering the included binding as contained makes the parent treat it as a child
        // binding.
        this.currentBalanceLayout = (ImageTextBinding) bindings[9];
        this.setContainedBinding(this.currentBalanceLayout);
        this.buttonLayout.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        this.setRootTag(root);

        // Listeners that forward view events back to this binding
        this.onClickListener = new ClickListener(this, 3);
        this.textWatcher = new PostCallback(this, 1);
        this.checkedChangeListener = new CheckedChangeListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The handler is read at tap time rather than bound, which is why a handler change (bit
        // 16) updates no views. A null handler makes the tap a no-op.
        CardRechargeSubmitter handler = callbacks;
        if (handler != null) {
            // With the warning enabled, submission happens only through the positive-button
            // listener, which receives the handler.
            if (AppConfig.showPaymentWarning) {
                Context context = handler.activity;
                AlertDialog.Builder builder = DialogFactory.getDialogBuilder(context)
                        .setTitle(context.getString(R.string.important_warning));

                Locale locale = Locale.getDefault();
                String template = context.getString(R.string.important_warning_for_payment);
                String name = AppContext.getAccess().getName();
                // The template gets one argument, the account name, formatted with the default
                // locale; the result is parsed as HTML so markup in the string resource renders in
                // the message.
                String fullMessage = MediaExtensionUtil.format(new Object[]{name}, 1, locale, template,
                        "format(locale, format, *args)");

                builder.setMessage(HtmlCompat.fromHtml(fullMessage, 0))
                        .setPositiveButton(context.getString(R.string.continue_button), new DialogClickListener(handler, 13))
                        .setNegativeButton(context.getString(R.string.cancel), new GenericDismissListener(13))
                        .create()
                        .show();
            } else {
                handler.submitRecharge();
            }
        }
    }

    @Override
    public final void afterTextChanged(int sourceId, Editable s) {
        // Runs on each edit: stores the text, then enables submit only when the text is non-empty
        // and, if the terms box is shown, it is checked. Example: "25" with the box shown but
        // unchecked gives false; empty text always gives false.
        CardRechargeSubmitter handler = callbacks;
        if (handler != null) {
            DebitCreditCardViewModel vm = handler.viewModel;
            if (vm != null) {
                ((MutableLiveData) vm.amountText.getValue()).setValue(s.toString());
                boolean hasText = s.toString().length() > 0;

                Lazy submitBtnEnabled = vm.enableSubmitButton;
                if (hasText) {
                    if (AppConfig.showTermsCheckBox) {
                        // Intrinsics.areEqual treats a null termChecked value as unchecked.
                        boolean termChecked = Intrinsics.areEqual(((MutableLiveData) vm.termChecked.getValue()).getValue(), Boolean.TRUE);
                        ((MutableLiveData) submitBtnEnabled.getValue()).setValue(termChecked);
                    } else {
                        ((MutableLiveData) submitBtnEnabled.getValue()).setValue(Boolean.TRUE);
                    }
                } else {
                    ((MutableLiveData) submitBtnEnabled.getValue()).setValue(Boolean.FALSE);
                }
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean isChecked) {
        // Unlike the text path, this reads the viewModel field directly, so it works with no
        // handler set.
        DebitCreditCardViewModel vm = viewModel;
        if (vm != null) {
            ((MutableLiveData) vm.termChecked.getValue()).setValue(isChecked);

            // Submit follows the box only while an amount is present; with an empty amount, the
            // enabled value is left as it was. Example: with amount "10", unchecking sets it to
            // false.
            boolean hasText = !TextUtils.isEmpty((CharSequence) ((MutableLiveData) vm.amountText.getValue()).getValue());
            if (hasText) {
                ((MutableLiveData) vm.enableSubmitButton.getValue()).setValue(isChecked);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a field change that lands while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Drawable paymentIcon;
        String amountTitle;
        String amountHint;
        boolean enableSubmitBtn;
        MovementMethod noteTextMovement;
        String note_text;

        DebitCreditCardViewModel vm = viewModel;
        // 111 is every bit but 16, so a handler change alone skips all value reads. Each inner
        // mask pairs one LiveData bit with 32 and 64, e.g. 97 = 64 + 32 + 1 for the title, so a
        // new view model or a full rebind re-reads every value.
        if ((dirtyFlags & 111L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                LiveData liveData = vm != null ? (MutableLiveData) vm.amountTitleText.getValue() : null;
                // Observes the current LiveData under local id 0, which is case 0 in onFieldChange
                // and sets bit 1; it is passed null when there is no view model.
                updateLiveDataRegistration(0, liveData);
                amountTitle = liveData != null ? (String) liveData.getValue() : null;
            } else {
                amountTitle = null;
            }

            // The note text and its movement method depend only on which view model is set, so no
            // LiveData is observed for them (mask 96).
            if ((dirtyFlags & 96L) != 0 && vm != null) {
                note_text = DebitCreditCardViewModel.formatBalance();
                noteTextMovement = vm.movementMethod();
            } else {
                note_text = null;
                noteTextMovement = null;
            }

            if ((dirtyFlags & 98L) != 0) {
                LiveData liveData = vm != null ? (MutableLiveData) vm.paymentDrawable.getValue() : null;
                updateLiveDataRegistration(1, liveData);
                paymentIcon = liveData != null ? (Drawable) liveData.getValue() : null;
            } else {
                paymentIcon = null;
            }

            if ((dirtyFlags & 100L) != 0) {
                LiveData liveData = vm != null ? (MutableLiveData) vm.amountHintText.getValue() : null;
                updateLiveDataRegistration(2, liveData);
                amountHint = liveData != null ? (String) liveData.getValue() : null;
            } else {
                amountHint = null;
            }

            if ((dirtyFlags & 104L) != 0) {
                LiveData liveData = vm != null ? (MutableLiveData) vm.enableSubmitButton.getValue() : null;
                updateLiveDataRegistration(3, liveData);
                // safeUnbox turns a missing or null value into false, so the button stays disabled
                // until a value is set.
                enableSubmitBtn = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                enableSubmitBtn = false;
            }
        } else {
            amountTitle = null;
            paymentIcon = null;
            amountHint = null;
            note_text = null;
            noteTextMovement = null;
            enableSubmitBtn = false;
        }

        // One-time wiring on a full rebind: the listeners, the text watcher, and the
        // AppConfig-driven visibility and expansion of the terms row and balance layout. AppConfig
        // is read only here, so later changes to it show only after invalidateAll.
        if ((dirtyFlags & 64L) != 0) {
            this.saveCheckBox.setOnCheckedChangeListener(checkedChangeListener);
            ViewVisibilityUtils.setVisibleOrGone(this.checkBoxLayout, AppConfig.showTermsCheckBox);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, textWatcher, null);
            currentBalanceLayout.setVisible(AppConfig.balanceVisible);
            currentBalanceLayout.setExpanded(AppConfig.balanceExpanded);
            this.submitButton.setOnClickListener(onClickListener);
        }

        // Each view update uses the same mask as its value computation, so a value left null by a
        // skipped branch is never written.
        if ((dirtyFlags & 100L) != 0) {
            amountInput.setHint(amountHint);
        }

        if ((dirtyFlags & 98L) != 0) {
            currentBalanceLayout.setIcon(paymentIcon);
        }

        if ((dirtyFlags & 96L) != 0) {
            currentBalanceLayout.setText(note_text);
            this.noteText.setMovementMethod(noteTextMovement);
        }

        if ((dirtyFlags & 104L) != 0) {
            this.submitButton.setEnabled(enableSubmitBtn);
        }

        if ((dirtyFlags & 97L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amountTitle);
        }

        // Lets the included balance binding apply its own pending changes, including the setters
        // called above.
        executeBindingsOn(currentBalanceLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has bits set or the included one does.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (currentBalanceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any pending LiveData bits are replaced by 64, which every mask
            // in executeBindings includes anyway.
            dirtyFlags = 64L;
        }
        currentBalanceLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Local ids 0-3 are the LiveData slots registered in executeBindings and map to bits 1, 2, 4
     * and 8. Only fieldId 0 counts as a change; other field ids and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
        return false;
    }

    @Override
    public final void setHandler(CardRechargeSubmitter handler) {
        // Stored before the flag is set and the rebind is requested; property id 32 matches the
        // case in setVariable.
        this.callbacks = handler;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        currentBalanceLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 32 and 39 are the handler and the view model; any other id returns false, telling the
     * caller this binding lacks that variable.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean changed = false;
        switch (variableId) {
            case 32:
                setHandler((CardRechargeSubmitter) variable);
                changed = true;
                break;
            case 39:
                setViewModel((DebitCreditCardViewModel) variable);
                changed = true;
                break;
        }
        return changed;
    }

    @Override
    public final void setViewModel(DebitCreditCardViewModel viewModel) {
        // Sets bit 32, which every value mask includes, so the next pass re-reads and re-registers
        // all four LiveData values from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
