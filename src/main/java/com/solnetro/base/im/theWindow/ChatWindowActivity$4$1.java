/*
 * Handles a location permission result for one message: a grant opens the location request
 * response dialog for it in the owner's activity, and a rejection does nothing.
 */
package com.solnetro.base.im.theWindow;

import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.chat_window.ChatDialogs;

import app.listeners2.PermissionCallback;

class ChatWindowActivity$4$1 implements PermissionCallback {

   final ChatWindowActivity$4 owner;
   final Message message;

   public ChatWindowActivity$4$1(ChatWindowActivity$4 owner, Message message) {
      this.owner = owner;
      this.message = message;
   }

   @Override
   public void onPermissionRejected() {
   }

   @Override
   public void onPermissionGranted() {
      ChatDialogs.showLocationRequestResponseDialog(owner.chatActivity, message);
   }
}
