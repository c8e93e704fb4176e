/*
 * Wraps Android contacts access for the dialer. It adds or saves contacts through the system
 * insert-or-edit screen, opens the editor for a known number, stars contacts, and copies the
 * lookup keys of contacts matching a number into the app's SubscriberLookUp table. Apart from
 * createSubscriberLookupNow, the public methods check or request contacts permission through
 * ContactsPermission. The prompting paths do their work in a PermissionCallback and show a long
 * toast on rejection. createSubscriberLookup and updateFavouriteStatus silently do nothing without
 * permission.
 */
package com.solnetro.base.data.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import android.widget.Toast;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.subscribe.SubscriberLookUp;
import com.solnetro.base.data.db.repo.SubscriberLookUpRepo;
import com.elvalio.dialer.appdata.R;

import app.listeners2.ContactsPermission;
import app.listeners2.PermissionCallback;

import timber.log.Timber;

public class NativeContactUtil {

    // Stores a lookup entry for every native contact matching the number that is not yet known
    public static void createSubscriberLookupNow(Context context, String number) {
        Cursor cursor = getContactLookupKeyCursor(context, number);
        String lookUpKey;

        // A null cursor, as returned when the provider query fails, is skipped. An empty result
        // makes moveToFirst false, so no rows means no inserts.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                lookUpKey = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
                // Only keys not already in the lookup table are inserted, so repeating the call
                // does not re-add existing keys. Each new row pairs a contact's lookup key with
                // the number exactly as passed.
                if (!SubscriberLookUpRepo.get().checkForSubscriberLookupInLookupTable(lookUpKey)) {
                    final SubscriberLookUp user = SubscriberLookUp.newBuilder()
                            .lookUpKey(lookUpKey)
                            .number(number)
                            .build();
                    AppDatabase.get().subscriberLookUpDao().insert(user);
                    Timber.i("createSubscriberLookup subsciber added " + number);
                }


            } while (cursor.moveToNext());
        }

        // The cursor is closed after the loop whether or not any rows were found.
        if (cursor != null) {
            cursor.close();
        }
    }

    public static void addToContact(final Activity activity, final String number) {
        // TextUtils.isEmpty treats null and "" alike and sends both to a blank insert screen; any
        // other number is pre-filled.
        if (!TextUtils.isEmpty(number)) {
            saveContact(activity, number);
        } else {
            startCreateContactAction(activity);
        }
    }

    public static void createSubscriberLookup(Context context, String number) {
        // Unlike editContact, this never prompts: without permission the lookup is skipped. With
        // permission, a kind 1 ContactRunnable runs createSubscriberLookupNow through Executor.ex.
        if (ContactsPermission.of(context).isPermissionGranted()) {
            Executor.ex(new ContactRunnable(context, number));
        }
    }

    public static void editContact(Activity activity, String number) {
        // The prompt's result goes to NativeContactUtil$3, which on grant opens the editor for the
        // number's stored contact id.
        ContactsPermission.of(activity).requestPermission(activity, new NativeContactUtil$3(number, activity));

    }

    private static Cursor getContactLookupKeyCursor(Context context, String number) {
        // The number is URI-encoded and appended to the PhoneLookup filter URI, which matches
        // contacts by phone number. Display name and lookup key are requested, but only the key is
        // read by the caller.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.LOOKUP_KEY};
        return context.getContentResolver().query(uri, projection, null, null, null);
    }


    public static void saveContact(final Activity activity, final String number) {
        // Delegates with an empty name.
        saveContact(activity, number, "");
    }


    public static void startCreateContactAction(final Activity activity) {
        ContactsPermission.of(activity).requestPermission(activity, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                Intent addCont = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                addCont.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context rather than from the Activity.
                addCont.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    activity.getApplicationContext().startActivity(addCont);
                } catch (Exception ex) {
                    Timber.e("saveContact Exception: %s", ex.getMessage());
                }
            }

            @Override
            public void onPermissionRejected() {
                Toast.makeText(activity, R.string.contact_permission_denied, 1).show();
            }
        });

    }

    public static void updateFavouriteStatus(Context context, String lookUpKey, int status) {
        if (ContactsPermission.of(context).isPermissionGranted()) {
            android.content.ContentResolver cr = context.getContentResolver();
            // The lookup key is appended to CONTENT_LOOKUP_URI, so the update targets one contact
            // by key. The status is written directly into STARRED; for example, 1 stars the
            // contact and 0 unstars it.
            final android.net.Uri contactUri =
                    android.net.Uri.withAppendedPath(
                            android.provider.ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                            lookUpKey);
            android.content.ContentValues values = new android.content.ContentValues();
            values.put(
                    android.provider.ContactsContract.Contacts.STARRED,
                    status);
            cr.update(contactUri, values, null, null);
        }

    }

    public static void saveContact(final Activity activity,
                                   final String number,
                                   final String name) {
        // Only one leading plus is dropped: "+4915112345" becomes "4915112345". Numbers without a
        // leading plus pass through unchanged.
        final String finalPhoneNo = number.startsWith("+") ? number.substring(1) : number;
        ContactsPermission.of(activity).requestPermission(activity, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                final Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The name and the trimmed number pre-fill the fields of the insert-or-edit
                // screen.
                intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, finalPhoneNo);

                try {
                    activity.getApplicationContext().startActivity(intent);
                } catch (Exception ex) {
                    Timber.e("saveContact Exception: %s", ex.getMessage());
                }
            }

            @Override
            public void onPermissionRejected() {
                // Duration 1 is Toast.LENGTH_LONG, so a denial shows a long toast.
                Toast.makeText(activity, R.string.contact_permission_denied, 1).show();
            }
        });

    }

}
