package com.elvalio.itelmobiledialer.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowingPermissionDetailsActivityTest {

    @Test
    public void withContactsGrantedItExplainsTheCameraAndItsButtonAsksForIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ShowingPermissionDetailsActivity activity = Robolectric.buildActivity(ShowingPermissionDetailsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.almostThere), activity.binding.subtitleText.getText().toString());
        assertEquals(activity.getString(R.string.camera_policy), activity.binding.titleText.getText().toString());
        activity.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dexter asks for the permission from its own screen.
        Intent dexter = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), dexter.getComponent().getClassName());
        // Dexter allows one request at a time: its screen closing ends this one.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup().destroy();
    }
}
