/*
 * Shows a paged list of chats in a picker and lets the user select them as contacts. For each
 * loaded row, onBindViewHolder builds a ContactListItem from the ChatListItem, records which
 * holder shows it, and draws the avatar and selection overlay. A click adds the contact to or
 * removes it from the shared ContactPickerUtil.selectedContacts set. changeSelection uses the
 * recorded holder to redraw a visible row when selection changes from outside the list. The
 * constructor registers a dialer-event listener and a broadcast receiver, so unregisterListeners
 * has to run when the adapter is no longer used.
 */
package com.solnetro.base.im.chatList.picker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.databinding.ChatListSingleItemAlpBinding;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.solnetro.base.util.ImageUtil;
import com.solnetro.base.util.SpecialMessageCheckerCache;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity.ContactSelectiontype;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.ChatListItem;
import app.state.FeatureFlags2;
import blocking.BlockStatusHandler;
import group.event.GroupKeyEvent;

import java.util.HashMap;

public class ChatItemPickerAdapter extends PagingDataAdapter<ChatListItem, ChatItemPickerAdapter.ViewHolder> implements DialerListener {

    private final Context context;
    private final ContactSelectiontype contactSelectionType;

    /**
     * Two rows are the same chat when their number and secret flag match, so a secret chat and a
     * plain chat with one number are separate rows. Contents also compare the last message and the
     * name. equals is called on the old item's number, lastMessage and name, so those must not be
     * null.
     */
    private final static DiffUtil.ItemCallback<ChatListItem> callback = new DiffUtil.ItemCallback<ChatListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatListItem oldItem, @NonNull ChatListItem newItem) {
            return oldItem.number.equals(newItem.number) && oldItem.isSecret == newItem.isSecret;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatListItem oldItem, @NonNull ChatListItem newItem) {
            return oldItem.lastMessage.equals(newItem.lastMessage)
                    && oldItem.number.equals(newItem.number)
                    && oldItem.name.equals(newItem.name)
                    && oldItem.isSecret == newItem.isSecret;
        }
    };

    /**
     * Maps each contact built during binding to the holder it was bound into, so changeSelection
     * can update a visible row from outside the list. Entries are only added in this class, on
     * every bind, which first drops the holder's entry for the contact it showed before.
     */
    private final HashMap<ContactListItem, ChatItemPickerAdapter.ViewHolder> contactListItemViewHolderHashMap = new HashMap<>();

    /**
     * Registration happens here rather than when the adapter is attached, so each instance must
     * later be paired with one unregisterListeners call.
     */
    public ChatItemPickerAdapter(Context context, boolean isSmsList, ContactSelectiontype contactSelectionType) {
        super(callback);
        this.context = context;
        this.contactSelectionType = contactSelectionType;
        registerDialerListener();

        IntentFilter iff = new IntentFilter();
        iff.addAction("com.elvalio.itelmobiledialer.messageintent");
        iff.addAction("com.elvalio.itelmobiledialer.progressintent");
        SimpleBroadcaster.registerReceiver(context, broadcastReceiver, new IntentFilter("com.elvalio.itelmobiledialer.messageintent"));
    }
    /**
     * Single chats get an audio call to their number. Groups get a group call with 0 as the second
     * argument and the number as the group id. context must be an Activity or the cast throws.
     */
    private void makeCall(ChatListItem chatListItem) {
        if (!chatListItem.isGroup) {
            CallLauncher.startAudioCall((Activity) context, chatListItem.number);
        } else {
            CallLauncher.startGroupCall((Activity) context, 0, chatListItem.number);
        }
    }

    /**
     * Same split as makeCall, but group calls pass 1 where the audio path passes 0.
     */
    private void makeVideoCall(ChatListItem chatListItem) {
        if (!chatListItem.isGroup) {
            CallLauncher.startVideoCall((Activity) context, chatListItem.number);
        } else {
            CallLauncher.startGroupCall((Activity) context, 1, chatListItem.number);
        }
    }

    /**
     * Chooses the avatar in priority order. A selected contact shows the check mark. A broadcast
     * that is not a single chat shows the broadcast icon. A name equal to the app name (case
     * ignored), or any other broadcast, shows the logo. A group loads its photo with a text
     * fallback, and a single chat loads its photo with the hash-based fallback. Example: a
     * selected group row shows only the check mark.
     */
    private void bindImage(ImageView imageView, final ContactListItem temp_item) {
        if (ContactPickerUtil.selectedContacts.contains(temp_item)) {
            imageView.setImageResource(R.drawable.ic_checked);
        } else if (temp_item.broadcastFlag.equals("1") && temp_item.singleChatFlag.equals("0")) {
            imageView.setImageResource(R.drawable.ic_broadcast);
        } else if (temp_item.getDisplayName().equalsIgnoreCase(Supplier.getResources().getString(R.string.app_name)) || temp_item.broadcastFlag.equals("1")) {
            imageView.setImageResource(R.drawable.logo_with_bg);
        } else if (temp_item.singleChatFlag.equals("0")) {
            ImageUtil.setImageButTextImageOnException(temp_item.photoPath, imageView, temp_item.getDisplayName(), null);
        } else ImageUtil.setImageButTextImageOnExceptionWithHash(temp_item.photoPath, imageView, temp_item.getDisplayName(), null);

    }

    /**
     * Uses the same avatar order as bindImage minus the check-mark branch. Selection shows as the
     * separate selected overlay instead, so the real avatar stays visible underneath it.
     */
    private void bindImageSelected(ImageView imageView, ImageView selected, final ContactListItem temp_item) {
        selected.setVisibility(ContactPickerUtil.selectedContacts.contains(temp_item) ? View.VISIBLE : View.GONE);

        if (temp_item.broadcastFlag.equals("1") && temp_item.singleChatFlag.equals("0")) {
            imageView.setImageResource(R.drawable.ic_broadcast);
        } else if (temp_item.getDisplayName().equalsIgnoreCase(Supplier.getResources().getString(R.string.app_name)) || temp_item.broadcastFlag.equals("1")) {
            imageView.setImageResource(R.drawable.logo_with_bg);
        } else if (temp_item.singleChatFlag.equals("0")) {
            ImageUtil.setImageButTextImageOnException(temp_item.photoPath, imageView, temp_item.getDisplayName(), null);
        } else ImageUtil.setImageButTextImageOnExceptionWithHash(temp_item.photoPath, imageView, temp_item.getDisplayName(), null);
    }


    /**
     * The constructor hides the secret-chat, unread, message-status and conference views once.
     * onBindViewHolder here does not set them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ChatListSingleItemAlpBinding alaapBinding;

        public ViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
            // onCreateViewHolder always passes this binding type. Any other binding would throw
            // ClassCastException.
            alaapBinding = (ChatListSingleItemAlpBinding) binding;
            alaapBinding.ivSecretChat.setVisibility(View.GONE);
            alaapBinding.tvUnread.setVisibility(View.GONE);
            alaapBinding.ivLastMessageStatus.setVisibility(View.GONE);
            alaapBinding.cvJoinConferenceCall.setVisibility(View.GONE);
        }
    }


    //this function is called on scrolling
    @Override
    public void onBindViewHolder(@NonNull ViewHolder genericHolder, int position) {
        ViewHolder holder = genericHolder;
        final ChatListItem chatListItem = getItem(position);
        // Under any other chat-list GUI type, nothing is bound to the row.
        if (ViewConfig.getChatList() == GuiType.Alaap) {

            // getItem returns null for a placeholder whose page is not loaded yet. That case only
            // invalidates the binding, and the holder keeps the map entry and click listener from
            // its previous bind.
            if (chatListItem != null) {

                // The item's own flag is cleared because picker selection is kept in
                // ContactPickerUtil.selectedContacts instead.
                chatListItem.isSelected = false;

                holder.alaapBinding.setChatListItem(chatListItem);
                // A stored value under the number followed by RING_MUTE_STATUS marks the chat as
                // muted. The default -1 means no entry. Example: number 123 reads the key
                // 123RING_MUTE_STATUS.
                if (PreferenceDataManager.quickGet(chatListItem.number + "RING_MUTE_STATUS", -1L) != -1L) {
                    chatListItem.muteIconVisibility = View.VISIBLE;
                } else {
                    chatListItem.muteIconVisibility = View.GONE;
                }

                // A new ContactListItem is built on every bind. The map lookup and
                // selectedContacts.contains therefore rely on ContactListItem equality, not on
                // object identity.
                ContactListItem contactItem = new ContactListItem();
                // A null or empty chat name falls back to a lookup by number or email.
                contactItem.displayName = TextUtils.isEmpty(chatListItem.name) ? NameResolver.getContactNameFromNumberOrEmail(chatListItem.number) : chatListItem.name;
                contactItem.number = chatListItem.number;
                contactItem.processedNumber = chatListItem.number;
                contactItem.photoPath = chatListItem.getProfilePicturePath();

                if (contactItem.photoPath == null) {
                    contactItem.photoPath = ProfilePictureDataProvider.getProfilePicturePath(chatListItem.number);
                }

                // These string flags feed the avatar choice. Example: a group broadcast gets
                // broadcastFlag "1" and singleChatFlag "0", so it shows the broadcast icon. A
                // non-group broadcast gets "1" and "1", so it shows the logo.
                if (chatListItem.isBroadcast) {
                    contactItem.broadcastFlag = "1";
                } else {
                    contactItem.broadcastFlag = "0";
                }

                if (!chatListItem.isGroup) {
                    contactItem.singleChatFlag = "1";
                } else {
                    contactItem.singleChatFlag = "0";
                }

                contactItem.status = chatListItem.status;
                contactItem.time = chatListItem.time;
                contactItem.presenceVisibility = !FeatureFlags2.presenceEnabled ? View.GONE : View.VISIBLE;
                // A phoneNumber of "0" marks a group row for the share screen, which sends to its number as the group id.
                contactItem.phoneNumber = chatListItem.isGroup ? "0" : chatListItem.number;
                contactItem.sortKey = chatListItem.number;
                contactItem.checkboxVisibility = View.GONE;
                contactItem.userId = chatListItem.number;
                contactItem.updatePresenceIcon();
                contactItem.encrypted = chatListItem.isSecret;

                // The check uses phoneNumber, so a group row is checked against "0" rather than
                // against its own number.
                boolean isKnownNumber = SpecialMessageCheckerCache.INSTANCE.isSpecialNumber(contactItem.phoneNumber);
                if (isKnownNumber) {
                    contactItem.isSpecial = true;
                }
                // values().remove drops the entry that points at this recycled holder. Each holder
                // therefore maps from at most one contact, and the contact it showed before can no
                // longer reach it through changeSelection.
                contactListItemViewHolderHashMap.values().remove(holder);
                contactListItemViewHolderHashMap.put(contactItem, holder);
                bindImageSelected(holder.alaapBinding.ivProfileImage, holder.alaapBinding.selected, contactItem);

                // A new listener replaces the old one on each bind, so it always acts on this
                // bind's contactItem.
                holder.alaapBinding.getRoot().setOnClickListener(v -> {
                    // Single select records the contact and then fires the done listener if one is
                    // set. Multi select runs deselect only when select returns false, and then
                    // redraws the overlay.
                    if (contactSelectionType == ContactSelectiontype.SINGLE_SELECT) {
                        ContactPickerUtil.select(contactItem);
                        if (ContactPickerUtil.doneListener != null) ContactPickerUtil.doneListener.onDone();
                    } else {
                        if (!ContactPickerUtil.select(contactItem)) ContactPickerUtil.deselect(contactItem);
                        bindImageSelected(holder.alaapBinding.ivProfileImage, holder.alaapBinding.selected, contactItem);
                    }
                });
            } else {
                holder.alaapBinding.invalidateAll();
            }
        }
    }

    /**
     * Works only in multi-select mode. A contact that is off screen, or that was never bound, has
     * no map entry and is ignored.
     */
    public void changeSelection(ContactListItem contactItem) {
        if (contactSelectionType == ContactSelectiontype.MULTIPLE_SELECT) {
            if (contactListItemViewHolderHashMap.containsKey(contactItem)) {
                ViewHolder holder = contactListItemViewHolderHashMap.get(contactItem);
                if(holder != null) {
                    bindImage(holder.alaapBinding.ivProfileImage, contactItem);
                    holder.alaapBinding.selected.setVisibility(ContactPickerUtil.selectedContacts.contains(contactItem) ? View.VISIBLE : View.GONE);
                }else {
                    bindImage(null, contactItem);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ChatListSingleItemAlpBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), com.solnetro.base.im.R.layout.chat_list_single_item_alp, parent, false);
        return new ViewHolder(viewBinding);
    }


    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            BaseBundle extras = intent.getExtras();
            // Any broadcast that carries an update_group_name extra leads to a full list redraw.
            if (extras != null && extras.containsKey("update_group_name")) {
                String groupId = intent.getStringExtra("update_group_name");
                notifyUpdateForGroupId(groupId);
            }
        }
    };

    private void notifyUpdateForGroupId(String groupId) {
        notifyDataSetChanged();
    }

    public void setSearchString(String currentSearchString) {
    }

    /**
     * On a mute change, the event data is cast to GroupKeyEvent and the first loaded row whose
     * number equals its key is redrawn. This method always returns false.
     */
    @Override
    public boolean performOnEvent(DialerEvent event, EventData eventData) {
        if (event == DialerEvent.MuteOrUnMuteChangeEvent) {
            // The cast assumes every mute event carries a GroupKeyEvent. Any other EventData type
            // throws ClassCastException.
            GroupKeyEvent groupKeyEvent = (GroupKeyEvent) eventData;
            for (int i = 0; i < getItemCount(); i++) {
                // peek: a row not loaded yet is null and is left unloaded.
                ChatListItem item = peek(i);
                if (item != null && item.number.equals(groupKeyEvent.groupKey)) {
                    notifyItemChanged(i);
                    break;
                }
            }
        } else if (event == DialerEvent.BlockStatusChangeEvent) {
            // Block changes are handed on without redrawing any row here.
            BlockStatusHandler.onBlockStatusChanged(eventData);
        }

        return false;
    }

    @Override
    public void registerDialerListener() {
        // The hook keeps a reference to this adapter until removeListener runs in
        // unregisterListeners.
        DialerEventHook.getInstance().addListener(this);
    }

    /** Undoes the constructor's registrations; the fragment calls it when its view goes. */
    public void unregisterListeners() {
        context.unregisterReceiver(broadcastReceiver);
        DialerEventHook.getInstance().removeListener(this);
    }

    /**
     * The action joins all five identity values with dashes, so two intents differ by action, and
     * are therefore not filterEquals, whenever any of them differs. ocId goes only into the
     * extras. Example: number 555, group g1, false, false, true gives the action
     * 555-g1-false-false-true.
     */
    public static Intent getShortCutIntent(Context context, String number, String groupId, boolean isSMS, boolean isBroadcast, boolean isEncrypted, String ocId) {
        Intent shortcutIntent = new Intent(context, ChatWindowActivity.class);
        String action = number + "-" + groupId + "-" + isSMS + "-" + isBroadcast + "-" + isEncrypted;
        shortcutIntent.setAction(action);
        shortcutIntent.putExtra("KEY_NUMBER", number);
        shortcutIntent.putExtra("KEY_GROUP_ID", groupId);
        shortcutIntent.putExtra("KEY_IS_SMS_CHAT", isSMS);
        shortcutIntent.putExtra("KEY_IS_BROADCAST", isBroadcast);
        shortcutIntent.putExtra("KEY_IS_ENCRYPTED", isEncrypted);
        shortcutIntent.putExtra("KEY_OCID_ID", ocId);
        return shortcutIntent;
    }
}
