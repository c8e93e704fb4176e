/*
 * Runs one of two ProfileApi$1 sync callbacks with the listener and a payload whose type depends
 * on branch: branch 0 casts the payload to Exception for notifySyncFailed, and any other value
 * casts it to String for notifySyncResult. A non-null payload of the other type throws
 * ClassCastException when run.
 */
package com.solnetro.base.data.api.profile;

import java.io.Serializable;

// Delivers an exception or a string result to the profile sync listener, chosen by branch.
public final class ProfileInfoResultTask implements Runnable {
    public final int branch;
    public final ProfileInfoSyncListener listener;
    /**
     * Exception and String both implement Serializable, so this one field can hold either.
     */
    public final Serializable payload;

    public ProfileInfoResultTask(ProfileInfoSyncListener listener, Serializable payload, int branch) {
        this.branch = branch;
        this.listener = listener;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int branch = this.branch;
        ProfileInfoSyncListener listener = this.listener;
        Serializable payload = this.payload;
        switch (branch) {
            case 0:
                ProfileApi$1.notifySyncFailed(listener, (Exception) payload);
                return;
            default:
                ProfileApi$1.notifySyncResult(listener, (String) payload);
                return;
        }
    }
}
