/*
 * Firebase Messaging service that turns each incoming data message into a JSON object and passes
 * it to its PushNotifier, and records new tokens in preferences. Before handing off a message, it
 * works out the delivery priority from the message extras for logging and checks the sent time.
 */
package com.elvalio.itelmobiledialer.service.firebase;

import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.chat2.PushNotifier;

import org.json.JSONObject;

import timber.log.Timber;

public class ReveFirebaseMessagingService extends FirebaseMessagingService {
    public PushNotifier pushHandler;

    @Override
    public final void onCreate() {
        super.onCreate();
        pushHandler = new PushNotifier(this);
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Builds the notifier here if onCreate did not set it, so handlePush is never called on a
        // null field.
        if (pushHandler == null) {
            pushHandler = new PushNotifier(this);
        }
        // Priority of the message: 1 high, 2 normal, 0 unknown
        BaseBundle bundle = remoteMessage.toIntent().getExtras();
        String priority = bundle.getString("google.delivered_priority");
        // The default 2 is kept when no delivered priority exists and the priority was reduced;
        // for example, google.priority_reduced "1" with google.priority "high" still logs 2.
        int priorityValue = 2;
        if (priority == null) {
            if (!"1".equals(bundle.getString("google.priority_reduced"))) {
                priority = bundle.getString("google.priority");
                priorityValue = "high".equals(priority) ? 1 : "normal".equals(priority) ? 2 : 0;
            }
        } else {
            priorityValue = "high".equals(priority) ? 1 : "normal".equals(priority) ? 2 : 0;
        }
        Timber.d("getPriority: %s", priorityValue);
        PushNotifier pushNotifier = pushHandler;
        // The data payload, without the reserved keys
        JSONObject jsonObject =  new JSONObject(remoteMessage.getData());
        Object sentTime = bundle.get("google.sent_time");
        // The sent time may come as a Long or as a string; a string that does not parse only logs
        // a warning, and the push is still handled.
        if (sentTime instanceof Long) {
            ((Long) sentTime).longValue();
        } else if (sentTime instanceof String) {
            try {
                Long.parseLong((String) sentTime);
            } catch (NumberFormatException e) {
                Log.w("FirebaseMessaging", "Invalid sent time: " + sentTime);
            }
        }
        pushNotifier.handlePush(jsonObject);
    }

    @Override
    public final void onNewToken(String token) {
        Timber.i("onNewToken: %s", token);
        // A null token, or one equal to the stored value, is ignored, so repeated callbacks write
        // nothing.
        if (token == null || token.equals(PreferenceDataManager.quickGet("gcm_registration_id", ""))) return;
        PreferenceDataManager.forcePut("gcm_registration_id", token);
        // The type GMS is written together with the token, marking which push service it came
        // from.
        PreferenceDataManager.forcePut("gcm_registration_type", "GMS");
    }

    @Override
    public final void onDeletedMessages() {
    }


}
