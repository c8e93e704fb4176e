package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

/**
 * Follows a contact sync with the server; the page loop hands it on as a ContactSyncStatusHandler.
 */
public interface ContactSyncStatusListener {
}
