package com.solnetro.base.im.chat_window.bottom_fragments.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * The map picker's UI events: its buttons, a tap on either map, and the live location service
 * around a send.
 */
public interface MapFragmentListener {
    void onAcceptButtonClick();

    void onCurrentLocationClick();

    void onGoogleMapClick(LatLng latLng);

    void onHuaweiMapClick(com.huawei.hms.maps.model.LatLng latLng);

    void onSendLocationClick();

    void startServiceTemp();

    void stopServiceTemp();
}
