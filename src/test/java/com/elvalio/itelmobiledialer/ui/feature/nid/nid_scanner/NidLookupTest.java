package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.camera.camera2.internal.i1_2;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.api.nid.NIDApi;
import com.solnetro.base.data.model.ApiResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class NidLookupTest {

    /** The scanner's lookup (NidScannerBinding): a number the server holds gives its details, another none. */
    @Test
    public void aKnownNumberGivesItsDetailsAndAnotherNone() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        try {
            ScanNIDViewModel known = new ScanNIDViewModel(), unknown = new ScanNIDViewModel();
            NIDApi.getInstance().getNIDDetailsInfo("1234567890", "1990-01-15", new i1_2(known, 3));
            NIDApi.getInstance().getNIDDetailsInfo("5555555555", "1990-01-15", new i1_2(unknown, 3));
            HttpStandIn.await(() -> known.getNIDDetailsInfoResponse().getValue() != null && unknown.getNIDDetailsInfoResponse().getValue() != null);

            ApiResponse found = known.getNIDDetailsInfoResponse().getValue();
            assertEquals(0, found.getStatusCode());
            assertEquals("Rahim Uddin", new JSONObject(found.getMessage()).getJSONObject("data").getString("nameEn"));
            assertTrue(unknown.getNIDDetailsInfoResponse().getValue().getStatusCode() != 0);
        } finally {
            billing.server.stop(0);
        }
    }
}
