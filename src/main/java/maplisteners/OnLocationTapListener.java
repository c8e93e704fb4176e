package maplisteners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** A tap on a Google map, handed on as the tapped location. */
public interface OnLocationTapListener extends GoogleMap.OnMapClickListener {
    void onLocationTapped(LatLng latLng);

    @Override
    default void onMapClick(LatLng latLng) {
        onLocationTapped(latLng);
    }
}
