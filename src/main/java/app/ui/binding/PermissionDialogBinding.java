/*
 * Binds a permission prompt layout that has no variables. mapBindings locates the message text and
 * two buttons, which are handed to the superclass, and a single dirty flag reports whether a
 * rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alaap.app.R;
import com.google.android.material.button.MaterialButton;

public final class PermissionDialogBinding extends SignUpButtonsBinding {

    /**
     * The ids map the message to slot 1 and the two buttons to slots 2 and 3; slot 0 is the root,
     * hence four slots in mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public PermissionDialogBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    // The bound views are mapped once and handed to the superclass.
    private PermissionDialogBinding(final View view, Object[] bindings) {
        // The superclass receives the allow button, then the cancel button, then the message,
        // which is not slot order.
        super(null, view,
              (MaterialButton) bindings[2],
              (MaterialButton) bindings[3],
              (TextView) bindings[1]);
        LinearLayout linearlayout = (LinearLayout) bindings[0];
        linearlayout.setTag(null);
        // Registers the binding on the root; invalidateAll then replaces the initial -1 with 1.
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings updates no view, so this flag only keeps hasPendingBindings true
            // until the next pass.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }

    static {
        sViewsWithIds.put(R.id.permissionsMessage, 1);
        sViewsWithIds.put(R.id.allowPermission, 2);
        sViewsWithIds.put(R.id.cancelCall, 3);
    }

}
