package com.elvalio.itelmobiledialer.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_options.AccountOptionsActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.binding.SettingsBindingBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    @Test
    public void showsTheSettingsListWhoseAccountItemOpensTheAccountOptions() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals(activity.getString(R.string.settings), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        Fragment settings = activity.getSupportFragmentManager().findFragmentById(R.id.settingsHolder);
        SettingsBindingBase binding = DataBindingUtil.getBinding(settings.getView());
        binding.accountItem.performClick();
        assertEquals(AccountOptionsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
