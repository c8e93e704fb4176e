/*
 * Handles actions sent from missed-call notifications. It starts DialerService and drops the
 * number from three per-number maps in MissedCallNotification. By intent type it then opens the
 * main activity, opens the chat window for the number, or queues a SimpleItem call-back or
 * ChatItem reply in MessageBuffer.pending. Every path ends by notifying AppUtility and cancelling
 * the notification by its id.
 */
package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.AppUtility;

import app.chat3.ChatItem;
import app.chat3.MessageBuffer;
import app.chat3.SimpleItem;

import app.notification2.MissedCallNotification;

import router.ActivityRouter;

import timber.log.Timber;

import androidx.core.app.RemoteInput;

import app.notification.NotificationHelper;

public class MissedCallNotificationIntentReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The action name comes from the intent's MIME type, not its action.
		String action = intent.getType();
		// A missing id defaults to 0, and that id is still cancelled at the end.
		int notificationId = intent.getIntExtra("notification_id", 0);
		String number = intent.getStringExtra("missed_call_notification_number");

		Timber.e("DialerService creating pending events type: %s", action);
		DialerService.startServiceForPush(context);

		// With no number extra, the three maps are left untouched.
		if(number != null) {
			MissedCallNotification.notificationIds.remove(number);
			MissedCallNotification.pendingMissed.remove(number);
			MissedCallNotification.pendingStates.remove(number);
		}

		if (action != null && action.equals("content_intent")) {
			Intent activityIntent = new Intent(context, ActivityRouter.getMainActivityClass());
			activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activityIntent.putExtra("app.intent.call", "missed");
			context.startActivity(activityIntent);
		}
		if (action != null && action.equals("chat_window_intent")) {
			// The current time in milliseconds becomes the intent action, so each launch carries a
			// different action string.
			String sTime = Long.toString(System.currentTimeMillis());
			Intent activityIntent = new Intent().setClassName(context, "com.solnetro.base.im.theWindow.ChatWindowActivity");
			activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activityIntent.setAction(sTime);
			activityIntent.putExtra("KEY_NUMBER", number);
			// An empty group id opens a one-to-one chat keyed only by KEY_NUMBER.
			activityIntent.putExtra("KEY_GROUP_ID", "");
			context.startActivity(activityIntent);
		}

		if (action != null && action.equals("call_back")) {
			try {
				String numberFromSavedIntent = intent.getStringExtra("missed_call_notification_number");
				SimpleItem item = new SimpleItem();
				item.key = numberFromSavedIntent;
				Timber.e("DialerService Call Event created with number: %s", numberFromSavedIntent);
				MessageBuffer.pending.put(item);
			} catch (Exception e) {
				Timber.w(e);
			}
		} else if (action != null && action.equals("direct_reply")) {
			// The result key embeds the notification id; for example, id 7 gives
			// "key_text_reply7". If the reply bundle or this key is absent, the lookup below
			// throws outside the try.
			String replyLabel = "key_text_reply" + notificationId;
			Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
			String im = remoteInput.getCharSequence(replyLabel).toString();
			String numberFromSavedIntent = intent.getStringExtra("target"); // It's actually target
			Timber.e("DialerService IM Event created with number: %s and message: %s", numberFromSavedIntent, im);
			try {
				ChatItem item = new ChatItem(numberFromSavedIntent, im);
				MessageBuffer.pending.put(item);
			} catch (Exception e) {
				Timber.w(e);
			}
		}

		AppUtility.onNotificationAction(context);

		// Cancelling uses the shared NotificationHelper manager after all type handling has
		// finished.
		NotificationHelper.instance.notificationManager.cancel(notificationId);
	}
}
