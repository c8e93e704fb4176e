package com.elvalio.itelmobiledialer.util;

import android.text.TextUtils;
import android.view.View;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.websocket.MessageTypes;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.TimeFormat;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.db.entities.chat.QueryItemChatList;
import com.solnetro.base.data.mime.MimeType;

/**
 * One row of a chat list (chat_list_single_item_alp binds it): the chat's number (a group id for
 * groups), name, last message and time, and the visibility and image resource of each indicator.
 */
public class ChatListItem {
    public String number;
    public String name;
    public String message;
    public String lastMessage;
    public String time;
    public String status;
    public String unreadCount;
    public String smsSeenStatus;
    public String profilePicturePath;
    public boolean isGroup;
    public boolean isBroadcast;
    public boolean isSecret;
    public boolean isSelected;
    public int unreadVisibility;
    public int secretChatVisibility;
    public int onlineStatusVisibility;
    public int onlineStatusImage;
    public int muteIconVisibility;
    public int muteIndicatorVisibility;
    public int lastMessageStatusVisibility;
    public int lastMessageStatusImage;
    public int joinConferenceCallVisibility;
    public int goToConferenceCallVisibility;

    public String getProfilePicturePath() {
        return profilePicturePath;
    }

    /**
     * The row of a chat list query: a group's row is keyed by its group id. Indicators the query
     * does not carry (mute, online, delivery status, conference) start hidden.
     */
    public static ChatListItem fromQueryItem(QueryItemChatList queryItem) {
        ChatListItem item = new ChatListItem();
        item.isGroup = !TextUtils.isEmpty(queryItem.groupId);
        item.number = item.isGroup ? queryItem.groupId : queryItem.number;
        item.name = TextUtils.isEmpty(queryItem.name) ? item.number : queryItem.name;
        // A text or system message reads as its text; any other (a photo, file, location…) by its type's title, as
        // JsonMessageContentProvider.getReadableMessage(MessageEntry) shows it.
        boolean text = queryItem.mimeType == null || queryItem.mimeType == MimeType.Text || queryItem.mimeType == MimeType.System
                || queryItem.mimeType == MimeType.NumberChange;
        item.message = text ? JsonMessageContentProvider.getReadableMessage(queryItem.content) : Util.createFormattedTitle(queryItem.mimeType.name());
        item.lastMessage = item.message;
        item.time = queryItem.date == null ? "" : TimeFormat.getDateButTimeIfToday(queryItem.date.getTime());
        item.profilePicturePath = queryItem.profilePicturePath;
        item.isBroadcast = queryItem.isBroadcast;
        item.isSecret = queryItem.isEncrypted;
        item.unreadCount = String.valueOf(queryItem.unreadCount);
        item.unreadVisibility = queryItem.unreadCount > 0 ? View.VISIBLE : View.GONE;
        item.secretChatVisibility = queryItem.isEncrypted ? View.VISIBLE : View.GONE;
        item.onlineStatusVisibility = View.GONE;
        item.muteIconVisibility = View.GONE;
        item.muteIndicatorVisibility = View.GONE;
        // The last message's status shows when it is one the user sent.
        item.lastMessageStatusVisibility = queryItem.messageType == 0 ? View.VISIBLE : View.GONE;
        item.lastMessageStatusImage = getStatusImage(queryItem.deliveryStatus);
        item.joinConferenceCallVisibility = View.GONE;
        item.goToConferenceCallVisibility = View.GONE;
        return item;
    }

    /** The icon of a sent message's delivery status: sent (100), delivered (200), seen (3210), failed (404), else pending (-1). */
    public static int getStatusImage(int deliveryStatus) {
        switch (deliveryStatus) {
            case MessageTypes.MESSAGE_ENTRY_PENDING:
                return R.drawable.ic_check;
            case MessageTypes.MESSAGE_ENTRY_SUCCESSFUL:
                return R.drawable.ic_checked;
            case MessageTypes.MESSAGE_ENTRY_SEEN:
                return R.drawable.ic_check_selected;
            case MessageTypes.MESSAGE_ENTRY_FAILED:
                return R.drawable.ic_warn_yellow;
            default:
                return R.drawable.ic_scheduled_message;
        }
    }
}
