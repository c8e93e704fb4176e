package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoogleInAppPurchaseActivityTest {

    @Test
    public void listsTheAmountsTheBillingServerOffers() throws Exception {
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/v2/rechargeByAPI.jsp", exchange -> {
            byte[] body = "A2,9.99<br/>A1,4.99".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppContext.getAccess().setContext(app);
            Supplier.initialize(app);
            PreferenceDataManager.register(app);
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            SIPProvider.I().billingUrl.reset();
            SIPProvider.I().billingUrl.append("http://127.0.0.1:" + billing.getAddress().getPort() + "/");
            GoogleInAppPurchaseActivity activity = Robolectric.buildActivity(GoogleInAppPurchaseActivity.class).setup().get();

            for (int i = 0; i < 100 && activity.binding.amountList.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, activity.binding.amountList.getVisibility());
            assertEquals(2, activity.creditItems.size());
            assertEquals("A1", activity.creditItems.get(0).productId);
            assertEquals(View.VISIBLE, activity.binding.buyButton.getVisibility());
        } finally {
            billing.stop(0);
        }
    }
}
