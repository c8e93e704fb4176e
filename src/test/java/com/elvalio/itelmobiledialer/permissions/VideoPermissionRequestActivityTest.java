package com.elvalio.itelmobiledialer.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.apputil.arch.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPermissionRequestActivityTest {

    @Test
    public void showsTheVideoMessageAndAFullGrantOfCameraAndMicrophoneCloses() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Intent intent = new Intent(app, VideoPermissionRequestActivity.class)
                .putExtra("activity_opened_from", DialerService.class.getCanonicalName());
        VideoPermissionRequestActivity activity = Robolectric.buildActivity(VideoPermissionRequestActivity.class, intent).setup().get();

        assertEquals("We need some permission to be granted before making video call. Please grant them first.",
                ((TextView) activity.findViewById(R.id.message_textview)).getText().toString());
        activity.findViewById(R.id.grant_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        activity.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(DialerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
