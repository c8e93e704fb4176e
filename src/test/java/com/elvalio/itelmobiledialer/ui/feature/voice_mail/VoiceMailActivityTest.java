package com.elvalio.itelmobiledialer.ui.feature.voice_mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.media.MediaUploadManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailFragment;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceMailActivityTest {

    @Test
    public void showsTheMessagesAndReportsAStatusTheServerRefuses() throws Exception {
        // The list loads on the executor: nothing may end a thread on the way.
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/", exchange -> {
            byte[] body = "{\"statusCode\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        billing.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            DialerService.fileApiUrl = "http://127.0.0.1:" + billing.getAddress().getPort() + "/";
            MediaUploadManager.initMediaUpload();
            VoiceMailActivity activity = Robolectric.buildActivity(VoiceMailActivity.class).setup().get();
            assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.containerOne) instanceof VoiceMailFragment);

            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(app.getString(R.string.failed_to_get_voicemail_status), ShadowToast.getTextOfLatestToast());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            billing.stop(0);
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
