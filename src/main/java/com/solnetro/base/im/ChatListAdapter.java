package com.solnetro.base.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStarter2;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallEventHook;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.databinding.ChatListSingleItemAlpBinding;
import com.elvalio.itelmobiledialer.util.ChatListItem;

import dialog.MuteNotificationDialog;

/**
 * A paged list of chats (chat_list_single_item_alp rows): a tap opens the chat window. The mute
 * state of a chat is the RING_MUTE_STATUS expiry kept under its number, as the contact details keep it.
 */
public class ChatListAdapter extends PagingDataAdapter<ChatListItem, ChatListAdapter.ViewHolder> {

    private static final DiffUtil.ItemCallback<ChatListItem> callback = new DiffUtil.ItemCallback<ChatListItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull ChatListItem oldItem, @NonNull ChatListItem newItem) {
            return oldItem.number.equals(newItem.number) && oldItem.isSecret == newItem.isSecret;
        }

        @Override
        public boolean areContentsTheSame(@NonNull ChatListItem oldItem, @NonNull ChatListItem newItem) {
            return String.valueOf(oldItem.lastMessage).equals(String.valueOf(newItem.lastMessage))
                    && String.valueOf(oldItem.time).equals(String.valueOf(newItem.time))
                    && String.valueOf(oldItem.unreadCount).equals(String.valueOf(newItem.unreadCount))
                    && String.valueOf(oldItem.name).equals(String.valueOf(newItem.name))
                    && oldItem.isSecret == newItem.isSecret;
        }
    };

    protected final Activity activity;
    protected final boolean isSmsList;
    protected final AbsCallStates callStates;
    protected final AbsCallEventHook callEventHook;
    protected String searchString = "";

    public ChatListAdapter(Activity activity, boolean isSmsList, AbsCallStates callStates, AbsCallEventHook callEventHook) {
        super(callback);
        this.activity = activity;
        this.isSmsList = isSmsList;
        this.callStates = callStates;
        this.callEventHook = callEventHook;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ChatListSingleItemAlpBinding binding;

        public ViewHolder(@NonNull ChatListSingleItemAlpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChatListSingleItemAlpBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.chat_list_single_item_alp, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatListItem item = getItem(position);
        // A row not loaded yet (a paging placeholder) is left empty.
        if (item == null) {
            holder.binding.invalidateAll();
            return;
        }
        item.muteIndicatorVisibility = isMuted(item.number) ? View.VISIBLE : View.GONE;
        holder.binding.setChatListItem(item);
        holder.binding.getRoot().setOnClickListener(v ->
                ChatStarter2.openChat(activity, item.number, item.isGroup, item.isBroadcast, isSmsList, item.isSecret));
    }

    /** Muted while the stored expiry lies ahead; -1 means never muted. */
    static boolean isMuted(String number) {
        return PreferenceDataManager.quickGet(number + "RING_MUTE_STATUS", -1L) - System.currentTimeMillis() > 0L;
    }

    /**
     * The notification switch of a chat: turned off while muted it unmutes at once; turned on while
     * not muted it asks for the mute time. The adapter, when given, redraws the row at position.
     */
    public static void handleMuteOrUnMuteChat(Activity activity, String number, SwitchCompat toggle, ChatListAdapter adapter, int position) {
        boolean isChecked = toggle.isChecked();
        if (isMuted(number) && !isChecked) {
            PreferenceDataManager.quickRemove(number + "RING_MUTE_STATUS");
            PreferenceDataManager.quickRemove(number + "NOTIFICATION_MUTE_STATUS");
            onDialogDismiss(number, null);
        } else if (!isMuted(number) && isChecked) {
            Dialog dialog = new MuteNotificationDialog(activity, number + "RING_MUTE_STATUS", number + "NOTIFICATION_MUTE_STATUS");
            dialog.setOnDismissListener(new DismissDispatcher(number, 0));
            dialog.show();
        }
        if (adapter != null) adapter.notifyItemChanged(position);
    }

    /** Tells the chat screens that the number's mute state may have changed. */
    static void onDialogDismiss(String number, DialogInterface dialogInterface) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.messageintent");
        intent.putExtra("mute_unmute_change", isMuted(number));
        intent.putExtra("KEY_NUMBER", number);
        intent.setPackage(AppContext.getAccess().getContext().getPackageName());
        AppContext.getAccess().getContext().sendBroadcast(intent);
    }
}
