/*
 * Integer codes stored in JsonSystemMessage.systemMessageType. The builder, parser and content
 * provider all compare against them, so existing values must keep their numbers.
 */
package com.elvalio.itelmobiledialer.chat.jsonMessage;

public interface SystemMessageType {
    int SYSTEM_MESSAGE_TYPE_GROUP_CREATE = 1;
    int SYSTEM_MESSAGE_TYPE_ADD_TO_GROUP = 2;
    int SYSTEM_MESSAGE_TYPE_REMOVE_FROM_GROUP = 3;
    int SYSTEM_MESSAGE_TYPE_GROUP_NAME_CHANGE = 4;
    int SYSTEM_MESSAGE_TYPE_GROUP_IMAGE_CHANGE = 5;
    int SYSTEM_MESSAGE_TYPE_GROUP_CALL = 6;
    int SYSTEM_MESSAGE_TYPE_ADMIN_CHANGE = 7;
    int SYSTEM_MESSAGE_TYPE_CHAT_CLEARED = 8;
    int SYSTEM_MESSAGE_TYPE_BROADCAST_LIST_CREATE = 9;
    int SYSTEM_VOICE_MAIL_MESSAGE = 10;
}
