package com.solnetro.base.other.helper_chat;

import com.solnetro.base.data.preference.PreferenceDataManager;

/**
 * What the chat window in front shows, beside its Target (a contact's number or a group's id):
 * whether it is a group chat and its chat type (encrypted or not). The chat window sets these when
 * it comes to the front and clears Target.target when it leaves.
 */
public class ChatProperties {
   public static boolean isGroupChat;
   public static boolean isEncryptedChat;
   public static int chatType;

   public static int getTextSize() {
      return PreferenceDataManager.getTextSize();
   }

   /**
    * @return whether the chat in front is the one with this contact (or, for a group chat, this
    * group) and of this chat type.
    */
   public static boolean isActive(String contact, String groupId, int type) {
      String target = Target.target;
      if (target == null || type != chatType) {
         return false;
      }
      return isGroupChat ? target.equals(groupId) : target.equals(contact);
   }
}
