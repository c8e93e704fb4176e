package com.elvalio.itelmobiledialer.ui.feature.topup.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class MobileTopUpActivityTest {

    @Test
    public void withNoTopUpServerTheWaitEndsWithNotConnected() throws Exception {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // Earlier tests leave the connector at the provisioned address (and maybe connected there):
        // point it at a port nothing listens on.
        Connector.getInstance(RuntimeEnvironment.getApplication()).closeConnection();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Connector.setCredential("8801711111111", "secret", "127.0.0.1", port);
        MobileTopUpActivity activity = Robolectric.buildActivity(MobileTopUpActivity.class).setup().get();
        // Nothing listens for the top-up server here: the country request fails.
        HttpStandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.not_connected_to_server), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
