/*
 * Binds a contact-list layout whose root frame holds an included empty-state layout, a count text,
 * a RecyclerView, an alphabet index and a progress bar. The static maps tell mapBindings where
 * each of the six slots sits. The constructor passes the slots to the base class and registers the
 * included binding as a child. Each rebind sets the empty-state text and image when invalidated,
 * then runs the child's own bindings.
 */
package app.ui.binding;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;

public final class ContactListBinding2 extends ContactListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includeMap;
    public static final SparseIntArray viewIdMap;

    static {
        includeMap = new ViewDataBinding.IncludedLayouts(6);
        // Slot 0, the root, includes empty_list_layout, and that binding is placed in slot 1.
        includeMap.setIncludes(0, new String[] {"empty_list_layout"}, new int[] {1}, new int[] {R.layout.empty_list_layout});
        viewIdMap = new SparseIntArray();
        // Views without tags are found by id and placed in slots 2 to 5.
        viewIdMap.put(R.id.contactCount, 2);
        viewIdMap.put(R.id.rv, 3);
        viewIdMap.put(R.id.alphabetIndex, 4);
        viewIdMap.put(R.id.progressBar, 5);
    }

    public long mDirtyFlags = -1L;

    public ContactListBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, includeMap, viewIdMap));
    }

    private ContactListBinding2(View root, Object[] bindings) {
        super(null, root, (AlphabetIndexView) bindings[4], (TextView) bindings[2], (EmptyStateBinding) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[3]);
        // Registering the included binding lets its changes reach onFieldChange as local field 0.
        setContainedBinding(ContactListBinding2.this.emptyState);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the text and image are set on the first bind and
        // after each full invalidation.
        if ((dirtyFlags & 2L) != 0) {
            this.emptyState.setEmptyDesc(getRoot().getResources().getString(R.string.no_blocked_contact_found));
            this.emptyState.setEmptyImage(R.drawable.ic_no_blocked_number);
        }
        // This runs even when no bit is set here, so pending work in the included binding is still
        // done.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated as well, so a full rebind reaches both bindings.
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                EmptyStateBinding emptyState = (EmptyStateBinding) object;
                // Only field id 0 of the included binding sets bit 1 and returns true; any other
                // id returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
}
