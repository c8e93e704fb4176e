/*
 * Declares typed references to the seventeen views of the broadcast chat details layout, plus the
 * static inflate and bind entry points that create them through AndroidX data binding. Every field
 * is assigned once in the constructor, which the Impl subclass calls with views taken from its
 * id-mapped array. The shorter overloads fill in a null component or parent and reach the
 * deprecated forms, the only ones that name R.layout.activity_broad_cast_chat_details_layout.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.im.R;

public abstract class ActivityBroadCastChatDetailsLayoutBinding extends ViewDataBinding {

    public final LinearLayout addMemberToGroup;

    public final TextView creationDate;

    public final EditText etGroupName;

    public final TextView groupName;

    public final ImageView ivAddIcon;

    public final ImageView ivCancelGroupNameEdit;

    public final ImageView ivConfirmGroupName;

    public final ImageView ivEditGroupName;

    public final ImageView ivGroupImage;

    public final RecyclerView rvGroupMember;

    public final NestedScrollView sv;

    public final TextView tvAddMember;

    public final TextView tvGroupMemberCount;

    public final TextView tvName;

    public final TextView tvUpdating;

    public final LinearLayout updatingGroupName;

    public final ProgressBar updatingMembersProgress;

    /**
     * The int reaches ViewDataBinding as the observable local field count. Parameters follow the
     * field order, and many share a type. Two LinearLayouts, or TextViews such as tvName and
     * tvUpdating, can therefore be swapped without a compile error, wiring the wrong view to a
     * field.
     */
    public ActivityBroadCastChatDetailsLayoutBinding(Object obj, View view, int i2, LinearLayout linearLayout, TextView textView, EditText editText, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RecyclerView recyclerView, NestedScrollView nestedScrollView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout2, ProgressBar progressBar) {
        super(obj, view, i2);
        this.addMemberToGroup = linearLayout;
        this.creationDate = textView;
        this.etGroupName = editText;
        this.groupName = textView2;
        this.ivAddIcon = imageView;
        this.ivCancelGroupNameEdit = imageView2;
        this.ivConfirmGroupName = imageView3;
        this.ivEditGroupName = imageView4;
        this.ivGroupImage = imageView5;
        this.rvGroupMember = recyclerView;
        this.sv = nestedScrollView;
        this.tvAddMember = textView3;
        this.tvGroupMemberCount = textView4;
        this.tvName = textView5;
        this.tvUpdating = textView6;
        this.updatingGroupName = linearLayout2;
        this.updatingMembersProgress = progressBar;
    }

    @Deprecated
    public static ActivityBroadCastChatDetailsLayoutBinding bind(View view, Object obj) {
        return (ActivityBroadCastChatDetailsLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.activity_broad_cast_chat_details_layout);
    }

    /**
     * Resolves to the (LayoutInflater, Object) overload, inflating without a parent and without
     * attaching.
     */
    public static ActivityBroadCastChatDetailsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Binds a view that was already inflated, with no binding component.
     */
    public static ActivityBroadCastChatDetailsLayoutBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * When z is true the inflated root is attached to viewGroup; otherwise viewGroup only supplies
     * layout parameters.
     */
    public static ActivityBroadCastChatDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static ActivityBroadCastChatDetailsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityBroadCastChatDetailsLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_broad_cast_chat_details_layout, viewGroup, z, obj);
    }

    @Deprecated
    public static ActivityBroadCastChatDetailsLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityBroadCastChatDetailsLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_broad_cast_chat_details_layout, null, false, obj);
    }
}
