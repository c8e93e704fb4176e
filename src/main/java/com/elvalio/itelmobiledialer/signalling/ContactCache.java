package com.elvalio.itelmobiledialer.signalling;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.elvalio.itelmobiledialer.signalling.model.SubscriberMultiMap;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import timber.log.Timber;

/**
 * The phone contacts the signalling knows: the numbers with their names as last loaded
 * (currentContacts), the name key known for each number (knownContacts, saved as LAST_CONTACTS.data
 * and cleared on sign-up and logout), and the sync timing the contacts observer keeps. A contact
 * sync tells the listeners which numbers were added or renamed (0) and which were removed (1).
 */
public class ContactCache {

    public interface ContactsChangeListener {
        void onContactsChanged(int type, Set<String> numbers);
    }

    public static SIPProvider sipProvider;
    public static SubscriberMultiMap currentContacts = new SubscriberMultiMap();
    public static final ConcurrentHashMap<String, String> knownContacts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, String> lastContacts = knownContacts;
    public static final ConcurrentHashMap<String, String> cachedContacts = knownContacts;
    public static final ConcurrentHashMap<String, String> cachedEntries = knownContacts;
    /** The name keys of the loaded contacts. */
    public static final ArrayList<String> contactList = new ArrayList<>();
    public static final ArrayList<String> contacts = contactList;
    public static final ArrayList<ContactsChangeListener> listeners = new ArrayList<>();

    public long currentTime;
    public long lastSyncTime;
    public long syncInterval = 60_000L;

    public ContactCache(SIPProvider provider) {
        sipProvider = provider;
    }

    /** Reads the phone's contacts: every number with the names it is saved under. */
    public static SubscriberMultiMap loadContacts(Context context) {
        SubscriberMultiMap map = new SubscriberMultiMap();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0) != null ? cursor.getString(0) : cursor.getString(1);
                if (number == null) {
                    continue;
                }
                number = number.replaceAll("[^0-9+]", "");
                String name = cursor.getString(2);
                map.put(number, name != null ? name : number);
            }
        } catch (SecurityException e) {
            Timber.w(e, "contacts not readable");
        }
        synchronized (contactList) {
            contactList.clear();
            contactList.addAll(map.getData());
        }
        return map;
    }

    public void notifyContactsChanged(int type, Set<String> numbers) {
        if (numbers.isEmpty()) {
            return;
        }
        for (ContactsChangeListener listener : new ArrayList<>(listeners)) {
            listener.onContactsChanged(type, numbers);
        }
    }
}
