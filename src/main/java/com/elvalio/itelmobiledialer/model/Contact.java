/*
 * Builds contact values through three constructors: one from a bare number, one from a Cursor over
 * either the app's contact rows or the platform contacts table, and one from a database entity.
 * Two contacts are equal only when both hold the same non-null lookup key and, unless either came
 * from the platform table, the same non-null processed number. Only the Cursor constructor records
 * a ContactType.
 */
package com.elvalio.itelmobiledialer.model;

import android.database.Cursor;
import android.database.SQLException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.elvalio.itelmobiledialer.data.NumberNameLookup;
import com.elvalio.itelmobiledialer.data.UserSession;

import java.io.Serializable;

public class Contact implements Serializable {

    public String name;
    public String processedNumber;
    public String imageUri;
    public String phoneNumber;
    public String lookUpKey = null;
    private ContactType contactType;

    /**
     * The argument becomes phoneNumber and must be non-null, since equals is called on it; it is
     * shown as "Myself" when it matches UserSession.getOwnNumber(). With a null lookup key, such a
     * contact never equals another and hashes to 0.
     */
    public Contact(String name) {

        if (name.equals(UserSession.getOwnNumber())) {
            this.name = "Myself";
        } else {
            this.name = name;
        }
        phoneNumber = name;
        imageUri = null;
        lookUpKey = null;
    }

    public Contact(ContactType contactType, Cursor c) {

        // A null cursor leaves every field null, contactType included.
        if (c == null) return;

        this.contactType = contactType;

        if (contactType == ContactType.DATABASE_CONTACT_APP) {
            try {
                phoneNumber = c.getString(c.getColumnIndex("phoneNumber"));

                // A name cached in NumberNameLookup.nameByNumber overrides the row's name; an
                // empty result falls back to the number, so a row named "" with no cached entry
                // shows its number.
                if (NumberNameLookup.nameByNumber.containsKey(phoneNumber)) {
                    name = NumberNameLookup.nameByNumber.get(phoneNumber);
                } else {
                    name = c.getString(c.getColumnIndex("name"));
                }

                if (TextUtils.isEmpty(name)) {
                    name = phoneNumber;
                }

                imageUri = c.getString(c.getColumnIndex("photo_uri"));
                lookUpKey = c.getString(c.getColumnIndex("lookup_key"));
                processedNumber = c.getString(c.getColumnIndex("processed_number"));

            } catch (SQLException e) {
                // Fields read before the failure keep their values; the rest stay null.
                e.printStackTrace();
            }
        } else if (contactType == ContactType.CONTACTS_CONTACTS_CONTACT) {
            // These rows give no number, so phoneNumber is empty and processedNumber stays null;
            // DATABASE_CONTACT_NON_APP and ONLY_NUMBER match neither branch and set only
            // contactType.
            phoneNumber = "";
            name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            imageUri = c.getString(c.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));
            lookUpKey = c.getString(c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
        }
    }

    /**
     * contactType stays null, so equality here also needs matching processed numbers.
     */
    public Contact(com.elvalio.itelmobiledialer.appDatabase.entities.Contact contact) {

        name = contact.name;
        imageUri = contact.photoUri;
        lookUpKey = contact.lookupKey;
        phoneNumber = contact.phoneNumber;
        processedNumber = contact.processedNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Contact) {
            Contact anotherContact = (Contact) obj;

            boolean lookUpEquals = lookUpKey != null && anotherContact.lookUpKey != null && lookUpKey.equals(anotherContact.lookUpKey);
            boolean processedNumberEquals = processedNumber != null && anotherContact.processedNumber !=null && processedNumber.equals(anotherContact.processedNumber);
            // Phone-book contacts carry no processed number, so only the lookup key is compared for them
            boolean typeOrNumberMatches = contactType == ContactType.CONTACTS_CONTACTS_CONTACT || anotherContact.contactType == ContactType.CONTACTS_CONTACTS_CONTACT || processedNumberEquals;
            if (lookUpEquals && typeOrNumberMatches) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Equal contacts always share a non-null lookup key, so it alone decides the hash.
        return lookUpKey == null ? 0 : lookUpKey.hashCode();
    }

    @Override
    public String toString() {
        return "Name : " + name + "\n" + "Phone No : " + phoneNumber + "\nLook Up Key : " + lookUpKey + "\nImage Uri : " + imageUri;
    }

    public enum ContactType {
        CONTACTS_CONTACTS_CONTACT,
        DATABASE_CONTACT_APP,
        DATABASE_CONTACT_NON_APP,
        ONLY_NUMBER
    }
}
