package com.elvalio.itelmobiledialer.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.Config.ConfigManager;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import router.ActivityRouter;

import java.time.Duration;

/** Each flavour the router opens for a stored dashboard type shows its tabs. */
@RunWith(RobolectricTestRunner.class)
public class FlavourDashboardsTest {

    @SuppressWarnings("unchecked")
    private static Activity open(DashboardType type) {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setDashboardType(type);
        ConfigManager.reload();
        Activity activity = Robolectric.buildActivity((Class<Activity>) ActivityRouter.getDashboardActivityClass()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String label(Activity activity, int tab) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        return ((TextView) tabs.getTabAt(tab).getCustomView().findViewById(R.id.tvTabLabel)).getText().toString();
    }

    @Test
    public void ant() {
        Activity activity = open(DashboardType.ANT);
        assertEquals(AntDashboardActivity.class, activity.getClass());
        assertEquals("Chats", label(activity, 0));
    }

    @Test
    public void giraffe() {
        Activity activity = open(DashboardType.GIRAFFE);
        assertEquals(GiraffeDashboardActivity.class, activity.getClass());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void telePort() {
        Activity activity = open(DashboardType.TELEPORT);
        assertEquals(TelePortDashboardActivity.class, activity.getClass());
        assertEquals("Chats", label(activity, 0));
    }

    @Test
    public void alaap() {
        Activity activity = open(DashboardType.ALAAP);
        assertEquals(AlaapDashboardActivity.class, activity.getClass());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void elephant() {
        Activity activity = open(DashboardType.ELEPHANT);
        assertEquals(ElephantDashboardActivity.class, activity.getClass());
        assertEquals("Chats", label(activity, 0));
    }

    @Test
    public void saluteOpensItsDrawerFromTheLogo() {
        SaluteCybTelDashboardActivity activity = (SaluteCybTelDashboardActivity) open(DashboardType.SALUTE);
        activity.findViewById(R.id.logo).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.computeScroll(); // the slide's last step, which a drawn frame would run
        assertTrue(drawer.isDrawerVisible(GravityCompat.START));
    }
}
