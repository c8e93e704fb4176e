package com.solnetro.base.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsfeedActivityNewTest {

    @Test
    public void listsTheStoriesOfTheFeedsTheServerGivesAndOpensOneInTheWebView() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The news feed API: a nonce first, then the answer for the request's type.
        server.createContext("/api/v2/newsFeed.jsp", exchange -> {
            JSONObject request;
            String answer;
            try {
                request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                String type = request.getString("type");
                if (!request.has("nonce")) {
                    answer = "{\"nonce\":\"n1\"}";
                } else if (type.equals("getMyNewsfeed")) {
                    answer = "{\"statusCode\":0,\"feeds\":{\"category\":[\"explore\"]}}";
                } else if (type.equals("getFeedCategory")) {
                    answer = "{\"statusCode\":0,\"categories\":[{\"category\":\"explore\"}]}";
                } else {
                    answer = "{\"statusCode\":0,\"feeds\":{\"explore\":[{\"rssFeedLink\":\"" + base + "/rss\"}]}}";
                }
            } catch (Exception e) {
                answer = "{}";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/rss", exchange -> {
            byte[] body = ("<?xml version=\"1.0\"?><rss><channel><title>Daily</title><item><title>Rain in Dhaka</title>"
                    + "<description>Showers all day</description><link>" + base + "/story</link>"
                    + "<pubDate>Fri, 18 Dec 2026 08:00:00 +0000</pubDate></item></channel></rss>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppContext.getAccess().setContext(app);
            Supplier.initialize(app);
            PreferenceDataManager.register(app);
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            SIPProvider.I().billingUrl.reset();
            SIPProvider.I().billingUrl.append(base);

            // More → News feed starts the screen by its name.
            Intent open = new Intent().setClassName(app, "com.solnetro.base.newsfeed.NewsfeedActivityNew");
            NewsfeedActivityNew activity = Robolectric.buildActivity(NewsfeedActivityNew.class, open).setup().get();
            ExploreFragment explore = null;
            for (int i = 0; i < 200 && (explore == null || explore.listView.getAdapter().getCount() == 0); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof ExploreFragment) {
                        explore = (ExploreFragment) fragment;
                    }
                }
            }
            ListView list = explore.listView;
            assertEquals(1, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Rain in Dhaka", ((TextView) row.findViewById(R.id.title_text)).getText().toString());

            list.performItemClick(row, 0, 0);
            Intent story = shadowOf(activity).getNextStartedActivity();
            assertEquals(base + "/story", story.getStringExtra("url"));
            NewsfeedWebviewActivity web = Robolectric.buildActivity(NewsfeedWebviewActivity.class, story).setup().get();
            assertEquals(base + "/story", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

            // The menu's add item opens the category picker, which lists the stored categories.
            shadowOf(activity).clickMenuItem(R.id.add_category);
            Intent pick = shadowOf(activity).getNextStartedActivity();
            AddToFavouriteActivity favourites = Robolectric.buildActivity(AddToFavouriteActivity.class, pick).setup().get();
            for (int i = 0; i < 100 && favourites.gridView.getAdapter().getCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, favourites.gridView.getAdapter().getCount());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            server.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
