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

    /** Every permission asked for is granted; unless overridden, that is onGranted. */
    default void onAllGranted() {
        onGranted();
    }

    void onDenied();

    /** The user closed the prompt without answering; unless overridden, that is onDenied. */
    default void onDismissed() {
        onDenied();
    }
}
