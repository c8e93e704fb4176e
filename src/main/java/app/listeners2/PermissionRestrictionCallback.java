package app.listeners2;

public interface PermissionRestrictionCallback extends PermissionCallback{

    /**
     * Extra outcome, beyond grant and reject, for a request that is restricted.
     */
    void appPermissionRequestRestricted();
}
