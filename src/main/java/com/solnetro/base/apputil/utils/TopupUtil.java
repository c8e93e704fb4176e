/*
 * Holds two fixed country lists and small helpers for the app's package name and the soft
 * keyboard. The lists are public, mutable ArrayLists filled by an instance initializer, and the
 * keyboard helpers swallow any exception as a debug log.
 */
package com.solnetro.base.apputil.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import timber.log.Timber;

public class TopupUtil {
    private static final String TAG = "TopupUtil";
    /**
     * Entries are lowercase, so an exact match needs lowercased input.
     */
    public static final ArrayList<String> COUNTRY_LIST_DISTINCT_FLAG = new ArrayList<String>() {{
        add("abkhazia");
        add("azerbaijan");
        add("georgia");
        add("guadeloupe");
        add("pridnestrovie (transnistria");
        add("northern cyprus");
        add("sain5r4t barthelemy");
        add("somalia");
    }};

    /**
     * Entries are uppercase three-letter codes.
     */
    public static final ArrayList<String> COUNTRY_LIST_MTU_DISABLED = new ArrayList<String>() {{
        add("SGP");
        add("HKG");
    }};

    public static String getMainPackageName(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    public static void hideSoftKeyPad(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Throws when no view has focus, as getCurrentFocus then returns null; the catch turns
            // that into a log line and a no-op.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            Timber.d(TAG + " " + Log.getStackTraceString(e));
        }
    }

    public static void showSoftKayPad(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Toggles rather than shows, so with the keyboard already up this call may hide it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);


        } catch (Exception e) {
            Timber.d(TAG + " " + Log.getStackTraceString(e));
        }


    }

}
