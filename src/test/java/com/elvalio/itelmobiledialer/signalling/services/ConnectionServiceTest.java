package com.elvalio.itelmobiledialer.signalling.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectionServiceTest {

    private static void awaitType(ConnectionService.NetworkType expected) throws InterruptedException {
        for (int i = 0; i < 100 && ConnectionService.networkType != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, ConnectionService.networkType);
    }

    @Test
    public void tellsTheOperatorOfTheMobileNetworkAndWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("du");
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        Intent start = new Intent().putExtra(ConnectionService.INTERVAL_EXTRA, 1);
        ServiceController<ConnectionService> controller = Robolectric.buildService(ConnectionService.class, start).create().startCommand(0, 1);
        awaitType(ConnectionService.NetworkType.DU);

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        awaitType(ConnectionService.NetworkType.WIFI);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        awaitType(ConnectionService.NetworkType.UNDEFINED);
        controller.destroy();
    }
}
