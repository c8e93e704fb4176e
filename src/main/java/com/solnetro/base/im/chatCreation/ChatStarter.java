/*
 * Turns a list of picked numbers into a chat: an empty list shows a toast, one number opens a
 * direct chat, and two or more open the group-creation screen marked as a broadcast.
 */
package com.solnetro.base.im.chatCreation;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alaap.app.R;
import app.chat.ChatStarter2;
import com.solnetro.base.im.groupcreation.GroupChatCreationActivity;

import java.util.List;

import timber.log.Timber;

public class ChatStarter {

    public static void createBroadcastGroupChat(Context context, List<String> selectedNumbers) {
        if (selectedNumbers.size() == 0) {
            Toast.makeText(context, context.getString(R.string.pleaseSelectOneContact), Toast.LENGTH_LONG).show();
        } else if (selectedNumbers.size() == 1) {
            ChatStarter2.openChat(context, selectedNumbers.get(0), false, false, false, false);
        } else {
            Intent i = new Intent(context, GroupChatCreationActivity.class);
            // The list is copied into a String array because the extra is put as String[]. With
            // three numbers the array has length 3, and each number is logged as it is copied.
            String[] selectedNumbersArray = new String[selectedNumbers.size()];
            Timber.i("[createBroadcastGroupChat] selectedMembersNumber length %s", selectedNumbersArray.length);
            for (int j = 0; j < selectedNumbers.size(); j++) {
                selectedNumbersArray[j] = selectedNumbers.get(j);
                Timber.i("[createBroadcastGroupChat] selectedNumbersNumber %s", selectedNumbersArray[j]);
            }
            i.putExtra("KEY_SELECTED_MEMBERS", selectedNumbersArray);
            i.putExtra("KEY_IS_BROADCAST", true);
            context.startActivity(i);
        }
    }

}
