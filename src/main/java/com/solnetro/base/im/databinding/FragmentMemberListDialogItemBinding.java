/*
 * Gives typed access to one row of the member list, made of a profile picture and a name label. A
 * subclass passes in both views. The static helpers inflate or bind
 * fragment_member_list_dialog_item through ViewDataBinding. The inflate overloads without a
 * component pass null, while bind without a component uses the default component.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

public abstract class FragmentMemberListDialogItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both views are final and come from the subclass constructor, so they stay fixed for the
     * binding's lifetime.
     */
    public final com.google.android.material.imageview.ShapeableImageView ivProfilePicture;
    public final TextView tvName;
    public FragmentMemberListDialogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.imageview.ShapeableImageView ivProfilePicture
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfilePicture = ivProfilePicture;
        this.tvName = tvName;
    }

    public static FragmentMemberListDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null component, unlike bind(View), which fills in DataBindingUtil's default.
        return inflate(inflater, root, attachToRoot, null);
    }
    public static FragmentMemberListDialogItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @Deprecated
    public static FragmentMemberListDialogItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent, so the row is not added to any container here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_member_list_dialog_item, null, false, component);
    }
    @Deprecated
    public static FragmentMemberListDialogItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentMemberListDialogItemBinding>inflateInternal(inflater, R.layout.fragment_member_list_dialog_item, root, attachToRoot, component);
    }
    public static FragmentMemberListDialogItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMemberListDialogItemBinding bind(View view, Object component) {
        // The cast holds only for views inflated from fragment_member_list_dialog_item.
        return (FragmentMemberListDialogItemBinding)bind(component, view, R.layout.fragment_member_list_dialog_item);
    }
}
