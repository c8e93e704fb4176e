/*
 * Callback interface that receives a single boolean load result.
 */
package app.listeners;

public interface LoadResultListener {
    void handleLoadResult(boolean result);
}
