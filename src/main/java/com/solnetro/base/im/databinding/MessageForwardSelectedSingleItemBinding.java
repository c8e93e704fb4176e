/*
 * Holds the views of one selected entry in the message forward layout: a FrameLayout remove area,
 * a ShapeableImageView profile image and a name TextView. The constructor assigns them once as
 * public final fields. The static inflate and bind overloads either inflate
 * message_forward_selected_single_item or attach to an existing view of that layout. The short
 * forms pass the default DataBindingComponent on to the deprecated forms, which call
 * inflateInternal or bind.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.R;

public abstract class MessageForwardSelectedSingleItemBinding extends androidx.databinding.ViewDataBinding {

    // fields
    public final FrameLayout flRemove;
    public final ShapeableImageView ivProfileImage;
    public final TextView tvName;

    /**
     * The subclass locates the three views and supplies _localFieldCount; its Impl passes 0
     * because nothing is observed.
     */
    public MessageForwardSelectedSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flRemove
        , ShapeableImageView ivProfileImage
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flRemove = flRemove;
        this.ivProfileImage = ivProfileImage;
        this.tvName = tvName;
    }

    @NonNull
    public static MessageForwardSelectedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is used for layout params, and the view is added to it only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageForwardSelectedSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, like the four-argument form with null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageForwardSelectedSingleItemBinding bind(@NonNull View view) {
        // The view must be the root of message_forward_selected_single_item so the library can
        // pick the right binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MessageForwardSelectedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return inflateInternal(inflater, R.layout.message_forward_selected_single_item, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageForwardSelectedSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false means the inflated root is returned unattached.
        return inflateInternal(inflater, R.layout.message_forward_selected_single_item, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MessageForwardSelectedSingleItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library chooses the subclass by layout id, which is why the cast to this type holds.
        return (MessageForwardSelectedSingleItemBinding) bind(bindingComponent, view, R.layout.message_forward_selected_single_item);
    }
}
