package com.elvalio.itelmobiledialer.dialogues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InternationalCallInterceptDialogTest {

    @Test
    public void asksTheInterceptUrlAboutTheNumberThenShowsItsChoices() throws Exception {
        List<Throwable> uncaught = Collections.synchronizedList(new ArrayList<>());
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "ok".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceDataManager.setUserName("8801711000000");
            InternationalCallInterceptDialog.interceptUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/intercept";
            // As InternationalCallReceiver opens it for a dialled international number.
            Intent intent = new Intent(app, InternationalCallInterceptDialog.class).putExtra("number", "447911123456");
            InternationalCallInterceptDialog dialog = Robolectric.buildActivity(InternationalCallInterceptDialog.class, intent).setup().get();
            for (int i = 0; i < 100 && asked.isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(1, asked.size());
            assertTrue(asked.get(0), asked.get(0).contains("dialedNumber=447911123456"));
            assertTrue(asked.get(0), asked.get(0).contains("username=8801711000000"));
            assertEquals(View.GONE, dialog.progressView.getVisibility());
            assertEquals(View.VISIBLE, dialog.contentView.getVisibility());
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            server.stop(0);
            InternationalCallInterceptDialog.interceptUrl = null;
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }
}
