package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alaap.app.R;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.model.ReportObj;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class RechargeReportActivityTest {

    private Application app() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void showsTheReportInItsHolder() {
        app();
        RechargeReportActivity activity = Robolectric.buildActivity(RechargeReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.rechargeReportHolder) instanceof RechargeReportFragment);
    }

    @Test
    public void theReportListsTheRechargesTheServerTook() throws Exception {
        // The data file's recharge of this number: 25.00 by voucher.
        HttpApi billing = HttpStandIn.start("996700123471");
        RechargeReportActivity activity = Robolectric.buildActivity(RechargeReportActivity.class).setup().get();
        RechargeReportFragment fragment = (RechargeReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rechargeReportHolder);
        HttpStandIn.await(() -> fragment.adapter.reports.size() > 0);
        ReportObj recharge = (ReportObj) fragment.adapter.reports.get(0);
        assertEquals(25.0, recharge.getAmount(), 0);
        assertEquals("Voucher", recharge.getGatewayType());
        // Below the toolbar the report has its room (the toolbar's placeholder once took the whole height).
        assertTrue(fragment.requireView().getHeight() > 0);
        billing.server.stop(0);
    }

    @Test
    public void withoutANetworkItSaysSoAndCloses() {
        Application app = app();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RechargeReportActivity activity = Robolectric.buildActivity(RechargeReportActivity.class).setup().get();
        assertEquals(app.getString(R.string.you_need_internet_connection_to_see_this_report), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
