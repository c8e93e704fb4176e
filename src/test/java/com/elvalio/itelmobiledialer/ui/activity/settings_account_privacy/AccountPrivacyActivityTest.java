package com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ui.binding.AccountPrivacyBindingImpl;
import app.util7.AppUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import com.elvalio.itelmobiledialer.imbackend.ImSocketRecorder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountPrivacyActivityTest {

    @Test
    public void choosingNobodyForTheProfilePhotoIsSentKeptAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        AppUtils.initDefaultPreferences(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ImSocketRecorder socket = new ImSocketRecorder(null);
        AccountPrivacyActivity activity = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        AccountPrivacyBindingImpl binding = (AccountPrivacyBindingImpl) activity.binding;
        shadowOf(Looper.getMainLooper()).idle();

        binding.mboundView1.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getListView().getCount());
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        JSONObject update = socket.sentOfType(19);
        assertEquals("PROFILE_PICTURE_PRIVACY", update.getString("sub"));
        assertEquals(2, update.getJSONObject("body").getInt("rstct"));
        assertEquals(activity.getString(R.string.profilePhoto_binding, activity.getString(R.string.nobody)), binding.mboundView2.getText().toString());
    }
}
