package com.solnetro.base.im.theWindow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData;
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowCallStatusTest {

    @Test
    public void aCallEndClosesTheChatWindowsCallStatusBar() {
        // The toolbar's presence row reads the peer from the store and the app's strings.
        com.solnetro.base.apputil.arch.AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        com.solnetro.base.apputil.arch.Supplier.initialize(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", "8801700000000");
        ActivityController<ChatWindowActivity> window = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        ChatWindowActivity activity = window.get();
        View bar = ChatWindowActivity.getCallStatusLayout(activity);
        bar.setVisibility(View.VISIBLE);
        ChatWindowActivity.getCallStatusTextView(activity).setText("00:42");

        new ChatWindowActivity$2(activity).performOnEvent(CallEventType.CALL_END, new CallEventData("1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", ChatWindowActivity.getCallStatusTextView(activity).getText().toString());
        // A window left open would go on writing its chat into the shared MessageMemory.
        window.pause().stop().destroy();
    }
}
