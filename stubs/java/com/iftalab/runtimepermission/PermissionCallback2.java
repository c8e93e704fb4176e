package com.iftalab.runtimepermission;

/**
 * Stand-in for the iftalab runtime-permission library's callback (the library is served by no
 * registry): tells the caller whether the permissions it asked for were granted.
 */
public interface PermissionCallback2 {
    /** The user is being asked now. */
    default void onRequested() {
    }

    void onGranted();

    void onDenied();
}
