package com.solnetro.base.other.helper_chat;

import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.data.db.entities.message.Message;

/**
 * Receives the chat window's events, split by the kind of extra data each carries.
 */
public interface ChatWindowEventListener {
   void onChatWindowEvent(ChatWindowEvent event);

   void onChatWindowEvent(ChatWindowEvent event, String extra);

   void onChatWindowEvent(ChatWindowEvent event, Message message);

   void onChatWindowEvent(ChatWindowEvent event, int eventData);
}
