package com.solnetro.base.im.chat_window.bottom_fragments.map

import android.location.Location

import kotlinx.coroutines.flow.Flow

/** Source of the device's location for live location sharing. */
interface LocationClient {
    /** Emits a location about every interval milliseconds until the collector stops. */
    fun getLocationUpdates(interval: Long): Flow<Location>
}
