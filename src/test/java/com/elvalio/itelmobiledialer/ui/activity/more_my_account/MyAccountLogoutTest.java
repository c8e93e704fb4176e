package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class MyAccountLogoutTest {

    @Test
    public void loggingOutOfAllDevicesChangesThePasswordAndReturnsToTheSplashScreen() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // The billing server: a nonce first, then the password change.
        HttpApi billing = HttpStandIn.start("8801711111111");
        try {
            MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            activity.binding.mRowLogout.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // LogoutTask shows its progress and dismisses it when the logout is done.
            Dialog latest = ShadowDialog.getLatestDialog();
            for (int i = 0; i < 300 && !(latest instanceof ProgressDialog && !latest.isShowing()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                latest = ShadowDialog.getLatestDialog();
            }
            assertTrue(latest instanceof ProgressDialog && !latest.isShowing());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            // The server now holds the new (random, six-character) password: the other devices' one is refused.
            assertEquals(6, billing.passwords.get("8801711111111").length());
        } finally {
            billing.server.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
