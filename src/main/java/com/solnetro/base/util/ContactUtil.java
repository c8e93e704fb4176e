/*
 * Opens the system insert-contact screen, prefilled with either an email address or a phone number
 * plus the profile picture stored for that id. addToContact picks the path by checking whether the
 * normalized id is a valid email. Both paths build one Photo data row, compress any bitmap to PNG
 * bytes, and pass the row through the Insert.DATA extra together with an empty name.
 */
package com.solnetro.base.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.data.ProfilePictureDataProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ContactUtil {

    public static void addEmailToContact(Context mContext, String emailID) {
        ArrayList<ContentValues> data = new ArrayList<>();
        Bitmap profilePicture = ProfilePictureDataProvider.getProfilePictureAsBitmap(emailID);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ContentValues row15 = new ContentValues();
        // Without a picture, the row still carries the Photo MIME type but has no PHOTO bytes.
        if (profilePicture != null) {
            // PNG is lossless, so compress ignores the quality value of 100.
            profilePicture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            row15.put(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray());
        }
        row15.put(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        data.add(row15);

        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        // An empty name leaves the name field blank for the user to fill in.
        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, emailID);
        mContext.startActivity(intent);
    }

    public static void addNumberToContact(Context mContext, String number) {
        ArrayList<ContentValues> data = new ArrayList<>();
        Bitmap profilePicture = ProfilePictureDataProvider.getProfilePictureAsBitmap(number);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ContentValues row15 = new ContentValues();
        if (profilePicture != null) {
            profilePicture.compress(Bitmap.CompressFormat.PNG, 100, stream);
            row15.put(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray());
        }
        row15.put(ContactsContract.Contacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        data.add(row15);

        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
        intent.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, data);

        intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        mContext.startActivity(intent);
    }
    public static void addToContact(Context ctx, String number) {
        // Calls getProperEmail twice, once to test and once to pass on, so an email is inserted in
        // its normalized form while a number goes through unchanged.
        if (Util.isValidEmail(Util.getProperEmail(number))) {
            addEmailToContact(ctx, Util.getProperEmail(number));
        } else {
            addNumberToContact(ctx, number);
        }

    }
}
