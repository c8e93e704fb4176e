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

import app.media.MediaUploadManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAccountLogoutTest {

    @Test
    public void loggingOutOfAllDevicesChangesThePasswordAndReturnsToTheSplashScreen() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // The billing server: a nonce first, then the password change.
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/v2/passwordApi.jsp", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = (form.contains("newPassword") ? "{\"status\":0}" : "{\"nonce\":\"n1\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = "http://127.0.0.1:" + billing.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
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
        } finally {
            billing.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
