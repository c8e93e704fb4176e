/*
 * Holds one contact built from a database cursor row, a stored contact entity or a bare phone
 * number, and defines equality by lookup key plus processed number. The cursor constructor reads
 * different columns depending on the ContactType passed in. For app database rows it prefers a
 * name from the shared CommonData number-to-name map over the row's own name column.
 */
package com.solnetro.base.data.model;

import android.database.Cursor;
import android.database.SQLException;
import android.text.TextUtils;

import com.solnetro.base.data.common.CommonData;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.io.Serializable;

import timber.log.Timber;

public class Contact implements Serializable {
    public String name;
    public String imageUri;
    public String phoneNumber;
    public String lookUpKey = null;
    public String processedNumber;
    /**
     * Set only by the cursor constructor; the other constructors leave it null, so equals then
     * demands a matching processed number.
     */
    private ContactType contactType;

    public Contact(ContactType contactType, Cursor cursor) {
        // With a null cursor every field, contactType included, stays null.
        if (null == cursor)
            return;
        this.contactType = contactType;
        // DATABASE_CONTACT_NON_APP and ONLY_NUMBER match neither branch, so for them only
        // contactType is set.
        if (contactType == ContactType.DATABASE_CONTACT_APP) {
            try {
                this.phoneNumber = cursor.getString(cursor.getColumnIndex("phoneNumber"));
                // The shared map wins over the row, so a name held there replaces whatever the
                // name column contains.
                if (CommonData.contactNumberToContactName.containsKey(phoneNumber)) {
                    this.name = CommonData.contactNumberToContactName.get(phoneNumber);
                } else {
                    this.name = cursor.getString(cursor.getColumnIndex("name"));
                }

                // Null or empty names fall back to the number, e.g. name null and phoneNumber
                // "12345" gives name "12345".
                if(TextUtils.isEmpty(name))
                    this.name = this.phoneNumber;

                this.imageUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
                this.lookUpKey = cursor.getString(cursor.getColumnIndex("lookup_key"));
                this.processedNumber = cursor.getString(cursor.getColumnIndex("processed_number"));
                Timber.i("[Contact] phoneNumber " + this.phoneNumber);
                Timber.i("[Contact] imageUri " + this.imageUri);
                Timber.i("[Contact] lookUpKey " + this.lookUpKey);
                Timber.i("[Contact] processedNumber " + this.processedNumber);
            } catch (SQLException e) {
                // Fields read before the failure are kept, the rest stay null, and the object is
                // still built.
                e.printStackTrace();
            }
        } else if (contactType == ContactType.CONTACTS_CONTACTS_CONTACT) {
            // System contact rows carry no number here, so phoneNumber is empty and
            // processedNumber stays null, which equals ignores for this type.
            this.phoneNumber = "";
            this.name = cursor.getString(cursor.getColumnIndex("display_name"));
            this.imageUri = cursor.getString(cursor.getColumnIndex("photo_uri"));
            this.lookUpKey = cursor.getString(cursor.getColumnIndex("lookup"));
        }
    }

    /**
     * Two contacts are equal when their lookup keys match and, unless either one comes
     * from the system contacts, their processed numbers match as well.
     *
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Contact) {
            Contact mContact = (Contact) o;
            // A null key on either side makes this false, so a contact without a lookup key never
            // compares equal to any contact.
            boolean lookUpComparison = (this.lookUpKey != null && mContact.lookUpKey != null && this.lookUpKey.equals(mContact.lookUpKey));
            boolean processedNumberComparison = (this.processedNumber != null && mContact.processedNumber != null && this.processedNumber.equals(mContact.processedNumber));

            if (this.contactType == ContactType.CONTACTS_CONTACTS_CONTACT || mContact.contactType == ContactType.CONTACTS_CONTACTS_CONTACT) {
                processedNumberComparison = true;
            }

            return lookUpComparison && processedNumberComparison;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Only the lookup key always takes part in equals, so only it is hashed.
        return lookUpKey != null ? lookUpKey.hashCode() : 0;
    }

    @Override
    public String toString() {
        // processedNumber is left out of this text.
        return "Name : " + name + "\n" + "Phone No : " + phoneNumber + "\n" + "Look Up Key : " + lookUpKey + "\n" +
                "Image Uri : " + imageUri;
    }

    public enum ContactType {
        CONTACTS_CONTACTS_CONTACT, DATABASE_CONTACT_APP, DATABASE_CONTACT_NON_APP, ONLY_NUMBER;
    }

    /**
     * Leaves contactType null, so equality with another entity-built contact needs both lookup key
     * and processed number to match.
     */
    public Contact(com.solnetro.base.data.db.entities.Contact contact) {
        this.name = contact.name;
        this.imageUri = contact.photoUri;
        this.lookUpKey = contact.lookupKey;
        this.phoneNumber = contact.phoneNumber;
        this.processedNumber = contact.processedNumber;
    }

    /**
     * Lookup key and processed number stay null here, so by the rules in equals this contact
     * equals no other contact.
     */
    public Contact(String phoneNumber) {
        // Compares against the user name stored in preferences; a null phoneNumber throws
        // NullPointerException here.
        if (phoneNumber.equals(PreferenceDataManager.getUserName()) ){
            this.name = "Myself" ;
        }else {
            this.name = phoneNumber;
        }
        this.phoneNumber = phoneNumber;
        this.imageUri = null;
        this.lookUpKey = null;
    }
}
