/*
 * Declares typed handles for the chat attachment picker layout: eight LinearLayouts, including the
 * mainView and contentView containers, six ImageViews whose names pair with the send and open
 * layouts, a bottom spacer View and an audio TextView. Static inflate and bind overloads resolve
 * the layout by R.layout.chat_attachment_dialog and delegate to ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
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

public abstract class ChatAttachmentDialogBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View bottomSpace;
    @NonNull
    public final android.widget.LinearLayout contentView;
    @NonNull
    public final android.widget.ImageView ivPopAudio;
    @NonNull
    public final android.widget.ImageView ivPopCamera;
    @NonNull
    public final android.widget.ImageView ivPopContact;
    @NonNull
    public final android.widget.ImageView ivPopDocument;
    @NonNull
    public final android.widget.ImageView ivPopGallery;
    @NonNull
    public final android.widget.ImageView ivPopLocation;
    @NonNull
    public final android.widget.LinearLayout mainView;
    @NonNull
    public final android.widget.LinearLayout openCamera;
    @NonNull
    public final android.widget.LinearLayout openGallery;
    @NonNull
    public final android.widget.LinearLayout sendAudio;
    @NonNull
    public final android.widget.LinearLayout sendContact;
    @NonNull
    public final android.widget.LinearLayout sendDocument;
    @NonNull
    public final android.widget.LinearLayout sendLocation;
    @NonNull
    public final android.widget.TextView tvAudio;
    /**
     * Receives all sixteen views in one call, already cast by the subclass, and stores each in a
     * final field; most share a type, so two swapped arguments would still compile and leave a
     * field pointing at the wrong view.
     */
    public ChatAttachmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomSpace, android.widget.LinearLayout contentView, android.widget.ImageView ivPopAudio
        , android.widget.ImageView ivPopCamera, android.widget.ImageView ivPopContact, android.widget.ImageView ivPopDocument
        , android.widget.ImageView ivPopGallery, android.widget.ImageView ivPopLocation, android.widget.LinearLayout mainView
        , android.widget.LinearLayout openCamera, android.widget.LinearLayout openGallery, android.widget.LinearLayout sendAudio
        , android.widget.LinearLayout sendContact, android.widget.LinearLayout sendDocument, android.widget.LinearLayout sendLocation
        , android.widget.TextView tvAudio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.contentView = contentView;
        this.ivPopAudio = ivPopAudio;
        this.ivPopCamera = ivPopCamera;
        this.ivPopContact = ivPopContact;
        this.ivPopDocument = ivPopDocument;
        this.ivPopGallery = ivPopGallery;
        this.ivPopLocation = ivPopLocation;
        this.mainView = mainView;
        this.openCamera = openCamera;
        this.openGallery = openGallery;
        this.sendAudio = sendAudio;
        this.sendContact = sendContact;
        this.sendDocument = sendDocument;
        this.sendLocation = sendLocation;
        this.tvAudio = tvAudio;
    }
    /**
     * Passes the default binding component.
     */
    @NonNull
    public static ChatAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only lends
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is never attached and its root layout parameters are
        // not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which concrete binding the data binding mapper creates for the
        // inflated view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_attachment_dialog, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ChatAttachmentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ChatAttachmentDialogBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout
                .chat_attachment_dialog, null, false, component);
    }
    @NonNull
    public static ChatAttachmentDialogBinding bind(@NonNull View view) {
        // Binds an existing view of this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatAttachmentDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // component may be null; the cast holds because the layout id selects this binding type.
        return (ChatAttachmentDialogBinding)ViewDataBinding.bind(component, view, R.layout.chat_attachment_dialog);
    }
}
