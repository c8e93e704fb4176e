package com.elvalio.itelmobiledialer.ui.feature.did.forwarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.CountryCodeBinding;

import com.alaap.app.R;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForwardingNumberSettingsActivityTest {

    @Test
    public void aValidNumberGoesBackWithTheCountryCode() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        DIDV3 did = new DIDV3();
        did.setDidNumber("15551234");
        // The DID settings screen passes the DID under "did".
        Intent start = new Intent(app, ForwardingNumberSettingsActivity.class).putExtra("did", did);
        ForwardingNumberSettingsActivity activity = Robolectric.buildActivity(ForwardingNumberSettingsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CountryCodeBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        binding.countryPicker.setCountryForNameCode("IN");
        binding.input.setText("9876543210");
        binding.submitButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("+919876543210", shadowOf(activity).getResultIntent().getDataString());
    }

    @Test
    public void aNumberBeginningWithTheCountryCodeGoesBackWhole() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        DIDV3 did = new DIDV3();
        did.setDidNumber("15551234");
        Intent start = new Intent(app, ForwardingNumberSettingsActivity.class).putExtra("did", did);
        ForwardingNumberSettingsActivity activity = Robolectric.buildActivity(ForwardingNumberSettingsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CountryCodeBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.container).getView());
        binding.countryPicker.setCountryForNameCode("IN");
        binding.input.setText("9123456789");
        binding.submitButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("+919123456789", shadowOf(activity).getResultIntent().getDataString());
    }
}
