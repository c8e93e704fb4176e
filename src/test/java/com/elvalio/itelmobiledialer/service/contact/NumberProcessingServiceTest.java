package com.elvalio.itelmobiledialer.service.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import com.elvalio.itelmobiledialer.service.DialerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NumberProcessingServiceTest {

    /** The phone's contacts: two numbers. */
    public static class Contacts extends ContentProvider {
        static volatile boolean readOnMainThread;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            readOnMainThread = Looper.myLooper() == Looper.getMainLooper();
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"01712-345678"});
            cursor.addRow(new Object[]{"0044 20 1234 5678"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void startingItCachesEachContactNumberInInternationalForm() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Intent start = new Intent().putExtra("country_code", 880);
        NumberProcessingService service = Robolectric.buildService(NumberProcessingService.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(service.handler.getLooper()).idle();

        assertEquals("8801712345678", DialerService.getNumberCache().get("01712-345678"));
        assertEquals("442012345678", DialerService.getNumberCache().get("0044 20 1234 5678"));
    }

    @Test
    public void theAddressBookIsReadOffTheMainThreadSoTheScreenKeepsResponding() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.readOnMainThread = true;
        Intent start = new Intent().putExtra("country_code", 880);
        NumberProcessingService service = Robolectric.buildService(NumberProcessingService.class, start).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        shadowOf(service.handler.getLooper()).idle();

        assertFalse(Contacts.readOnMainThread);
        assertEquals("8801712345678", DialerService.getNumberCache().get("01712-345678"));
    }
}
