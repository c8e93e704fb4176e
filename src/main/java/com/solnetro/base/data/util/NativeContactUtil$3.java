/*
 * Acts as the permission callback for editing a contact by phone number. On grant it passes a kind
 * 0 ContactRunnable to Executor.ex, which calls openContactEditor. That method reads the stored
 * contact id for the number from the app database, parses it to a long and hands an OpenEditorTask
 * to Gui, which launches the system edit screen. A rejection shows a long toast instead.
 */
package com.solnetro.base.data.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.elvalio.dialer.appdata.R;

import app.listeners2.PermissionCallback;

class NativeContactUtil$3 implements PermissionCallback {
    
        final String val$phoneNumber;
        final Activity val$activity;

        public NativeContactUtil$3(String number, Activity activity) {
            this.val$phoneNumber = number;
            this.val$activity = activity;
        }

        // Opens the native contact editor on the UI thread
        static class OpenEditorTask implements Runnable {
            final Activity val$activity;
            final long val$contactId;

            public OpenEditorTask(Activity activity, long contactId) {
                this.val$activity = activity;
                this.val$contactId = contactId;
            }

            @Override
            public void run() {
                Uri data;
                // -1 marks no usable contact and leads to the error toast. Any other id is
                // appended to the contacts content URI and opened with the edit action; for
                // example, id 42 gives a URI ending in /42.
                if (this.val$contactId != -1) {
                    Intent intent = new Intent("android.intent.action.EDIT");
                    data = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, this.val$contactId);
                    intent.setData(data);
                    this.val$activity.startActivity(intent);
                    return;
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(val$activity, R.string.somethingWentWrong, 0).show();
            }
        }

        public static void openContactEditor(Activity activity, String number) {
            // The DAO returns the id as a string, so a null or non-numeric value makes parseLong
            // throw NumberFormatException before anything is queued for the UI.
            long parseLong = Long.parseLong(AppDatabase.get().contactDao().getContactIdByFlatNumber(number));
            Gui.get().run(new OpenEditorTask(activity, parseLong));
        }

        @Override
        public void onPermissionGranted() {
            String number = val$phoneNumber;
            Activity activity = val$activity;
            // The permission prompt only decides whether the lookup and editor launch happen; the
            // work itself goes through Executor.ex.
            Executor.ex(new ContactRunnable(number, activity));
        }

        @Override
        public void onPermissionRejected() {
            Toast.makeText(val$activity, R.string.contact_permission_denied, 1).show();
        }
    }
