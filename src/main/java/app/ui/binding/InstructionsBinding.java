/*
 * Binds a LinearLayout with three instruction text views and an optional included layout. The
 * public constructor maps the views by id and hands them to a private constructor, which casts the
 * slots, binds the include and marks the binding dirty. There are no variables, so a binding pass
 * only clears the flag.
 */
package app.ui.binding;

import viewbinding.IncludedLayoutBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;

public final class InstructionsBinding extends SummaryItemBinding {

    public long dirtyFlags;
    public static final SparseIntArray instructionIds;

    static {
        // The ids map to slots 2 through 4. Slot 0 holds the root LinearLayout and slot 1 holds
        // the included view.
        instructionIds = new SparseIntArray();
        instructionIds.put(R.id.instruction1, 2);
        instructionIds.put(R.id.instruction2, 3);
        instructionIds.put(R.id.instruction3, 4);
    }

    public InstructionsBinding(View view, LinearLayout llInstructions,
                               TextView tvInstruction1, TextView tvInstruction2, TextView tvInstruction3,
                               Object contactListViewModel) {
        super(view,llInstructions, tvInstruction1, tvInstruction2, tvInstruction3, contactListViewModel);
    }

    @Override
    public final boolean onFieldChange(int field, Object observed, int changeType) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public final void invalidateAll(){
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object obj) {
        return true;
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

    public InstructionsBinding(View root) {
        this(root, mapBindings(null, root, 5, null, instructionIds));
    }

    private InstructionsBinding(View root, Object[] bindings) {
        this(root, (LinearLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], null);
        // This -1 is overwritten with 1 by invalidateAll below, so the binding ends up pending
        // either way.
        this.dirtyFlags = -1L;
        Object includedView = bindings[1];
        // Slot 1 may be null, so the include is bound only when it exists.
        if (includedView != null) {
            IncludedLayoutBinding.bind((View) includedView);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
