/*
 * Describes one row of the chat list: nineteen typed view handles for its images, texts,
 * indicators and containers, plus a ChatListItem data variable. Subclasses receive the views
 * through the constructor and must implement setChatListItem, while getChatListItem reads the
 * protected mChatListItem field. Static inflate and bind overloads target
 * R.layout.chat_list_single_item_alp and fall back to DataBindingUtil's default component.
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
import com.elvalio.itelmobiledialer.util.ChatListItem;

public abstract class ChatListSingleItemAlpBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cvGoToConferenceCall;
    @NonNull
    public final androidx.cardview.widget.CardView cvJoinConferenceCall;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView imVerified;
    @NonNull
    public final android.widget.ImageView ivLastMessageStatus;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLastUserImg;
    @NonNull
    public final android.widget.ImageView ivOnlineStatus;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivProfileImage;
    @NonNull
    public final android.widget.ImageView ivSecretChat;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;
    @NonNull
    public final android.widget.ImageView muteIndicator;
    @NonNull
    public final android.widget.ImageView selected;
    @NonNull
    public final android.widget.TextView smsSeenStatus;
    @NonNull
    public final android.widget.TextView tvChatListTypingMessage;
    @NonNull
    public final android.widget.TextView tvMessage;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout tvNameContainer;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvUnread;
    /**
     * Backing field read by getChatListItem; null until a subclass assigns it, since nothing here
     * writes it.
     */
    protected ChatListItem mChatListItem;
    /**
     * Takes all nineteen views as arguments; six are ImageViews and six TextViews, so a swapped
     * pair would compile and bind the wrong view.
     */
    public ChatListSingleItemAlpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvGoToConferenceCall, androidx.cardview.widget.CardView cvJoinConferenceCall
        , android.view.View divider, android.widget.ImageView imVerified, android.widget.ImageView ivLastMessageStatus
        , com.google.android.material.imageview.ShapeableImageView ivLastUserImg, android.widget.ImageView ivOnlineStatus
        , com.google.android.material.imageview.ShapeableImageView ivProfileImage, android.widget.ImageView ivSecretChat
        , androidx.constraintlayout.widget.ConstraintLayout mainContent, android.widget.ImageView muteIndicator
        , android.widget.ImageView selected, android.widget.TextView smsSeenStatus, android.widget.TextView tvChatListTypingMessage
        , android.widget.TextView tvMessage, android.widget.TextView tvName, android.widget.LinearLayout tvNameContainer
        , android.widget.TextView tvTime, android.widget.TextView tvUnread
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvGoToConferenceCall = cvGoToConferenceCall;
        this.cvJoinConferenceCall = cvJoinConferenceCall;
        this.divider = divider;
        this.imVerified = imVerified;
        this.ivLastMessageStatus = ivLastMessageStatus;
        this.ivLastUserImg = ivLastUserImg;
        this.ivOnlineStatus = ivOnlineStatus;
        this.ivProfileImage = ivProfileImage;
        this.ivSecretChat = ivSecretChat;
        this.mainContent = mainContent;
        this.muteIndicator = muteIndicator;
        this.selected = selected;
        this.smsSeenStatus = smsSeenStatus;
        this.tvChatListTypingMessage = tvChatListTypingMessage;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNameContainer = tvNameContainer;
        this.tvTime = tvTime;
        this.tvUnread = tvUnread;
    }
    /**
     * Implementations receive the row's item, which may be null, and decide how it reaches
     * mChatListItem and the views.
     */
    public abstract void setChatListItem(@Nullable ChatListItem ChatListItem);
    @Nullable
    public ChatListItem getChatListItem() {
        // Returns null when no item has been assigned yet.
        return mChatListItem;
    }
    @NonNull
    public static ChatListSingleItemAlpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the caller attaches
        // the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatListSingleItemAlpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row's root layout parameters from XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatListSingleItemAlpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the inflated row.
        return ViewDataBinding.inflateInternal(inflater, R.layout.chat_list_single_item_alp, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ChatListSingleItemAlpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ChatListSingleItemAlpBinding)ViewDataBinding.inflateInternal(inflater,
                R.layout
                .chat_list_single_item_alp, null, false, component);
    }
    @NonNull
    public static ChatListSingleItemAlpBinding bind(@NonNull View view) {
        // Binds an existing row view of this layout without inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatListSingleItemAlpBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds because the layout id selects this binding type; component may be null.
        return (ChatListSingleItemAlpBinding)ViewDataBinding.bind(component, view, R.layout.chat_list_single_item_alp);
    }
}
