/*
 * Callback that receives a single contact, or an error, from a pin lookup.
 */
package com.elvalio.itelmobiledialer.contact.sync;

import com.solnetro.base.data.db.entities.Contact;

public interface SingleContactFetchListener {
    void onContactFetched(Exception e, Contact contact);
}
