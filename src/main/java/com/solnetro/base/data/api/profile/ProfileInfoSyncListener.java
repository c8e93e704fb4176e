package com.solnetro.base.data.api.profile;

/**
 * Told when a profile sync ended; the exception is null when it succeeded.
 */
public interface ProfileInfoSyncListener {

    void onDone(Exception exception);
}
