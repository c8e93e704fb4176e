package com.elvalio.itelmobiledialer.ui2.callog.callLogDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
public class UserWiseFullCallLogActivityTest {

    @Test
    public void anUnknownCallerIsShownByTheirNumberAsDialled() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        Activity callLog = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(callLog, "8801711111111", null);

        Intent intent = shadowOf(callLog).getNextStartedActivity();
        UserWiseFullCallLogActivity activity = Robolectric.buildActivity(UserWiseFullCallLogActivity.class, intent).setup().get();

        assertEquals("8801711111111", ((TextView) activity.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("8801711111111", ((TextView) activity.findViewById(R.id.tvNumber)).getText().toString());
        assertTrue(activity.adapter == ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
