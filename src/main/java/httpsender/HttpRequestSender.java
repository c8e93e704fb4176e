package httpsender;

import java.io.IOException;

import httprequest.HttpGetRequest;

/**
 * Sends an HTTP request and gives back the response body.
 */
public interface HttpRequestSender {
    String send(HttpGetRequest request) throws IOException;
}
