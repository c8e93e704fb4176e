package httprequest;

/**
 * A GET request for one URI, query included.
 */
public final class HttpGetRequest {
    public final String uri;

    public HttpGetRequest(String uri) {
        this.uri = uri;
    }
}
