/*
 * Serves two callback roles, and which one applies decides what its two untyped fields must hold.
 * A date pick passes them, cast to ContactSender and File, to ContactSender.handleDateSelected. A
 * completed future parses a JSON string, builds a TenorGif from each element of its results array,
 * adds each to the stored list, then makes the adapter's items match that list and refreshes it.
 */
package com.solnetro.base.im.chat_window.messageSender;

import com.koushikdutta.async.future.FutureCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import ui.CallbackAdapter;
import dates.DateSelectionListener;
import tenor.TenorGif;
import chat.gif.TenorGifAdapter;

public final class ContactResultsCallback implements DateSelectionListener, FutureCallback {
    /**
     * Holds a ContactSender for date picks or an ArrayList of gifs for futures; a cast in the
     * other method throws ClassCastException.
     */
    public final Object list;
    public final Object holder;

    public ContactResultsCallback(Object list, Object holder) {
        this.list = list;
        this.holder = holder;
    }

    @Override
    public final void onDateSelected(Date date, boolean flag) {
        ContactSender.handleDateSelected((ContactSender) this.list, (File) this.holder, date, flag);
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        ArrayList arrayList = (ArrayList) this.list;
        CallbackAdapter callbackAdapter = (CallbackAdapter) this.holder;
        String str = (String) result;
        if (e == null) {
            try {
                JSONObject jsonObject = new JSONObject(str);

                JSONArray gifArray = jsonObject.getJSONArray("results");

                for (int i = 0; i < gifArray.length(); i++) {
                    JSONObject gifObject = gifArray.getJSONObject(i);

                    TenorGif gif = new TenorGif(gifObject);

                    arrayList.add(gif);
                }

                // The value is discarded, but a missing next key throws JSONException, so the
                // catch skips the adapter refresh even though the list already holds the new gifs.
                jsonObject.getString("next");

                TenorGifAdapter tenorGifAdapter = (TenorGifAdapter) callbackAdapter.target;

                ArrayList itemList = tenorGifAdapter.items;

                // Clearing before addAll keeps the adapter equal to the list, so gifs kept from
                // earlier calls on this list are not added twice.
                itemList.clear();
                itemList.addAll(arrayList);

                tenorGifAdapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return;
        }

        // On a failed future the error is only logged, and the list and adapter are left
        // unchanged.
        e.printStackTrace();

        callbackAdapter.getClass();
    }
}
