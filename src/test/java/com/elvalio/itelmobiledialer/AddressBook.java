package com.elvalio.itelmobiledialer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's address book (the platform's contacts provider, which Robolectric leaves out): its
 * contacts' phone rows, kept in memory; {@link #add} is a person saving a contact in the phone's
 * contacts app, after which the provider tells its observers of the change.
 */
public final class AddressBook extends ContentProvider {

    private final List<Object[]> rows = new ArrayList<>();

    /** The phone's address book under the contacts authority. */
    public static AddressBook install() {
        return Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    /** Saves a contact with one phone number. */
    public synchronized void add(String name, String number) {
        String id = String.valueOf(rows.size() + 1);
        rows.add(new Object[]{id, id, number, 0, "lookup-" + id, name, null, System.currentTimeMillis(), 1});
        getContext().getContentResolver().notifyChange(Phone.CONTENT_URI, null);
        getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = {Phone._ID, Phone.CONTACT_ID, Phone.NUMBER, Phone.STARRED, Phone.LOOKUP_KEY,
                Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.CONTACT_LAST_UPDATED_TIMESTAMP, Phone.HAS_PHONE_NUMBER};
        String[] asked = projection != null ? projection : columns;
        MatrixCursor cursor = new MatrixCursor(asked);
        for (Object[] row : rows) {
            Object[] values = new Object[asked.length];
            for (int i = 0; i < asked.length; i++) {
                int column = Arrays.asList(columns).indexOf(asked[i]);
                values[i] = column < 0 ? null : row[column];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
