/*
 * Concrete binding for a group-member row: it finds the row's views at construction and, whenever
 * a rebind runs, copies the bound member's name and two visibility values into them. setMember and
 * invalidateAll each set a bit in mDirtyFlags and schedule a rebind. executeBindings copies and
 * clears the flags under the object lock, then writes the views outside it. Flag 0x1 marks a new
 * member and 0x2 a full refresh.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnetro.base.im.R;

public class GroupDetailsGroupMemberSingleItemKtBindingImpl extends GroupDetailsGroupMemberSingleItemKtBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the two image views are found by id; the other bound views reach their slots
        // through binding tags in the layout, which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPhoneContactImage, 4);
        sViewsWithIds.put(R.id.ivRemoveMember, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public GroupDetailsGroupMemberSingleItemKtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 are the tagged views, and 4 and 5 hold the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GroupDetailsGroupMemberSingleItemKtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The slot-3 container has no public field; its visibility follows the member's updating
        // value.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootView.setTag(null);
        this.tvAdmin.setTag(null);
        this.tvGroupMemberName.setTag(null);
        // Stores this binding on the root view so the library can find it from the view again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of adding to the bits already set; a pending 0x1 is
                // absorbed, since executeBindings handles either bit alike through the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id assigned to the member property; any other id leaves the binding
        // unchanged and returns false, telling the caller this layout has no such variable.
        if (8192009 == variableId) {
            setMember((com.solnetro.base.im.group.AdapterGroupMemberItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMember(@Nullable com.solnetro.base.im.group.AdapterGroupMemberItem Member) {
        // The reference is stored before the flag is set under the lock, so a pass that sees the
        // flag also reads the new member.
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear the change at once, while the view writes wait for the
        // scheduled rebind.
        notifyPropertyChanged(8192009);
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
            // Copying and clearing together under the lock means a setMember that arrives while
            // the views are being written sets a fresh bit for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnetro.base.im.group.AdapterGroupMemberItem member = mMember;
        java.lang.String memberName = null;
        int memberUpdatingVisibility = 0;
        int memberAdminVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null member the defaults remain: both visibilities stay 0, which is
                // View.VISIBLE, and the name stays null, so the text view shows nothing.
                if (member != null) {
                    // read member.adminVisibility
                    memberAdminVisibility = member.getAdminVisibility();
                    // read member.updatingVisibility
                    memberUpdatingVisibility = member.getUpdatingVisibility();
                    // read member.name
                    memberName = member.getName();
                }
        }
        // Example: after setMember(item) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all three
        // views are rewritten even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView3.setVisibility(memberUpdatingVisibility);
            this.tvAdmin.setVisibility(memberAdminVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupMemberName, memberName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
