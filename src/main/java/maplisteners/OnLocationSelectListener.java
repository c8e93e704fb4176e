package maplisteners;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/** A long press on a Google map, handed on as the chosen location. */
public interface OnLocationSelectListener extends GoogleMap.OnMapLongClickListener {
    void onLocationChosen(LatLng latLng);

    @Override
    default void onMapLongClick(LatLng latLng) {
        onLocationChosen(latLng);
    }
}
