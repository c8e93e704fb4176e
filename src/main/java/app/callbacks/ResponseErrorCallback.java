/*
 * Delivers an exception and an AsyncSocket together through one callback method.
 */
package app.callbacks;

import com.koushikdutta.async.AsyncSocket;

public interface ResponseErrorCallback {
    void onResponse(Exception exception, AsyncSocket response);
}
