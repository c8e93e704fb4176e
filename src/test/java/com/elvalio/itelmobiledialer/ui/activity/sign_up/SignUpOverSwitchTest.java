package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetSocketAddress;
import java.time.Duration;

import signup.SignUpManager;
import standin.Switch;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignUpOverSwitchTest {

    @Test
    public void aConfirmedNumberIsSignedUpByTheSwitchGoesOnAndRegisters() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        System.setProperty("signalling.host", "127.0.0.1");
        System.setProperty("signalling.port", String.valueOf(signallingSwitch.socket.getLocalPort()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        if (DialerService.sipProvider != null) {
            DialerService.sipProvider.stop();
        }
        DialerService.sipProvider = null;
        SignUpManager.hasSignupNumbers = false; // left set by an AutoSignUpActivity of an earlier test
        DialerService service = Robolectric.buildService(DialerService.class).create().get();
        for (int i = 0; i < 50 && service.signUpManager == null; i++) {
            Thread.sleep(100);
        }
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.termsCheckBox.setChecked(true);
        ((android.widget.EditText) activity.findViewById(com.alaap.app.R.id.signup_phone_number)).setText("01712345678");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && (next == null || !next.getComponent().getClassName().equals(PrepareDialerActivity.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent started = shadowOf(app).getNextStartedActivity();
            next = started != null ? started : next;
        }
        assertEquals(PrepareDialerActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(PrepareDialerActivity.class, next).setup();
        for (int i = 0; i < 100 && !signallingSwitch.registered.containsKey("8801712345678"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals(signallingSwitch.users.get("8801712345678"), PreferenceDataManager.getUserPassword());
        assertEquals(DialerService.sipProvider.localPort, signallingSwitch.registered.get("8801712345678").getPort());
        DialerService.sipProvider.stop();
        signallingSwitch.socket.close();
    }
}
