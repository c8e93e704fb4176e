package com.solnetro.base.data.db.entities.chat;

import com.solnetro.base.data.mime.MimeType;

import java.util.Date;

/**
 * One row of the chat list query: a chat (a number, or a group when groupId is set; plain and
 * end-to-end encrypted chats with one peer are separate rows) with its newest message.
 */
public class QueryItemChatList {
    public String number;
    public String groupId;
    /** The contact's name, or the group's name; null when neither is known. */
    public String name;
    public String profilePicturePath;

    /** The newest message of the chat. */
    public String callerId;
    public String content;
    public MimeType mimeType;
    public Date date;
    public int messageType;
    public int deliveryStatus;

    /** How many of the chat's messages are not yet read. */
    public int unreadCount;
    public boolean isEncrypted;
    public boolean isBroadcast;
    /** The peer's presence state from the subscriber table, 0 when unknown. */
    public int presenceState;
}
