package com.elvalio.itelmobiledialer.ui.feature.did.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.ui.feature.did.numbers.DidUtils;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DIDInfoActivityTest {

    @Test
    public void showsTheNumberAndABuyAddsTheSetupCost() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        DIDV3 did = new DIDV3();
        did.setDidNumber("15551234");
        did.setCountryISO2("US");
        did.setVerificationStatus("Active");
        did.setMonthlyRate(5.0);
        did.setSetupCost(2.0);
        // The new-number list opens the chosen number under "did" (a purchase by default).
        Intent start = new Intent(app, DIDInfoActivity.class).putExtra("did", did);
        DIDInfoActivity activity = Robolectric.buildActivity(DIDInfoActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DidUtils.formatDidNumber("+15551234"), activity.binding.labelText.getText().toString());

        activity.binding.actionButton.performClick();
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("7.0"));
    }
}
