package com.solnetro.base.im.importantMessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import app.chat.ChatStarter2;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImportantMessageActivityTest {

    private static final String PEER = "8801722222222";

    private static Message stored(String callerId, String content, boolean important) {
        Message message = new Message();
        message.callerId = callerId;
        message.number = PEER;
        message.groupId = "";
        message.content = content;
        message.messageType = 1;
        message.isReadyToView = true;
        message.isImportantMessage = important;
        message.date = new Date(1_700_000_000_000L);
        message.displayTime = message.date;
        return message;
    }

    private static List<String> shownTexts(ImportantMessageActivity activity) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < activity.binding.chatList.getChildCount(); i++) {
            TextView text = activity.binding.chatList.getChildAt(i).findViewById(R.id.tvMessage);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void listsTheChatsStarredMessagesOnly() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> {
            MessageRepo.get().createMessageLog(stored("starred-1", "the meeting is at nine", true));
            MessageRepo.get().createMessageLog(stored("plain-1", "see you", false));
        });
        worker.start();
        worker.join();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openImportantMessages(caller, PEER, "Rahim", false);
        ImportantMessageActivity activity = Robolectric.buildActivity(ImportantMessageActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 200 && shownTexts(activity).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }

        List<String> expected = new ArrayList<>();
        expected.add("the meeting is at nine");
        assertEquals(expected, shownTexts(activity));
        assertEquals("Rahim", activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.binding.loadingProgress.getVisibility() != android.view.View.VISIBLE);
    }
}
