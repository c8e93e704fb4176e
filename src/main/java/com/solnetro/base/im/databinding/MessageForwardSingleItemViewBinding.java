/*
 * Exposes the views of a forward contact row and holds a bindable MessageForwardSingleItem. The
 * views are a check ImageView, a profile image, the RelativeLayout root content, a name and a
 * number. The item is stored in a protected field that only the subclass's setter writes, and the
 * getter reads that field back. The static inflate and bind overloads create or attach a binding
 * for message_forward_single_item_view. The short forms pass the default DataBindingComponent to
 * the deprecated forms.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.data.db.entities.chat.MessageForwardSingleItem;
import com.solnetro.base.im.R;

public abstract class MessageForwardSingleItemViewBinding extends androidx.databinding.ViewDataBinding {

    // bindable
    @androidx.databinding.Bindable protected MessageForwardSingleItem mMessageFrowardSingleItem;
    // fields
    public final ImageView check;
    /**
     * Unlike rootContent, tvName and tvNumber, this field and check carry no NonNull mark.
     */
    public final ShapeableImageView ivProfileImage;
    /**
     * This is the layout's root view itself, so it is never null once the binding exists.
     */
    @NonNull
    public final RelativeLayout rootContent;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNumber;

    /**
     * The subclass supplies the five views from its slot array; no observable fields are watched,
     * so _localFieldCount is 0 there.
     */
    public MessageForwardSingleItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView check
        , ShapeableImageView ivProfileImage
        , RelativeLayout rootContent
        , TextView tvName
        , TextView tvNumber
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.ivProfileImage = ivProfileImage;
        this.rootContent = rootContent;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }
    //getters and setters
    public abstract void setMessageFrowardSingleItem(@Nullable MessageForwardSingleItem messageFrowardSingleItem);
    /**
     * Returns whatever the subclass setter last stored, or null before any item has been set.
     */
    @Nullable
    public MessageForwardSingleItem getMessageFrowardSingleItem() {
        return mMessageFrowardSingleItem;
    }

    @NonNull
    public static MessageForwardSingleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the view to root only when attachToRoot is true; otherwise the root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageForwardSingleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, the same as passing null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageForwardSingleItemViewBinding bind(@NonNull View view) {
        // The view must be the root of message_forward_single_item_view, because the binding class
        // is chosen by that layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageForwardSingleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and constructs the binding, so the views are set
        // before this returns.
        return inflateInternal(inflater, R.layout.message_forward_single_item_view, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageForwardSingleItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.message_forward_single_item_view, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageForwardSingleItemViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds because the library maps this layout id to a subclass of this type.
        return (MessageForwardSingleItemViewBinding) bind(bindingComponent, view, R.layout.message_forward_single_item_view);
    }
}
