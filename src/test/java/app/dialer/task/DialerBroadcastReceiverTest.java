package app.dialer.task;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.elvalio.itelmobiledialer.service.DialerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class DialerBroadcastReceiverTest {

    @Test
    public void aConnectivityChangeTellsTheChatScreensTheNetworkChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        ServiceController<DialerService> service = Robolectric.buildService(DialerService.class).create();

        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        boolean told = false;
        for (int i = 0; i < 100 && !told; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The service's threads broadcast meanwhile: look over a copy.
            told = new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(sent ->
                    "com.elvalio.itelmobiledialer.messageintent".equals(sent.getAction()) && sent.getBooleanExtra("network_changed", false));
            Thread.sleep(20);
        }
        assertTrue(told);
        // Its delayed reconnect goes with it.
        service.destroy();
    }
}
