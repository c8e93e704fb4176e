/*
 * Single-method callback that receives the exception from an operation.
 */
package app.callbacks;

public interface ErrorCallback {
    void onError(Exception exception);
}
