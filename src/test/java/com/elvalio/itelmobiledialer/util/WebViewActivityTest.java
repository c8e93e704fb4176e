package com.elvalio.itelmobiledialer.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {

    @Test
    public void opensThePageWithItsQueryUnderTheGivenTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.openUrlWithParams(caller, "http://127.0.0.1/report", "?id=5", "Report");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/report?id=5", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Report", activity.getTitle().toString());
    }

    @Test
    public void aFormIsPostedWithItsSpacesEscaped() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> form = new HashMap<>();
        form.put("name", "Ann Lee");
        WebViewActivity.openUrl(caller, "http://127.0.0.1/pay", form, "Pay", true);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        assertEquals("name=Ann%20Lee", new String(intent.getByteArrayExtra("postData"), StandardCharsets.UTF_8));
        Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        assertEquals("http://127.0.0.1/pay", WebViewActivity.currentUrl);
    }

    @Test
    public void aFormValueWithAnAmpersandOrAnEqualsSignIsPostedWhole() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> form = new HashMap<>();
        form.put("note", "tea & cake = 2+1");
        WebViewActivity.openUrl(caller, "http://127.0.0.1/pay", form, "Pay", true);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        String body = new String(intent.getByteArrayExtra("postData"), StandardCharsets.UTF_8);
        assertEquals(body, 1, body.split("&").length);
        assertEquals("note=tea & cake = 2+1", URLDecoder.decode(body, StandardCharsets.UTF_8));
    }
}
