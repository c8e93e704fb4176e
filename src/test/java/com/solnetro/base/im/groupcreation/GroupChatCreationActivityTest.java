package com.solnetro.base.im.groupcreation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.EditText;

import com.alaap.app.R;

import app.chat.ChatStarter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GroupChatCreationActivityTest {

    @Test
    public void aNamedGroupOfThePickedMembersIsAskedOfTheDialerService() {
        Application app = RuntimeEnvironment.getApplication();
        List<String[]> commands = new ArrayList<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("creategroup")) commands.add(intent.getStringArrayExtra("creategroup"));
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"), Context.RECEIVER_NOT_EXPORTED);

        Activity chatList = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.startChat(chatList, new ArrayList<>(Arrays.asList("8801711111111", "8801722222222")));
        Intent started = shadowOf(chatList).getNextStartedActivity();
        GroupChatCreationActivity activity = Robolectric.buildActivity(GroupChatCreationActivity.class, started).setup().get();

        ((EditText) activity.findViewById(R.id.etGroupName)).setText("Friends");
        activity.findViewById(R.id.btnCreateGroup).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, commands.size());
        assertArrayEquals(new String[]{"8801711111111;8801722222222", "Friends"}, commands.get(0));
    }
}
