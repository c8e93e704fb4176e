/*
 * Abstract binding for the important-messages layout. It holds final references to the chat list,
 * the loading progress bar and the no-chat text view. Static factories inflate or bind
 * R.layout.activity_important_message through ViewDataBinding. A concrete subclass resolves the
 * views and passes them to the constructor.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.solnetro.base.im.R;

public abstract class ActivityImportantMessageBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView chatList;

    public final ProgressBar loadingProgress;

    public final TextView noImportantChat;

    /**
     * Stores the views the subclass resolved; _localFieldCount, the number of observed fields,
     * goes on to ViewDataBinding.
     */
    public ActivityImportantMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView chatList
        , ProgressBar loadingProgress
        , TextView noImportantChat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatList = chatList;
        this.loadingProgress = loadingProgress;
        this.noImportantChat = noImportantChat;
    }


    /**
     * Uses whatever default DataBindingComponent DataBindingUtil holds; with attachToRoot true the
     * inflated layout is added to root.
     */
    public static ActivityImportantMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ActivityImportantMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityImportantMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityImportantMessageBinding>inflateInternal(inflater, R.layout.activity_important_message, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityImportantMessageBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityImportantMessageBinding>inflateInternal(inflater, R.layout.activity_important_message, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one, and casts the
     * result to this type.
     */
    public static ActivityImportantMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImportantMessageBinding bind(View view, Object component) {
        return (ActivityImportantMessageBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_important_message);
    }
}
