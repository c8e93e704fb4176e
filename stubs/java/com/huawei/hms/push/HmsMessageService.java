package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for HMS Push's message service (HMS Core cannot be had here): with no HMS Core nothing
 * delivers a message, a token or an error, so the callbacks run only when something calls them.
 */
public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onTokenError(Exception exception) {
    }
}
