/*
 * Maps the attachment dialog's inflated tree into ChatAttachmentDialogBinding using a fixed table
 * of fifteen view ids, a sixteen-slot array from mapBindings and a private constructor that casts
 * each slot into the parent's fields. There is no separate root field: the root in slot 0 is
 * exposed as mainView. A single dirty bit, set in the constructor and cleared by executeBindings,
 * is all the binding state it keeps.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solnetro.base.im.R;

public class ChatAttachmentDialogBindingImpl extends ChatAttachmentDialogBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the field order: content_view is slot 1 and
        // bottomSpace is slot 15, the highest, so the array needs 16 slots.
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.sendDocument, 2);
        sViewsWithIds.put(R.id.ivPopDocument, 3);
        sViewsWithIds.put(R.id.openCamera, 4);
        sViewsWithIds.put(R.id.ivPopCamera, 5);
        sViewsWithIds.put(R.id.openGallery, 6);
        sViewsWithIds.put(R.id.ivPopGallery, 7);
        sViewsWithIds.put(R.id.sendAudio, 8);
        sViewsWithIds.put(R.id.ivPopAudio, 9);
        sViewsWithIds.put(R.id.tvAudio, 10);
        sViewsWithIds.put(R.id.sendLocation, 11);
        sViewsWithIds.put(R.id.ivPopLocation, 12);
        sViewsWithIds.put(R.id.sendContact, 13);
        sViewsWithIds.put(R.id.ivPopContact, 14);
        sViewsWithIds.put(R.id.bottomSpace, 15);
    }

    public ChatAttachmentDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChatAttachmentDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's parameter order, so slot 15 (bottomSpace) comes first and
        // slot 0, the root, lands in mainView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // The root is reached through mainView, so its mapping tag is cleared there, after super()
        // has assigned the field.
        this.mainView.setTag(null);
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
        // Returns true for any variableId and stores nothing.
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
            // Only the flag is reset; no view is touched, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
