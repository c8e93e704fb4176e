/*
 * Routes chat window events to actions on the owning activity, with one onChatWindowEvent overload
 * per payload: none, a string, a message or an int position. Plain events switch modes, refresh
 * views or open dialogs. Message events run permission checks, quick quoting or a resend
 * confirmation, and position events scroll the list or redraw single adapter items. View work is
 * posted to the UI thread or the Gui helper, while repository reads run through Executor.ex.
 */
package com.solnetro.base.im.theWindow;

import android.util.Pair;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.LocationPermission;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.im.chat_window.ChatDialogs;
import com.solnetro.base.im.chat_window.memory.MessageHighlighter;
import com.solnetro.base.im.chat_window.memory.MessageSearch;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.other.helper_chat.ChatWindowEventListener;
import com.solnetro.base.other.helper_chat.MessageQuoteInfo;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import timber.log.Timber;

class ChatWindowActivity$4 implements ChatWindowEventListener {

   final ChatWindowActivity chatActivity;

   public ChatWindowActivity$4(ChatWindowActivity chatActivity) {
      this.chatActivity = chatActivity;
   }

   @Override
   public void onChatWindowEvent(ChatWindowEvent event) {
      switch(event) {
      case ExitQuoteMode:
         // Acts only while the shared quote flag is set, so a repeated event does nothing; quote
         // info is cleared after leaving the mode and the list returns to position 0.
         if (MessageQuoteInfo.isInQuoteMode) {
            ChatWindowActivity.exitQuoteMode(this.chatActivity);
            MessageQuoteInfo.clear();
            ChatWindowActivity.smoothScrollToPosition(this.chatActivity, 0);
         }
         break;
      case HideBottomFragment:
         ChatWindowActivity.hideBottomFragment(this.chatActivity);
         ChatWindowActivity.onBottomFragmentHidden(this.chatActivity);
         break;
      case ContactShowingCheckingPermission:
         RecyclerView.Adapter<?> futureChatAdapter = this.chatActivity.futureChatAdapter;
         if (futureChatAdapter != null) {
            futureChatAdapter.notifyDataSetChanged();
         }
         break;
      case BackgroundChanged:
         ChatWindowActivity.getBackgroundChanger(this.chatActivity).changeBackGround(ChatWindowActivity.getBackgroundView(this.chatActivity));
         break;
      case GroupImageUpdated:
         ChatWindowActivity.refreshToolbar(this.chatActivity);
         break;
      case GrantedStoragePermission:
         this.chatActivity.futureChatAdapter.notifyDataSetChanged();
         break;
      case EnterSearchMode:
         // Any active message selection is ended before search mode starts.
         MessageSelection.exitSelection(true);
         ChatWindowActivity.enterSearchMode(this.chatActivity);
         break;
      case DeleteChat:
         ChatDialogs.showDeleteChatConfirmationDialogWebSocket(this.chatActivity, ChatWindowActivity.getChatTarget(this.chatActivity), ChatWindowActivity.getGroupId(this.chatActivity), ChatWindowActivity.isGroupChat(this.chatActivity), false);
         break;
      case ReportChat:
         ChatWindowActivity.reportChat(this.chatActivity);
         break;
      case AskStoragePermission:
         this.chatActivity.readWriteStoragePermission();
         break;
      case ScrollToBottomAsFileMessageSend:
         // Setting wasMessageSend also makes the next page submission scroll to position 0, beyond
         // this immediate scroll.
         chatActivity.wasMessageSend = true;
         this.chatActivity.runOnUiThread(() -> {
            ScrollHelper.scrollToPosition(0, ChatWindowActivity$4.this.chatActivity.rvMessages);
         });
         break;
      case ChatTargetAccountChanged:
         this.chatActivity.runOnUiThread(() -> {
            // The name fills the string's placeholder and is read from the toolbar before
            // refreshToolbar runs.
            Toast.makeText(ChatWindowActivity$4.this.chatActivity, String.format(ChatWindowActivity$4.this.chatActivity.getString(R.string.someone_is_not_available_for_chat_and_app_call), ChatWindowActivity$4.this.chatActivity.tvName.getText()), Toast.LENGTH_LONG).show();
            ChatWindowActivity.refreshToolbar(ChatWindowActivity$4.this.chatActivity);
            ChatWindowActivity.updateTargetAccount(ChatWindowActivity$4.this.chatActivity);
            ChatWindowActivity.updateTargetAccountViews(ChatWindowActivity$4.this.chatActivity);
         });
         break;
      case ExitChatWindow:
         this.chatActivity.finish();
         break;
      default:
         break;
      }

   }

   @Override
   public void onChatWindowEvent(ChatWindowEvent event, String extra) {
      if (event == ChatWindowEvent.Search) {
         // The extra string is not used; from a background task the adapter redraw is posted to
         // the UI thread and the first search result is highlighted by its ocid, so the highlight
         // call can run before the redraw.
         Executor.ex(() -> {
            this.chatActivity.runOnUiThread(() -> this.chatActivity.chatAdapter.notifyDataSetChanged());
            MessageHighlighter.highLight(MessageSearch.getInstance().getOcidOfFirstSearchResult());
         });
      }
   }

   @Override
   public void onChatWindowEvent(ChatWindowEvent event, Message message) {
      switch(event) {
      case LocationRequestWithCheckingPermission:
         // The rationale text carries the app name from AppContext, and the callback keeps the
         // message so the dialog can answer it once permission is granted.
         LocationPermission.of(chatActivity).request(chatActivity, new ChatWindowActivity$4$1(this, message), String.format(Supplier.getString(R.string.to_share_location_permission_message_body), AppContext.getAccess().getName()));
         break;
      case QuickMessageSelectionAndQuote:
         // Selection is cleared first so the message looked up by callerId is the only selected
         // item when the quote rules are checked.
         MessageSelection.exitSelection();
         Executor.ex(() -> {
            MessageSelection.addOrRemove(MessageRepo.getMessageItemByCallerId(message.callerId));
            // Quoting needs the chat to allow quotes and input, and a selection with no SMS, no
            // confide message and no already deleted message; otherwise a toast is shown through
            // postAction on the GUI thread.
            if (!ChatWindowActivity.isQuoteRestricted(this.chatActivity) && !ChatWindowActivity.isInputDisabled(this.chatActivity)
                    && !MessageSelection.containsSMS() && !MessageSelection.hasConfide()
                    && MessageSelection.doesNotHaveAlreadyDeletedMessage()) {
               ChatWindowActivity.enterQuoteMode(this.chatActivity);
            } else {
               Gui.get().run(() -> ChatWindowActivity.postAction(this.chatActivity, () ->
                       Toast.makeText(this.chatActivity, this.chatActivity.getString(R.string.this_message_can_not_be_quoted), Toast.LENGTH_SHORT).show()));
            }
            // The selection is cleared again on both paths, so quick quoting leaves no selection
            // behind.
            MessageSelection.exitSelection();
         });
         break;
      case Resend:
         Timber.d("forceResend");
         // The dialog is built on the GUI thread; only Yes resends the message, and both buttons
         // dismiss it.
         Gui.get().run(() -> {
            AlertDialog.Builder dialogBuilder = DialogFactory.getDialogBuilder(this.chatActivity);
            dialogBuilder.setTitle(Supplier.getString(R.string.resend))
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                       ChatRefresher.getInstance().resend(message);
                       dialog.dismiss();
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());
            dialogBuilder.show();
         });
         break;
      default:
         break;
      }
   }

   @Override
   public void onChatWindowEvent(ChatWindowEvent event, int eventData) {
      if (event == ChatWindowEvent.Highlight) {
         Timber.i("ChatWindowEvent.Highlight");
         // Highlight scrolls to the item before redrawing it, while UnHighlight only redraws and
         // leaves the scroll position alone.
         ScrollHelper.scrollToPosition(eventData, this.chatActivity.rvMessages);
         this.chatActivity.chatAdapter.notifyItemChanged(eventData);
      } else if (event == ChatWindowEvent.UnHighlight) {
         Timber.i("ChatWindowEvent.UnHighlight");
         this.chatActivity.chatAdapter.notifyItemChanged(eventData);
      } else if (event == ChatWindowEvent.MakeCallWithCheckingPermission) {
         ChatWindowActivity.makeCallWithPermission(this.chatActivity, eventData);
      } else if (event == ChatWindowEvent.ScrollToPosition) {
         // Negative positions are ignored; for example -1 returns before any scroll.
         if (eventData < 0) {
            return;
         }

         this.chatActivity.lastScrolledAdapterRange = -1;
         ChatWindowActivity.scrollToAdapterPosition(this.chatActivity, eventData);
      } else if (event == ChatWindowEvent.SmoothScrollPosition) {
         if (eventData < 0) {
            return;
         }

         ChatWindowActivity.smoothScrollToPosition(this.chatActivity, eventData);
      } else if (event == ChatWindowEvent.MakeUnreadStart) {
         this.chatActivity.chatAdapter.notifyItemChanged(eventData);
      } else if (event == ChatWindowEvent.Update) {
         Pair<Integer, Integer> viewPosition = this.chatActivity.getCurrentlyViewPosition();
         Timber.d("ViewPosition %s --> %s", new Object[]{viewPosition, eventData});
         // An update strictly between second and first is skipped; with first 10 and second 2,
         // position 5 returns early while 2, 10 or 12 is redrawn.
         if (eventData > viewPosition.second.intValue() && eventData < viewPosition.first.intValue()) {
            return;
         }
         this.chatActivity.chatAdapter.notifyItemChanged(eventData);
      }

   }
}
