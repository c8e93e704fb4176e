/*
 * Intent service that refreshes the push token on its worker thread. It initialises Firebase, asks
 * Firebase Messaging for the current token and, when the token arrives, stores it under
 * gcm_registration_id if it is non-empty and differs from the saved one. On Huawei devices it then
 * hands a ServiceTaskRunner to the Executor, whether or not the Firebase step succeeded.
 */
package com.elvalio.itelmobiledialer.service.firebase;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.dialer.task.ServiceTaskRunner;

import timber.log.Timber;

public class FCMRegistrationIntentService extends IntentService {

    public FCMRegistrationIntentService() {
        super("FCM_PUSH");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Timber.d("FCMRegistrationIntentService onHandleIntent called");

        try {
            FirebaseApp.initializeApp(this);
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance();
            }
            // The lost completion listener (g_2 case 3): a new token is kept where the
            // registration reads it, as the HMS branch keeps its own.
            firebaseMessaging.getToken().addOnCompleteListener(task -> {
                // A failed task yields a null token, which the emptiness check then ignores, so
                // nothing is written.
                String token = task.isSuccessful() ? task.getResult() : null;
                if (!TextUtils.isEmpty(token) && !token.equals(PreferenceDataManager.quickGet("gcm_registration_id", ""))) {
                    PreferenceDataManager.quickPut("gcm_registration_id", token);
                }
            });
        } catch (Exception e) {
            Timber.e(e, "Failed to complete token refresh");
        }

        // The match ignores case, so any casing of the manufacturer name counts.
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
            Executor.ex(new ServiceTaskRunner(this, 17));
        }
    }
}
