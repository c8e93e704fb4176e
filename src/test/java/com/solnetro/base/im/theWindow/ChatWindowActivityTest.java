package com.solnetro.base.im.theWindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChatWindowActivityTest {

    private static final String PEER = "8801711111111";

    /** Room refuses the main thread, which is the test's under Robolectric. */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread worker = new Thread(work);
        worker.start();
        worker.join();
    }

    /** Runs the main looper until the condition holds (paging and the send run off it). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> shownTexts(ChatWindowActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.rvMessages.getChildCount(); i++) {
            TextView text = activity.rvMessages.getChildAt(i).findViewById(R.id.tvMessage);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void theChatShowsItsStoredMessagesAndASentTextJoinsThem() throws InterruptedException {
        AppContext.getAccess().setContext(RuntimeEnvironment.getApplication());
        Supplier.initialize(RuntimeEnvironment.getApplication());
        PreferenceDataManager.register(RuntimeEnvironment.getApplication());
        Message stored = new Message();
        stored.callerId = "stored-1";
        stored.number = PEER;
        stored.groupId = "";
        stored.content = "hello from the peer";
        stored.messageType = 1;
        stored.isReadyToView = true;
        stored.date = new Date(1_700_000_000_000L);
        stored.displayTime = stored.date;
        onWorker(() -> MessageRepo.get().createMessageLog(stored));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", PEER);
        ActivityController<ChatWindowActivity> window = Robolectric.buildActivity(ChatWindowActivity.class, intent).setup();
        ChatWindowActivity activity = window.get();
        await(() -> shownTexts(activity).contains("hello from the peer"));

        ((EditText) activity.findViewById(R.id.etMessage)).setText("hi back");
        activity.findViewById(R.id.ivSend).performClick();
        await(() -> shownTexts(activity).contains("hi back"));

        AtomicReference<List<Message>> all = new AtomicReference<>();
        onWorker(() -> all.set(MessageRepo.get().getAll()));
        Message sent = all.get().get(all.get().size() - 1);
        assertEquals("hi back", sent.content);
        assertEquals(PEER, sent.number);
        assertEquals(0, sent.messageType);
        assertEquals("", ((EditText) activity.findViewById(R.id.etMessage)).getText().toString());
        // A window left open would go on writing its chat into the shared MessageMemory.
        window.pause().stop().destroy();
    }
}
