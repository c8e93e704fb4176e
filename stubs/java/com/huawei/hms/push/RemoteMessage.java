package com.huawei.hms.push;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for HMS Push's message (HMS Core cannot be had here): the data payload and the sent
 * time of one push, read from the bundle it was delivered in.
 */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    /**
     * The data payload as the JSON text HMS delivers it in.
     */
    public String getData() {
        JSONObject data = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.equals("sent_time")) {
                try {
                    data.put(key, value);
                } catch (Exception e) {
                    // a null key cannot come from a bundle
                }
            }
        }
        return data.toString();
    }

    public long getSentTime() {
        return bundle.getLong("sent_time", 0L);
    }
}
