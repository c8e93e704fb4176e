package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NidCaptureXActivityTest {

    @Test
    public void withoutTheCameraPermissionTheCaptureEndsWithANotice() {
        Application app = RuntimeEnvironment.getApplication();
        // As the scanner screen starts it for the card's front side.
        Intent intent = new Intent(app, NidCaptureXActivity.class).putExtra("title", app.getString(R.string.front_page));
        NidCaptureXActivity activity = Robolectric.buildActivity(NidCaptureXActivity.class, intent).setup().get();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancel).performClick();
        assertEquals(app.getString(R.string.permissions_not_granted_by_the_user), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheCameraPermissionTheCaptureScreenStartsCameraXWithoutACamera() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            Intent intent = new Intent(app, NidCaptureXActivity.class).putExtra("title", app.getString(R.string.front_page));
            NidCaptureXActivity activity = Robolectric.buildActivity(NidCaptureXActivity.class, intent).setup().get();
            for (int i = 0; i < 100 && !activity.cameraProviderFuture.isDone(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.cameraProviderFuture.isDone());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
