package com.elvalio.itelmobiledialer.ui.activity.more_help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialActivityTest {

    @Test
    public void showsTheInstructionsAndTheFirstButtonOpensTheAppsSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();

        TextView first = activity.findViewById(R.id.instruction1);
        String name = AppContext.getAccess().getName();
        assertEquals(activity.getString(R.string.instruction_body_1, name, name), first.getText().toString());
        assertEquals(activity.getString(R.string.instruction_body_3, name), ((TextView) activity.findViewById(R.id.instruction3)).getText().toString());
        LinearLayout page = (LinearLayout) first.getParent();
        page.getChildAt(page.indexOfChild(first) + 1).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
