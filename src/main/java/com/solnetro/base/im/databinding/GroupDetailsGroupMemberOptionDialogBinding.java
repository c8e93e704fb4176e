/*
 * Gives callers typed, final references to the seven option TextViews of a dialog layout, plus
 * static factories that build the binding by inflating that layout or by attaching to a view
 * already inflated from it. The short overloads look up DataBindingUtil's default component and
 * delegate to the Object-typed overloads. Those pass the layout id to ViewDataBinding, which
 * creates the concrete subclass, and that subclass's constructor fills the fields. No bindable
 * variables are declared, so the binding carries views only and code sets listeners and text on
 * the fields directly.
 */
package com.solnetro.base.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solnetro.base.im.R;

/**
 * Instances are obtained through the static factories below, which return the subclass the data
 * binding library creates for this layout.
 */
public abstract class GroupDetailsGroupMemberOptionDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView audioCall;

    @NonNull
    public final TextView dismissGroupAdmin;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextView makeGroupAdmin;

    @NonNull
    public final TextView removeFromGroup;

    @NonNull
    public final TextView sendMessage;

    @NonNull
    public final TextView videoCall;

    /**
     * Arguments are positional and must arrive in exactly this order; all seven are TextViews, so
     * a subclass that passes two of them swapped still compiles but wires an option to the wrong
     * field. _localFieldCount is the number of observable fields the subclass tracks.
     */
    public GroupDetailsGroupMemberOptionDialogBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, TextView audioCall, TextView dismissGroupAdmin, TextView info,
                                                      TextView makeGroupAdmin, TextView removeFromGroup, TextView sendMessage,
                                                      TextView videoCall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioCall = audioCall;
        this.dismissGroupAdmin = dismissGroupAdmin;
        this.info = info;
        this.makeGroupAdmin = makeGroupAdmin;
        this.removeFromGroup = removeFromGroup;
        this.sendMessage = sendMessage;
        this.videoCall = videoCall;
    }

    /**
     * With attachToRoot true the inflated dialog root is added to root; with false, root only
     * supplies layout parameters. The default component is whatever was registered with
     * DataBindingUtil.setDefaultComponent, possibly null.
     */
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return GroupDetailsGroupMemberOptionDialogBinding.inflate(
                inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the root view gets no layout parameters from a
     * container.
     */
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return GroupDetailsGroupMemberOptionDialogBinding.inflate(
                inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects view to be the root of a view tree inflated from this dialog layout.
     */
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding bind(@NonNull View view) {
        return GroupDetailsGroupMemberOptionDialogBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflation and binding creation are keyed by the layout id; component is forwarded
        // untyped to the library.
        return ViewDataBinding.<GroupDetailsGroupMemberOptionDialogBinding>inflateInternal(
                inflater, R.layout.group_details_group_member_option_dialog, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<GroupDetailsGroupMemberOptionDialogBinding>inflateInternal(
                inflater, R.layout.group_details_group_member_option_dialog, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind
     */
    @Deprecated
    @NonNull
    public static GroupDetailsGroupMemberOptionDialogBinding bind(@NonNull View view,
                                                                  @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the base binding type; it holds
        // when the view came from this layout.
        return (GroupDetailsGroupMemberOptionDialogBinding)bind(component, view, R.layout.group_details_group_member_option_dialog);
    }
}
