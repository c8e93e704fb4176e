/*
 * Handles the action sent from a call notification. It first starts DialerService with a got_push
 * extra, then dispatches an endCall event through the shared DialerEventHook, with a
 * BooleanEventData saying whether the call was a group call.
 */
package com.elvalio.itelmobiledialer.notification.notification_intent_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.BooleanEventData;
import com.elvalio.itelmobiledialer.service.DialerService;

import timber.log.Timber;

public class CallNotificationIntentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		Timber.d("CallNotificationIntentReceiver received event");
		Intent gotPush = new Intent(context, DialerService.class);
		// Only the presence of the got_push key is set here; its value is an empty string.
		gotPush.putExtra("got_push", "");
		context.startService(gotPush);

		// A missing extra defaults to false, so the event then reports a one-to-one call.
		boolean isGroupCall = intent.getBooleanExtra("isGroupCall", false);
		Timber.d("CallNotificationIntentReceiver isGroupCall: %s", isGroupCall);
		DialerEventHook.getInstance()
			.dispatchEvent(DialerEvent.endCall, new BooleanEventData(isGroupCall));
	}
}
