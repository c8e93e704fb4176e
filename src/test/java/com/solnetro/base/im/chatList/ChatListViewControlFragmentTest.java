package com.solnetro.base.im.chatList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alaap.app.R;
import com.solnetro.base.im.groupcreation.GroupChatCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
