package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignUpActivityTest {

    @Test
    public void aConfirmedNumberIsStoredAndItsSignUpRequestSent() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.termsCheckBox.setChecked(true);
        ((android.widget.EditText) activity.findViewById(com.alaap.app.R.id.signup_phone_number)).setText("01712345678");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("8801712345678", PreferenceDataManager.getUserName());
        assertTrue(new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i ->
                "com.elvalio.itelmobiledialer.dialerguiintent".equals(i.getAction()) && i.hasExtra("requesttype")));
    }

    @Test
    public void aLocalNumberBeginningWithTheCountryCodeKeepsItsDigits() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.countryCodePicker.setCountryForNameCode("IN");
        activity.binding.termsCheckBox.setChecked(true);
        ((android.widget.EditText) activity.findViewById(com.alaap.app.R.id.signup_phone_number)).setText("9123456789");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("9123456789", activity.getPendingExtra());
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("919123456789", PreferenceDataManager.getUserName());
    }

    @Test
    public void theTermsCheckBoxNamesTheTerms() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView label = OnScreen.inWindow(activity.binding.labelText);
        assertEquals(activity.getString(com.alaap.app.R.string.tour_terms), label.getText().toString());
    }
}
