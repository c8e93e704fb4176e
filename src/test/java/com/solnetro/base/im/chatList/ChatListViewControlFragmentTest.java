package com.solnetro.base.im.chatList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.im.groupcreation.GroupChatCreationActivity;
import com.elvalio.itelmobiledialer.contact.list.ContactListItem;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChatListViewControlFragmentTest {

    @Test
    public void theBroadcastPickOpensABroadcastListToName() {
        AppCompatActivity dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatListViewControlFragment chatList = ChatListViewControlFragment.getInstance();
        dashboard.getSupportFragmentManager().beginTransaction().add(chatList, "chats").commitNow();

        new ContactPickedHandler(2, chatList).onContactPicked(
                new ArrayList<>(Arrays.asList("8801711111111", "8801722222222")), new ArrayList<>());

        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertArrayEquals(new String[]{"8801711111111", "8801722222222"}, started.getStringArrayExtra("KEY_SELECTED_MEMBERS"));
        GroupChatCreationActivity creation = Robolectric.buildActivity(GroupChatCreationActivity.class, started).setup().get();
        assertEquals(creation.getString(R.string.broadcast_title), creation.getSupportActionBar().getTitle());
    }

    @Test
    public void aNewChatPickedFromTheContactsGoesToTheContactsInternationalNumber() throws InterruptedException {
        AppCompatActivity dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatListViewControlFragment chatList = ChatListViewControlFragment.getInstance();
        dashboard.getSupportFragmentManager().beginTransaction().add(chatList, "chats").commitNow();
        chatList.onOptionsItemSelected(new RoboMenuItem(R.id.action_single_chat));
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ContactListItem saved = new ContactListItem();
        saved.number = "01711000102";
        saved.processedNumber = "8801711000102";
        ContactPickerUtil.selectedContacts.add(saved);
        picker.done(null);

        Intent chat = null;
        for (int i = 0; i < 100 && chat == null; i++) {
            Thread.sleep(50);
            chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("com.solnetro.base.im.theWindow.ChatWindowActivity", chat.getComponent().getClassName());
        assertEquals("8801711000102", chat.getStringExtra("KEY_NUMBER"));
    }
}
