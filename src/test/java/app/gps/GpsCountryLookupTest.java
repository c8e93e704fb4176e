package app.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import app.state.FeatureFlags2;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.base.BaseWithoutCredentialActivity;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

/** A screen that waits for the GPS country gets it from the platform provider's fix. */
@RunWith(RobolectricTestRunner.class)
public class GpsCountryLookupTest {

    @After
    public void reset() {
        FeatureFlags2.gpsCheckEnabled = false;
        GpsServiceProvider.instance = null;
        GpsServiceProvider.countryDetected = false;
        GpsServiceProvider.cachedLocation = null;
        GpsEventDispatcher.instance = null;
        DialerService.gpsAlertDisabled = false;
        BaseWithoutCredentialActivity.Companion.setGpsFetchingState(GPSEvent.GPS_FETCH_NOT_CALLED);
    }

    @Test
    public void aFixInBangladeshMarksTheCountryDetected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FeatureFlags2.gpsCheckEnabled = true;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.US);
        address.setCountryCode("BD");
        shadowOf(GpsServiceProvider.getInstance(app).geocoder).setFromLocation(List.of(address));
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");

        // The screen's resume asks for a location while the country is undetected.
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(GpsEventDispatcher.getInstance().listeners.contains(activity));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.81);
        fix.setLongitude(90.41);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // The lookup's last step: the screen leaves the dispatcher on success.
        HttpStandIn.await(() -> !GpsEventDispatcher.getInstance().listeners.contains(activity));

        assertFalse(GpsEventDispatcher.getInstance().listeners.contains(activity));
        assertTrue(GpsServiceProvider.countryDetected);
        assertEquals(fix.getLatitude(), GpsServiceProvider.cachedLocation.getLatitude(), 0);
        assertEquals(GPSEvent.COUNTRY_DETECT_SUCCESS, BaseWithoutCredentialActivity.Companion.getGpsFetchingState());
    }
}
