/*
 * Fills the chat window's SMS rate label from a rate lookup: on success it shows the text before
 * the first "<br/>" tag, formatted with the stored currency, and on a message-only failure it
 * shows a not-free notice, with both updates posted to the UI thread.
 */
package com.solnetro.base.im.theWindow;

import android.widget.TextView;

import callback.ResultCallback;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

class ChatWindowActivity$11 implements ResultCallback {

   private final ChatWindowActivity activity;

   public ChatWindowActivity$11(ChatWindowActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(String result) {
      activity.runOnUiThread(() -> {
         // A null result or one without "<br/>" leaves the label unchanged; for example
         // "0.05<br/>x" gives rate "0.05".
         if (result != null && result.contains("<br/>")) {
            String rate = result.substring(0, result.indexOf("<br/>"));
            TextView smsRateView = ChatWindowActivity.getSmsRateView(activity);
            smsRateView.setText(String.format(activity.getString(R.string.sms_rate_), rate, PreferenceDataManager.getCurrency()));
         }
      });
   }

   @Override
   public void onFailed(Exception exception, String message) {
   }

   @Override
   public void onFailed(String message) {
      activity.runOnUiThread(() -> {
         ChatWindowActivity.getSmsRateView(activity).setText(R.string.this_service_is_not_free);
      });
   }
}
