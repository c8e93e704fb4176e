package com.elvalio.itelmobiledialer.ui.feature.packages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.media.MediaUploadManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PackageHomeActivityTest {

    @Test
    public void listsTheAvailableAndTheSubscribedPackagesTheServerSends() throws Exception {
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/packageHandler.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            String item = "{\"packageID\":1,\"packageName\":\"Talk 100\",\"packageType\":2,\"thumbnail\":\"\"}";
            String reply = form.toString(StandardCharsets.UTF_8).contains("getAvailablePackages")
                    ? "{\"status\":0,\"response\":[" + item + "," + item.replace("1,", "2,") + "]}"
                    : "{\"status\":0,\"response\":[" + item + "]}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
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
            PackageHomeActivity activity = Robolectric.buildActivity(PackageHomeActivity.class).setup().get();

            for (int i = 0; i < 100 && (activity.packageAdapter.getItemCount() < 2
                    || activity.activePackageAdapter.getItemCount() < 1); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, activity.packageAdapter.getItemCount());
            assertEquals(1, activity.activePackageAdapter.getItemCount());
        } finally {
            billing.stop(0);
        }
    }

    @Test
    public void aServerWithNoPackagesToOfferStillListsTheSubscribedOnes() throws Exception {
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/packageHandler.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            // Nothing on offer: the answer carries no package list.
            String reply = form.toString(StandardCharsets.UTF_8).contains("getAvailablePackages")
                    ? "{\"status\":0}"
                    : "{\"status\":0,\"response\":[{\"packageID\":1,\"packageName\":\"Talk 100\",\"packageType\":2,\"thumbnail\":\"\"}]}";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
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
            PackageHomeActivity activity = Robolectric.buildActivity(PackageHomeActivity.class).setup().get();

            for (int i = 0; i < 100 && (activity.activePackageAdapter.getItemCount() < 1
                    || !Boolean.FALSE.equals(activity.getViewModel().getVisibleProgressBarAvailablePackages().getValue())); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, activity.activePackageAdapter.getItemCount());
            assertEquals(0, activity.packageAdapter.getItemCount());
            assertEquals(Boolean.FALSE, activity.getViewModel().getVisibleProgressBarAvailablePackages().getValue());
        } finally {
            billing.stop(0);
        }
    }
}
