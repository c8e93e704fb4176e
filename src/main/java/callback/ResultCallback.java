package callback;

/**
 * Receives the reply of an API request. On failure both onFailed forms are called, first with the
 * message alone and then with the exception (null when the server answered with an error) and the
 * message, so a listener overrides the one it needs.
 */
public interface ResultCallback {

    void onSuccess(String response);

    default void onFailed(String message) {
    }

    default void onFailed(Exception exception, String message) {
    }
}
