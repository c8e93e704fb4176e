package com.elvalio.itelmobiledialer.ui.activity.more_help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.SettingsBinding;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.WebViewActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpActivityTest {

    @Test
    public void thePrivacyPolicyItemOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        SettingsBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        assertEquals("Help", activity.getTitle().toString());
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Privacy policy", ((TextView) binding.seventhItem.findViewById(R.id.settingsItemTitle)).getText().toString());
        binding.seventhItem.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacyPolicyLink), page.getStringExtra("url"));
        assertEquals(activity.getString(R.string.privacy_policy), page.getStringExtra("title"));
    }
}
