/*
 * Sends contact-list, directory-search and emergency-number requests through
 * ApiClient.getInstance2() and turns the JSON replies into objects with Gson. getAll, getByPage,
 * getByPin and searchPin all post to the contact-list route with the shared nonce parameter map,
 * then report to their listener with either an exception or a parsed value. fetchEmergencyContact
 * posts to a separate route and passes the reply to parseEmergencyContact, which replaces the
 * stored emergency contacts and subscribers in ContactRepo and SubscriberRepo when the list has
 * changed. One instance is shared; it reads the last sync time from preferences when it is built,
 * and saveLastSyncTime writes that preference.
 */
package com.elvalio.itelmobiledialer.contact.sync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.contact.ContactItem;
import com.solnetro.base.data.db.entities.contact.EmergencyContactResponse;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchFetchListener;
import com.elvalio.itelmobiledialer.contact.directorysearch.DirectorySearchResponse;

import callback.ResultCallback;
import com.elvalio.itelmobiledialer.imbackend.e2e.SessionManagement;

import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class ContactSyncApi {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile ContactSyncApi instance;
    /**
     * A single map shared by every request this class sends; getNonceFetchParams overwrites its
     * "user" entry before each use, so all queued calls hold the same object.
     */
    private static final HashMap<String, String> nonceParams = new HashMap<>();
    private static final String userName = PreferenceDataManager.getUserName();
    private static final String CONTACTS_LAST_SYNC_TIME = "CONTACTS_LAST_SYNC_TIME";
    /**
     * Loaded once in the constructor and sent by getByPage; saveLastSyncTime writes only the
     * preference, so a new value reaches this field only when an instance is constructed.
     */
    private long lastSyncTime = 0;

    private ContactSyncApi() {
        lastSyncTime = PreferenceDataManager.quickGet(CONTACTS_LAST_SYNC_TIME, 0L);
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each building an instance.
     */
    public static ContactSyncApi getInstance() {
        if (instance == null) {
            synchronized (ContactSyncApi.class) {
                if (instance == null) {
                    instance = new ContactSyncApi();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared static map itself, not a copy. "user" is set to the current user name on
     * every call.
     */
    private HashMap<String, String> getNonceFetchParams() {
        HashMap<String, String> params = nonceParams;

        params.put("user", PreferenceDataManager.getUserName());

        return params;
    }

    /**
     * Fire-and-forget: no listener is taken, and a successful reply is applied directly to the
     * local database by parseEmergencyContact.
     */
    public void fetchEmergencyContact() {

        Timber.d("fetchEmergencyContact ++");

        HashMap<String, String> params = new HashMap<>();
        params.put("user", PreferenceDataManager.getUserName());
        params.put("type", "get");

        // Unlike the contact-list calls, this request passes null where the others pass the nonce
        // parameter map.
        ApiClient.getInstance2().postInBackground(getEmergencyContactRoute(), params, null, new ResultCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                Timber.d("fetchEmergencyContact onSuccess: %s", response);
                // The raw reply string, possibly null, goes straight to parseEmergencyContact
                // through Executor.ex.
                Executor.ex(() -> parseEmergencyContact(response));
            }

            @Override
            public void onFailed(@Nullable Exception e, @Nullable String failMessage) {

            }

            @Override
            public void onFailed(@Nullable String response) {
                // A failure is only logged, so the stored emergency contacts stay as they were.
                Timber.e("fetchEmergencyContact onFailed: %s", response);
            }
        });

        Timber.d("fetchEmergencyContact --");
    }

    /**
     * Requests the whole contact list, because lastSyncTime is fixed at "0" instead of the stored
     * value used by getByPage.
     */
    public void getAll(ContactFetchListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastSyncTime", "0");
        params.put("buddyType", "1");
        ApiClient.getInstance2().postInBackgroundQueued(getRoute(), params, getNonceFetchParams(), new ResultCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                Type jsonType = new TypeToken<ContactSyncResponse>() {
                }.getType();
                Gson gson = new Gson();
                ContactSyncResponse contacts;

                try {
                    // Gson returns null for a null or empty reply, so the listener can receive
                    // (null, null) with no exception.
                    contacts = gson.fromJson(response, jsonType);

                    listener.onContactFetched(null, contacts);
                } catch (Exception e) {
                    e.printStackTrace();

                    // Parse errors are wrapped in a new exception whose message starts with "Json
                    // parsing failed: ", so the listener never receives the Gson exception type
                    // itself.
                    listener.onContactFetched(new Exception("Json parsing failed: " + e.getLocalizedMessage()), null);
                }
            }

            @Override
            public void onFailed(@Nullable Exception e, @Nullable String failMessage) {

            }

            @Override
            public void onFailed(@org.jetbrains.annotations.Nullable String s) {
                Timber.i("fail");
                Timber.i(s);
                // The server's failure text becomes the exception message; the contacts argument
                // is always null on this path.
                listener.onContactFetched(new Exception(s), null);
            }
        }, false);
    }

    /**
     * Fetches one page of contacts changed since lastSyncTime; paging across results is left to
     * the caller, which passes each page number in turn.
     */
    public void getByPage(int page, ContactFetchListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastSyncTime", String.valueOf(lastSyncTime));
        params.put("pageNumber", String.valueOf(page));
        params.put("buddyType", "1");
        params.put("isPBX", "1");
        ApiClient.getInstance2().postInBackgroundQueued(getRoute(), params, getNonceFetchParams(), new ResultCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                Type jsonType = new TypeToken<ContactSyncResponse>() {
                }.getType();
                Gson gson = new Gson();
                ContactSyncResponse contacts;

                try {
                    contacts = gson.fromJson(response, jsonType);

                    listener.onContactFetched(null, contacts);
                } catch (Exception e) {
                    e.printStackTrace();

                    listener.onContactFetched(new Exception("Json parsing failed: " + e.getLocalizedMessage()), null);
                }
            }

            @Override
            public void onFailed(@Nullable Exception e, @Nullable String failMessage) {

            }

            @Override
            public void onFailed(@org.jetbrains.annotations.Nullable String s) {
                Timber.i("fail");
                Timber.i(s);
                listener.onContactFetched(new Exception(s), null);
            }
        }, false);
    }

    /**
     * Looks up one contact by filtering on the pin with isSingleUser set to "1", and reports only
     * the first match.
     */
    public void getByPin(String pin, SingleContactFetchListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("lastSyncTime", "0");
        params.put("buddyType", "1");
        params.put("filter", pin);
        params.put("isSingleUser", "1");
        ApiClient.getInstance2().postInBackgroundQueued(getRoute(), params, getNonceFetchParams(), new ResultCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                Type jsonType = new TypeToken<ContactSyncResponse>() {
                }.getType();
                Gson gson = new Gson();
                ContactSyncResponse contacts;

                try {
                    contacts = gson.fromJson(response, jsonType);

                    // A null response, a null list or an empty list all end in the same "Could not
                    // found contact" error; with three matches, only contacts.get(0) is delivered.
                    if (contacts != null && contacts.getContacts() != null && contacts.getContacts().size() > 0)
                        listener.onContactFetched(null, contacts.getContacts().get(0));
                    else
                        listener.onContactFetched(new Exception("Could not found contact in response"), null);
                } catch (Exception e) {
                    e.printStackTrace();

                    listener.onContactFetched(new Exception("Json parsing failed: " + e.getLocalizedMessage()), null);
                }
            }

            @Override
            public void onFailed(@Nullable Exception e, @Nullable String failMessage) {

            }

            @Override
            public void onFailed(@org.jetbrains.annotations.Nullable String s) {
                Timber.i("fail");
                Timber.i(s);
                listener.onContactFetched(new Exception(s), null);
            }
        }, false);
    }

    /**
     * Replaces the locally stored emergency contacts with the list in the JSON, skipping all
     * writes when it finds no change.
     */
    public void parseEmergencyContact(String jsonEmergency) {
        try {
            Gson gson = new Gson();
            EmergencyContactResponse emergencyContactResponse = gson.fromJson(jsonEmergency, EmergencyContactResponse.class);

            ArrayList<Contact> contacts = new ArrayList<>();
            ArrayList<String> matchedEmergencyNumber = new ArrayList<>();

            // The processed numbers already stored, read before any write, so the comparison and
            // the later deletes both act on the pre-sync state.
            List<String> oldEmergencyNumber = ContactRepo.get().getAllEmergencyContactsProcessedNumber();

            for (ContactItem contactItem : emergencyContactResponse.getContactList()) {
                Timber.d("fetchEmergencyContact getName: %s", contactItem.getName());
                Timber.d("fetchEmergencyContact getPinNo: %s", contactItem.getPinNo());
                Timber.d("fetchEmergencyContact getDisplayNumber: %s", contactItem.getDisplayNumber());
                Timber.d("fetchEmergencyContact getPriority: %s", contactItem.getPriority());
                Timber.d("fetchEmergencyContact getCategory: %s", contactItem.getCategory());
                Timber.d("fetchEmergencyContact --------------------------------------------");

                // The raw pin number from the reply is checked against the stored processed
                // numbers; only pins found there count as matched.
                if (oldEmergencyNumber.contains(contactItem.getPinNo()))
                    matchedEmergencyNumber.add(contactItem.getPinNo());

                // The translated number is used as processed number, phone number, contact id and
                // lookup key, while the display number is kept as the visible number.
                String processed = PhoneNumberUtil.translateNumber(contactItem.getPinNo());

                contacts.add(
                    Contact.newBuilder()
                        .setName(contactItem.getName())
                        .setNumber(contactItem.getDisplayNumber())
                        .setProcessedNumber(processed)
                        .setPhoneNumber(processed)
                        .setContact_id(processed)
                        .setLookUpKey(processed)
                        .withIsSignedUp(true)
                        .build()
                );
            }
            // The stored numbers are compared with the matched ones to find entries the server no
            // longer lists.
            List<String> deletedEmergencyNumber = Util.findUncommonItems(oldEmergencyNumber, matchedEmergencyNumber);
            Timber.d("fetchEmergencyContact load oldEmergencyNumber %s", oldEmergencyNumber);
            Timber.d("fetchEmergencyContact load matchedEmergencyNumber %s", matchedEmergencyNumber);
            Timber.d("fetchEmergencyContact load deletedEmergencyNumber %s", deletedEmergencyNumber);

            // Example: stored [A, B] and a reply of A and B, both matched, gives no deletions and
            // 2 == 2, so nothing is written; a reply of A, B and C fails the size check and the
            // whole set is replaced.
            if (deletedEmergencyNumber.isEmpty() && oldEmergencyNumber.size() == contacts.size()) {
                Timber.d("fetchEmergencyContact synced, no changes found");
            } else {
                // Every old emergency contact and its subscriber row is removed, not only the
                // deleted ones, because the full new list is inserted right after.
                ContactRepo.get().deleteOldContactByProcessedNumberList(oldEmergencyNumber);

                SubscriberRepo.get().deleteOldSubscriberByNumberList(oldEmergencyNumber);

                Timber.d("fetchEmergencyContact load and deleted " + oldEmergencyNumber.size() + " contacts");

                // The size of this returned list is what the log reports as saved.
                List<?> insertedContacts = ContactRepo.get().insertAll(contacts);

                for (Contact contact : contacts) {
                    SubscriberRepo.get().createSubscriber(contact.processedNumber, contact.processedNumber);

                    // A session request is made for each new contact only while Util.e2e() returns
                    // 1.
                    if (Util.e2e() == 1)
                        SessionManagement.makeCreateSessionRequest(contact.processedNumber);
                }

                Timber.d("fetchEmergencyContact load and saved " + insertedContacts.size() + " contacts");
            }
        } catch (Exception e) {
            // Any failure, including a null reply that makes getContactList throw, is only logged;
            // the exception does not reach the caller.
            Timber.e("fetchEmergencyContact Exception: %s", e.getMessage());
        }
    }

    public void saveLastSyncTime(long lastSyncTime) {
        // Stores 30,000 less than the given time, e.g. 1,700,000 is saved as 1,670,000, so a sync
        // that starts from the stored value begins that much earlier.
        PreferenceDataManager.quickPut(CONTACTS_LAST_SYNC_TIME, lastSyncTime - 30_000);
    }

    /**
     * Directory search by pin across many users (isSingleUser "0"), page by page, parsed into
     * DirectorySearchResponse rather than ContactSyncResponse.
     */
    public void searchPin(String pin, int page, DirectorySearchFetchListener listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNumber", String.valueOf(page));
        params.put("lastSyncTime", "0");
        params.put("buddyType", "1");
        params.put("filter", pin);
        params.put("isSingleUser", "0");
        params.put("isPBX", "1");
        ApiClient.getInstance2().postInBackgroundQueued(getRoute(), params, getNonceFetchParams(), new ResultCallback() {
            @Override
            public void onSuccess(@Nullable String response) {
                Timber.d("ContactSyncResponse: %s", response);

                DirectorySearchResponse contacts;

                try {
                    Gson gson = new Gson();
                    // As in the other fetches, an empty or null reply parses to null and is passed
                    // on as (null, null).
                    contacts = gson.fromJson(response, DirectorySearchResponse.class);

                    listener.onContactFetched(null, contacts);
                } catch (Exception e) {
                    e.printStackTrace();

                    Timber.e("ContactSyncResponse Json parsing failed: %s", e.getMessage());

                    listener.onContactFetched(new Exception("Json parsing failed: " + e.getLocalizedMessage()), null);
                }
            }

            @Override
            public void onFailed(@Nullable Exception e, @Nullable String failMessage) {

            }

            @Override
            public void onFailed(@org.jetbrains.annotations.Nullable String s) {
                Timber.e("ContactSyncResponse fail: %s", s);
                listener.onContactFetched(new Exception(s), null);
            }
        }, false);
    }

    /**
     * A path relative to ApiClient's server, used only by fetchEmergencyContact.
     */
    private String getEmergencyContactRoute() {
        return "/api/v2/emergencyNumberListAPI.jsp";
    }

    /**
     * A single contact-list path used by getAll, getByPage, getByPin and searchPin; the request
     * parameters tell the calls apart.
     */
    private String getRoute() {
        return "/api/v2/contactList.jsp";
    }
}
