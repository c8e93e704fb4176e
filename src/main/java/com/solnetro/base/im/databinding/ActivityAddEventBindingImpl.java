/*
 * Implements the add-event binding for a layout that has no binding expressions: it maps view ids
 * to slots, hands the found views to the abstract parent and keeps only a dirty flag. The
 * constructor calls mapBindings to fill a 12-slot array. Its call to invalidateAll then schedules
 * a rebind, whose executeBindings only clears the flag.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public class ActivityAddEventBindingImpl extends ActivityAddEventBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slots in the array from mapBindings. Slot 0 is read as the
     * root FrameLayout and has no entry here, so the eleven id'd views take slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, every bit set, so the binding counts as pending before invalidateAll narrows
     * it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.event_title, 2);
        sViewsWithIds.put(R.id.event_description, 3);
        sViewsWithIds.put(R.id.event_time_picker, 4);
        sViewsWithIds.put(R.id.event_time, 5);
        sViewsWithIds.put(R.id.editLocation, 6);
        sViewsWithIds.put(R.id.removeLocation, 7);
        sViewsWithIds.put(R.id.addLocation, 8);
        sViewsWithIds.put(R.id.mapview, 9);
        sViewsWithIds.put(R.id.fab, 10);
        sViewsWithIds.put(R.id.locationSelectionMap, 11);
    }

    public ActivityAddEventBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAddEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, slot 8, addLocation,
        // comes first, and slot 1, ivClose, comes eighth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[11]
            , (com.google.android.gms.maps.MapView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's layout tag and then calling setRootTag lets the library find this
        // binding from the root view later.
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
