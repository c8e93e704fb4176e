/*
 * Runs one of two contact jobs on a ContactManagerService, chosen by mode. Mode 0 loads contact
 * data into the local database. Any other mode pulls contacts from the Android contacts provider
 * into local repositories, using a stored last-sync time to limit which rows count as updated.
 * That path marks service.loading while it works and broadcasts two completion intents afterwards.
 * The new sync time is stored only after both cursors have been processed.
 */
package app.sync;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import app.state.AppGlobals;

import com.solnetro.base.data.db.ContactAppDatabaseLoader;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.util.AppConstants;

import app.listeners2.ContactsPermission;
import app.ui.settings.LogoutHelper;

import timber.log.Timber;

public final class ContactSyncTask implements Runnable {

    public final int mode;
    public final ContactManagerService service;

    public ContactSyncTask(ContactManagerService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void run() {
        // Only 0 selects the load; every other value, negatives included, runs the sync.
        switch (mode) {
            case 0: {
                loadContactData(service);
                break;
            }
            default: {
                syncModifiedContacts(service);
                break;
            }
        }
    }

    private void loadContactData(ContactManagerService service) {
        service.loadContactDataInLocalDB();
    }

    private void syncModifiedContacts(ContactManagerService service) {
        try {
            // Without contact permission this returns straight out of the method, so loading is
            // untouched and neither broadcast at the end is sent.
            if (!ContactsPermission.of(service).isPermissionGranted()) {
                Timber.i("[new_buddy_add] Does not have contact permission return");
                return;
            }

            service.loading = true;

            String[] remove_row_contact_mapping = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
            String[] update_row_contact_mapping = {ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.STARRED,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP};

            ContactRepo contactRepo = ContactRepo.get();
            int contactTableSize = contactRepo.getContactTableSize();
            // An empty local table resets the sync time to 0. The second query's ">= 0" then
            // matches every contact with a phone number, forcing a full reload.
            if(contactTableSize ==0) {
                Timber.i("[new_buddy_add] contactTableSize is zero");
                LogoutHelper.deleteLastContacts(service);
                PreferenceDataManager.setLastContactSyncTime(0);
            }

            String selection = "";
            String selection_for_recently_processed = "";

            String[] selectionArgs_remove_row_contact_mapping = null;
            String[] selectionArgs_update_row_contact_mapping = null;

            selection = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1";
            // Read after any reset above, so a reset makes this "0".
            String last_sync = String.valueOf(PreferenceDataManager.getLastContactSyncTime());
            // Uses ">=", so a contact updated exactly at the stored time is processed again on the
            // next run.
            selection_for_recently_processed = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1" + " AND " + ContactsContract.CommonDataKinds.Phone.CONTACT_LAST_UPDATED_TIMESTAMP + ">=?";

            selectionArgs_update_row_contact_mapping = new String[]{last_sync};

            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // All contact ids with a phone number, with no time filter, go to
            // deleteContactIdByContactIdNotFound.
            Cursor first = service.getContentResolver().query(uri, remove_row_contact_mapping, selection, selectionArgs_remove_row_contact_mapping, null);
            // Only rows updated at or after last_sync, passed as a bound argument, go to
            // updateModifiedContact.
            Cursor second = service.getContentResolver().query(uri, update_row_contact_mapping, selection_for_recently_processed, selectionArgs_update_row_contact_mapping, null);

            if (first != null) {
                ContactAppDatabaseLoader.deleteContactIdByContactIdNotFound(first);
            }
            if (second != null) {
                ContactAppDatabaseLoader.updateModifiedContact(second);
            }

            // The subscriber repo is refreshed only when AppGlobals.showDialpad is set and at
            // least one query returned a cursor.
            if (AppGlobals.showDialpad && (first != null || second != null)) {
                SubscriberSenderEntityRepo subscriberSenderEntityRepo_local = SubscriberSenderEntityRepo.get();
                subscriberSenderEntityRepo_local.syncWithNativeContactDatabase();
                subscriberSenderEntityRepo_local.allocateCallerId();
            }

            // Skipped when anything above throws, so a failed run leaves the previous sync time in
            // place.
            PreferenceDataManager.setLastContactSyncTime(System.currentTimeMillis());
        } catch (Exception e) {
            Timber.e("[new_buddy_add] Exception e %s", e.toString());
            service.loading = false;
            e.printStackTrace();
        }
        service.loading = false;
        // Both intents are scoped to the service's own package name.
        service.sendBroadcast(AppConstants.createSignalIntent(service.getPackageName(), "TYPE_CONTACT_INFO_LOADED_SIGNAL"));

        service.sendBroadcast(AppConstants.createBroadcastIntent(service.getPackageName()));
    }

}
