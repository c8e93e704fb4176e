/*
 * Connects message quote data to its views. The constructor maps the inflated views into a slot
 * array by tag or id, hands them to the parent fields, and marks everything dirty.
 * setQuoteBindingData stores the data, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock. If
 * either bit is set, it copies the name, message, file path and preview visibility into the two
 * text views and the preview image. mDirtyFlags is the shared state, guarded by synchronizing on
 * this.
 */
package com.solnetro.base.im.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public class MessageQuoteViewBindingImpl extends MessageQuoteViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views listed here are found by resource id: ivCloseQuote goes to slot 4 and the
        // video indicator to slot 5, and neither receives any bound value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCloseQuote, 4);
        sViewsWithIds.put(R.id.ivQuotePreviewVideoIndicator, 5);
    }

    public MessageQuoteViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 6 slots, where slots 0 to 3 come from view tags and
        // slots 4 and 5 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageQuoteViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // bindings[4] comes first because ivCloseQuote is the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The four tag-located views have their tags cleared once mapped, since the tags served
        // only to find them.
        this.ivQuoteFilePreview.setTag(null);
        this.messageQuoteView.setTag(null);
        this.tvNameOfQuotee.setTag(null);
        this.tvQuotedTextMessage.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings writes every bound view even if no quote data is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 bit is replaced; the 0x3 mask in
                // executeBindings still covers this value.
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
        // Only this id, the same one setQuoteBindingData notifies, is applied; a value of the
        // wrong type fails the cast with ClassCastException, and any other id returns false so the
        // caller knows nothing was stored.
        if (8192011 == variableId) {
            setQuoteBindingData((com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteBindingData(@Nullable com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData QuoteBindingData) {
        this.mQuoteBindingData = QuoteBindingData;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit, for example 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192011);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter call during binding sets fresh bits and
            // requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String quoteBindingDataName = null;
        int quoteBindingDataPreviewVisibility = 0;
        java.lang.String quoteBindingDataMessage = null;
        java.lang.String quoteBindingDataFilePath = null;
        // Read once into a local so all four values come from the same object even if the setter
        // runs meanwhile.
        com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData quoteBindingData = mQuoteBindingData;

        // Mask 0x3 covers both the data bit and the invalidate bit; right after construction the
        // flags are 0x2, so this branch runs with no data set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the locals keep their defaults: null text, null file path and
                // visibility 0, which is View.VISIBLE, so the preview image stays shown.
                if (quoteBindingData != null) {
                    // read quoteBindingData.name
                    quoteBindingDataName = quoteBindingData.name;
                    // read quoteBindingData.previewVisibility
                    quoteBindingDataPreviewVisibility = quoteBindingData.previewVisibility;
                    // read quoteBindingData.message
                    quoteBindingDataMessage = quoteBindingData.message;
                    // read quoteBindingData.filePath
                    quoteBindingDataFilePath = quoteBindingData.filePath;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivQuoteFilePreview.setVisibility(quoteBindingDataPreviewVisibility);
            com.solnetro.base.im.util.DataBindingAdapters.setImageUri(this.ivQuoteFilePreview, quoteBindingDataFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameOfQuotee, quoteBindingDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuotedTextMessage, quoteBindingDataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
