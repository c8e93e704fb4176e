/*
 * Exposes the views of the message quote panel and holds a bindable MessageQuoteBindingData. The
 * views are a close icon, a file preview image, a video indicator, the LinearLayout container, and
 * the quotee name and quoted text views. The subclass implements the abstract setter, and the
 * getter returns the stored data. The static inflate and bind overloads create or attach a binding
 * for message_quote_fragment_view. The short forms pass the default DataBindingComponent to the
 * deprecated forms, which call inflateInternal or bind with that layout id.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.quote.MessageQuoteBindingData;

public abstract class MessageQuoteFragmentViewBinding extends androidx.databinding.ViewDataBinding {

    // bindable
    @androidx.databinding.Bindable protected MessageQuoteBindingData mQuoteBindingData;
    // fields
    public final ImageView ivCloseQuote;
    /**
     * This and ivQuotePreviewVideoIndicator have their visibility set from the quote data in the
     * subclass.
     */
    public final ImageView ivQuoteFilePreview;
    public final ImageView ivQuotePreviewVideoIndicator;
    /**
     * The layout's root view, so it exists as long as the binding does.
     */
    public final LinearLayout messageQuoteView;
    /**
     * tvNameOfQuotee and tvQuotedTextMessage receive name and message text when bindings run.
     */
    @NonNull
    public final TextView tvNameOfQuotee;
    @NonNull
    public final TextView tvQuotedTextMessage;

    /**
     * The subclass supplies all six views from its slot array and passes 0 for _localFieldCount,
     * since no observable fields are tracked.
     */
    public MessageQuoteFragmentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCloseQuote
        , ImageView ivQuoteFilePreview
        , ImageView ivQuotePreviewVideoIndicator
        , LinearLayout messageQuoteView
        , TextView tvNameOfQuotee
        , TextView tvQuotedTextMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCloseQuote = ivCloseQuote;
        this.ivQuoteFilePreview = ivQuoteFilePreview;
        this.ivQuotePreviewVideoIndicator = ivQuotePreviewVideoIndicator;
        this.messageQuoteView = messageQuoteView;
        this.tvNameOfQuotee = tvNameOfQuotee;
        this.tvQuotedTextMessage = tvQuotedTextMessage;
    }
    //getters and setters
    public abstract void setQuoteBindingData(@Nullable MessageQuoteBindingData quoteBindingData);
    /**
     * Returns the data last passed to the setter, or null before the first set.
     */
    @Nullable
    public MessageQuoteBindingData getQuoteBindingData() {
        return mQuoteBindingData;
    }

    @NonNull
    public static MessageQuoteFragmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false the view is not added to root, and root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageQuoteFragmentViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageQuoteFragmentViewBinding bind(@NonNull View view) {
        // The view must be the root of message_quote_fragment_view, or no matching binding class
        // is found.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageQuoteFragmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and constructs the binding together, so the views
        // are set on return.
        return inflateInternal(inflater, R.layout.message_quote_fragment_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageQuoteFragmentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.message_quote_fragment_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageQuoteFragmentViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library maps this layout id to a subclass of this type, which makes the cast hold.
        return (MessageQuoteFragmentViewBinding) bind(bindingComponent, view, R.layout.message_quote_fragment_view);
    }
}
