package com.elvalio.itelmobiledialer.ui.activity.settings_change_number;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.binding.ChangeNumberBinding2;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeNumberActivityTest {

    @Test
    public void opensOnTheInstructionsThenTakesANumberAndRefusesTheCurrentOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ChangeNumberActivity activity = Robolectric.buildActivity(ChangeNumberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChangeNumberBinding2 binding = (ChangeNumberBinding2) activity.binding;
        assertEquals(View.VISIBLE, binding.layoutSend.getVisibility());
        assertEquals(View.GONE, binding.layoutVerify.getVisibility());

        binding.mBtnBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, binding.layoutSend.getVisibility());
        assertEquals(View.VISIBLE, binding.layoutVerify.getVisibility());

        binding.etNumber.setText("8801711111111");
        binding.btnSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.invalid_number_message), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
