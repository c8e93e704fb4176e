package com.elvalio.api.fileApi;

import static org.junit.Assert.assertEquals;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import response.ResponseListener2;

@RunWith(RobolectricTestRunner.class)
public class FileApiClientTest {

    @Test
    public void urlParametersReachTheServerAsTheyWereGiven() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/search.jsp", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] body = "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("username", "8801711111111");
            params.put("name", "Tom & Jerry=1+1");
            List<String> answers = new CopyOnWriteArrayList<>();
            FileApiClient.sendAsyncStringRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/api/search.jsp",
                    null, params, null, false, FormDataType.URL_PARAM, new ResponseListener2() {
                        @Override
                        public void onResponse(String response) {
                            answers.add(response);
                        }
                    });
            HttpStandIn.await(() -> !answers.isEmpty());

            String[] pairs = queries.get(0).split("&");
            assertEquals(queries.get(0), 2, pairs.length);
            assertEquals("username=8801711111111", pairs[0]);
            assertEquals("name=Tom & Jerry=1+1", URLDecoder.decode(pairs[1], StandardCharsets.UTF_8));
        } finally {
            server.stop(0);
        }
    }
}
