package com.solnetro.base.data.api;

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
import callback.ResultCallback;

@RunWith(RobolectricTestRunner.class)
public class PaymentApiTest {

    @Test
    public void aRedirectUrlRequestSendsTheAmountToCharge() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/v2/paymentAPI.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            requests.add(form.toString(StandardCharsets.UTF_8));
            byte[] body = "{\"status\":0,\"url\":\"http://127.0.0.1/pay\"}".getBytes(StandardCharsets.UTF_8);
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
            List<String> answers = new CopyOnWriteArrayList<>();
            PaymentApi.makeRedirectUrlRequest(new ResultCallback() {
                @Override
                public void onSuccess(String response) {
                    answers.add(response);
                }

                @Override
                public void onFailed(Exception e, String msg) {
                    answers.add(msg);
                }

                @Override
                public void onFailed(String msg) {
                    answers.add(msg);
                }
            }, "card", 12.5f);
            HttpStandIn.await(() -> !answers.isEmpty());

            assertTrue(requests.get(0), requests.get(0).contains("amount=12.5"));
        } finally {
            billing.stop(0);
        }
    }
}
