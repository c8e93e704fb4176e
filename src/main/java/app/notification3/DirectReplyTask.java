/*
 * Turns a notification's inline reply into a queued chat message, then rebuilds and shows the chat
 * notification. run reads the reply text from the bundle and pushes a ChatItem into
 * MessageBuffer.pending. It then stores the rebuilt notification on the receiver before showing
 * it.
 */
package app.notification3;

import android.content.Context;
import android.os.Bundle;

import com.solnetro.base.data.db.repo.GroupRepo;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MessageNotificationIntentReceiver;

import app.chat3.ChatItem;
import app.chat3.MessageBuffer;

import java.util.Objects;

import app.notification2.ChatNotificationManager;

import timber.log.Timber;

import notifycompat.ChatSyncTask;

public final class DirectReplyTask implements Runnable
{
	public final int subscriptionId;
	public final Bundle extras;
	public final int index;
	public final Context context;
	public final MessageNotificationIntentReceiver receiver;
	
	@Override
	public void run()
	{
		int subscriptionId = this.subscriptionId;
		if(receiver.isGroupChat)
			GroupRepo.get().getGroupById(receiver.target);
		// The key is suffixed with index, so index 2 reads "key_text_reply2". A missing entry
		// throws NullPointerException here, outside any try, and the task ends before anything is
		// queued.
		final String directReplyMsg = Objects.requireNonNull(extras.getCharSequence("key_text_reply" + index)).toString();
		Timber.i("directReplyMessage : %s", directReplyMsg);
		
		
		Timber.e("DialerService IM Event created with number: %s and message: %s", receiver.target, directReplyMsg);		
						
		try
		{
			final ChatItem messageItem = new ChatItem(receiver.target, directReplyMsg);
			// The ChatItem carries the subscription id in unreadCount and the group flag in
			// selected.
			messageItem.unreadCount = subscriptionId;
			messageItem.selected = receiver.isGroupChat;
			MessageBuffer.pending.put(messageItem);
		}
		catch(Exception e)
		{
			// A failed enqueue is only logged, and the notification below is still rebuilt and
			// shown.
			Timber.w(e);
		}
		Timber.i("message sent");	
		
		
		final String rawSMSText = directReplyMsg;
		// Group chats send by group id with an empty number, and one-to-one chats do the reverse.
		final String gId = receiver.isGroupChat ? receiver.target : "";
		final String smsNumber = receiver.isGroupChat ? "" : receiver.target;
		
		final ChatSyncTask state = ChatNotificationManager.createSyncTask();
		state.groupId = gId;
		state.to = smsNumber;
		state.context = context;
		state.directReply = true;
		state.rawSMSText = rawSMSText;
		state.subscriptionId = subscriptionId;
		receiver.pendingMessages = state.build();

		try
		{
			// Waits 300 ms before showing; an interrupt is ignored and show still runs.
			Thread.sleep(300);
		}
		catch(Exception e){}
		
		receiver.pendingMessages.show();
		
	}
	
	public DirectReplyTask(final MessageNotificationIntentReceiver my, final Bundle b, final int myIndex, final Context myContext, final int subId)
	{
		receiver = my;
		extras = b;
		index = myIndex;
		context = myContext;
		subscriptionId = subId;
	}
}
