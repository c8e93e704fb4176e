package com.elvalio.itelmobiledialer.ims;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.utils.PermissionUtil;

import app.chat.ui.LocationCallback;
import app.chat.ui.LocationSendClickListener;
import app.chat.ui.LocationSettingsDialogListener;
import app.ui.sheet.TaggedCallback;
import timber.log.Timber;

/**
 * The chat's location picker: a tap on the map (TaggedCallback.onMapClick) or the current-location
 * button selects a place, and the send button hands it to the open chat (LocationSendClickListener).
 * The map loads once the location permissions are granted; until then the permission view shows.
 */
public class LocationSendActivity extends AppCompatActivity implements LocationCallback {

    public GoogleMap map;
    public LatLng selectedLocation;
    /** Set when the user was offered the location settings; the next resume asks for the location again. */
    public boolean gpsSettingsRequested = false;
    private boolean mapLoaded = false;
    private View contentView;
    private View askPermissionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_send);
        contentView = findViewById(R.id.content_view);
        askPermissionView = findViewById(R.id.ask_permission_view);
        findViewById(R.id.sendLocation).setOnClickListener(new LocationSendClickListener(this, 0));
        findViewById(R.id.currentLocation).setOnClickListener(new LocationSendClickListener(this, 1));
        findViewById(R.id.ivClose).setOnClickListener(new LocationSendClickListener(this, 2));
        findViewById(R.id.accept_button).setOnClickListener(new LocationSendClickListener(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PermissionUtil.getPermissionsForLocation(this).length > 0) {
            contentView.setVisibility(View.GONE);
            askPermissionView.setVisibility(View.VISIBLE);
        } else {
            showMap();
            if (gpsSettingsRequested) {
                gpsSettingsRequested = false;
                new LocationSendClickListener(this, 1).onClick(findViewById(R.id.currentLocation));
            }
        }
    }

    private void showMap() {
        contentView.setVisibility(View.VISIBLE);
        askPermissionView.setVisibility(View.GONE);
        if (mapLoaded) {
            return;
        }
        mapLoaded = true;
        SupportMapFragment mapFragment = new SupportMapFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.google_map_fragment, mapFragment).commit();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            map.setOnMapClickListener(new TaggedCallback(this, 0));
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 2 comes from LocationSendClickListener's permission button.
        if (requestCode == 2) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                showMap();
            } else {
                Timber.i("Location permissions were NOT granted.");
                DialogFactory.getDialogBuilder(this)
                        .setMessage(R.string.you_did_not_grant_required_permissions_map)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.app_settings, new LocationSettingsDialogListener(this, 0))
                        .setCancelable(false)
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** The current location becomes the selected one, as if the user had tapped it on the map. */
    @Override
    public void onLocationFound(Location location) {
        runOnUiThread(() -> {
            if (map != null) {
                new TaggedCallback(this, 0).onMapClick(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        });
    }

    @Override
    public void onLocationError(String message) {
        runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
    }
}
