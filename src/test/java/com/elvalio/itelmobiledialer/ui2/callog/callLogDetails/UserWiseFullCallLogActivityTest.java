package com.elvalio.itelmobiledialer.ui2.callog.callLogDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserWiseFullCallLogActivityTest {

    /** Each test is a new process: the next one finds none of these calls. */
    @After
    public void forgetTheCalls() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void anUnknownCallerIsShownByTheirNumberAsDialled() throws Exception {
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
        // The photo opens the number's chat.
        activity.findViewById(R.id.ivProfilePhoto).performClick();
        assertEquals("8801711111111", nextStarted(activity).getStringExtra("KEY_NUMBER"));
        // So does the chat key beside the call keys, as a person touches it.
        OnScreen.touch(activity.findViewById(R.id.ivChat));
        assertEquals("8801711111111", nextStarted(activity).getStringExtra("KEY_NUMBER"));
    }

    @Test
    public void showsNoKeyThatDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        Activity callLog = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(callLog, "8801711111111", null);
        UserWiseFullCallLogActivity activity = Robolectric.buildActivity(UserWiseFullCallLogActivity.class,
                shadowOf(callLog).getNextStartedActivity()).setup().get();

        assertEveryShownKeyIsHandled(activity.getWindow().getDecorView());
    }

    /** Each view a person sees that takes a touch has a handler for it. */
    private static void assertEveryShownKeyIsHandled(View view) {
        if (view.isShown() && view.isClickable()) {
            assertTrue(view.toString(), view.hasOnClickListeners());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertEveryShownKeyIsHandled(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The screen the activity opens (the chat opens from a worker thread). */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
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
        for (int i = 0; i < 100 && (activity.adapter.getItemCount() < 2 || list.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressView).getVisibility());
        assertEquals(2, activity.adapter.getItemCount());
        // As a person sees it: the list takes the room below the header, inside the window, and shows a call row there.
        OnScreen.inWindow(list);
        assertTrue(list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertTrue(row.getHeight() > 0 && row.getTop() < list.getHeight());
    }
}
