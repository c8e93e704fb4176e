package com.solnetro.base.data.api.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class VirtualNumberAPITest {

    @Test
    public void theInfoUploadSendsTheRequestTypeItIsGiven() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/UploadDownloadFile.do", exchange -> {
            ByteArrayOutputStream form = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(form);
            requests.add(form.toString(StandardCharsets.UTF_8));
            // The first request asks for a nonce; the upload after it gets a request id.
            byte[] body = (requests.size() == 1 ? "nonce=n1" : "status=0<br/>requestID=77").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AppContext.getAccess().setContext(app);
            // The phone's shared storage, where the upload keeps its copies of the document pictures.
            ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
            PreferenceDataManager.register(app);
            PreferenceDataManager.setUserName("8801711111111");
            PreferenceDataManager.setUserPassword("secret");
            File front = new File(app.getCacheDir(), "front.jpg");
            Files.write(front.toPath(), new byte[]{1, 2, 3});
            List<Boolean> finished = new CopyOnWriteArrayList<>();
            new VirtualNumberAPI(app).uploadInfos("http://127.0.0.1:" + server.getAddress().getPort() + "/UploadDownloadFile.do",
                    "Ali Valiyev", "8801711111111", "secret", "", "8801711111111", "AZ", "passport", "C1234567", "2020-01-01",
                    "ASAN", "1990-05-05", "word", "15", "", "", "Baku", "Nizami", "5", "12", "8801711111111",
                    front.getAbsolutePath(), null, finished::add, (sent, total) -> { }, "2");
            HttpStandIn.await(() -> !finished.isEmpty());

            assertEquals(2, requests.size());
            assertTrue(requests.get(1), Pattern.compile("name=\"requestType\"\r\n([^\r\n]+\r\n)*\r\n2\r\n").matcher(requests.get(1)).find());
        } finally {
            server.stop(0);
        }
    }
}
