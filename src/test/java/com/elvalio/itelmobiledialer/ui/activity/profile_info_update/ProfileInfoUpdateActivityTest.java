package com.elvalio.itelmobiledialer.ui.activity.profile_info_update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoUpdateActivityTest {

    @Test
    public void savingWithoutANameAsksForOne() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ProfileInfoUpdateActivity activity = Robolectric.buildActivity(ProfileInfoUpdateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.my_profile), activity.getTitle().toString());
        activity.binding.firstNameInput.setText("");
        activity.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.pleaseEnterName), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
