package com.elvalio.itelmobiledialer.ui.feature.nid.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
}
