package com.elvalio.itelmobiledialer.contact.directorysearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaUploadManager;

import com.alaap.app.R;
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
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DirectorySearchActivityTest {

    @Test
    public void searchesTheDirectoryForTheGivenTextAndListsWhoIsFound() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer directory = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        directory.createContext("/api/v2/contactList.jsp", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            requests.add(form.toString(StandardCharsets.UTF_8));
            byte[] body = "{\"status\":0,\"contacts\":[{\"name\":\"Rahim Uddin\",\"actualPin\":\"8801722222222\",\"isDeleted\":\"0\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        directory.start();
        try {
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = "http://127.0.0.1:" + directory.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
            Activity contacts = Robolectric.buildActivity(Activity.class).setup().get();
            DirectorySearchActivity.Companion.startDirectorySearch(contacts, "Rahim");
            DirectorySearchActivity activity = Robolectric.buildActivity(DirectorySearchActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();

            assertEquals("Rahim", ((TextView) activity.findViewById(R.id.search)).getText().toString());
            RecyclerView found = activity.findViewById(R.id.list);
            for (int i = 0; i < 200 && found.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, found.getAdapter().getItemCount());
            assertEquals(View.GONE, activity.findViewById(R.id.no_contact_found_section).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
            assertTrue(requests.get(requests.size() - 1).contains("filter=Rahim"));
        } finally {
            directory.stop(0);
        }
    }
}
