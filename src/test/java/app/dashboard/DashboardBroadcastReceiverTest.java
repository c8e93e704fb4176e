package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardBroadcastReceiverTest {

    // Each test is a new process: no pages kept from another test's dashboard.
    @Before
    @After
    public void forgetTheDashboardPages() {
        MoreFragment.instance = null;
        ContactTabsFragment.instance = null;
    }

    @Test
    public void theDashboardPassesACallToTheDialerAndClosesOnExit() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        Application app = RuntimeEnvironment.getApplication();
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();

        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("startcall", "2002"));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent call = sent.get(sent.size() - 1);
        assertEquals("com.elvalio.itelmobiledialer.dialerguiintent", call.getAction());
        assertEquals("2002", call.getStringExtra("startcall"));
        assertFalse(dashboard.isFinishing());

        app.sendBroadcast(new Intent("com.elvalio.dialer.dialpad_intent_filter").putExtra("exit", true).putExtra("startcall", "2003"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.isFinishing());
    }
}
