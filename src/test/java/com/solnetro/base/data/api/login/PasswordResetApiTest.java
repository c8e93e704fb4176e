package com.solnetro.base.data.api.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.media.MediaUploadManager;

@RunWith(RobolectricTestRunner.class)
public class PasswordResetApiTest {

    @Test
    public void aResetWithAFetchedNonceIsSentAndItsOutcomeTold() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/passwordApi.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            String request = form.toString(StandardCharsets.UTF_8);
            requests.add(request);
            // The first request asks for a nonce; the reset itself carries the new password.
            byte[] body = (request.contains("newPassword=") ? "{\"status\":0}" : "{\"nonce\":\"n1\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = "http://127.0.0.1:" + billing.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
            List<Boolean> outcomes = new CopyOnWriteArrayList<>();
            PasswordResetApi.getInstance().changePassword("newsecret", (exception, success) -> outcomes.add(success));
            HttpStandIn.await(() -> !outcomes.isEmpty());

            assertEquals(List.of(true), outcomes);
            assertEquals(2, requests.size());
            assertTrue(requests.get(1), requests.get(1).contains("type=forgotPassword") && requests.get(1).contains("nonce=n1"));
        } finally {
            billing.stop(0);
        }
    }
}
