/*
 * Callback interface whose single no-argument method signals that work has finished.
 */
package app.callbacks;

public interface CompletionCallback {
    void onComplete();
}
