/*
 * Binds one chat-list row layout to a ChatListItem. The constructor maps the view tree into
 * nineteen slots, hands them to the parent as named views, and marks the binding dirty.
 * setChatListItem stores the item, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under the lock, then copies the item's fields onto the row's
 * visibilities, images and texts. The dirty mask is the only state guarded between the setter and
 * the binding pass.
 */
package com.solnetro.base.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solnetro.base.im.R;
import com.solnetro.base.im.util.DataBindingAdapters;
import com.elvalio.itelmobiledialer.util.ChatListItem;

public class ChatListSingleItemAlpBindingImpl extends ChatListSingleItemAlpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views in slots 12 to 18 are found by their resource id; none of them is written by
        // executeBindings, so they are only passed on to the parent as named fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 12);
        sViewsWithIds.put(R.id.selected, 13);
        sViewsWithIds.put(R.id.tvNameContainer, 14);
        sViewsWithIds.put(R.id.imVerified, 15);
        sViewsWithIds.put(R.id.tvChatListTypingMessage, 16);
        sViewsWithIds.put(R.id.ivLastUserImg, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public ChatListSingleItemAlpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: slots 12 to 18 hold the id-mapped views above, and the lower slots hold
        // the views whose tags are cleared below; sIncludes is null, so no nested binding is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChatListSingleItemAlpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type held at that slot or construction throws
        // ClassCastException; the 0 is the count of observable local fields, which fits
        // onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (CardView) bindings[7]
            , (CardView) bindings[6]
            , (View) bindings[18]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (ShapeableImageView) bindings[17]
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[12]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // The root and the eleven views that executeBindings writes have their tags cleared once
        // mapping has used them.
        this.cvGoToConferenceCall.setTag(null);
        this.cvJoinConferenceCall.setTag(null);
        this.ivLastMessageStatus.setTag(null);
        this.ivOnlineStatus.setTag(null);
        this.ivSecretChat.setTag(null);
        this.mainContent.setTag(null);
        this.muteIndicator.setTag(null);
        this.smsSeenStatus.setTag(null);
        this.tvMessage.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUnread.setTag(null);
        setRootTag(root);
        // invalidateAll must come last so that the first rebind fills every view, even if no item
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means redo everything; executeBindings tests the mask 0x3, so it rebinds
                // for this bit or for the item bit 0x1 alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the chatListItem variable
        if (8192002 == variableId) {
            setChatListItem((ChatListItem) variable);
        }
        else {
            // Any other id returns false and the value is ignored, so a caller can tell the layout
            // has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatListItem(@Nullable ChatListItem ChatListItem) {
        // Only the dirty bit is written under the lock; executeBindings reads the item field after
        // it has taken the bits.
        this.mChatListItem = ChatListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for the same id are told before the rebind is requested.
        notifyPropertyChanged(8192002);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no outside change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits in one locked step means a setter that runs during the pass
        // sets a fresh bit and causes another rebind, rather than having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values used when the item is null: 0 for visibilities and image ids, null
        // for texts; a visibility of 0 is View.VISIBLE.
        int joinConferenceCallVisibility = 0;
        java.lang.String smsSeenStatus = null;
        int lastMessageStatusVisibility = 0;
        java.lang.String name = null;
        java.lang.String unreadCount = null;
        int unreadVisibility = 0;
        int secretChatVisibility = 0;
        int goToConferenceCallVisibility = 0;
        int muteIndicatorVisibility = 0;
        int lastMessageStatusImage = 0;
        int onlineStatusImage = 0;
        int onlineStatusVisibility = 0;
        java.lang.String message = null;
        java.lang.String time = null;
        ChatListItem chatListItem = mChatListItem;

        // Example: after only setChatListItem, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // fields are read; with 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (chatListItem != null) {
                    joinConferenceCallVisibility = chatListItem.joinConferenceCallVisibility;
                    smsSeenStatus = chatListItem.smsSeenStatus;
                    lastMessageStatusVisibility = chatListItem.lastMessageStatusVisibility;
                    name = chatListItem.name;
                    unreadCount = chatListItem.unreadCount;
                    unreadVisibility = chatListItem.unreadVisibility;
                    secretChatVisibility = chatListItem.secretChatVisibility;
                    goToConferenceCallVisibility = chatListItem.goToConferenceCallVisibility;
                    muteIndicatorVisibility = chatListItem.muteIndicatorVisibility;
                    lastMessageStatusImage = chatListItem.lastMessageStatusImage;
                    onlineStatusImage = chatListItem.onlineStatusImage;
                    onlineStatusVisibility = chatListItem.onlineStatusVisibility;
                    message = chatListItem.message;
                    time = chatListItem.time;
                }
        }
        // All fourteen view updates run together, even if only one item field changed, since the
        // item has a single dirty bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cvGoToConferenceCall.setVisibility(goToConferenceCallVisibility);
            this.cvJoinConferenceCall.setVisibility(joinConferenceCallVisibility);
            this.ivLastMessageStatus.setVisibility(lastMessageStatusVisibility);
            DataBindingAdapters.setImageViewResource(this.ivLastMessageStatus, lastMessageStatusImage);
            DataBindingAdapters.setImageResource(this.ivOnlineStatus, onlineStatusImage);
            this.ivOnlineStatus.setVisibility(onlineStatusVisibility);
            this.ivSecretChat.setVisibility(secretChatVisibility);
            this.muteIndicator.setVisibility(muteIndicatorVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsSeenStatus, smsSeenStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, time);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnread, unreadCount);
            this.tvUnread.setVisibility(unreadVisibility);
        }
    }
}
