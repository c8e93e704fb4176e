package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

/**
 * Told by the contact sync loop: onSyncDone after a page of contacts is saved, onSyncFinished when
 * the server sends no more contacts, each with the server's sync time.
 */
public interface ContactSyncStatusHandler extends ContactSyncStatusListener {

    void onSyncDone(long syncTime);

    void onSyncFinished(long syncTime);
}
