package app.callbacks;

import com.koushikdutta.async.n_2;

/**
 * Delivers the exception and the response together in a single call.
 */
public interface ResponseErrorCallback {
    void onResponse(Exception exception, n_2 response);
}
