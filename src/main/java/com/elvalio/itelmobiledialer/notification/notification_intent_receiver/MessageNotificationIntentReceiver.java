/*
 * Handles actions sent from chat message notifications. Each onReceive registers this object with
 * DialerEventHook and starts DialerService for push. It then stores the target and group flag in
 * fields and schedules a DeferredUiAction. Any pending notification text for the target moves into
 * MessageBuffer.pending. Finally it branches on the intent type: direct_reply runs a
 * DirectReplyTask, and mark_as_read clears the target's notification. performOnEvent reacts only
 * to the Message200OkFoundFromServer event.
 */
package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.dialer.DialerListener;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.AppUtility;

import app.chat3.FlaggedItem;
import app.chat3.MessageBuffer;

import app.notification2.ChatNotificationManager;

import app.notification3.DirectReplyTask;

import group.event.GroupEvent;

import timber.log.Timber;

import androidx.core.app.RemoteInput;

import app.runnable.DeferredUiAction;

public class MessageNotificationIntentReceiver extends BroadcastReceiver implements DialerListener {

	public static final int DEFAULT_ID = 0;

	public String target;
	public final String expectedTarget = null;

	/*
	 * Default false, updated in onReceive()
	 */
	public boolean isGroupChat;

	public ChatNotificationManager pendingMessages;

	@Override
	public void onReceive(final Context context, final Intent intent) {

		// Registration happens on every broadcast, before any extras are read.
		registerDialerListener();
		Timber.i("received event");

		Timber.e("creating pending events");
		DialerService.startServiceForPush(context);

		// The action name travels in the intent's MIME type rather than its action, so senders
		// must set it with setType.
		String action = intent.getType();
		target = intent.getStringExtra("target");
		final int is_encrypted = intent.getIntExtra("is_encrypted", 0);
		isGroupChat = intent.getBooleanExtra("is_group_chat", false);
		// A missing id falls back to DEFAULT_ID, which is 0.
		final int notificationId = intent.getIntExtra("notification_id", DEFAULT_ID);

		Executor.ex(new DeferredUiAction(is_encrypted, 4, this));
		/*
		 * Look up a pending entry stored under the target's e2e key.
		 */
		String data =
			(String) ChatNotificationManager.pendingIds.get(target + "-e2e-" + is_encrypted);
		// Pending entries are keyed as target plus "-e2e-" plus the encryption flag; for example,
		// target "123" with is_encrypted 1 gives "123-e2e-1".
		if (data != null && !data.trim().equals("")) {
			try {
				/* Keep only the part before the last ';'. */
				String text = data.substring(0, data.lastIndexOf(';'));
				FlaggedItem item = new FlaggedItem();
				item.key = target;
				item.note = text;
				item.flagged = this.isGroupChat;
				MessageBuffer.pending.put(item);
			} catch (Exception e) {
				Timber.w(e);
			}
			// The entry is removed whether or not parsing succeeded, so a malformed entry is not
			// retried.
			ChatNotificationManager.pendingIds.remove(target + "-e2e-" + is_encrypted);
		}

		if (action != null && action.equals("direct_reply")) {
			/* Do stuff for direct reply here */
			Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
			Timber.i("direct_reply");

			Executor.ex(
				new DirectReplyTask(
					this, remoteInput, notificationId, context, is_encrypted));
		} else if (action != null && action.equals("mark_as_read")) {
			/* Do stuff for mark as read here */
			ChatNotificationManager.clearNotification(is_encrypted, target);
		}

		// This runs after every branch, including unknown or null types.
		AppUtility.onNotificationAction(context);
	}

	@Override
	public boolean performOnEvent(DialerEvent event, final EventData eventData) {

		// Returns true only for Message200OkFoundFromServer and false for every other event.
		if (event == DialerEvent.Message200OkFoundFromServer) {
			GroupEvent ok200event = (GroupEvent) eventData;

			final String gid200 = expectedTarget;
			if (gid200 != null) {
				throw null;
			}
			return true;
		}

		return false;
	}

	@Override
	public void registerDialerListener() {
		DialerEventHook.getInstance().addListener(this);
	}
}
