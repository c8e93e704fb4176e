/*
 * Passes a map tap from either map interface to static dispatch methods on
 * LocationMessageViewHolder, along with the holder and the chat item callback captured at
 * construction, so one object can be registered on both map kinds.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.HuaweiMap;

// Forwards a map tap from either the Google or Huawei map to the location message view holder.
public final class LocationMapClickListener implements maplisteners.OnLocationTapListener, HuaweiMap.OnMapClickListener {
    public final LocationMessageViewHolder.ChatItemCallback callback;
    public final LocationMessageViewHolder holder;

    public LocationMapClickListener(LocationMessageViewHolder holder2, LocationMessageViewHolder.ChatItemCallback callback2) {
        holder = holder2;
        callback = callback2;
    }

    @Override
    public final void onLocationTapped(LatLng latLng) {
        LocationMessageViewHolder.dispatchGoogleMapClick(holder, callback, latLng);
    }

    /**
     * Takes the Huawei LatLng type, fully qualified since the imported simple name belongs to
     * Google's class.
     */
    @Override
    public final void onMapClick(com.huawei.hms.maps.model.LatLng latLng) {
        LocationMessageViewHolder.dispatchHuaweiMapClick(holder, callback, latLng);
    }
}
