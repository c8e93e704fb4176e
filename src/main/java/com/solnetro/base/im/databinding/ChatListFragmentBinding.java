/*
 * Holds typed references to the chat list screen's views, a SwipeRefreshLayoutBottom, a
 * RecyclerView, a progress bar, an EmptyView and a hint TextView, and offers static factories that
 * inflate R.layout.chat_list_fragment or bind an existing view of it. Factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call ViewDataBinding.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class ChatListFragmentBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.elvalio.itelmobiledialer.ui.other.EmptyView emptyChatLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.support.library21.custom.SwipeRefreshLayoutBottom rvMessagesSwipeToRefresh;
    @NonNull
    public final android.widget.TextView tvSwipeDownToRefresh;
    /**
     * Called by the concrete subclass with views already cast from its bindings array; each is
     * stored once in a public final field.
     */
    public ChatListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.elvalio.itelmobiledialer.ui.other.EmptyView emptyChatLayout, androidx.recyclerview.widget.RecyclerView list
        , android.widget.ProgressBar progressBar, android.support.library21.custom.SwipeRefreshLayoutBottom rvMessagesSwipeToRefresh
        , android.widget.TextView tvSwipeDownToRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyChatLayout = emptyChatLayout;
        this.list = list;
        this.progressBar = progressBar;
        this.rvMessagesSwipeToRefresh = rvMessagesSwipeToRefresh;
        this.tvSwipeDownToRefresh = tvSwipeDownToRefresh;
    }
    @NonNull
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot true adds the inflated tree to root, and the binding is
        // returned either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returning inflateInternal directly relies on its generic return type being inferred as
        // ChatListFragmentBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_list_fragment, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ChatListFragmentBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout
                .chat_list_fragment, null, false, component);
    }
    @NonNull
    public static ChatListFragmentBinding bind(@NonNull View view) {
        // Uses the default component so bindings made by inflate and by bind share it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatListFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ChatListFragmentBinding)ViewDataBinding.bind(component, view, R.layout.chat_list_fragment);
    }
}
