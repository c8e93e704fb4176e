/*
 * Binds the member-list dialog, whose root view is the RecyclerView itself. setAdapter, or
 * setVariable with the adapter id, stores the adapter and sets bit 0x1. invalidateAll sets bit
 * 0x2. On the next executeBindings, either bit causes the stored adapter to be assigned to the
 * list. Flags are swapped out under the instance lock, so concurrent setter calls mark a further
 * pass and are not lost.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

public class FragmentMemberListDialogBindingImpl extends FragmentMemberListDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because the only view is the root, at slot 0.
        sViewsWithIds = null;
    }

    public FragmentMemberListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding just the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMemberListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // The list is also the root, so its tag is cleared before setRootTag records the binding
        // on it.
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the adapter to be reapplied, even if setAdapter was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than the adapter's are refused with false, and nothing is stored.
        if (8192000 == variableId) {
            setAdapter((com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment.MemberAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment.MemberAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Marks the adapter as changed. The actual assignment waits for executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192000);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mAdapter after the flags are taken. A null adapter is handed to the list as null,
        // so it replaces any earlier adapter with null.
        com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment.MemberAdapter adapter = mAdapter;
        // The mask 0x3 covers both the adapter bit and the invalidate-all bit, so the list is
        // updated on the first pass and after each setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.list.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
