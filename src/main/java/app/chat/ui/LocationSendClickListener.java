/*
 * Each button of the location screen gets its own instance, and the stored action decides what a
 * click does. Sending requires a location already selected on the activity. A current-location
 * request runs only when the "gps" provider is enabled, with the activity itself as the callback.
 * Otherwise a dialog offers to open location settings and the activity is flagged as having asked
 * for them.
 */
package app.chat.ui;

import android.location.LocationManager;
import android.view.View;
import android.widget.Toast;

import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.utils.PermissionUtil;
import com.elvalio.itelmobiledialer.ims.LocationSendActivity;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import app.parcel2.LocationFinder;

import timber.log.Timber;

/**
 * Click handler for the buttons of the location send screen; the action selects the button.
 */
public final class LocationSendClickListener implements View.OnClickListener {

	public final int action;
	public final LocationSendActivity activity;

	public LocationSendClickListener(LocationSendActivity  activity, int action) {
		this.action = action; this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		LocationSendActivity context = activity;
		switch (this.action) {
			case 0:
				// Without a selected location nothing is sent and the screen stays open with a
				// short toast.
				if (context.selectedLocation != null) {
					// The screen finishes only after the location is handed to ChatRefresher.
					ChatRefresher.getInstance().sendLocation(context.selectedLocation, false);
					context.finish();
					return;
				} else {
					Toast.makeText(context, R.string.select_a_location_first, Toast.LENGTH_SHORT).show();
					return;
				}
			case 1:
				requestCurrentLocation(context, view);
				return;
			case 2:
				closeLocationScreen(context, view);
				return;
			default:
				requestLocationPermissions(context, view);
		}
	}

	private static final void requestCurrentLocation(LocationSendActivity activity, View v) {
		LocationManager locationManager = (LocationManager) activity.getSystemService("location");
		boolean isGpsEnabled = locationManager.isProviderEnabled("gps");
		if (isGpsEnabled) {
			// The activity is the LocationCallback, so the found location or error comes back to
			// it.
			LocationCallback callback = activity;
			LocationFinder locationFinder = new LocationFinder(2);
			locationFinder.getCurrentLocation(activity, callback);
		} else {
			DialogFactory.getDialogBuilder(activity)
					.setMessage(R.string.gps_turned_off_turn_it_on)
					.setPositiveButton(android.R.string.yes, new LocationSettingsDialogListener(activity, 1))
					.setNegativeButton(android.R.string.no, null).show();
			// The flag is set as soon as the dialog is shown, whichever button is later pressed.
			activity.gpsSettingsRequested = true;
		}
	}

	private static final void closeLocationScreen(LocationSendActivity activity, View v) {
		// ChatRefresher is notified before the activity finishes.
		ChatRefresher.getInstance().onLocationScreenClosed();
		activity.finish();
	}

	private static final void requestLocationPermissions(LocationSendActivity activity, View v) {
		// A non-empty array triggers a request with request code 2; an empty array means nothing
		// is asked and the click has no effect.
		if (PermissionUtil.getPermissionsForLocation(activity).length > 0) {
			Timber.i("Required permissions not granted. Requesting permissions.");
			activity.requestPermissions(PermissionUtil.getPermissionsForLocation(activity), 2);
		}

	}
}
