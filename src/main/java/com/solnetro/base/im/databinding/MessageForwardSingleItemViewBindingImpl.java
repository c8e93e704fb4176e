/*
 * Concrete binding for a forward contact row. The root RelativeLayout sits in slot 0 and is
 * exposed as rootContent, so there is no separate root field; the four child views come from the
 * id table. Variable id 8192010 is routed to setMessageFrowardSingleItem, and that setter only
 * stores the item. It sets no dirty bit and requests no rebind, and executeBindings reads nothing
 * from the item, so setting it changes no view.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.db.entities.chat.MessageForwardSingleItem;
import com.solnetro.base.im.R;

public class MessageForwardSingleItemViewBindingImpl extends MessageForwardSingleItemViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // check is registered first but takes slot 2; slot numbers, not the order of puts, decide
        // where each view lands.
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvNumber, 4);
    }

    public MessageForwardSingleItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MessageForwardSingleItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootContent, and the others are read as 2, 1, 3, 4 to match
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // rootContent is the root view, so clearing its tag here comes before setRootTag attaches
        // this binding.
        this.rootContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 0x2 is the only bit this class
                // sets.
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
        // Only id 8192010 is accepted. A null variable passes the cast, an object of another type
        // throws ClassCastException, and any other id returns false.
        if (8192010 == variableId) {
            setMessageFrowardSingleItem((MessageForwardSingleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessageFrowardSingleItem(@Nullable MessageForwardSingleItem MessageFrowardSingleItem) {
        // Stores the item only, with no flag change and no rebind request, so hasPendingBindings
        // keeps its current value.
        this.mMessageFrowardSingleItem = MessageFrowardSingleItem;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without writing any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
