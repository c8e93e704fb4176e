/*
 * Binds an account-deletion screen whose one variable is a DeleteAccountHandler. The constructor
 * wires the button and container, binds an optional included layout and creates a click listener
 * with source id 1. The first executeBindings attaches that listener to the button. On click, the
 * handler is read at that moment and, when present, used to build a confirmation dialog, so a
 * handler change writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import callback.ClickListener;
import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;
import com.solnetro.base.apputil.DialogButtonListener;
import com.elvalio.itelmobiledialer.account.DeleteMyAccountActivity;
import com.solnetro.base.apputil.dialog.DialogFactory;
import app.listeners2.DialogClickListener;
import account.DeleteAccountHandler;
import viewbinding.IncludedLayoutBinding;

public final class DeleteAccountBinding extends ActionButtonBinding implements ClickHandler {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;
    public final ClickListener deleteClickListener;

    static {
        viewIdToIndex.put(R.id.layout_info, 3);
    }

    public DeleteAccountBinding(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdToIndex));
    }

    private DeleteAccountBinding(View rootView, Object[] bindings) {
        super(null, rootView, (MaterialButton) bindings[1], (LinearLayout) bindings[0]);
        this.dirtyFlags = -1L;
        LinearLayout layoutInfo = (LinearLayout) bindings[3];
        button.setTag(null);
        // Slot 2 holds the root of an included layout and may be null, in which case nothing is
        // bound for it.
        Object included = bindings[2];
        if (included != null) {
            IncludedLayoutBinding.bind((View) included);
        }
        container.setTag(null);
        setRootTag(rootView);
        deleteClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the initial bind and bit 0 belongs to the handler. This assignment drops
            // any pending handler bit, but the handler field itself is kept.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 32 is the handler's variable id; any other id returns false and stores nothing.
        if (32 == variableId) {
            setHandler((DeleteAccountHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setHandler(DeleteAccountHandler Handler) {
        handler = Handler;
        synchronized (this) {
            // Only bit 0 changes. executeBindings never tests this bit, because the click callback
            // reads the handler when the click happens.
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the initial-bind bit attaches the listener, so rebinds requested by setHandler
        // leave the button untouched.
        if ((dirtyFlags & 0x2) != 0) {
            button.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, since this binding creates only the one listener with id 1.
        DeleteAccountHandler handler = this.handler;
        if (handler != null) {
            // Ask for confirmation before deleting the account
            DeleteMyAccountActivity activity = (DeleteMyAccountActivity) handler;
            DialogFactory.getDialogBuilder(activity).setTitle(activity.getString(R.string.confirm))
                    .setMessage(activity.getString(R.string.are_you_sure_you_want_to_delete_this_account))
                    .setPositiveButton(R.string.ok, new DialogClickListener(activity, 10))
                    .setNegativeButton(R.string.cancel, new DialogButtonListener(29)).create().show();
        }
    }
}
