package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

/**
 * Told by the contact sync loop: onSyncDone, with the server's sync time, when the server sends no
 * more contacts, onSyncFinished when more pages remain.
 */
public interface ContactSyncStatusHandler extends ContactSyncStatusListener {

    void onSyncDone(long syncTime);

    void onSyncFinished();
}
