/*
 * Binds the select-device activity layout to typed view references: a fixed id-to-slot table
 * drives mapBindings, which fills a six-slot array from the inflated tree, and the private
 * constructor casts those slots into the fields of ActivitySelectDeviceBinding. No expressions or
 * variables are bound, so the only state is one dirty bit: the constructor's invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solnetro.base.im.R;

public class ActivitySelectDeviceBindingImpl extends ActivitySelectDeviceBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because include2 is mapped by id as a plain View rather than through a binding of
        // its own.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is the root, so ids start at 1
        // and the array size passed to mapBindings is 6.
        sViewsWithIds.put(R.id.include2, 1);
        sViewsWithIds.put(R.id.textView6, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.empty_box, 4);
        sViewsWithIds.put(R.id.rvDevices, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySelectDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: slot 4 (empty_box)
        // goes first as the EmptyView, and slot 1 (include2) second.
        super(bindingComponent, root, 0
            , (com.elvalio.itelmobiledialer.ui.other.EmptyView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so later lookups on the same root view return this
        // instance.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
