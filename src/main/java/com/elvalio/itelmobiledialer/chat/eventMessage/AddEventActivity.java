/*
 * Lets the user build an event with a title, description, date-time and an optional map location,
 * then sends it as a JSON event message through ChatWindowManager. onCreate wires each button to a
 * handler. The date picker reports back through onDateTimePicked, and the location picker fragment
 * reports through onLocationPicked. selectedDate and selectedLocation hold the choices between
 * these callbacks, and submitEvent reads them. A marker is drawn only when both the map from
 * onMapReady and a location exist, so updateMapMarker is called from both paths and draws on
 * whichever comes last.
 */
package com.elvalio.itelmobiledialer.chat.eventMessage;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.alaap.app.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elvalio.app.databinding.ActivityAddEventBinding;
import com.elvalio.itelmobiledialer.chat.chatWindow.location.LocationPickerFragment;
import com.elvalio.itelmobiledialer.chat.chatWindow.picker.DateTimePicker;
import com.elvalio.itelmobiledialer.chat.chatWindow.manager.ChatWindowManager;
import com.elvalio.itelmobiledialer.chat.chatWindow.interfaces.LocationPickListener;
import com.elvalio.itelmobiledialer.chat.jsonMessage.JsonEventMessage;
import com.elvalio.itelmobiledialer.chat.jsonMessage.JsonMessageBuilder;
import com.elvalio.itelmobiledialer.util.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;

public class AddEventActivity extends BaseActivity implements LocationPickListener, DateTimePickListener, OnMapReadyCallback {

    ActivityAddEventBinding binding;
    Date selectedDate;
    SimpleDateFormat dateFormat;
    LocationPickerFragment pickerFragment;
    /**
     * Null means no location is chosen. submitEvent then sends an empty string in its place.
     */
    LatLng selectedLocation;

    /**
     * Set in onMapReady and null until then. updateMapMarker and both location handlers check it
     * before use.
     */
    private GoogleMap mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_event);
        selectedDate = new Date();

        binding.mapView.a();
        binding.mapView.a(this);

        binding.titleInput.setText("");
        binding.descriptionInput.setText("");
        selectedDate = new Date();
        binding.closeButton.setOnClickListener(this::closeActivity);
        // Full English weekday and month names, two-digit day, four-digit year and 24-hour
        // hours:minutes. onDateTimePicked reuses the same format.
        dateFormat = new SimpleDateFormat("EEEE MMMM dd, yyyy HH:mm", Locale.ENGLISH);
        binding.dateText.setText(dateFormat.format(selectedDate));
        binding.dateText.setOnClickListener(this::showDateTimePicker);
        // Starts in the no-location state, where only the add button shows. clearLocation restores
        // this same state.
        binding.clearLocationButton.setVisibility(View.GONE);
        binding.changeLocationButton.setVisibility(View.GONE);
        binding.mapView.setVisibility(View.GONE);
        binding.clearLocationButton.setOnClickListener(this::clearLocation);
        binding.submitButton.setOnClickListener(this::submitEvent);
        binding.addLocationButton.setOnClickListener(this::showLocationPicker);
        binding.changeLocationButton.setOnClickListener(this::openMapLocationPicker);
    }

    private void closeActivity(View view) {
        finish();
    }

    private void showDateTimePicker(View view) {
        DateTimePicker.show(this, this);
    }

    /**
     * Goes back to the no-location state set in onCreate, so the next submit sends an empty
     * location.
     */
    private void clearLocation(View view) {
        selectedLocation = null;
        binding.clearLocationButton.setVisibility(View.GONE);
        binding.addLocationButton.setVisibility(View.VISIBLE);
        binding.mapView.setVisibility(View.GONE);
        binding.changeLocationButton.setVisibility(View.GONE);
    }

    private void submitEvent(View view) {
        try {
            // LatLng's own text form is sent as one string, not as separate numbers.
            String location = selectedLocation == null ? "" : selectedLocation.toString();
            // Time is sent as epoch milliseconds from selectedDate. That is the time the screen
            // opened unless the picker changed it.
            String json = JsonMessageBuilder.getJsonEventMessage(JsonEventMessage.newBuilder()
                    .setTitle(binding.titleInput.getText().toString())
                    .setDescription(binding.descriptionInput.getText().toString())
                    .setTime(selectedDate.getTime())
                    .setLocation(location)
                    .build());
            ChatWindowManager.getInstance().sendEventMessage(json);
            // finish comes only after the send. A JSONException skips both, so the screen stays
            // open with the typed data and nothing is sent.
            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showLocationPicker(View view) {
        if (mapFragment != null)
            mapFragment.a();
        // A new picker is made each time and kept in pickerFragment, because onLocationPicked
        // hands it to its own transaction.
        pickerFragment = LocationPickerFragment.newInstance(this);
        getSupportFragmentManager().a().b(binding.fragmentContainer.getId(), pickerFragment, null).b();
    }

    private void openMapLocationPicker(View view) {
        if (mapFragment != null)
            mapFragment.a();
        // The map is hidden while the picker fills the container, and onLocationPicked shows it
        // again.
        binding.mapView.setVisibility(View.GONE);
        pickerFragment = LocationPickerFragment.newInstance(this);
        getSupportFragmentManager().a().b(binding.fragmentContainer.getId(), pickerFragment, null).b();
    }

    @Override
    public void onDateTimePicked(Date dateTime, boolean onlyTime) {
        // onlyTime is not checked; the whole Date replaces the selection.
        selectedDate = dateTime;
        binding.dateText.setText(dateFormat.format(selectedDate));
    }

    @Override
    public final void onLocationPicked(LatLng latLng) {
        // Stored before updateMapMarker so the marker uses the newly picked point.
        this.selectedLocation = latLng;
        FragmentTransaction transaction = getSupportFragmentManager().a();
        transaction.b(pickerFragment);
        transaction.b();

        updateMapMarker();

        binding.clearLocationButton.setVisibility(View.VISIBLE);
        binding.mapView.setVisibility(View.VISIBLE);
        binding.addLocationButton.setVisibility(View.GONE);
        binding.changeLocationButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onMapReady(GoogleMap googleMapFragment) {
        this.mapFragment = googleMapFragment;
        // A location may already have been picked before the map was ready; drawing here covers
        // that order.
        updateMapMarker();
    }

    private void updateMapMarker() {
        if (mapFragment == null)
            return;

        if (selectedLocation == null)
            return;

        // Centres the camera on the point at zoom level 13 before the marker is added.
        mapFragment.a(CameraUpdateFactory.newLatLngZoom(selectedLocation, 13));
        mapFragment.addMarker(new MarkerOptions().position(selectedLocation));
        mapFragment.b();
    }
}
