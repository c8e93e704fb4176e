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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsfeedActivityNewTest {

    @Test
    public void listsTheStoriesOfTheFeedsTheServerGivesAndOpensOneInTheWebView() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        // The news feed API and each category's RSS: the stand-in's data gives "explore" two stories.
        HttpApi server = HttpApi.start(0);
        server.passwords.put("8801711111111", "secret");
        String base = "http://127.0.0.1:" + server.port();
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
            assertEquals(2, list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Rain in Dhaka", ((TextView) row.findViewById(R.id.title_text)).getText().toString());

            list.performItemClick(row, 0, 0);
            Intent story = shadowOf(activity).getNextStartedActivity();
            assertEquals(base + "/news/1", story.getStringExtra("url"));
            NewsfeedWebviewActivity web = Robolectric.buildActivity(NewsfeedWebviewActivity.class, story).setup().get();
            assertEquals(base + "/news/1", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

            // The menu's add item opens the category picker, which lists the stored categories.
            shadowOf(activity).clickMenuItem(R.id.add_category);
            Intent pick = shadowOf(activity).getNextStartedActivity();
            AddToFavouriteActivity favourites = Robolectric.buildActivity(AddToFavouriteActivity.class, pick).setup().get();
            for (int i = 0; i < 100 && favourites.gridView.getAdapter().getCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, favourites.gridView.getAdapter().getCount());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            server.server.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    @Test
    public void aFeedWithNoChannelIsPassedOverWithoutEndingTheTask() throws Exception {
        // An Atom feed: its root holds entries, no <channel>.
        byte[] atom = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>News</title></feed>"
                .getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/atom", ex -> {
            ex.sendResponseHeaders(200, atom.length);
            ex.getResponseBody().write(atom);
            ex.close();
        });
        server.start();
        try {
            HashMap<String, String[]> types = new HashMap<>();
            types.put("explore", new String[] {"http://127.0.0.1:" + server.getAddress().getPort() + "/atom"});
            List<String> told = new ArrayList<>();
            new ReadRssExplore(RuntimeEnvironment.getApplication(), List.of("explore"), types,
                    (items, category) -> told.add(category)).doInBackground();
            assertTrue(told.isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachCategoryOfTheServersListKeepsItsSavedFlag() throws Exception {
        // The stand-in's data gives the categories "explore" and "technology"; the user saved "technology".
        HttpApi server = HttpApi.start(0);
        server.passwords.put("8801711111111", "secret");
        NewsCategories.setSavedCategoryList(new ArrayList<>(List.of("technology")));
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppContext.getAccess().setContext(app);
            Supplier.initialize(app);
            PreferenceDataManager.register(app);
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            SIPProvider.I().billingUrl.reset();
            SIPProvider.I().billingUrl.append("http://127.0.0.1:" + server.port());

            NewsfeedActivityNew activity = Robolectric.buildActivity(NewsfeedActivityNew.class).setup().get();
            for (int i = 0; i < 200 && activity.getSupportFragmentManager().getFragments().isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of(0, 1), CategoryStatus.status);
        } finally {
            server.server.stop(0);
            NewsCategories.setSavedCategoryList(new ArrayList<>());
        }
    }
}
