package com.elvalio.itelmobiledialer.ui.feature.billpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import app.media.MediaUploadManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DomainBillActivityTest {

    @Test
    public void anInvoiceIsLookedUpAndItsBillOfferedForPayment() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/v2/btclBillPayment.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            String request = form.toString(StandardCharsets.UTF_8);
            requests.add(request);
            // A request without a nonce is answered with one (status 106: a nonce is needed).
            String reply = request.contains("nonce=n1")
                    ? "{\"status\":0,\"clientName\":\"Acme\",\"totalPayableAmt\":\"500\",\"errorCode\":\"200\"}"
                    : "{\"status\":106,\"nonce\":\"n1\"}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            PreferenceDataManager.setClientSignupStatus(1);
            DialerService.fileApiUrl = "http://127.0.0.1:" + billing.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
            DomainBillActivity activity = Robolectric.buildActivity(DomainBillActivity.class).setup().get();

            activity.invoiceInput.setText("INV-7");
            activity.submitButton.performClick();
            Dialog bill = null;
            for (int i = 0; i < 100 && bill == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                bill = ShadowDialog.getLatestDialog();
            }
            String text = ((TextView) bill.findViewById(android.R.id.message)).getText().toString();
            assertEquals("Client Name: Acme\nTotal Payable: 500", text);
            assertEquals("500", activity.totalPayable);
            assertTrue(requests.get(requests.size() - 1).contains("paymentToken=INV-7"));
        } finally {
            billing.stop(0);
        }
    }
}
