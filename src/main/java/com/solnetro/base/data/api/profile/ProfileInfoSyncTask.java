/*
 * Wraps a listener and a branch number; run passes the listener to ProfileApi$1.notifySyncListener
 * when branch is 0 and to ProfileApi$1.notifySyncListenerByDefault for any other value, so 1, -1
 * and every other number take the same default call.
 */
package com.solnetro.base.data.api.profile;

// Runs one of the profile sync listener callbacks, chosen by branch.
public final class ProfileInfoSyncTask implements Runnable {
    public final int branch;
    public final ProfileInfoSyncListener listener;

    public ProfileInfoSyncTask(ProfileInfoSyncListener listener, int branch) {
        this.branch = branch;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int branch = this.branch;
        ProfileInfoSyncListener listener = this.listener;
        switch (branch) {
            case 0:
                ProfileApi$1.notifySyncListener(listener);
                return;
            default:
                ProfileApi$1.notifySyncListenerByDefault(listener);
                return;
        }
    }
}
