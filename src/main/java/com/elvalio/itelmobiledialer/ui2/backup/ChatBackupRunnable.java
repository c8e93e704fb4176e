/*
 * Runnable with three modes for the backup settings activity. Mode 0 loads the messages from the
 * database, serializes them to JSON with Gson, shifts each character by a key taken from the user
 * name, and hands the result to a TaskRunner through Executor.ex. Mode 1 resets the backup button
 * text, and mode 2 or any other value also hides the progress bar.
 */
package com.elvalio.itelmobiledialer.ui2.backup;

import android.view.View;

import com.alaap.app.R;
import com.google.gson.Gson;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;

import app.mpesa.TaskRunner;

import timber.log.Timber;

public final class ChatBackupRunnable implements Runnable {
    public final int mode;
    public final ChatBackupSettingsActivity activity;

    public ChatBackupRunnable(ChatBackupSettingsActivity activity, int value) {
        mode = value;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                Gson gson = new Gson();
                JsonMessageData jsonMessageData = new JsonMessageData();
                jsonMessageData.initializeFromDatabase();
                Timber.d("burn message %s", gson.toJson(jsonMessageData).toString());

                String message = gson.toJson(jsonMessageData);
                activity.getApplicationContext();

                // Shift every character by a key derived from the user name
                int x;
                StringBuilder encodedMessage = new StringBuilder();
                String ID = PreferenceDataManager.getUserName();
                int sum = 0;
                int i;
                for (i = 0; i < ID.length(); i++) {
                    sum += ID.charAt(i);
                }
                // The key is the sum of the user name's char codes modulo 71, so it lies between 0
                // and 70. For the user name "ab", 97 + 98 = 195 and 195 % 71 = 53, so 'A' (65)
                // becomes 'v' (118).
                x = sum % 71;
                for (i = 0; i < message.length(); i++) {
                    encodedMessage.append((char) (message.charAt(i) + x));
                }
                Timber.d("encodeString: %s", encodedMessage.toString());

                final String finalEncodedMessage = encodedMessage.toString();

                Executor.ex(new TaskRunner(3, activity, finalEncodedMessage));
                Timber.d("backup check backUpChatNow ".concat(message));

                break;
            case 1:
                activity.backupNowText.setText(activity.getString(R.string.backup_now));
                break;
            case 2:
            default:
                activity.backupNowText.setText(activity.getString(R.string.backup_now));
                activity.progressBar.setVisibility(View.GONE);

                break;
        }
    }
}
