package app.parcel2;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.alaap.app.R;
import com.elvalio.api.fileApi.FileTransferRequest;
import com.elvalio.api.fileApi.types.RequestType;
import com.elvalio.itelmobiledialer.base.BaseTimerTask;

import java.io.File;
import java.util.Map;
import java.util.Timer;

import app.chat.ui.LocationCallback;
import app.chat.ui.LocationUpdateListener;
import encryption.EncryptionParams;
import response.ResponseListener2;

/**
 * Two jobs under one name, picked by the constructor's kind: 1 fills a file transfer request and
 * builds it (the file API's upload and download); 2 finds the device's location once, from GPS or
 * the network, whichever answers first, and gives up after a timeout (BaseTimerTask case 1).
 */
public final class LocationFinder {

    /** How long a location request waits for a first fix before it falls back to the last known ones. */
    public static final long LOCATION_TIMEOUT_MS = 20000L;

    public final int kind;

    // kind 1: a file transfer request
    public RequestType requestType;
    public String serviceUrl;
    public Map headers;
    public Map params;
    public Map<String, File> fileParams;
    public EncryptionParams transLoc;
    public File tempFile;
    public ResponseListener2 listener;
    public Object resultCallback;
    public boolean secure;

    // kind 2: a location request; the listeners and the timer read these
    public Object context;
    public Object callback;
    public Object locationManager;
    public Object timer;
    public Object gpsListener;
    public Object networkListener;
    public Object firstListener;
    public Object secondListener;
    public boolean gpsEnabled;
    public boolean networkEnabled;
    public Object gpsLocation;
    public Object networkLocation;

    public LocationFinder(int kind) {
        this.kind = kind;
    }

    public final FileTransferRequest build() {
        FileTransferRequest request = new FileTransferRequest();
        request.requestType = requestType;
        request.url = serviceUrl;
        request.headers = headers;
        request.formData = params;
        request.uploadingFiles = fileParams;
        request.downloadFile = tempFile;
        request.responseListener = listener;
        request.isSecure = secure;
        request.encryption = transLoc;
        return request;
    }

    public final void getCurrentLocation(Activity activity, LocationCallback callback) {
        findLocation(activity, callback);
    }

    /**
     * Listens on each enabled provider; the first fix goes to the callback and stops both
     * listeners. With no provider enabled, or no location permission, the callback gets the error.
     */
    public final void findLocation(Activity activity, LocationCallback callback) {
        this.context = activity;
        this.callback = callback;
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        this.locationManager = manager;
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean permitted = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0
                || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        if ((!gpsEnabled && !networkEnabled) || !permitted) {
            callback.onLocationError(activity.getString(R.string.locationIsNotAvailable));
            return;
        }
        LocationUpdateListener gps = new LocationUpdateListener(this, 0);
        LocationUpdateListener network = new LocationUpdateListener(this, 1);
        gpsListener = firstListener = gps;
        networkListener = secondListener = network;
        Timer timeout = new Timer();
        this.timer = timeout;
        if (gpsEnabled) {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, gps);
        }
        if (networkEnabled) {
            manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, network);
        }
        timeout.schedule(new BaseTimerTask(this, 1), LOCATION_TIMEOUT_MS);
    }
}
