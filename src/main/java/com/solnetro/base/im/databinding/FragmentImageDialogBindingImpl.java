/*
 * Builds the image-dialog binding from an inflated root by collecting the seven views into an
 * array and handing each slot to the matching field of the parent. The layout binds no variables
 * and watches no fields. executeBindings therefore only clears the dirty flags, and after the
 * first pass hasPendingBindings reports false until the next invalidateAll.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import com.solnetro.base.im.R;

public class FragmentImageDialogBindingImpl extends FragmentImageDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot that the constructor reads back. For example,
        // R.id.downloadAnywayBtn maps to slot 6, and bindings[6] is passed as the first view
        // argument, downloadAnywayBtn.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.open_with_button, 3);
        sViewsWithIds.put(R.id.video_indicator, 4);
        sViewsWithIds.put(R.id.image_preview_progress, 5);
        sViewsWithIds.put(R.id.downloadAnywayBtn, 6);
    }

    public FragmentImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 for the root and 1 to 6 for the ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        // rootView is slot 0, the root RelativeLayout, so its tag is cleared here.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for invalidate-all, because there are no variables to track.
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
            // There are no expressions to apply, so the pass consists only of resetting the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
