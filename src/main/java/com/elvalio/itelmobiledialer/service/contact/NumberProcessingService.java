/*
 * Builds a cache in DialerService that maps each phone number in the device contacts to a
 * digits-only international form. Each start command reads the "country_code" extra, clears the
 * cache and posts processContacts to a private HandlerThread after 100 ms. The loop stops early
 * when the volatile running flag turns false, which a later start or onDestroy causes. Because all
 * work runs on that one thread, a newer pass starts only after the old one has left its loop.
 * Numbers the quick prefix rules cannot settle go to normalizeNumber, which uses libphonenumber.
 */
package com.elvalio.itelmobiledialer.service.contact;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.elvalio.itelmobiledialer.service.DialerService;

import java.util.regex.Pattern;

public class NumberProcessingService extends Service {
    Handler handler;
    public volatile boolean running = true;
    int countryCode;

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("NumberProcessingService");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // Clearing the flag makes a pass that is still looping stop at its next row before the
        // rescan runs.
        running = false;
        countryCode = intent.getExtras().getInt("country_code");
        DialerService.getNumberCache().clear();
        handler.postDelayed(this::processContacts, 100);
        // START_REDELIVER_INTENT has the system hand this intent, with its country code, back
        // again if the process is killed before the command finishes.
        return START_REDELIVER_INTENT;
    }

    private void processContacts() {
        running = true;
        long millis = System.currentTimeMillis();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String selection = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "=1";

        Cursor c = getContentResolver().query(uri, projection, selection, null, null);

        while (c != null && c.moveToNext() && running) {
            String number = c.getString(0);
            String normalizedNumber = number;

            // USSD-like codes and numbers containing letters are kept as they are
            if (!(number.startsWith("*") && number.endsWith("#")) && !Pattern.compile("[a-zA-Z]+").matcher(number).find()) {
                // Strips every non-digit, the plus sign included. For example, with countryCode
                // 44, "07911 123456" becomes "07911123456", and the "0" branch below turns it into
                // "447911123456".
                normalizedNumber = number.replaceAll("\\D", "");
                if (normalizedNumber.startsWith("+")) {
                    normalizedNumber = normalizedNumber.substring(1);
                }

                // A "00" prefix is dropped outright. A leading "0" is swapped for the country code
                // only when the string has at least 7 digits, and a string of 7 or more digits
                // that already begins with the code's digits is kept as it is.
                if (normalizedNumber.startsWith("00")) {
                    normalizedNumber = normalizedNumber.substring(2);
                } else if (normalizedNumber.startsWith("0") && normalizedNumber.length() >= 7) {
                    normalizedNumber = countryCode + normalizedNumber.substring(1);
                } else if (normalizedNumber.startsWith("" + countryCode) && normalizedNumber.length() >= 7) {
                    // already carries the country code
                } else {
                    normalizedNumber = normalizeNumber(number, countryCode);
                }
            }

            // The raw contact string is the key, so a number stored on several contacts lands on
            // the same entry with the same value.
            DialerService.getNumberCache().put(number, normalizedNumber);
        }

        if (c != null) {
            c.close();
        }
    }

    /**
     * Returns the input unchanged when the number is not valid for the region of cCode or when
     * parsing throws. Otherwise it returns the INTERNATIONAL format reduced to digits, e.g. "+44
     * 7911 123456" becomes "447911123456".
     */
    private static String normalizeNumber(String number, int cCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String isoCode = phoneUtil.getRegionCodeForCountryCode(cCode);
        try {
            Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(number, isoCode);
            if (!phoneUtil.isValidNumber(phoneNumber)) {
                return number;
            }
            number = phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            number = number.replaceAll("\\D", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return number;
    }

    @Override
    public void onDestroy() {
        // Stops any running pass first; quitSafely then lets messages that are already due finish
        // before the looper ends.
        running = false;
        handler.getLooper().quitSafely();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
