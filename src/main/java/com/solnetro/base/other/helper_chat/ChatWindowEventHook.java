package com.solnetro.base.other.helper_chat;

import android.os.Handler;
import android.os.Looper;

import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.solnetro.base.data.db.entities.message.Message;

/**
 * Hands chat window events to the open chat window's listener, on the main thread. With no chat
 * window open the events are dropped.
 */
public class ChatWindowEventHook {
   private static final Handler handler = new Handler(Looper.getMainLooper());
   private static ChatWindowEventListener listener;

   public static void setListener(ChatWindowEventListener chatWindowEventListener) {
      listener = chatWindowEventListener;
   }

   public static void removeListener(ChatWindowEventListener chatWindowEventListener) {
      if (listener == chatWindowEventListener) {
         listener = null;
      }
   }

   public static void dispatchEvent(ChatWindowEvent event) {
      handler.post(() -> {
         if (listener != null) listener.onChatWindowEvent(event);
      });
   }

   public static void dispatchEvent(ChatWindowEvent event, String extra) {
      handler.post(() -> {
         if (listener != null) listener.onChatWindowEvent(event, extra);
      });
   }

   public static void dispatchEvent(ChatWindowEvent event, Message message) {
      handler.post(() -> {
         if (listener != null) listener.onChatWindowEvent(event, message);
      });
   }

   public static void dispatchEvent(ChatWindowEvent event, int eventData) {
      handler.post(() -> {
         if (listener != null) listener.onChatWindowEvent(event, eventData);
      });
   }
}
