package response;

/**
 * Hears how one file API request ends: the response text, an error, an error with the server's
 * message, or the HTTP status code. A listener overrides only what it handles.
 */
public abstract class ResponseListener2 {

    public void onResponse(String response) {
    }

    public void onError(Exception exception) {
    }

    public void onErrorResponse(Exception exception, String message) {
        onError(exception);
    }

    public void onStatusCode(int statusCode) {
    }
}
