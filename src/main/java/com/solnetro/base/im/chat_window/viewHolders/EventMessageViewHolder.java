/*
 * Renders a shared calendar event as a chat row with a title, description, formatted time and,
 * when a location is given, a map marker. bindView parses the message content into a
 * JsonEventMessage and stores any coordinates found in the location text as the MapView's tag, and
 * setMapLocation reads that tag. Because the map arrives asynchronously, setMapLocation runs both
 * at the end of bindView and in onMapReady. Whichever of the two happens last draws the marker for
 * the row that is currently bound.
 */
package com.solnetro.base.im.chat_window.viewHolders;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.solnetro.base.data.api.json.JsonEventMessage;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.im.R;
import com.solnetro.base.im.broadCastChat.DispatchClickListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;

public class EventMessageViewHolder extends TextMessageViewHolder implements OnMapReadyCallback {

    private final TextView eventTitle;
    private final TextView eventDescription;
    private final TextView time;
    private final TextView location;
    private final MapView mapView;

    /**
     * Null until onMapReady; setMapLocation does nothing before then.
     */
    private GoogleMap map;

    LatLng latLng;

    /**
     * Reset to null on each bind and rebuilt from the parsed coordinates.
     */
    private Location gpsLocation = null;

    public EventMessageViewHolder(View itemView) {
        super(itemView);

        mapView = itemView.findViewById(R.id.mapview);
        eventTitle = itemView.findViewById(R.id.eventTitle);
        eventDescription = itemView.findViewById(R.id.event_description);
        time = itemView.findViewById(R.id.event_time);
        location = itemView.findViewById(R.id.location);
        // onCreate gets no saved state; getMapAsync later delivers the map to onMapReady.
        if (mapView != null) {
            // Initialise the MapView
            mapView.onCreate(null);
            // Set the map ready callback to receive the GoogleMap object

            mapView.getMapAsync(this);
        }

    }

    public static void addToCalendar(EventMessageViewHolder viewHolder, JsonEventMessage jsonEventMessage, View view) {
        viewHolder.addToCalendarEvent(jsonEventMessage,view);
    }

    /**
     * Opens the calendar's insert screen prefilled with the event time, title and description, and
     * the event's location text.
     */
    private void addToCalendarEvent(JsonEventMessage eventMessage, View view) {
        Intent calIntent = new Intent(Intent.ACTION_INSERT)
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventMessage.getTime())
                .putExtra(CalendarContract.Events.TITLE, eventMessage.getTitle())
                .putExtra(CalendarContract.Events.DESCRIPTION, eventMessage.getDescription())
                .putExtra(CalendarContract.Events.EVENT_LOCATION, eventMessage.getLocation());
        itemView.getContext().startActivity(calIntent);
    }

    private void setMapLocation() {
        if (map == null) {
            return;
        }
        // The map is cleared before any early return, so a row without coordinates shows no marker
        // left over from a previous row.
        map.clear();
        LatLng geoLatLng = (LatLng) mapView.getTag();
        if (geoLatLng == null) {
            return;
        }

        // Zoom level 13 centres the camera on the point before the marker is added.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(geoLatLng, 13));
        map.addMarker(new MarkerOptions().position(geoLatLng));
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void bindView(Message message, boolean loadMessage, boolean loadSelf, boolean playVoicePlayAnimation) {
        super.bindView(message, loadMessage, loadSelf, playVoicePlayAnimation);


        try {
            JsonEventMessage eventMessage = ((JsonEventMessage) JsonMessageParser.parse(message.content));
            if (eventMessage == null) {
                return;
            }


            // Both are reset before parsing so a recycled holder cannot keep the previous event's
            // coordinates.
            mapView.setTag(null);
            gpsLocation = null;
            if (TextUtils.isEmpty(eventMessage.getLocation()))
            {
                location.setVisibility(View.GONE);
                mapView.setVisibility(View.GONE);
            }
            else
            {
                location.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.VISIBLE);
                String locString = eventMessage.getLocation();
                try {
                // Coordinates come from between the first '(' and the first ')' of the location
                // text, so "Park (23.8, 90.4)" yields 23.8 and 90.4. Text lacking a ')' makes
                // substring throw, as does a non-numeric part when parsed; the catch below handles
                // both, leaving the map visible but empty.
                String latLngStr = locString.substring(locString.indexOf('(') + 1, locString.indexOf(')'));
                String[] latLongArr = latLngStr.split(",");
                // Fewer than two comma-separated parts leaves no coordinates set.
                if (latLongArr.length >= 2) {

                    double latitude = Double.parseDouble(latLongArr[0].trim());
                    double longitude = Double.parseDouble(latLongArr[1].trim());

                    latLng = new LatLng(latitude, longitude);
                    mapView.setTag(latLng);

                    gpsLocation = new Location(LocationManager.GPS_PROVIDER);
                    gpsLocation.setLatitude(latitude);
                    gpsLocation.setLongitude(longitude);

                }
                } catch (Exception e) {
                    e.printStackTrace();


                }
            }


            eventTitle.setText(eventMessage.getTitle());
            eventDescription.setText(eventMessage.getDescription());
            time.setOnClickListener(new DispatchClickListener(5,this, eventMessage));

            // The English locale gives full English weekday and month names and a 24-hour clock,
            // whatever the device language.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE MMMM dd, yyyy HH:mm", Locale.ENGLISH);
            time.setText(sdf.format(eventMessage.getTime()));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Also reached after a JSONException; a null event returns earlier and skips it.
        setMapLocation();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        setMapLocation();
    }
}
