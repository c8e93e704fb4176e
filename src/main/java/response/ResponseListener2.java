package response;

/**
 * Hears one file API request: its progress, and how it ends: the response text, an error, an
 * error with the server's message, or the HTTP status code. A listener overrides only what it
 * handles.
 */
public abstract class ResponseListener2 {

    public void onResponse(String response) {
    }

    public void onError(Exception exception) {
        onErrorResponse(exception);
    }

    public void onErrorResponse(Exception exception, String message) {
        onError(exception);
    }

    // The upload listener's name for onError
    public void onErrorResponse(Exception exception) {
    }

    public void onProgress(int progress) {
    }

    public void onStatusCode(int statusCode) {
    }
}
