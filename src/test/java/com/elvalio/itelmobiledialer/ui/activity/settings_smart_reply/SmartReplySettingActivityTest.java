package com.elvalio.itelmobiledialer.ui.activity.settings_smart_reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartReplySettingActivityTest {

    @Test
    public void turningSmartReplyOnIsStoredAndShownOnTheNextVisit() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        SmartReplySettingActivity activity = Robolectric.buildActivity(SmartReplySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.binding.secondSwitch.isChecked());

        activity.binding.secondSwitch.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceDataManager.getSmartReply());
        assertEquals(1.0f, activity.binding.containerLayout.getAlpha(), 0f);

        SmartReplySettingActivity again = Robolectric.buildActivity(SmartReplySettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.binding.secondSwitch.isChecked());
    }
}
