package com.elvalio.itelmobiledialer.service.firebase;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.concurrent.a;
import com.google.firebase.messaging.FirebaseMessaging;
import com.solnetro.base.data.db.Executor;

import app.dialer.task.ServiceTaskRunner;

import timber.log.Timber;

import app.firebase.core.g_2;

public class FCMRegistrationIntentService extends IntentService {

    public FCMRegistrationIntentService() {
        super("FCM_PUSH");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        Timber.d("FCMRegistrationIntentService onHandleIntent called");

        try {
            g_2.h(this);
            FirebaseMessaging firebaseMessaging;
            synchronized (FirebaseMessaging.class) {
                firebaseMessaging = FirebaseMessaging.getInstance(g_2.d());
            }
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            firebaseMessaging.f.execute(new a(4, firebaseMessaging, taskCompletionSource));

            taskCompletionSource.getTask().addOnCompleteListener(new androidx.camera.camera2.internal.g_2(this, 3));
        } catch (Exception e) {
            Timber.e(e, "Failed to complete token refresh");
        }

        // On Huawei devices an extra task runs whether or not the Firebase request started.
        if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
            Executor.ex(new ServiceTaskRunner(this, 17));
        }
    }
}
