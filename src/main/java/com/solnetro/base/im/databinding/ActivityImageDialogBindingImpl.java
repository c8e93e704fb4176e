/*
 * Binds the image preview dialog layout to an ImagePreviewFragmentController item and an
 * ImagePreviewClicker. The constructor resolves the layout's views into nine slots and hands them
 * to the superclass. It then creates four click callbacks that report back through
 * _internalCallbackOnClick, and marks everything dirty. Setters record a dirty bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock,
 * sets two buttons' visibility from the item and attaches the listeners. Clicks read mClicker when
 * they fire and route each source id to one clicker method.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import com.solnetro.base.im.R;

public class ActivityImageDialogBindingImpl extends ActivityImageDialogBinding implements com.solnetro.base.im.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that take no bound expression to slots 5 to 8 of the bindings array;
     * slots 0 to 4 are the views whose tags the constructor resets.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.view4, 6);
        sViewsWithIds.put(R.id.imageView3, 7);
        sViewsWithIds.put(R.id.downloadAnywayBtn, 8);
    }
    /**
     * Each callback carries a source id, mCallback5 to mCallback8 holding ids 1 to 4, which
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    public ActivityImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the four views whose tags are reset below and the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityImageDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, matching onFieldChange, which ignores every change; the views
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.imagePreviewProgress.setTag(null);
        this.ivDownladFromDetails.setTag(null);
        this.openWithButton.setTag(null);
        this.rootView.setTag(null);
        this.videoIndicator.setTag(null);
        // Tags are reset first, then setRootTag stores this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.solnetro.base.im.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, since the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind: executeBindings tests it for the listeners and,
                // with 0x1, for visibility, so one pass covers every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit still awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not use; a value of the wrong type for a known id
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 8192006: item
        if (8192006 == variableId) {
            setItem((com.solnetro.base.im.preview.ImagePreviewFragmentController) variable);
        }
        // 8192003: clicker
        else if (8192003 == variableId) {
            setClicker((com.solnetro.base.im.preview.ImagePreviewClicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.solnetro.base.im.preview.ImagePreviewFragmentController Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item dirty so executeBindings re-reads both visibility values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192006);
        super.requestRebind();
    }
    @Override
    public void setClicker(com.solnetro.base.im.preview.ImagePreviewClicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x2 marks the clicker dirty, but executeBindings tests only 0x4 and 0x5 (0x2 & 0x5 =
            // 0), so no view is touched; the new clicker still works because clicks read mClicker
            // when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192003);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during the
            // pass sets a fresh bit and schedules another bind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solnetro.base.im.preview.ImagePreviewFragmentController item = mItem;
        // Both default to 0, View.VISIBLE, so a null item leaves the two buttons visible.
        int ivDownladFromDetailsAndroidVisibleItemShowDownLoadButtonVISIBLEVISIBLEGONE = 0;
        int openWithButtonAndroidVisibleItemShowOpenWithOtherAppsVISIBLEVISIBLEGONE = 0;

        // 0x5 covers an item change or a full rebind; setItem after the first bind leaves 0x1,
        // where 0x1 & 0x5 = 1 refreshes visibility while 0x1 & 0x4 = 0 skips the listeners.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.showDownLoadButton
                    ivDownladFromDetailsAndroidVisibleItemShowDownLoadButtonVISIBLEVISIBLEGONE = item.showDownLoadButton;
                    // read item.showOpenWithOtherApps
                    openWithButtonAndroidVisibleItemShowOpenWithOtherAppsVISIBLEVISIBLEGONE = item.showOpenWithOtherApps;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are set only on a full rebind because they never change; each keeps its
            // own source id.
            this.imagePreviewProgress.setOnClickListener(mCallback8);
            this.ivDownladFromDetails.setOnClickListener(mCallback6);
            this.openWithButton.setOnClickListener(mCallback5);
            this.videoIndicator.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.ivDownladFromDetails.setVisibility(ivDownladFromDetailsAndroidVisibleItemShowDownLoadButtonVISIBLEVISIBLEGONE);
            this.openWithButton.setVisibility(openWithButtonAndroidVisibleItemShowOpenWithOtherAppsVISIBLEVISIBLEGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solnetro.base.im.preview.ImagePreviewClicker clicker = mClicker;

        switch(sourceId) {
            // Sources 4 (imagePreviewProgress) and 3 (videoIndicator) both open the video preview,
            // 2 (ivDownladFromDetails) downloads and 1 (openWithButton) opens the image.
            case 4: {
                if (clicker != null) {
                    clicker.toVideoPreview();
                }
                break;
            }
            case 3: {
                if (clicker != null) {
                    clicker.toVideoPreview();
                }
                break;
            }
            case 2: {
                if (clicker != null) {
                    clicker.downloadImage();
                }
                break;
            }
            case 1: {
                if (clicker != null) {
                    clicker.openImage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
