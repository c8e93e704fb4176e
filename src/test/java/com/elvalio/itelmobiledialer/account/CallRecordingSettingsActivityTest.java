package com.elvalio.itelmobiledialer.account;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.appcompat.widget.SwitchCompat;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallRecordingSettingsActivityTest {

    @Test
    public void withoutThePermissionRecordingIsSwitchedOff() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        UserSession.setCallRecordingEnabled(true);

        CallRecordingSettingsActivity activity = Robolectric.buildActivity(CallRecordingSettingsActivity.class).setup().get();

        assertFalse(UserSession.isCallRecordingEnabled());
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_record_all)).isChecked());
    }
}
