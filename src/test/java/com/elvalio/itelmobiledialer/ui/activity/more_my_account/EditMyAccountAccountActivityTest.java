package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import appconfig.PresenceBuilder;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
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
public class EditMyAccountAccountActivityTest {

    @Test
    public void showsTheStoredNameAndAClearedNameIsRefusedOnSave() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        // The presence states that BaseApplication puts in force, which a plain Application leaves empty.
        PresenceBuilder presence = new PresenceBuilder();
        presence.addPresence(PresenceState.Online.getValue(), PresenceState.Online.getText(), false);
        presence.apply();
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setFirstName("Rahim");
        PreferenceDataManager.setFullName("Rahim");
        EditMyAccountAccountActivity activity = Robolectric.buildActivity(EditMyAccountAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The binding's name field is its emailInput view.
        assertEquals("Rahim", activity.binding.emailInput.getText().toString());
        assertFalse(activity.binding.saveButton.isEnabled());
        activity.binding.emailInput.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.binding.saveButton.isEnabled());
        activity.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.pleaseEnterName), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
