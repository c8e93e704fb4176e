package com.elvalio.itelmobiledialer.util;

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
}
