package com.elvalio.itelmobiledialer.ui.feature.nid.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.ui.binding.NidProfileBinding;

import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void thePhotoOpensTheSelfieCameraAndItsPictureEnablesSubmit() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("media");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertFalse(activity.binding.phoneView.isEnabled());

        ((NidProfileBinding) activity.binding).mboundView2.performClick();
        ShadowActivity.IntentForResult selfie = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelfieCaptureActivity.class.getName(), selfie.intent.getComponent().getClassName());

        shadowOf(activity).receiveResult(selfie.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///data/selfie.jpg")));
        assertEquals("/data/selfie.jpg", activity.viewModel.getProfilePictureUri().getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.phoneView.isEnabled());
    }
}
