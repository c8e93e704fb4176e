/*
 * Binds a sign-up layout made of a button, a progress layout and a progress text. It has no
 * variables, so bindings only clear the dirty flag, and hasPendingBindings is true only between
 * invalidateAll and the next execution.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;

public final class SignUpBinding extends ButtonRowBinding {

    /**
     * Maps view ids to slots 1 to 3; slot 0 is the root LinearLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bSignUp, 1);
        viewIdMap.put(R.id.progressLayout, 2);
        viewIdMap.put(R.id.tvProgressInfo, 3);
    }

    public long dirtyFlags = -1;

    public SignUpBinding(View root) {
        // Four slots, no includes; views are placed by the id map.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdMap));
    }

    private SignUpBinding(View root, Object[] views) {
        // Views are handed to the superclass in slot order: button, progress layout, progress
        // text.
        super(null, root, (Button) views[1], (LinearLayout) views[2], (TextView) views[3]);
        final LinearLayout mboundView0 = (LinearLayout) views[0];
        // Clears the root's tag so that it is set by setRootTag instead.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit, since no variable needs its own bit.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
