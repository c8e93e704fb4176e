/*
 * Receives each new page of chat messages, submits it to the main chat adapter and decides whether
 * to jump to position 0. It records whether the first completely visible item was position 0
 * before submitting. Afterwards it hides the loading view and scrolls to position 0 after 200 ms
 * when a message was just sent or the list was already at 0. It then tells the activity the
 * messages were submitted 20 ms later; isChatWindowUpdating is true only around the submit.
 */
package com.solnetro.base.im.theWindow;

import android.view.View;

import androidx.paging.PagingData;
import androidx.recyclerview.widget.RecyclerView;

import com.solnetro.base.im.R;
import com.solnetro.base.util.Delayer;

import timber.log.Timber;

class ChatWindowActivity$20 implements ChatWindowKTHelper.CWHelperListener {

   private final ChatWindowActivity chatActivity;

   public ChatWindowActivity$20(ChatWindowActivity chatActivity) {
      this.chatActivity = chatActivity;
   }

   @Override
   public void onCollect(PagingData pagingData) {
      boolean isAtFirstPosition = false;
      this.chatActivity.isChatWindowUpdating = true;
      // The position is read before submitData so it reflects where the user was, not where the
      // new data leaves the list.
      int intExtracted = ((Integer)this.chatActivity.getCurrentCompletelyViewPosition().first).intValue();
      Timber.w("LoadingPages BeforeSubmit %s/%s -- Snapshot %s %s",
              new Object[]{
                      this.chatActivity.getCurrentlyViewPosition().first,
                      this.chatActivity.chatAdapter.getItemCount(),
                      this.chatActivity.chatAdapter.snapshot().getSize(),
                      Thread.currentThread().getName()
              });
      if (intExtracted == 0) {
         isAtFirstPosition = true;
      }

      this.chatActivity.chatAdapter.submitData(this.chatActivity.getLifecycle(), pagingData);
      Timber.d("LoadingPages AfterSubmit %s/%s -- Snapshot %s %s",
              new Object[]{
                      this.chatActivity.getCurrentlyViewPosition().first,
                      this.chatActivity.chatAdapter.getItemCount(),
                      this.chatActivity.chatAdapter.snapshot().getSize(),
                      Thread.currentThread().getName()
              });
      this.chatActivity.isChatWindowUpdating = false;
      this.chatActivity.chatAdapter.getItemCount();
      this.chatActivity.findViewById(R.id.loadingChats).setVisibility(View.GONE);
      boolean scrollToLatest = true;
      // A sent message forces the scroll and clears the flag so it applies to one submission only;
      // otherwise a list scrolled away from position 0 keeps its place.
      if (this.chatActivity.wasMessageSend) {
         this.chatActivity.wasMessageSend = false;
      } else if (!isAtFirstPosition) {
         Timber.w("LoadingRegulars DO NOT %s %s",
                 new Object[]{
                         this.chatActivity.getCurrentlyViewPosition().first,
                         this.chatActivity.getCurrentlyViewPosition().second
                 });
         scrollToLatest = false;
      }

      if (scrollToLatest) {
         Timber.w("LoadingRegulars GOTO %s %s",
                 new Object[]{
                         this.chatActivity.getCurrentlyViewPosition().first,
                         this.chatActivity.getCurrentlyViewPosition().second
                 });
         // The scroll waits 200 ms, and the null check skips it if rvMessages has been cleared by
         // then.
         Delayer.get().runInGUIAfter(() -> {
            RecyclerView rvMessages = this.chatActivity.rvMessages;
            if (rvMessages != null) {
               ScrollHelper.scrollToPosition(0, rvMessages);
            }
         }, 200L);
      }
      // onMessagesSubmitted is posted 20 ms later through the activity's handler, so it runs after
      // this method returns.
      this.chatActivity.handler.postDelayed(() -> {
         ChatWindowActivity.onMessagesSubmitted(this.chatActivity);
      }, 20L);
      Timber.e("LoadingRegulars %s",
              new Object[]{this.chatActivity.getCurrentlyViewPosition().first});
   }
}
