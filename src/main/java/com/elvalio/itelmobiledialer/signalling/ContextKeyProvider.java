package com.elvalio.itelmobiledialer.signalling;

import android.content.Context;
import android.provider.Settings;

/**
 * The device's identity for the servers and the local keys: the Android id, which apps can read
 * without a permission (the IMEI is closed to them).
 */
public final class ContextKeyProvider {

    private ContextKeyProvider() {
    }

    private static String deviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getImei(Context context) {
        return deviceId(context);
    }

    public static String provideSerial(Context context) {
        return deviceId(context);
    }

    /** The key the sign-up SMS and the message database are tied to. */
    public static String getKey(Context context) {
        return deviceId(context);
    }

    /** The seed the shared-preference encryption keys are made from. */
    public static String getKeySeed(Context context) {
        return deviceId(context);
    }
}
