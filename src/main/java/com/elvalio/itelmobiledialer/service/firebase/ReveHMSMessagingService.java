/*
 * Huawei push service that works like the Firebase one: each message's data is parsed as JSON and
 * given to its PushNotifier, and new tokens are saved under their own hms_ preference keys with
 * the type HMS.
 */
package com.elvalio.itelmobiledialer.service.firebase;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.chat2.PushNotifier;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ReveHMSMessagingService extends HmsMessageService {
    public PushNotifier pushHandler;

    @Override
    public final void onCreate() {
        super.onCreate();
        pushHandler = new PushNotifier(this);
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Timber.d("called...");
        // Builds the notifier here if onCreate did not set it.
        if (pushHandler == null) {
            pushHandler = new PushNotifier(this);
        }
        try {
            // The data is parsed from text, so malformed content throws JSONException, which is
            // rethrown unchecked and ends the callback.
            JSONObject jsonObject = new JSONObject(message.getData());
            message.getSentTime();
            pushHandler.handlePush(jsonObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onNewToken(String s) {
        super.onNewToken(s);
        Timber.d("onNewToken: %s", s);
        // Null and unchanged tokens are skipped; unlike the Firebase service, these values are
        // written with quickPut.
        if (s == null || s.equals(PreferenceDataManager.quickGet("hms_registration_id", ""))) return;
        PreferenceDataManager.quickPut("hms_registration_id", s);
        PreferenceDataManager.quickPut("hms_registration_type", "HMS");
    }

    @Override
    public final void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        // Only the exception message is logged, not the stack trace.
        Timber.e("onSendError: %s", e.getMessage());
    }

    @Override
    public final void onTokenError(Exception e) {
        super.onTokenError(e);
        Timber.e("onTokenError: %s", e.getMessage());
    }
}
