package com.elvalio.itelmobiledialer.ui2.callog.callLogDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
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

    @Test
    public void listsTheCallsWithTheNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        for (int i = 1; i <= 2; i++) {
            CallLogEntry call = new CallLogEntry();
            call.callID = "call-" + i;
            call.number = "8801711111111";
            call.type = 1;
            call.time = System.currentTimeMillis() - i * 60_000L;
            call.duration = 30;
            CallLogRepo.get().createCallLog(call);
        }
        Activity callLog = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(callLog, "8801711111111", null);
        UserWiseFullCallLogActivity activity = Robolectric.buildActivity(UserWiseFullCallLogActivity.class,
                shadowOf(callLog).getNextStartedActivity()).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && activity.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        // The screen's placeholder header fills the test's small window: lay the list out on its own.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
    }
}
