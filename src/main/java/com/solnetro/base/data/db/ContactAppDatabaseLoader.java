/*
 * Syncs the app's contact table with rows from an Android phone-contacts cursor. One entry point
 * deletes stored contact ids that no longer appear in the cursor. The other rebuilds stored rows
 * for every contact id in the cursor, normalizing each number and carrying over profile data from
 * any stored contact with the same processed number. Both methods are synchronized on the class,
 * so they never overlap, and both read the given cursor to its end.
 */
package com.solnetro.base.data.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class ContactAppDatabaseLoader {

    /**
     * Works as a set difference: each stored contact id matching a cursor row is dropped from the
     * list, and whatever remains is deleted. Iteration starts with moveToNext from the cursor's
     * current position, so a fresh cursor (before its first row) is read in full, while rows
     * already passed are not counted. With ids A, B, C stored and rows for A and C, only B is
     * deleted.
     */
    public static synchronized void deleteContactIdByContactIdNotFound(Cursor data) {
        //REMOVE UN-DELETED CONTACTS
        List<String> currentContactIds = ContactRepo
                .get()
                .getAllContactIdList();
        if (data.moveToNext()) {
            do {
                currentContactIds.remove(data.getString(data.getColumnIndex(Phone.CONTACT_ID)));
            } while (data.moveToNext());
        }

        // An empty remainder skips both the delete call and its log line.
        if (currentContactIds.size() > 0) {
            Timber.d("Delete Contacts Command for native delete:" + currentContactIds.size());
            deleteContactsByContactIdList(currentContactIds);
        }
    }

    private static void deleteContactsByContactIdList(List<String> contactIds) {
        Timber.d("Delete Contacts:" + contactIds.size());
        ContactRepo
                .get()
                .deleteContactByContactIdList(contactIds);
    }

    /**
     * Runs two passes over the same cursor. The first gathers the contact id of every row, one
     * entry per phone row, so ids can repeat. The second turns each row into a Contact. Only after
     * both passes are the gathered ids deleted and the new rows inserted. The lint suppression
     * covers getColumnIndex, which returns -1 for a missing column.
     */
    @SuppressLint("Range")
    public static synchronized void updateModifiedContact(Cursor data) {
        //DELETE MODIFIED CONTACTS
        List<String> modifiedContactIds = new ArrayList<>();
        if (data.moveToFirst()) {
            do {
                String contactId = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                modifiedContactIds.add(contactId);
            } while (data.moveToNext());
        }
        Timber.d("Delete Contacts Command for native modify:" + modifiedContactIds.size());

        //UPDATE UPDATED CONTACTS
        int totalContact = 0;
        HashSet<String> contactIds = new HashSet<>();
        HashSet<String> uniquePhoneString = new HashSet<>();

        Timber.d("the number is here called delete " + modifiedContactIds);
        long start = System.currentTimeMillis();
        String userNumber = PreferenceDataManager.getUserName();
        int userCC = PreferenceDataManager.getUserCountryCode();

        ArrayList<Contact> contacts = new ArrayList<>();
        ArrayList<String> failedNumbers = new ArrayList<>();

        if (data.moveToFirst()) {
            do {
                totalContact++;
                String number = "";
                // failedNumbers doubles as a pending marker: the number is added before processing
                // and removed only on success. If the catch finds the size still equal to
                // failedBefore, the throw came before the add, so the catch adds the number
                // itself. With failedBefore 2, a throw after the add leaves size 3 and nothing
                // more is added. A throw while reading columns leaves size 2, and the catch adds
                // the number, which is still empty if reading NUMBER failed.
                int failedBefore = failedNumbers.size();
                try {
                    number = data.getString(data.getColumnIndex(Phone.NUMBER));
                    String name = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String lookupKey = data.getString(data.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
                    String contactID = data.getString(data.getColumnIndex(Phone.CONTACT_ID));
                    int favorite = data.getInt(data.getColumnIndex(Phone.STARRED));
                    contactIds.add(contactID);
                    String photoURI = data.getString(data.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
                    Uri photoUri = null;
                    if (photoURI != null) {
                        photoUri = Uri.parse(photoURI);
                    }

                    failedNumbers.add(number);
                    String processedNumber;
                    String pp;
                    String rawNumber;
                    String userHash = null;
                    // A stored user name switches on translation with the user's country code;
                    // without one, only alphabetic characters are stripped.
                    if (userNumber.length() > 0) {
                        processedNumber = PhoneNumberUtil.translateNumber(number, userCC);
                    } else {
                        processedNumber = PhoneNumberUtil.stripAlpha(number);
                    }
                    // The user's own number is skipped. Continue in a do-while jumps to the
                    // moveToNext check, so the loop goes on. The number was already added to
                    // failedNumbers, so it stays there and counts as failed.
                    if (PreferenceDataManager.getUserName().equals(processedNumber)) {
                        continue;
                    }

                    Contact contact = AppDatabase
                            .get()
                            .contactDao()
                            .getByProcessedNumber(processedNumber);
                    // A stored contact with the same processed number supplies its phone number,
                    // profile hash and profile picture, so the rebuilt row keeps them. Otherwise
                    // the number is translated without a country code, and the hash and picture
                    // stay null.
                    if (contact != null) {
                        rawNumber = contact.phoneNumber;
                        userHash = contact.profileHash;
                        pp = contact.profilePicture;
                    } else {
                        rawNumber = PhoneNumberUtil.translateNumber(number);
                        pp = null;
                    }

                    uniquePhoneString.add(processedNumber);
                    failedNumbers.remove(number);

                    contacts.add(Contact.newBuilder()
                            .setContact_id(contactID)
                            .setFavorite(favorite == 1)
                            .setLookUpKey(lookupKey)
                            .setName(name)
                            .setNumber(number)
                            .setPhotoUri(photoUri != null ? photoUri.toString() : null)
                            .setProcessedNumber(processedNumber)
                            .setPhoneNumber(rawNumber)
                            .setProfileHash(userHash)
                            .setProfilePicture(pp)
                            .build());

                } catch (Exception e) {
                    if (failedNumbers.size() == failedBefore) {
                        failedNumbers.add(number);
                    }
                    Timber.d("Contact Loading error : %s", e.getMessage());
                    e.printStackTrace();
                }

            } while (data.moveToNext());
        }

        //LOG LOGIC STARTS
        StringBuilder logger = new StringBuilder();
        logger
                .append("Total Contact entry Found: ")
                .append(totalContact)
                .append("\n")
                .append("failed to process contacts:")
                .append(failedNumbers.size())
                .append("\n")
                .append("failed numbers:");

        for (String contact : failedNumbers) {
            logger.append(contact).append(",");
        }
        logger
                .append("\n")
                .append("unique processed number:")
                .append(uniquePhoneString.size())
                .append("\n")
                .append("#################\n App contact = unique processed number= ")
                .append(uniquePhoneString.size());

        // The summary is saved only while the preference is empty, so the first run's log is kept
        // and later runs do not overwrite it.
        if (PreferenceDataManager.quickGet("contact_loading_log", "").equals("")) {
            PreferenceDataManager.quickPut("contact_loading_log", logger.toString());
        }

        // contactIds is read only here, as a count of distinct ids, which is smaller than the row
        // total when a contact has several numbers.
        Timber.d("Native Contact found " + totalContact + " Unique contact id " + contactIds.size() + " Inserting Contacts " + contacts.size() + " unique processed number " + uniquePhoneString.size() + " failed : " + failedNumbers.size());


        // The delete for the first pass's ids is issued before the insert of rows carrying those
        // same ids, so the new rows are not caught by it.
        deleteContactsByContactIdList(modifiedContactIds);
        AppDatabase
                .get()
                .contactDao()
                .insertAll(contacts);


    }


}
