/*
 * Runs as a foreground service that asks the fused location provider for updates, reverse-geocodes
 * the first location it gets into an address, clears the entries of LocationCache when an address
 * is found, and then stops itself. A broadcast receiver watches for location providers being
 * switched on or off and asks for updates again when either GPS or network is on. Each request
 * first removes the callback registered before it, so at most one callback is active. onDestroy
 * undoes both registrations made in onCreate.
 */
package com.elvalio.itelmobiledialer.locationRestriction;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alaap.app.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.io.IOException;
import java.util.List;

public class TrackingService extends Service implements LocationListener {
    private static final String logTag = TrackingService.class.getSimpleName();
    /**
     * One request object is kept for the life of the service and reused by every call to
     * requestLocationUpdates, which sets its priority each time.
     */
    LocationRequest locationRequest = new LocationRequest();
    Geocoder geocoder;
    /**
     * Holds the geocoder result for the most recent location and is overwritten on each callback.
     */
    List<Address> addresses;
    /**
     * The callback currently registered with the fused provider, or null when none is. It is kept
     * so it can be removed before re-registering and in onDestroy.
     */
    private LocationCallback locationCallback;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    // Called when the service is first created (even before onStartCommand)
    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O on. Earlier versions ignore the channel
        // id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    "location_search_notification_channel", "Location search", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "location_search_notification_channel")
                .setSmallIcon(R.drawable.ic_location_tracking);

        builder.setPriority(1);
        String TAG_CONTENT = "progress";
        builder.setCategory(TAG_CONTENT);
        NotificationCompat.Builder notification = builder.setContentTitle("Tracking...");
        notification.setOngoing(true);
        // A service started in the foreground must call startForeground soon after it starts. The
        // id must be nonzero and identifies this ongoing notification.
        startForeground(1001, notification.build());

        geocoder = new Geocoder(this);
        IntentFilter providerFilter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        providerFilter.addAction(Intent.ACTION_PROVIDER_CHANGED);
        // The receiver is registered before updates are requested, and onDestroy unregisters it.
        registerReceiver(providerReceiver, providerFilter);
        // If fine-location permission is not granted, nothing is requested. The service then stays
        // in the foreground until a provider change retries the request or something stops it.
        requestLocationUpdates();
    }

    private BroadcastReceiver providerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_PROVIDER_CHANGED is also in the filter but falls through here without any
            // action.
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                final LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                final boolean gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                final boolean networkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Updates are requested again once either GPS or network is on; each call replaces
                // the previous callback.
                if (!gpsEnabled && !networkEnabled) {
                    Log.i(getLogTag(), "[locationSwitchStateReceiver] Location is disabled");
                } else {
                    Log.i(getLogTag(), "[locationSwitchStateReceiver] Location is enabled");
                    requestLocationUpdates();
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(providerReceiver);
        if (locationCallback != null) {
            // Removing the callback stops results from arriving after the service is destroyed.
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
    }

    private void requestLocationUpdates() {
        Log.i(logTag, "requestLocationUpdates ++");
        getString(R.string.firebase_path);
        locationRequest.setPriority(100);

        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // Without this removal, a second call from the receiver would leave two callbacks
        // delivering results.
        if (locationCallback != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The callback is stored as it is created so it can be removed later. Results are
            // delivered on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    // getLastLocation returns the newest location in the batch and can be null, in
                    // which case the service keeps waiting.
                    Location mCurrentLocation = locationResult.getLastLocation();
                    if (mCurrentLocation != null) {

                        Log.i(getLogTag(), "location.getLatitude()  " + mCurrentLocation.getLatitude());
                        Log.i(getLogTag(), "location.getLongitude()  " + mCurrentLocation.getLongitude());
                        Log.i(getLogTag(), "onLocationResult location " + mCurrentLocation.toString());

                        try {
                            // This call blocks the main thread and may do network I/O. It asks for
                            // up to 10 addresses, but only the first is used.
                            addresses = geocoder.getFromLocation(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), 10);
                            // The geocoder may find no address for the location
                            if (addresses != null && !addresses.isEmpty()) {
                                Address address = addresses.get(0);

                                String countryCode = address.getCountryCode();
                                String countryName = address.getCountryName();

                                LocationCache locationCache = LocationCache.getInstance();
                                for (Object entry : locationCache.entries) {

                                }
                                locationCache.entries.clear();


                                Log.d(logTag, "countryCode " + countryCode);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The service stops after the first non-null location, whether or not an
                        // address was found and even after an IOException. onDestroy then removes
                        // the callback and the receiver.
                        stopSelf();
                    }
                }
            }, Looper.getMainLooper());
        }

        Log.i(logTag, "requestLocationUpdates --");
    }

    /**
     * Static accessor so the anonymous receiver and callback can reach the tag.
     */
    static String getLogTag() {
        return logTag;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only logs. Location results reach this service through the fused-provider callback
        // instead.
        Log.i(logTag, "onLocationChanged");
    }
}
