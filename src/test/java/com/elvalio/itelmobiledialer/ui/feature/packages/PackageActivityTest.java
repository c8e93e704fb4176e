package com.elvalio.itelmobiledialer.ui.feature.packages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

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
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PackageActivityTest {

    @Test
    public void groupsTheAvailablePackagesByGroupName() throws Exception {
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/api/packageHandler.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            String reply = form.toString(StandardCharsets.UTF_8).contains("getAvailablePackages")
                    ? "{\"status\":0,\"response\":[{\"packageID\":1,\"packageName\":\"Talk 100\",\"groupID\":5,\"thumbnail\":\"\",\"groupName\":\"Talk\"},"
                    + "{\"packageID\":2,\"packageName\":\"Talk 200\",\"groupID\":5,\"thumbnail\":\"\",\"groupName\":\"Talk\"},"
                    + "{\"packageID\":3,\"packageName\":\"Data 1\",\"groupID\":-1}]}"
                    : "{\"status\":0,\"response\":[]}";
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
            PackageActivity activity = Robolectric.buildActivity(PackageActivity.class).setup().get();
            ExpandableListView list = findList(activity.getWindow().getDecorView());

            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            for (int i = 0; i < 100 && adapter.getGroupCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Set<Object> groups = new HashSet<>();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                groups.add(adapter.getGroup(g));
            }
            assertEquals(Set.of("Talk", "Unknown"), groups);
            assertEquals(2, adapter.getChildrenCount(adapter.getGroup(0).equals("Talk") ? 0 : 1));
        } finally {
            billing.stop(0);
        }
    }

    private static ExpandableListView findList(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
