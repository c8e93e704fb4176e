/*
 * Wraps a layout that holds one ImageView, exposed as ivBg, with static factories that inflate
 * that layout or bind to a view already inflated from it. The simple overloads fetch
 * DataBindingUtil's default component and pass it on, and the Object-typed overloads give the
 * layout id to ViewDataBinding, which builds the concrete binding. No variables are declared, so
 * all content has to be set on ivBg directly.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

/**
 * Instances come from the factories below, which return the subclass the data binding library
 * builds for this layout.
 */
public abstract class ItemChatImageBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBg;

    /**
     * ivBg is the only view handed to this class; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ItemChatImageBackgroundBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, ImageView ivBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
    }

    /**
     * With attachToRoot false the image takes root's layout parameters without being added to it,
     * as a RecyclerView adapter requires; true attaches it at once.
     */
    @NonNull
    public static ItemChatImageBackgroundBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ItemChatImageBackgroundBinding.inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root's layout parameters from the layout file have no container
     * to apply to.
     */
    @NonNull
    public static ItemChatImageBackgroundBinding inflate(
            @NonNull LayoutInflater inflater) {
        return ItemChatImageBackgroundBinding.inflate(
                inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of a tree inflated from this layout.
     */
    @NonNull
    public static ItemChatImageBackgroundBinding bind(@NonNull View view) {
        return ItemChatImageBackgroundBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static ItemChatImageBackgroundBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflation and subclass creation are keyed by the layout id; component is forwarded
        // untyped.
        return ViewDataBinding.<ItemChatImageBackgroundBinding>inflateInternal(
                inflater, R.layout.item_chat_image_background, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static ItemChatImageBackgroundBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemChatImageBackgroundBinding>inflateInternal(
                inflater, R.layout.item_chat_image_background, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind
     */
    @Deprecated
    @NonNull
    public static ItemChatImageBackgroundBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type; it holds
        // when the view came from this layout.
        return (ItemChatImageBackgroundBinding)bind(component, view, R.layout.item_chat_image_background);
    }
}
