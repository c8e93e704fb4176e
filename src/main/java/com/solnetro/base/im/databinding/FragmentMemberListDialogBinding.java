/*
 * Holds the RecyclerView of the member-list dialog, together with the adapter bound to it.
 * setAdapter is abstract, and the concrete subclass implements it to store mAdapter and schedule a
 * rebind that pushes the adapter into the list. The static inflate and bind helpers create
 * instances for fragment_member_list_dialog, through ViewDataBinding, and use the default binding
 * component when none is given.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.mention.GroupMemberMentionFragment;

public abstract class FragmentMemberListDialogBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the most recent adapter passed to setAdapter, which may be null. getAdapter returns it
     * as it is.
     */
    protected GroupMemberMentionFragment.MemberAdapter mAdapter;

    public final RecyclerView list;
    public FragmentMemberListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
    /**
     * Implementations must store the adapter and request a rebind, so that the list picks it up on
     * the next executeBindings.
     */
    public abstract void setAdapter(GroupMemberMentionFragment.MemberAdapter adapter);
    public GroupMemberMentionFragment.MemberAdapter getAdapter() {
        return mAdapter;
    }

    public static FragmentMemberListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With no component argument, the default component from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMemberListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMemberListDialogBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated with no parent and is not attached, so the caller must place the
        // root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_list_dialog, null, false, component);
    }
    @Deprecated
    public static FragmentMemberListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMemberListDialogBinding>inflateInternal(inflater, R.layout.fragment_member_list_dialog, root, attachToRoot, component);
    }
    public static FragmentMemberListDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMemberListDialogBinding bind(View view, Object component) {
        // Casts the result to this type, relying on the view belonging to
        // fragment_member_list_dialog.
        return (FragmentMemberListDialogBinding)bind(component, view, R.layout.fragment_member_list_dialog);
    }
}
