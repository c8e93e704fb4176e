/*
 * Implements the broadcast chat details binding for a layout without binding expressions.
 * mapBindings fills an 18-slot array from the root. The constructor passes slots 1 to 17 to the
 * parent in its parameter order and keeps slot 0 as the root LinearLayout. The dirty flag tracks
 * pending work: invalidateAll sets it and executeBindings, which binds nothing else, clears it.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public class ActivityBroadCastChatDetailsLayoutBindingImpl extends ActivityBroadCastChatDetailsLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots 1 to 17. The root is read from slot 0 and has no entry here,
     * and the array size of 18 must stay one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1;

    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.ivGroupImage, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.creationDate, 4);
        sViewsWithIds.put(R.id.group_name, 5);
        sViewsWithIds.put(R.id.etGroupName, 6);
        sViewsWithIds.put(R.id.ivEditGroupName, 7);
        sViewsWithIds.put(R.id.ivConfirmGroupName, 8);
        sViewsWithIds.put(R.id.ivCancelGroupNameEdit, 9);
        sViewsWithIds.put(R.id.updatingGroupName, 10);
        sViewsWithIds.put(R.id.addMemberToGroup, 11);
        sViewsWithIds.put(R.id.ivAddIcon, 12);
        sViewsWithIds.put(R.id.tvAddMember, 13);
        sViewsWithIds.put(R.id.updatingMembersProgress, 14);
        sViewsWithIds.put(R.id.tvUpdating, 15);
        sViewsWithIds.put(R.id.tvGroupMemberCount, 16);
        sViewsWithIds.put(R.id.rvGroupMember, 17);
    }

    public ActivityBroadCastChatDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBroadCastChatDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, 0, is the local field count, and the slots follow the parent's
        // parameter order. For example, slot 11, addMemberToGroup, leads, while slot 1, the scroll
        // view sv, comes eleventh.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag ties this binding to the root
        // view for later lookups by the library.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
