package app.listeners2;

/**
 * Receives the outcome of a permission request, either granted or rejected.
 */
public interface PermissionCallback {
    void onPermissionGranted();
    void onPermissionRejected();
}
