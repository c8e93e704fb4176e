package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dashboard.ChangeDashboardActivity;
import com.elvalio.itelmobiledialer.dashboard.FoxDashboardActivity;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.google.android.material.navigation.NavigationView;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class DashboardRouteTest {

    @Test
    public void theDashboardPickedInChangeDashboardOpensAfterTheRestart() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.quickPut("prepare_dialer_activity_done", true);

        ChangeDashboardActivity change = Robolectric.buildActivity(ChangeDashboardActivity.class).setup().get();
        change.findViewById(R.id.rb_dashboard_fox).performClick();
        change.findViewById(R.id.btn_apply).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent restart = shadowOf(change).getNextStartedActivity();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, restart).setup().get();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent dashboard = shadowOf(splash).getNextStartedActivity();
        assertEquals(FoxDashboardActivity.class.getName(), dashboard.getComponent().getClassName());

        Activity fox = Robolectric.buildActivity(FoxDashboardActivity.class, dashboard).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavigationView drawer = fox.findViewById(R.id.nav_view);
        assertNotNull(drawer.getHeaderView(0).findViewById(R.id.tvBalance));
    }
}
