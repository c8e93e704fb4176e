package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeReceiverTest {

    @Test
    public void aConnectivityChangeSignalsTheAppThatTheNetworkChanged() {
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApplication.onCreate registers it.
        SimpleBroadcaster.registerReceiver(app, new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent signal = sent.get(sent.size() - 1);
        assertEquals("com.elvalio.itelmobiledialer.signal", signal.getAction());
        assertEquals(app.getPackageName(), signal.getPackage());
        assertTrue(signal.getBooleanExtra("TYPE_NETWORK_STATE_CHANGED", false));
    }
}
