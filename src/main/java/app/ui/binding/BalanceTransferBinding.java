/*
 * Binds the balance-transfer screen's views to a BalanceTransferViewModel and a
 * BalanceTransferCallbacks presenter, and routes the views' events back to them. Each clickable or
 * editable view gets a listener that carries an integer source id, and the callback methods switch
 * on that id to call the presenter or update the view model's LiveData. Six LiveData values each
 * own one bit of mDirtyFlags, and the presenter, view model and full reset own three more.
 * setViewModel, setListener and onFieldChange set those bits and request a rebind. executeBindings
 * then reads only the LiveData whose bits are set and rewrites only the views that depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.CallbackRowListener;
import callback.CheckedChangeListener;
import callback.CheckedChangedHandler;
import callback.ClickHandler;
import callback.ClickListener;
import callback.CallbackFieldListener;
import com.alaap.app.R;
import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickedListener;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferCallbacks;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferFragment;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewListenerImpl;
import com.elvalio.itelmobiledialer.ui.feature.balance_transfer.BalanceTransferViewModel;
import resources.ActivityRouter;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widgets.ViewVisibilityUtils;

import java.util.ArrayList;

/**
 * Implementing the three handler interfaces lets this one object receive every click, text and
 * checked event and dispatch it by the listener's source id.
 */
public final class BalanceTransferBinding extends BaseBalanceTransferBinding implements ClickHandler, CallbackFieldListener, CheckedChangedHandler {
    /**
     * Describes the included layout that mapBindings must bind as a nested binding rather than as
     * a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped so that they still land in a fixed
     * slot of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0 to 5 are the LiveData values (loading 1, receiver number 2, visible progress 4,
     * balance 8, amount 16, submit enabled 32), 64 is the presenter, 128 is the view model and 256
     * is a full reset; the constructor's invalidateAll replaces the initial all-ones value with
     * 256.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ImageTextBinding currentBalanceLayout;
    @NonNull
    public final LinearLayout llBottomRow;
    @NonNull
    public final LinearLayout llMiddleRow;
    @NonNull
    public final LinearLayout llTopRow;
    /**
     * Source ids of the listeners below: 1 receiver-number text, 2 contact icon, 3 contact button,
     * 4 amount text, 5 to 10 the six amount buttons, 11 the checkbox, 12 submit.
     */
    @NonNull
    public final CallbackRowListener mReceiverNumberWatcher;
    @NonNull
    public final ClickListener mContactPickerListener2;
    @NonNull
    public final ClickListener mContactPickerListener3;
    @NonNull
    public final CheckedChangeListener mCheckedListener;
    @NonNull
    public final ClickListener mCopyClickListener5;
    @NonNull
    public final ClickListener mCopyClickListener6;
    @NonNull
    public final ClickListener mCopyClickListener7;
    @NonNull
    public final ClickListener mCopyClickListener8;
    @NonNull
    public final ClickListener mCopyClickListener9;
    @NonNull
    public final ClickListener mCopyClickListener10;
    @NonNull
    public final CallbackRowListener mAmountTextWatcher;
    @NonNull
    public final ClickListener mSubmitClickListener;

    static {
        // Twenty slots, one per mapped view: indexes 0 to 17 are views with binding expressions,
        // 18 is the include and 19 is tvTerms.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        sIncludes = includedLayouts;
        // The include is placed under the root (slot 0) and its binding is stored in slot 18.
        includedLayouts.setIncludes(0, new String[]{"current_balance_layout"}, new int[]{18}, new int[]{R.layout.current_balance_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTerms, 19);
    }

    public BalanceTransferBinding(@NonNull View root) {
        // mapBindings walks the view tree once and returns the views ordered by binding index,
        // which the private constructor then casts by position.
        this(root, ViewDataBinding.mapBindings(null, root, 20, sIncludes, sViewsWithIds));
    }

    // Receives the views of the layout, mapped once by their binding index.
    private BalanceTransferBinding(View root, Object[] bindings) {
        // The order of these casts must match the slot numbers in the layout; a wrong index gives
        // a ClassCastException or the wrong view.
        super(null, root, (Button) bindings[3], (MaterialButton) bindings[16], (Button) bindings[11], (Button) bindings[6], (Button) bindings[10], (Button) bindings[8], (Button) bindings[13], (Button) bindings[7], (AppCompatCheckBox) bindings[15], (LinearLayout) bindings[14], (EditText) bindings[4], (EditText) bindings[1], (ImageView) bindings[2], (ProgressBar) bindings[17], (TextView) bindings[19]);
        // Clearing the tags that mapBindings used for lookup leaves each view's tag free for other
        // code.
        this.contactPickerButton.setTag((Object) null);
        this.submitButton.setTag((Object) null);
        this.copyButtonC.setTag((Object) null);
        this.copyButtonD.setTag((Object) null);
        this.copyButtonE.setTag((Object) null);
        this.copyButtonF.setTag((Object) null);
        this.copyButtonG.setTag((Object) null);
        this.copyButtonH.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.optionsLayout.setTag((Object) null);
        this.amountInput.setTag((Object) null);
        this.receiverNumberInput.setTag((Object) null);
        this.contactPickerIcon.setTag((Object) null);
        ImageTextBinding imageTextBinding = (ImageTextBinding) bindings[18];
        this.currentBalanceLayout = imageTextBinding;
        // Registering the include as contained lets invalidateAll, hasPendingBindings and
        // setLifecycleOwner reach it.
        setContainedBinding(imageTextBinding);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[12];
        this.llMiddleRow = linearLayout;
        linearLayout.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[5];
        this.llTopRow = linearLayout2;
        linearLayout2.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[9];
        this.llBottomRow = linearLayout3;
        linearLayout3.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        // Storing this binding on the root lets the root view be used to look the binding up
        // again.
        setRootTag(root);
        // The listeners only hold this binding and an id, so creating them after the views are
        // mapped is enough; executeBindings attaches them to views.
        this.mCopyClickListener5 = new ClickListener(this, 5);
        this.mReceiverNumberWatcher = new CallbackRowListener(this, 1);
        this.mCopyClickListener9 = new ClickListener(this, 9);
        this.mCopyClickListener6 = new ClickListener(this, 6);
        this.mContactPickerListener2 = new ClickListener(this, 2);
        this.mCopyClickListener10 = new ClickListener(this, 10);
        this.mCopyClickListener7 = new ClickListener(this, 7);
        this.mContactPickerListener3 = new ClickListener(this, 3);
        this.mCheckedListener = new CheckedChangeListener(this, 11);
        this.mCopyClickListener8 = new ClickListener(this, 8);
        this.mAmountTextWatcher = new CallbackRowListener(this, 4);
        this.mSubmitClickListener = new ClickListener(this, 12);
        // Sets the reset bit and schedules the first executeBindings, which attaches the listeners
        // and reads all LiveData.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        BalanceTransferCallbacks state;
        switch (sourceId) {
            // The contact icon opens the contact picker for the view model's contact type, with an
            // empty exclusion list.
            case 2:
                state = this.mPresenter;
                if (state != null) {
                    BalanceTransferViewListenerImpl balanceTransferViewListenerImpl = (BalanceTransferViewListenerImpl) state;
                    BalanceTransferFragment balanceTransferFragment = balanceTransferViewListenerImpl.fragment;
                    // The picker reports its result through this callback, after the click has
                    // already returned.
                    ContactPickerActivity.startPickerWithExceptList(balanceTransferFragment.getActivity(), balanceTransferFragment.getViewModel().getContactType(), new ArrayList<String>(), false, (ContactPickedListener) (numbers, contacts) -> {
                        // Only a single picked number fills the receiver.
                        if (numbers.size() == 1) {
                            balanceTransferViewListenerImpl.fragment.getViewModel().getReceiverNumber().setValue(numbers.get(0));
                        }
                    });
                    return;
                }
                return;
            // The contact button follows the same path as the icon, so both open the same picker.
            case 3:
                state = this.mPresenter;
                if (state != null) {
                    BalanceTransferViewListenerImpl balanceTransferViewListenerImpl = (BalanceTransferViewListenerImpl) state;
                    BalanceTransferFragment balanceTransferFragment = balanceTransferViewListenerImpl.fragment;
                    ContactPickerActivity.startPickerWithExceptList(balanceTransferFragment.getActivity(), balanceTransferFragment.getViewModel().getContactType(), new ArrayList<String>(), false, (ContactPickedListener) (numbers, contacts) -> {
                        // Only a single picked number fills the receiver.
                        if (numbers.size() == 1) {
                            balanceTransferViewListenerImpl.fragment.getViewModel().getReceiverNumber().setValue(numbers.get(0));
                        }
                    });
                    return;
                }
                return;
            // Ids 5 to 10 each send one preset button's current label to onRequestAmountClick, for
            // example id 9 sends copyButtonC's text; the id-to-button pairs must match those set
            // in executeBindings.
            case 5:
                state = this.mPresenter;
                if (state != null) {
                    Button button = this.copyButtonD;
                    if (button != null) {
                        button.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button.getText());
                        return;
                    }
                    return;
                }
                return;
            case 6:
                state = this.mPresenter;
                if (state != null) {
                    Button button2 = this.copyButtonH;
                    if (button2 != null) {
                        button2.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button2.getText());
                        return;
                    }
                    return;
                }
                return;
            case 7:
                state = this.mPresenter;
                if (state != null) {
                    Button button3 = this.copyButtonF;
                    if (button3 != null) {
                        button3.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button3.getText());
                        return;
                    }
                    return;
                }
                return;
            case 8:
                state = this.mPresenter;
                if (state != null) {
                    Button button4 = this.copyButtonE;
                    if (button4 != null) {
                        button4.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button4.getText());
                        return;
                    }
                    return;
                }
                return;
            case 9:
                state = this.mPresenter;
                if (state != null) {
                    Button button5 = this.copyButtonC;
                    if (button5 != null) {
                        button5.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button5.getText());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                state = this.mPresenter;
                if (state != null) {
                    Button button6 = this.copyButtonG;
                    if (button6 != null) {
                        button6.getText();
                        ((BalanceTransferViewListenerImpl) state).onRequestAmountClick(button6.getText());
                        return;
                    }
                    return;
                }
                return;
            // Submit asks the presenter to start the transfer; the view model is not touched here.
            case 12:
                state = this.mPresenter;
                if (state != null) {
                    ((BalanceTransferViewListenerImpl) state).onTransferSubmitClick();
                    return;
                }
                return;
            // Ids 1, 4 and 11 are text and checked listeners, which arrive through the other
            // callbacks.
            default:
                return;
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        BalanceTransferViewModel viewModel;
        // For the receiver field the new text is passed directly together with the stored amount;
        // the receiver LiveData is not written here.
        if (sourceId == 1) {
            viewModel = this.mViewModel;
            if (viewModel != null) {
                // Throws if the view reports null text, so onTextChanged only ever gets a real
                // string.
                Intrinsics.checkNotNullParameter(callbackArg_0, "text");
                // A loading value of null or false both give false, because areEqual is compared
                // with Boolean.TRUE.
                viewModel.onTextChanged(callbackArg_0.toString(), (String) viewModel.getAmount().getValue(), Intrinsics.areEqual(viewModel.getLoading().getValue(), Boolean.TRUE));
            }
        } else if (sourceId == 4) {
            viewModel = this.mViewModel;
            if (viewModel != null) {
                Intrinsics.checkNotNullParameter(callbackArg_0, "text");
                // The amount is stored before onTextChanged runs, so the view model's own LiveData
                // already holds the new text when it is checked.
                viewModel.getAmount().setValue(callbackArg_0.toString());
                viewModel.onTextChanged((String) viewModel.getReceiverNumber().getValue(), callbackArg_0.toString(), Intrinsics.areEqual(viewModel.getLoading().getValue(), Boolean.TRUE));
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean checked) {
        BalanceTransferViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            // The checkbox writes the loading LiveData, which executeBindings also uses to set the
            // checkbox, so the view and the value stay in step.
            viewModel.getLoading().setValue(checked);
            viewModel.onTextChanged((String) viewModel.getReceiverNumber().getValue(), (String) viewModel.getAmount().getValue(), checked);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean loadingJavaLangBooleanFalse = false;
        String receiverNumberJavaLangString = null;
        boolean enableSubmitButtonJavaLangBooleanFalse = false;
        boolean visibleProgressJavaLangBooleanFalse = false;
        boolean notVisibleProgress = false;
        String balanceJavaLangString = null;
        String amountJavaLangString = null;
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being written sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BalanceTransferViewModel viewModel = this.mViewModel;
        // 447 holds every bit except 64, so changing only the presenter reads no LiveData.
        if ((447 & dirtyFlags) != 0) {
            if ((dirtyFlags & 385) != 0) {
                LiveData loading = viewModel != null ? viewModel.getLoading() : null;
                // The registration index equals the localFieldId later seen in onFieldChange;
                // passing null when there is no view model drops the old observer.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null or unset value into false.
                loadingJavaLangBooleanFalse = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            }
            if ((dirtyFlags & 386) != 0) {
                LiveData receiverNumber = viewModel != null ? viewModel.getReceiverNumber() : null;
                updateLiveDataRegistration(1, receiverNumber);
                if (receiverNumber != null) {
                    receiverNumberJavaLangString = (String) receiverNumber.getValue();
                }
            }
            if ((dirtyFlags & 388) != 0) {
                LiveData visibleProgress = viewModel != null ? (MutableLiveData) viewModel.getVisibleProgress() : null;
                updateLiveDataRegistration(2, visibleProgress);
                visibleProgressJavaLangBooleanFalse = ViewDataBinding.safeUnbox(visibleProgress != null ? (Boolean) visibleProgress.getValue() : null);
                // Worked case: visible progress true gives notVisibleProgress false, so the submit
                // button is hidden while the progress bar shows.
                notVisibleProgress = ViewDataBinding.safeUnbox(Boolean.valueOf(!visibleProgressJavaLangBooleanFalse));
            }
            if ((dirtyFlags & 392) != 0) {
                LiveData balance = viewModel != null ? (MutableLiveData) viewModel.get_balance() : null;
                updateLiveDataRegistration(3, balance);
                if (balance != null) {
                    balanceJavaLangString = (String) balance.getValue();
                }
            }
            if ((dirtyFlags & 400) != 0) {
                LiveData amount = viewModel != null ? viewModel.getAmount() : null;
                updateLiveDataRegistration(4, amount);
                if (amount != null) {
                    amountJavaLangString = (String) amount.getValue();
                }
            }
            if ((dirtyFlags & 416) != 0) {
                LiveData enableSubmitButton = viewModel != null ? (MutableLiveData) viewModel.getEnableSubmitButton() : null;
                updateLiveDataRegistration(5, enableSubmitButton);
                enableSubmitButtonJavaLangBooleanFalse = ViewDataBinding.safeUnbox(enableSubmitButton != null ? (Boolean) enableSubmitButton.getValue() : null);
            }
        }
        // Bit 256 is set only by invalidateAll, so listeners, watchers, fixed visibility and the
        // balance icon are set once per reset rather than on every value change.
        if ((dirtyFlags & 256) != 0) {
            this.contactPickerButton.setOnClickListener(this.mContactPickerListener3);
            this.submitButton.setOnClickListener(this.mSubmitClickListener);
            this.copyButtonC.setOnClickListener(this.mCopyClickListener9);
            this.copyButtonD.setOnClickListener(this.mCopyClickListener5);
            this.copyButtonE.setOnClickListener(this.mCopyClickListener8);
            this.copyButtonF.setOnClickListener(this.mCopyClickListener7);
            this.copyButtonG.setOnClickListener(this.mCopyClickListener10);
            this.copyButtonH.setOnClickListener(this.mCopyClickListener6);
            this.checkBox.setOnCheckedChangeListener(this.mCheckedListener);
            // Visibility of these views comes from static values of c_2 and is not tied to any
            // LiveData.
            ViewVisibilityUtils.setVisibleOrGone(this.optionsLayout, c_2.d);
            // Only the on-text-changed slot is filled, so before and after events do not reach the
            // view model.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, this.mAmountTextWatcher, null, null);
            TextViewBindingAdapter.setTextWatcher(this.receiverNumberInput, null, this.mReceiverNumberWatcher, null, null);
            this.contactPickerIcon.setOnClickListener(this.mContactPickerListener2);
            ViewVisibilityUtils.setVisibleOrGone(this.contactPickerIcon, c_2.f);
            this.currentBalanceLayout.setIcon(ActivityRouter.getDrawable(getRoot().getContext(), R.drawable.ic_more_balance_transfer));
            this.currentBalanceLayout.setVisible(c_2.h);
            this.currentBalanceLayout.setExpanded(c_2.i);
            ViewVisibilityUtils.setVisibleOrGone(this.llMiddleRow, c_2.g);
            ViewVisibilityUtils.setVisibleOrGone(this.llTopRow, c_2.g);
            ViewVisibilityUtils.setVisibleOrGone(this.llBottomRow, c_2.g);
        }
        if ((dirtyFlags & 416) != 0) {
            // With no view model the flag unboxes to false, so the button is disabled.
            this.submitButton.setEnabled(enableSubmitButtonJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 388) != 0) {
            // The button and the progress bar take opposite visibility from the same value.
            ViewVisibilityUtils.setVisibleOrGone(this.submitButton, notVisibleProgress);
            ViewVisibilityUtils.setVisibleOrGone(this.progressBar, visibleProgressJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 385) != 0) {
            // The library adapter writes only when the state differs, so setting loading from the
            // checkbox does not fire the listener again.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, loadingJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 400) != 0) {
            // The library text adapter skips text equal to the current text, which avoids a
            // watcher loop while the user types.
            TextViewBindingAdapter.setText(this.amountInput, amountJavaLangString);
        }
        if ((dirtyFlags & 386) != 0) {
            TextViewBindingAdapter.setText(this.receiverNumberInput, receiverNumberJavaLangString);
        }
        if ((dirtyFlags & 392) != 0) {
            this.currentBalanceLayout.setText(balanceJavaLangString);
        }
        // Runs the include's own pending bindings in the same pass, after its text and settings
        // are written above.
        ViewDataBinding.executeBindingsOn(this.currentBalanceLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.currentBalanceLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 256 instead of adding to them; because every mask in
            // executeBindings includes 256, nothing is lost.
            this.mDirtyFlags = 256;
        }
        // The include is reset too, because it keeps its own flags.
        this.currentBalanceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only fieldId 0, a change of the whole value, marks the field dirty; any other id
                // returns false and no rebind follows.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.currentBalanceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) {
            setListener((BalanceTransferCallbacks) variable);
        } else if (39 != variableId) {
            return false;
        } else {
            setViewModel((BalanceTransferViewModel) variable);
        }
        return true;
    }

    @Override
    public final void setListener(@Nullable BalanceTransferCallbacks presenter) {
        // Bit 64 is in none of the masks of executeBindings, because the presenter is only read
        // when a click happens.
        this.mPresenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        // Lets observers of this binding know the presenter variable changed.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable BalanceTransferViewModel viewModel) {
        // Bit 128 sits in every LiveData mask, so the next pass re-registers all six LiveData
        // values on the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
}
