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
public class StartupPermissionsActivityTest {

    @Test
    public void grantAsksForTheMissingPermissionsAndAFullGrantStartsTheDialerService() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        Intent intent = new Intent(app, StartupPermissionsActivity.class)
                .putExtra("activity_opened_from", DialerService.class.getCanonicalName());
        StartupPermissionsActivity activity = Robolectric.buildActivity(StartupPermissionsActivity.class, intent).setup().get();

        activity.findViewById(R.id.grant_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        activity.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(DialerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
