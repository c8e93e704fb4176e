/*
 * Lists broadcast chats in a ChatListFragment and starts a new one through the contact picker. The
 * number of picked contacts decides the path. None shows a toast, one opens a direct chat with
 * that number, and two or more open GroupChatCreationActivity with the numbers and a broadcast
 * flag set.
 */
package com.elvalio.itelmobiledialer.chat.broadCastChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.chat.chatWindow.ChatWindowLauncher;
import com.elvalio.itelmobiledialer.chat.list.ChatListFragment;
import com.elvalio.itelmobiledialer.contact.list.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.ims.GroupChatCreationActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.List;

public class BroadCastChatListActivity extends BaseActivity {


    public static void start(Context context) {

        context.startActivity(new Intent(context, BroadCastChatListActivity.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_broadcast_list);


        ToolbarHelper.setup(this, getString(R.string.broadcast_title));

        getSupportFragmentManager()
                .beginTransaction()
                .add(
                        R.id.containerOne,
                        ChatListFragment.newInstance(3),
                        "broadcast_list_frag")
                .commit();


        findViewById(R.id.create_broadcast_list).setOnClickListener(this::openContactPicker);


    }

    private void openContactPicker(View view) {

        // finish runs right after the picker is launched. The callback the picker holds is still
        // this instance's startBroadcastChat.
        ContactPickerActivity.startPicker(BroadCastChatListActivity.this, ContactType.APP, null, FeatureFlags.getMaxSelection(), false, false, this::startBroadcastChat);

        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so none falls through to the superclass.
        return true;
    }


    private void startBroadcastChat(List selectedContactNumbers, List selectedContactItems) {
        // For example, picking three numbers builds a three-element array in picked order, while
        // picking one number goes straight to a chat with it.
        int memberSize = selectedContactNumbers.size();
        if (memberSize == 0) {
            Toast.makeText(this, getString(R.string.pleaseSelectOneContact), Toast.LENGTH_LONG).show();
        } else if (memberSize == 1) {
            ChatWindowLauncher.openChat(BroadCastChatListActivity.this, (String) selectedContactNumbers.get(0), false, false, false, false);
        } else {
            Intent intent = new Intent(BroadCastChatListActivity.this, GroupChatCreationActivity.class);
            String[] selectedMembers = new String[selectedContactNumbers.size()];
            Logger.log("ChatStarter", "[createBroadcastGroupChat] selectedMembersNumber length " + selectedMembers.length);

            for (int i = 0; i < selectedMembers.length; i++) {
                selectedMembers[i] = (String) selectedContactNumbers.get(i);
                Logger.log("ChatStarter", "[createBroadcastGroupChat] selectedNumbersNumber " + selectedMembers[i]);
            }
            // The numbers go under KEY_SELECTED_MEMBERS, the same key
            // BroadCastChatCreationActivity reads, and KEY_IS_BROADCAST is set to true.
            intent.putExtra("KEY_SELECTED_MEMBERS", selectedMembers);
            intent.putExtra("KEY_IS_BROADCAST", true);
            startActivity(intent);
        }
    }

}
