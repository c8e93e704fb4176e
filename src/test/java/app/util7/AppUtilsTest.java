package app.util7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.elvalio.itelmobiledialer.privacy.PrivacyStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @Test
    public void writesTheFirstRunDefaultsOnlyOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApplication.onCreate does on the first start.
        AppUtils.initDefaultPreferences(app);

        assertFalse(AppUtils.preferences.getBoolean("FIRST_LAUNCH", true));
        assertEquals(PrivacyStates.MyContacts, AppUtils.getPrivacyState("PROFILE_PICTURE_PRIVACY"));
        assertEquals(4, AppUtils.preferences.getInt("MEDIA_ON_WIFI_DATASize", 0));

        // A later start keeps what the user chose since.
        AppUtils.putIntPref(2, "PROFILE_PICTURE_PRIVACY");
        AppUtils.initDefaultPreferences(app);
        assertEquals(PrivacyStates.NoBody, AppUtils.getPrivacyState("PROFILE_PICTURE_PRIVACY"));
    }
}
