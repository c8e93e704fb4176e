package com.elvalio.itelmobiledialer.processor.contactsearch;

import java.util.Objects;

/**
 * One directory-search result as the sign-up manager parses it: the data part's contact entry made
 * from the number, name, designation, office and PIN the answer carries. Results are one per
 * number and sort by name.
 */
public class ContactEntry extends com.solnetro.base.data.db.entities.contact.ContactEntry {

    public final String sortKey;

    public ContactEntry(String phoneNumber, String name, String designation, String officeName, String actualPin) {
        super("", phoneNumber, name, designation, officeName, actualPin, "", "");
        this.sortKey = name == null ? "" : name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ContactEntry && Objects.equals(phoneNumber, ((ContactEntry) o).phoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(phoneNumber);
    }
}
