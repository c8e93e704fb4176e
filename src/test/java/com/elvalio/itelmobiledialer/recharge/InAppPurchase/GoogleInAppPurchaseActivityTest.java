package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class GoogleInAppPurchaseActivityTest {

    @Test
    public void listsTheAmountsTheBillingServerOffersAndABuyEndsUnpaid() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            SIPProvider.I().billingUrl.reset();
            SIPProvider.I().billingUrl.append("http://127.0.0.1:" + billing.port() + "/");
            GoogleInAppPurchaseActivity activity = Robolectric.buildActivity(GoogleInAppPurchaseActivity.class).setup().get();

            HttpStandIn.await(() -> activity.binding.amountList.getVisibility() == View.VISIBLE);
            assertEquals(3, activity.creditItems.size());
            assertEquals("credit_5", activity.creditItems.get(0).productId);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, activity.binding.amountList.getChildCount());

            activity.binding.termsCheckBox.setChecked(true);
            activity.binding.buyButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertTrue(message.getText().toString(), message.getText().toString().contains("unavailable"));
        } finally {
            billing.server.stop(0);
        }
    }
}
