/*
 * Submits each page of future-chat data to futureChatAdapter and, when the adapter reports items,
 * waits 100 ms on the GUI thread before highlighting the message whose ocid the activity holds or,
 * with no such ocid, scrolling the future-messages list to position 0.
 */
package com.solnetro.base.im.theWindow;

import androidx.paging.PagingData;

import com.solnetro.base.im.chat_window.memory.MessageHighlighter;
import com.solnetro.base.util.Delayer;

class ChatWindowActivity$21 implements ChatWindowKTHelper.CWHelperListener {

   private final ChatWindowActivity chatActivity;

   public ChatWindowActivity$21(ChatWindowActivity chatActivity) {
      this.chatActivity = chatActivity;
   }

   @Override
   public void onCollect(PagingData pagingData) {
      this.chatActivity.futureChatAdapter.submitData(this.chatActivity.getLifecycle(), pagingData);
      // The count is read straight after submitData; a zero count skips both the highlight and the
      // scroll for this page.
      if (this.chatActivity.futureChatAdapter.getItemCount() != 0) {
         Delayer.get().runInGUIAfter(() -> {
            if (ChatWindowActivity.getOcidToHighlight(ChatWindowActivity$21.this.chatActivity) != null) {
               MessageHighlighter.highLight(ChatWindowActivity.getOcidToHighlight(ChatWindowActivity$21.this.chatActivity));
            } else if (ChatWindowActivity$21.this.chatActivity.rvFutureMessages != null) {
               ScrollHelper.scrollToPosition(0, ChatWindowActivity$21.this.chatActivity.rvFutureMessages);
            }

         }, 100L);
      }
   }
}
