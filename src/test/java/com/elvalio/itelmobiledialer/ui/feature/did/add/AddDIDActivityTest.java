package com.elvalio.itelmobiledialer.ui.feature.did.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.media.MediaUploadManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class AddDIDActivityTest {

    @Test
    public void opensOnTheCountriesTheDidServerOffers() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        AddDIDActivity activity = Robolectric.buildActivity(AddDIDActivity.class).setup().get();
        AddDidFragment fragment = (AddDidFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDIDActivity");
        HttpStandIn.await(() -> !fragment.countryNames.isEmpty());
        assertEquals(Arrays.asList("Bangladesh", "United Kingdom"), fragment.countryNames);
        assertEquals(Arrays.asList("BD", "GB"), fragment.countryIsoCodes);
        billing.server.stop(0);
    }

    @Test
    public void choosingACountryInItsSpinnerSelectsThatCountry() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        AddDIDActivity activity = Robolectric.buildActivity(AddDIDActivity.class).setup().get();
        AddDidFragment fragment = (AddDidFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDIDActivity");
        HttpStandIn.await(() -> !fragment.countryNames.isEmpty());
        // The binding's citySpinner field is the spinner that it fills with the countries.
        fragment.binding.citySpinner.setSelection(1);
        HttpStandIn.await(() -> "GB".equals(fragment.selectedCountryIso));
        assertEquals("GB", fragment.selectedCountryIso);
        billing.server.stop(0);
    }

    @Test
    public void aRefusedCountryListLeavesTheScreenOpenWithNoCountries() throws Exception {
        AddDidFragment fragment = startAnswering("{\"status\":1,\"message\":\"refused\"}");
        assertTrue(fragment.countryNames.isEmpty());
        assertFalse(fragment.requireActivity().isFinishing());
    }

    private static AddDidFragment startAnswering(String reply) throws Exception {
        boolean[] answered = {false};
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/v2/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            answered[0] = true;
        });
        billing.start();
        try {
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = "http://127.0.0.1:" + billing.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
            AddDIDActivity activity = Robolectric.buildActivity(AddDIDActivity.class).setup().get();
            assertEquals(activity.getString(R.string.new_number_did), activity.getSupportActionBar().getTitle().toString());

            AddDidFragment fragment = (AddDidFragment) activity.getSupportFragmentManager().findFragmentByTag("AddDIDActivity");
            for (int i = 0; i < 100 && !answered[0]; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The reply is handed to the screen on the main looper after the exchange closes.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            return fragment;
        } finally {
            billing.stop(0);
        }
    }
}
