package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.ui.binding.CallForwardingBinding;

import com.hbb20.CountryCodePicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallForwardingActivityTest {

    @Test
    public void opensTheForwardingSettingsAndAsksTheDialerForTheCurrentForwarding() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        CallForwardingActivity activity = Robolectric.buildActivity(CallForwardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.call_forwarding), activity.getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.callForwardingHolder) instanceof CallForwardingFragment);
        assertTrue(new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i ->
                "com.elvalio.itelmobiledialer.dialerguiintent".equals(i.getAction()) && i.hasExtra("call_forwarding_query_request")));
    }

    @Test
    public void theForwardingNumberDialogStartsOnTheUsersCountry() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        CallForwardingActivity activity = Robolectric.buildActivity(CallForwardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CallForwardingFragment fragment = (CallForwardingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.callForwardingHolder);

        ((CallForwardingBinding) fragment.binding).forwardLayout2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CountryCodePicker picker = ShadowDialog.getLatestDialog().findViewById(R.id.ccpNewNumber);
        assertEquals("880", picker.getSelectedCountryCode());
    }
}
