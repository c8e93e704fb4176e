/*
 * Binds the sign-up terms screen: the terms text, its movement method and the accept button's
 * click. The text comes from a `LiveData` in the view model. The binding observes that `LiveData`
 * as local field 0, so each change sets a dirty bit and the next `executeBindings` copies the new
 * value into the text view. Setting the view model or the listener, or calling `invalidateAll`,
 * sets further bits. `executeBindings` applies only the views those bits cover. A tap on accept
 * reaches `_internalCallbackOnClick`, which forwards it to the current listener.
 */
package app.ui.binding;

import android.text.method.MovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsAndConditionActivity;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsAndConditionViewModel;
import com.elvalio.itelmobiledialer.ui.activity.sign_up_terms_n_conditions.TermsNavigator;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;

public final class TermsAndConditionBinding extends SignUpTermsBinding implements ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the welcome text needs an id lookup; the button, text and container are tagged and take
     * slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created with id 1, the only button on this screen, so the click handler does not switch on
     * the id.
     */
    public final ClickListener mCallback;
    /**
     * Bit 1 means the terms `LiveData` changed, bit 2 means the listener was set, bit 4 means the
     * view model was set, and bit 8 means `invalidateAll` ran.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tvWelcome, 3);
    }

    public TermsAndConditionBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, sViewsWithIds));
    }

    private TermsAndConditionBinding(View root, Object[] bindings) {
        super(null, root, (MaterialButton) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.acceptButton.setTag((Object) null);
        this.termsText.setTag((Object) null);
        this.container.setTag((Object) null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        MovementMethod movementMethod = null;
        CharSequence termsValue;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TermsAndConditionViewModel viewModel = this.viewModel;
        // Mask 13 = 1 | 4 | 8 decides whether the terms text is read again; a listener-only change
        // (bit 2) skips it.
        if ((13 & dirtyFlags) != 0) {
            // The movement method depends only on the view model, so it is fetched only for bits 4
            // or 8 (mask 12). For example, a `LiveData`-only change gives flags 1, 12 & 1 = 0, and
            // the method stays null.
            if ((12 & dirtyFlags) == 0 || viewModel == null) {
                movementMethod = null;
            } else {
                movementMethod = viewModel.movementMethod();
            }
            androidx.lifecycle.LiveData value = viewModel != null ? viewModel.terms : null;
            // Re-registers field 0 on the current view model's `LiveData`, so a replaced view
            // model stops feeding updates and the new one starts.
            updateLiveDataRegistration(0, value);
            termsValue = value != null ? (CharSequence) value.getValue() : null;
        } else {
            termsValue = null;
        }
        // Only a full invalidate attaches the click listener; the listener object is fixed for the
        // binding's lifetime.
        if ((8 & dirtyFlags) != 0) {
            this.acceptButton.setOnClickListener(this.mCallback);
        }
        // Same mask as the fetch above, so a null movement method from a `LiveData`-only change is
        // never applied to the text view.
        if ((12 & dirtyFlags) != 0) {
            this.termsText.setMovementMethod(movementMethod);
        }
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText, termsValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidate replaces any pending bits.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Field 0 is the only observed field; the call only marks it dirty and returns true so
        // that a rebind follows.
        return onChangeViewModel((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    private boolean onChangeViewModel(androidx.lifecycle.MutableLiveData liveData, int fieldId) {
        // Only the whole-value change (field id 0) counts; other property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setListener(TermsNavigator listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 32 is the listener's variable id; the click handler reads the listener when a click
        // arrives, so no views are rebound for it.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 32 and 39 are the only variables accepted; any other id returns false.
        if (32 == variableId) {
            setListener((TermsNavigator) variable);
            return true;
        } else if (39 != variableId) {
            return false;
        } else {
            setViewModel((TermsAndConditionViewModel) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(TermsAndConditionViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 39 is the view model's variable id, matched again in `setVariable`.
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A tap before `setListener` is ignored. The listener must be a
        // `TermsAndConditionActivity`, since it is cast to that class here.
        TermsNavigator termsNavigator = this.listener;
        if (termsNavigator != null) {
            ((TermsAndConditionActivity) termsNavigator).onAgreeTermsAndConditions();
        }
    }
}
