/*
 * Concrete binding that fills the quote panel from a MessageQuoteBindingData. setQuoteBindingData
 * stores the data, sets dirty bit 0x1, notifies property observers and requests a rebind.
 * executeBindings later snapshots and clears the flags under the lock, reads five fields from the
 * data, and writes two visibilities, an image URI and two texts. invalidateAll uses bit 0x2, so
 * both a new value and a full invalidate trigger the same single pass over the views.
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
import com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData;
import com.solnetro.base.im.util.DataBindingAdapters;

public class MessageQuoteFragmentViewBindingImpl extends MessageQuoteFragmentViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivCloseQuote is found by id. Slots 0 to 4 are filled by mapBindings from the
        // binding tags of the views that take expressions.
        sViewsWithIds.put(R.id.ivCloseQuote, 5);
    }

    public MessageQuoteFragmentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MessageQuoteFragmentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is close, preview, indicator, container, name, text, so the slots are
        // read as 5, 3, 4, 0, 1, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the binding tags on the five tagged views; ivCloseQuote was found by id and has
        // none to clear.
        this.ivQuoteFilePreview.setTag(null);
        this.ivQuotePreviewVideoIndicator.setTag(null);
        this.messageQuoteView.setTag(null);
        this.tvNameOfQuotee.setTag(null);
        this.tvQuotedTextMessage.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 last, so the first pass writes every view even if no data has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full invalidate, kept apart from bit 0x1, which the setter uses
                // for new quote data.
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
        // Id 8192011 routes to setQuoteBindingData; a null passes the cast, and any other id
        // returns false.
        if (8192011 == variableId) {
            setQuoteBindingData((MessageQuoteBindingData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuoteBindingData(@Nullable MessageQuoteBindingData QuoteBindingData) {
        // The field is written before the flag is raised, so the pass that clears the flag reads
        // the new value.
        this.mQuoteBindingData = QuoteBindingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged uses the same id as setVariable, so listeners on this binding hear
        // about the change.
        notifyPropertyChanged(8192011);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // raises its bit again and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageQuoteBindingData quoteBindingData = mQuoteBindingData;
        // These defaults apply when the data is null: visibility 0 is View.VISIBLE, and the texts
        // and path stay null.
        int quoteBindingDataPreviewVisibility = 0;
        int quoteBindingDataVideoIconVisibility = 0;
        String quoteBindingDataMessage = null;
        String quoteBindingDataName = null;
        String quoteBindingDataFilePath = null;

        // The mask 0x3 covers both bits. After construction the flags are 0x2 and after a setter
        // call they are 0x1, and either passes this test. Example: flags 0x2 with no data set
        // leaves the defaults in place.
        if ((dirtyFlags & 0x3L) != 0) {
                if (quoteBindingData != null) {
                    // read quoteBindingData.previewVisibility
                    quoteBindingDataPreviewVisibility = quoteBindingData.previewVisibility;
                    // read quoteBindingData.message
                    quoteBindingDataMessage = quoteBindingData.message;
                    // read quoteBindingData.filePath
                    quoteBindingDataFilePath = quoteBindingData.filePath;
                    // read quoteBindingData.videoIconVisibility
                    quoteBindingDataVideoIconVisibility = quoteBindingData.videoIconVisibility;
                    // read quoteBindingData.name
                    quoteBindingDataName = quoteBindingData.name;
                }
        }
        // The same mask guards the writes, so a pass with no relevant bit touches no view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivQuoteFilePreview.setVisibility(quoteBindingDataPreviewVisibility);
            // The file path is handed to DataBindingAdapters.setImageUri as a String, even when
            // the data or path is null.
            DataBindingAdapters.setImageUri(this.ivQuoteFilePreview, quoteBindingDataFilePath);
            this.ivQuotePreviewVideoIndicator.setVisibility(quoteBindingDataVideoIconVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayouts on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameOfQuotee, quoteBindingDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuotedTextMessage, quoteBindingDataMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
