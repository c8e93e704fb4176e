/*
 * Callback that receives the outcome of a contact-list request.
 */
package com.elvalio.itelmobiledialer.contact.sync;

public interface ContactFetchListener {
    void onContactFetched(Exception e, ContactSyncResponse response);
}
