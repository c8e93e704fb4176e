/*
 * Turns MapFragment UI events into actions on that fragment. A tap on the Google or the Huawei map
 * stores the point in the fragment's latestLatLngG or latestLatLngH and marks it. The send button
 * hands the stored point to the fragment's listener, hides the bottom fragments and, for live
 * location, starts LocationService through its companion. The current-location button first checks
 * GPS, then either marks the initial location or offers the location settings screen.
 */
package com.solnetro.base.im.chat_window.bottom_fragments.map

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings

import com.alaap.app.R
import com.google.android.gms.maps.model.LatLng
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.chat.Controllable
import com.solnetro.base.apputil.utils.MapUtil
import com.solnetro.base.apputil.utils.PermissionUtil

import timber.log.Timber

/**
 * Listens to UI events in [MapFragment] and responds accordingly. In other words, the implementation of [MapFragmentListener].
 */
class MapFragmentListenerImpl(val fragment: MapFragment) : MapFragmentListener {

    /**
     * Mark a last location marker on the (valid) map, or if the app is unable to do so, re-enable GPS [Intent].
     */
    private fun markLocationOReEnableGPS() {
        with(fragment) {
            /*
            Activate GPS if it is off.
             */
            val gpsEnabled = MapUtil.isGPSEnabled(requireActivity())
            Timber.d("Gps enabled %s", gpsEnabled)
            // With GPS on, the marker is placed for live or static sharing according to
            // isLiveLocation.
            if (gpsEnabled) {
                markInitialLocation(isLiveLocation)
            } else {
                dialogBuilder
                    .setMessage(R.string.gps_turned_off_turn_it_on)
                    .setPositiveButton(R.string.yes_button) { _, _ ->
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    .setNegativeButton(R.string.no_button, null)
                    .show()
                // Set each time the GPS dialog is shown, that is, whenever this click placed no
                // marker.
                pendingFlag = true
            }
        }
    }


    @SuppressLint("ObsoleteSdkInt")
    override fun onAcceptButtonClick() {
        with(fragment) {
            val permissions = PermissionUtil.getPermissionsForLocation(requireActivity())
            // getPermissionsForLocation returns the location permissions still missing, so an
            // empty list requests nothing; the request is made with code 2.
            if (permissions.isNotEmpty()) {
                Timber.i(
                    "Required permissions not granted. " +
                            "Requesting permissions."
                )
                requestPermissions(PermissionUtil.getPermissionsForLocation(requireActivity()), 2)
            }
        }
    }

    override fun onCurrentLocationClick() {
        Timber.d("onCurrentLocationClick")
        markLocationOReEnableGPS()
    }

    override fun onGoogleMapClick(latLng: LatLng) {
        with(fragment) {
            // If the map is not ready the tap is ignored and the stored point stays unchanged.
            gMap?.also {
                latestLatLngG = latLng
                MapUtil.setGoogleMap(it, getString(R.string.selected_location), latLng)
            }
        }
    }

    override fun onHuaweiMapClick(latLng: com.huawei.hms.maps.model.LatLng) {
        with(fragment) {
            // Same as the Google handler, but for the Huawei map and its own field.
            hMap?.also {
                latestLatLngH = latLng
                MapUtil.setHuaweiMap(it, getString(R.string.selected_location), latLng)
            }
        }
    }

    override fun onSendLocationClick() {
        with(fragment) {
            // The Google point takes priority, so when both points are set the Huawei one is never
            // sent.
            latestLatLngG.let {
                if (it != null) {
                    listener.onLocationSelected(it, isLiveLocation)
                    if (requireActivity() is Controllable) {
                        (requireActivity() as Controllable).onControlRequest(Controllable.RequestType.HideBottomFragments)
                    }
                    startServiceTemp()
                } else {
                    latestLatLngH.let { latLng ->
                        if (latLng != null) {
                            // The Huawei point is converted to a Google LatLng because the
                            // listener accepts only that type.
                            listener.onLocationSelected(LatLng(latLng.latitude, latLng.longitude), isLiveLocation)
                            if (requireActivity() is Controllable) {
                                (requireActivity() as Controllable).onControlRequest(
                                    Controllable.RequestType.HideBottomFragments
                                )
                            }
                            startServiceTemp()
                        } else {
                            // Neither map has been tapped, so nothing is sent and no service is
                            // started.
                            toastShort(Supplier.getString(R.string.select_a_location_first))
                        }
                    }
                }
            }
        }
    }

    override fun startServiceTemp() {
        Timber.d("startServiceTemp called...")
        // Only live sharing starts LocationService; a static location share never does.
        if (fragment.isLiveLocation) {
            LocationService.startLiveLocationService(fragment.requireContext())
        }
    }

    override fun stopServiceTemp() {
        Timber.d("stopServiceTemp called...")
    }
}
