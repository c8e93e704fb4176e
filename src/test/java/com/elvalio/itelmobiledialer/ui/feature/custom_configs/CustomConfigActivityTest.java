package com.elvalio.itelmobiledialer.ui.feature.custom_configs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import settings.CallSettingsFragment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomConfigActivityTest {

    @Test
    public void offersTheOpusRatesAndResetRestoresTheDefaults() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        CustomConfigActivity activity = Robolectric.buildActivity(CustomConfigActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CallSettingsFragment settings = (CallSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settingsHolder);

        ListPreference sampleRate = settings.findPreference(CallSettingsFragment.opusSampleRateKey);
        assertArrayEquals(new CharSequence[]{"8000", "16000"}, sampleRate.getEntryValues());
        settings.findPreference(CallSettingsFragment.resetKey).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("16000", ((ListPreference) settings.findPreference(CallSettingsFragment.opusSampleRateKey)).getValue());
        assertTrue(((SwitchPreferenceCompat) settings.findPreference(CallSettingsFragment.callMergeKey)).isChecked());
    }
}
