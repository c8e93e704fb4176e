/*
 * Concrete binding for the link preview layout. It collects the root LinearLayout and five child
 * views into a six-slot array through the id table, then passes the children to the parent
 * constructor in that constructor's parameter order. No variable or observable field drives the
 * layout, so the dirty flag only records that a rebind was requested, and executeBindings clears
 * it without touching a view.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solnetro.base.im.R;

public class LinkPreviewViewHolderBindingImpl extends LinkPreviewViewHolderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers put here must match the indices the private constructor reads, and slot
        // 0 is reserved for the root.
        sViewsWithIds.put(R.id.other__link_preview, 1);
        sViewsWithIds.put(R.id.link_preview_image, 2);
        sViewsWithIds.put(R.id.link_preview_title, 3);
        sViewsWithIds.put(R.id.link_preview_description, 4);
        sViewsWithIds.put(R.id.link_preview_url, 5);
    }

    public LinkPreviewViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LinkPreviewViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects description, image, title, url and container in that order, so the
        // slots are read as 4, 2, 3, 5, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, because no variable needs its own bit.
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
            // Every variable id is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
