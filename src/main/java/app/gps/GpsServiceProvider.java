/*
 * Finds the device's location to detect its country, and reports each stage as a GpsEvent through
 * GpsEventDispatcher. requestLocation checks permission and the location service, subscribes both
 * platform providers to locationListener, and tries the newer of their last known fixes. It then
 * always starts a one-shot fused request. Every fix goes through detectCountry, which rejects mock
 * and out-of-range coordinates before continuing on a new thread. A single instance from
 * getInstance keeps the last fixes and the current fused callback between calls.
 */
package app.gps;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.listeners2.LocationPermission;
import app.state.FeatureFlags2;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.concurrent.a;
import com.huawei.location.crowdsourcing.f_2;
import com.solnetro.base.apputil.Util;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import com.elvalio.itelmobiledialer.service.DialerService;

import timber.log.Timber;

public final class GpsServiceProvider {
    public final Geocoder geocoder;

    public Context context = null;
    public LocationManager locationManager;
    /**
     * Set by each requestLocation; if isProviderEnabled throws, the flag keeps its previous value.
     */
    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    /**
     * Filled from getLastKnownLocation, which gives null when that provider has no fix.
     */
    public Location networkLocation = null;
    public Location gpsLocation = null;
    /**
     * The fused callback currently registered, kept so the next requestFusedLocation can
     * unregister it first.
     */
    public FusedLocationCallback fusedCallback = null;

    public final f_2 locationListener
                    = new f_2(this, 1);
    public static GpsServiceProvider instance = null;

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static GpsServiceProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (GpsServiceProvider.class) {
                if (instance == null) {
                    instance = new GpsServiceProvider(context);
                }
            }
        }

        Timber.d("getGpsServiceProvider called:");
        return instance;
    }

    public static Location cachedLocation;

    public static boolean countryDetected = false;

    public GpsServiceProvider(Context context) {
        Timber.d("GPSServiceProvider ++");
        // Holding the application context, not the caller's, keeps the singleton from holding on
        // to an activity.
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Timber.d("GPSServiceProvider --");
    }

    /**
     * True when the check is off by flag, when the dialer needs neither a GPS location nor a GPS
     * country, or when the country is already known. For example, flag on, location required and
     * country not yet detected gives false.
     */
    public static boolean isLocationSkipped() {
        return !FeatureFlags2.gpsCheckEnabled
                || (!DialerService.requiresGpsLocation && !DialerService.requiresGpsCountry)
                || countryDetected;
    }

    /**
     * Unlike isLocationSkipped, this ignores what the dialer requires: flag on and country unknown
     * is enough.
     */
    public final static boolean isCountryUndetected() {
        Timber.d("gpsCountryDetected %s", countryDetected);
        return FeatureFlags2.gpsCheckEnabled && !countryDetected;
    }

    /**
     * Requests a 100 ms interval with unlimited duration and update count; FusedLocationCallback
     * stops the updates itself after its first result.
     */
    public static LocationRequest createLocationRequest() {
        return new LocationRequest.Builder(102, 100L)
                .setMinUpdateIntervalMillis(-1L)
                .setMaxUpdateDelayMillis(0L)
                .setDurationMillis(Long.MAX_VALUE)
                .setMaxUpdates(Integer.MAX_VALUE)
                .setMinUpdateDistanceMeters(0.0F)
                .setMaxUpdateAgeMillis(-1L)
                .setGranularity(0)
                .setWaitForAccurateLocation(false)
                .build();
    }

    public final void requestLocation() {
        Timber.d("getLocation ++");
        Timber.d("LocationPermission: %s",
                        LocationPermission.of(context).isPermissionGranted());

        // Without permission nothing is requested: listeners hear APP_PERMISSION_NOT_AVAILABLE and
        // the method ends.
        if (!LocationPermission.of(context).isPermissionGranted()) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent.APP_PERMISSION_NOT_AVAILABLE);
            return;
        }
        // The constructor's lookup may have returned null, so it is tried once more here.
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context
                            .LOCATION_SERVICE);
        }

        if (locationManager == null) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent
                            .LOCATION_SERVICE_NOT_AVAILABLE);
            return;
        }

        // Updates from both providers are requested before checking whether they are enabled, with
        // a 60000 ms minimum interval and a 100 m minimum distance, and are delivered to
        // locationListener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        60000, 100, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        60000, 100, locationListener);

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Timber.d("gpsEnabled: " + gpsEnabled + ((" networkEnabled: " + networkEnabled)));

        // With both providers off the request ends with LOCATION_SERVICE_NOT_AVAILABLE, and the
        // fused request is not tried.
        if (!gpsEnabled && !networkEnabled) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent
                            .LOCATION_SERVICE_NOT_AVAILABLE);
            return;
        }

        GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent
                        .START_FETCHING_GPS_INFO);

        if (gpsEnabled) {
            gpsLocation = locationManager
                            .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        if (networkEnabled) {
            networkLocation = locationManager
                            .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        // With both fixes, the newer by getTime wins. For example, GPS at 1000 and network at 900
        // picks GPS, and equal times pick network.
        if (gpsLocation != null && networkLocation != null) {
            if (gpsLocation.getTime() > networkLocation.getTime()) {
                Timber.d("getLastKnownLocation: gpsLocation");
                detectCountry(gpsLocation);
            } else {
                Timber.d("getLastKnownLocation: networkLocation");
                detectCountry(networkLocation);
            }
        } else if (gpsLocation != null) {
            Timber.d("getLastKnownLocation: gpsLocation");
            detectCountry(gpsLocation);
        } else if (networkLocation != null) {
            Timber.d("getLastKnownLocation: networkLocation");
            detectCountry(networkLocation);
        } else {
            Timber.d("getLastKnownLocation not found");
        }

        // The fused request runs even when a last known fix was just used, so a fresh location is
        // also sought.
        requestFusedLocation();

        Timber.d("getLocation --");
    }

    public final void detectCountry(Location location) {
        Timber.d("detectCountry ++");

        Timber.d("isFromMockProvider: %s",
                        location.isFromMockProvider());

        // A mock fix is rejected with INVALID_LATITUDE_LONGITUDE. Unlike out-of-range coordinates,
        // it starts no new fused request.
        if (location.isFromMockProvider()) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent
                            .INVALID_LATITUDE_LONGITUDE);
            return;
        }

        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();
        Timber.d("isValidLatLng lat " + latitude + " lng " + longitude);

        // Coordinates beyond ±90 latitude or ±180 longitude are invalid. For example, latitude
        // 95.0 dispatches INVALID_LATITUDE_LONGITUDE and asks the fused provider for a new fix.
        if (latitude < -90.0 || latitude > 90.0  || longitude < -180.0 || longitude > 180.0) {
            GpsEventDispatcher.getInstance().dispatchEvent(GPSEvent
                            .INVALID_LATITUDE_LONGITUDE);
            requestFusedLocation();
            return;
        }

        // A valid fix continues on a new thread together with this provider. Thread.start returns
        // at once, so the caller is not held up; via the fused callback, that caller is the main
        // looper.
        new Thread(new a(26, this, location)).start();
    }

    public final void requestFusedLocation() {
        Timber.d("getLocationFromFusedLocationProvider ++");
        // Without Google Play services it returns silently, with no event dispatched.
        if (!Util.isGooglePlayServicesAvailable(context)) {
            Timber.d("isGooglePlayServicesAvailable false");
            return;
        }
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(this.context);
        // Removing the old callback first leaves at most one fused callback from this provider
        // registered.
        if (this.fusedCallback != null) {
            client.removeLocationUpdates(this.fusedCallback);
        }
        this.fusedCallback = new FusedLocationCallback(this, client);
        // Fused callbacks are delivered on the main looper.
        client.requestLocationUpdates(createLocationRequest(), this.fusedCallback, Looper.getMainLooper());
        Timber.d("getLocationFromFusedLocationProvider --");
    }

}
