/*
 * Bridges two map listener interfaces to one location message view holder, handing each callback's
 * coordinates to a matching static dispatch method.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import com.google.android.gms.maps.model.LatLng;
import com.huawei.hms.maps.HuaweiMap;

// Forwards map callbacks from Google and Huawei maps to the location message view holder.
public final class LocationLongClickListener implements maplisteners.OnLocationSelectListener, HuaweiMap.OnMapLongClickListener {
    public final LocationMessageViewHolder holder;

    public LocationLongClickListener(LocationMessageViewHolder holder2) {
        holder = holder2;
    }

    @Override
    public final void onLocationChosen(LatLng latLng) {
        LocationMessageViewHolder.dispatchGoogleMapLongClick(holder, latLng);
    }

    /**
     * The Huawei LatLng is written fully qualified because the imported Google LatLng already
     * holds the simple name.
     */
    @Override
    public final void onMapLongClick(com.huawei.hms.maps.model.LatLng latLng) {
        LocationMessageViewHolder.dispatchHuaweiMapLongClick(holder, latLng);
    }
}
