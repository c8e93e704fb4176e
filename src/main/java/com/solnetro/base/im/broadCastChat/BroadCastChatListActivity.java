/*
 * Shows the broadcast chat list in a fragment and lets the user start a new broadcast list.
 * Tapping the create button opens a contact picker with a ContactPickListener of kind 0, and this
 * screen closes right after launching the picker. When contacts are picked, that listener calls
 * createBroadcastGroup with the selected ids.
 */
package com.solnetro.base.im.broadCastChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import app.state.FeatureFlags2;

import com.solnetro.base.im.R;
import com.solnetro.base.im.chatCreation.ChatStarter;
import com.solnetro.base.im.chatList.ChatListFragment;
import com.solnetro.base.im.util.ImViewSetup;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.types.ContactType;

import java.util.ArrayList;

public class BroadCastChatListActivity extends BaseDialerActivity {
    /**
     * Reached from ContactPickListener kind 0, which casts its stored activity to this class. Only
     * the selected ids are handed to ChatStarter to create the broadcast group chat.
     */
    public static void createBroadcastGroup(BroadCastChatListActivity activity, ArrayList<String> selected, ArrayList<String> notSelected) {
        ChatStarter.createBroadcastGroupChat(activity, selected);
    }

    public static void start(Context context){
        Intent starter = new Intent(context, BroadCastChatListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_list);
        ImViewSetup.setUpToolbar(this, getString(com.alaap.app.R.string.broadcast_title), true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(
                R.id.containerOne, ChatListFragment.getInstance(3), "broadcast_list_frag");
        transaction.commit();
        findViewById(R.id.create_broadcast_list).setOnClickListener(v -> {
            ContactPickerActivity.startPicker(BroadCastChatListActivity.this, ContactType.APP, null, FeatureFlags2.pickerMode, false, false, new ContactPickListener(BroadCastChatListActivity.this, 0));
            BroadCastChatListActivity.this.finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item closes the screen, yet every item is reported as consumed
        // by returning true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
