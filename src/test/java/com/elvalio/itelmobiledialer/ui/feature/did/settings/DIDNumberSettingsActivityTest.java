package com.elvalio.itelmobiledialer.ui.feature.did.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.model.did.DIDV3;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.DidNumberSettingsBinding;
import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class DIDNumberSettingsActivityTest {

    @Test
    public void showsTheNumberAndItsAutoRenewal() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        DIDV3 did = new DIDV3();
        did.setDidID(7);
        did.setDidNumber("15551234");
        did.setCountryISO2("US");
        did.setVerificationStatus("Active");
        did.setAutoRenew(true);
        // The number list opens an active number's settings with it under "did".
        Intent start = new Intent(app, DIDNumberSettingsActivity.class).putExtra("did", did);
        DIDNumberSettingsActivity activity = Robolectric.buildActivity(DIDNumberSettingsActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        List<String> texts = texts(activity.findViewById(R.id.container));
        assertTrue(texts.toString(), texts.contains("+15551234"));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.on)));
    }

    @Test
    public void aForwardingRequestThatFailsClosesTheProgress() throws Exception {
        // The server refuses the request: this number is none of the user's numbers there.
        HttpApi billing = HttpStandIn.start("8801711111111");
        try {
            Application app = RuntimeEnvironment.getApplication();
            DIDV3 did = new DIDV3();
            did.setDidID(7);
            did.setDidNumber("15551234");
            did.setCountryISO2("US");
            did.setVerificationStatus("Active");
            Intent start = new Intent(app, DIDNumberSettingsActivity.class).putExtra("did", did);
            DIDNumberSettingsActivity activity = Robolectric.buildActivity(DIDNumberSettingsActivity.class, start).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            DIDNumberSettingsFragment fragment = (DIDNumberSettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

            // The forwarding switch turned on, then "In app" in its dialog.
            ((DidNumberSettingsBinding) DataBindingUtil.getBinding(fragment.getView())).notifySwitch.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress instanceof ProgressDialog && progress.isShowing());

            for (int i = 0; i < 100 && progress.isShowing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(progress.isShowing());
        } finally {
            billing.server.stop(0);
        }
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
