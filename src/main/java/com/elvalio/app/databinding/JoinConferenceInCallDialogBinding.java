package com.elvalio.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

/**
 * Binding of join_conferece_in_call_dialog: the dialog's root and its cancel and reject-and-join
 * buttons. The layout binds no variables.
 */
public class JoinConferenceInCallDialogBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cancelButton, 1);
        sViewsWithIds.put(R.id.rejectAndJoinButton, 2);
    }

    public final LinearLayout dialogRoot;
    public final TextView cancelButton;
    public final TextView rejectAndJoinButton;
    private long dirtyFlags = -1L;

    public JoinConferenceInCallDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private JoinConferenceInCallDialogBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.dialogRoot = (LinearLayout) bindings[0];
        this.cancelButton = (TextView) bindings[1];
        this.rejectAndJoinButton = (TextView) bindings[2];
        this.dialogRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
