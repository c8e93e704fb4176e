/*
 * Callback for a picked map position, with one overload taking a Google Maps LatLng and one taking
 * a Huawei HMS LatLng.
 */
package com.solnetro.base.im.eventMessage;

import com.google.android.gms.maps.model.LatLng;

public interface MapLocationSelectionResponseListener {

    public void onLocationSelected(LatLng pickedLatLng, boolean isFromFirstTime);
    public void onLocationSelected(com.huawei.hms.maps.model.LatLng pickedLatLng, boolean isFromFirstTime);
}
