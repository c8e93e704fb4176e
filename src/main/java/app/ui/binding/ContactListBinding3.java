/*
 * Binds a contact list screen whose root LinearLayout wraps a FrameLayout that includes an
 * empty-list layout, next to a count label, a RecyclerView and a progress bar. It declares no
 * variables of its own. Instead it keeps one dirty bit for changes in the included layout and one
 * for full invalidation. Execution, pending checks, invalidation and the lifecycle owner are all
 * forwarded to the included EmptyStateBinding, which is read through the inherited data field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class ContactListBinding3 extends ObjectHolderBinding {

    /**
     * Six binding slots; slot 1, the FrameLayout, holds the include named empty_list_layout, whose
     * binding mapBindings places in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Views found by id go to slots 3 to 5, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(1, new String[] {"empty_list_layout"},
                new int[] {2}, new int[] {R.layout.empty_list_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.contactCount, 3);
        viewIdMap.put(R.id.rv, 4);
        viewIdMap.put(R.id.progressBar, 5);
    }

    public ContactListBinding3(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, includes, viewIdMap));
    }

    private ContactListBinding3(View root, Object[] views) {
        // One local observable field, id 0, which onFieldChange routes to the included layout.
        super(null, root, 1, (EmptyStateBinding) views[2]);
        TextView contactCount = (TextView) views[3];
        ProgressBar progressBar = (ProgressBar) views[5];
        RecyclerView recyclerView = (RecyclerView) views[4];
        // Makes this binding the container of the included one, so rebinds the included layout
        // requests are run through this binding.
        setContainedBinding((EmptyStateBinding) data);
        final LinearLayout mboundView0 = (LinearLayout) views[0];
        mboundView0.setTag(null);
        final FrameLayout mboundView1 = (FrameLayout) views[1];
        mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included layout's bindings run here, after this binding's flags are cleared.
        executeBindingsOn((EmptyStateBinding) data);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if ( ((EmptyStateBinding) data).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit, and bit 0x1 is set only when the included
            // layout reports a change.
            this.dirtyFlags = 2;
        }
        ((EmptyStateBinding) data).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyListLayout((EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyListLayout(EmptyStateBinding emptyListLayout, int fieldId) {
        // Field id 0 is the data binding all-properties id; any other id returns false, so no
        // rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        super.setLifecycleOwner(lifecycle_owner);
            ((EmptyStateBinding) data).setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public final boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
