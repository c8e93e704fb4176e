package com.elvalio.itelmobiledialer.util;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * State the group end-to-end session checks share: when each group was last checked, the groups
 * waiting for a new sender-key session, and this device's id as the sender-key records store it.
 */
public final class DeviceConstants {

    /** The device id libsignal gives an address that names no other device. */
    public static final int defaultDeviceId = 1;

    /** The device type the server lists for an Android device. */
    public static final int DEVICE_TYPE = 2;

    /** Group id to the time (ms) its session was last checked. */
    public static final Bundle sessionCheckTimes = new Bundle();

    /** Groups whose sender key was reset and is being sent again. */
    public static final ArrayList<String> pendingSessionGroups = new ArrayList<>();

    /** This device's id as text; set by DeviceIdentity once the id is known. */
    public static String deviceId = String.valueOf(defaultDeviceId);

    private DeviceConstants() {
    }
}
