/*
 * Connects the fingerprint activity's inflated view tree to ActivitySignalFingerPrintBinding: the
 * fixed table assigns view ids to slots, mapBindings fills an eight-slot array, and the private
 * constructor casts each slot into the parent's fields. With nothing to bind, its whole lifecycle
 * is a single dirty bit set by invalidateAll and cleared by executeBindings.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solnetro.base.im.R;

public class ActivitySignalFingerPrintBindingImpl extends ActivitySignalFingerPrintBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the ConstraintLayout root, so the seven ids take slots 1 to 7 and mapBindings
        // is told to allocate 8.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.ivFingerPrint, 2);
        sViewsWithIds.put(R.id.verified_indicator, 3);
        sViewsWithIds.put(R.id.last_verified, 4);
        sViewsWithIds.put(R.id.tvFingerprint, 5);
        sViewsWithIds.put(R.id.scanFP, 6);
        sViewsWithIds.put(R.id.scanner_view, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySignalFingerPrintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySignalFingerPrintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout; for example verified_indicator maps
        // to slot 3, which becomes the last argument, verifiedIndicator.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.budiyev.android.codescanner.CodeScannerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones after super() returned; this
        // call narrows it to bit 0 before scheduling the first rebind.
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
        // Reports pending from construction until executeBindings runs, since only that method
        // zeroes the flags.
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
