/*
 * Holds the views of one group-member row together with the row's single bindable variable, the
 * member item. Callers obtain an instance through the static inflate or bind factories, then call
 * setMember. The concrete subclass stores the item in mMember and, on the next rebind, copies its
 * name and two visibility values into the row's views. getMember simply returns the last item set,
 * or null before any.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.R;
import com.solnetro.base.im.group.AdapterGroupMemberItem;

/**
 * Abstract because setMember depends on the subclass's dirty-flag handling; the view fields and
 * the getter live here.
 */
public abstract class GroupDetailsGroupMemberSingleItemKtBinding extends ViewDataBinding {

    /**
     * The two image fields are not written by any binding expression; they are only located by id
     * so code can load images or attach click handlers on them directly.
     */
    @NonNull
    public final ShapeableImageView ivPhoneContactImage;

    @NonNull
    public final ImageView ivRemoveMember;

    /**
     * Refers to the view in slot 0, the same view getRoot() returns in the subclass.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvAdmin;

    @NonNull
    public final TextView tvGroupMemberName;

    @Bindable
    protected AdapterGroupMemberItem mMember;

    /**
     * Views are positional; tvAdmin and tvGroupMemberName are both TextViews, so swapping them
     * would compile and bind the name into the admin label.
     */
    public GroupDetailsGroupMemberSingleItemKtBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, ShapeableImageView ivPhoneContactImage, ImageView ivRemoveMember,
                                                      LinearLayout rootView, TextView tvAdmin, TextView tvGroupMemberName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPhoneContactImage = ivPhoneContactImage;
        this.ivRemoveMember = ivRemoveMember;
        this.rootView = rootView;
        this.tvAdmin = tvAdmin;
        this.tvGroupMemberName = tvGroupMemberName;
    }

    /**
     * attachToRoot true adds the row to root; false only borrows root's layout parameters, as a
     * RecyclerView adapter needs.
     */
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return GroupDetailsGroupMemberSingleItemKtBinding.inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent, so the row root gets no layout parameters from a container.
     */
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding inflate(
            @NonNull LayoutInflater inflater) {
        return GroupDetailsGroupMemberSingleItemKtBinding.inflate(
                inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of a tree inflated from this row layout.
     */
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding bind(@NonNull View view) {
        return GroupDetailsGroupMemberSingleItemKtBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflation and subclass creation are keyed by the layout id; component is passed through
        // untyped.
        return ViewDataBinding.<GroupDetailsGroupMemberSingleItemKtBinding>inflateInternal(
                inflater, R.layout.group_details_group_member_single_item_kt, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attachment.
        return ViewDataBinding.<GroupDetailsGroupMemberSingleItemKtBinding>inflateInternal(
                inflater, R.layout.group_details_group_member_single_item_kt, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberSingleItemKtBinding bind(@NonNull View view,
                                                                  @Nullable Object component) {
        // The cast holds when the view came from this layout, since the library then builds this
        // type.
        return (GroupDetailsGroupMemberSingleItemKtBinding)bind(component, view, R.layout.group_details_group_member_single_item_kt);
    }

    /**
     * Implementations must store the item in mMember and schedule a rebind; a null item leaves
     * both visibilities at 0 and the name text empty.
     */
    public abstract void setMember(@Nullable AdapterGroupMemberItem member);

    /**
     * Returns the stored reference unchanged; later edits inside the item do not refresh the row,
     * because the binding tracks no observable fields.
     */
    @Nullable
    public AdapterGroupMemberItem getMember() {
        return mMember;
    }
}
