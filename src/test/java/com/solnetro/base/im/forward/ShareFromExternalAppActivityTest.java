package com.solnetro.base.im.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.util.ChatListItem;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.config.ViewConfig;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chatList.picker.ChatItemPickerAdapter;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import group.event.GroupKeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareFromExternalAppActivityTest {

    private static final String PEER = "8801733333333";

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

    /** The picker's row of the chat with that number, scrolled into view (other tests' chats may stand above it). */
    private static View rowOf(RecyclerView chats, String number) {
        ChatItemPickerAdapter adapter = (ChatItemPickerAdapter) chats.getAdapter();
        List<ChatListItem> items = adapter.snapshot().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (number.equals(items.get(i).number)) {
                chats.scrollToPosition(i);
            }
            RecyclerView.ViewHolder row = chats.findViewHolderForAdapterPosition(i);
            if (number.equals(items.get(i).number) && row != null) {
                return row.itemView;
            }
        }
        return null;
    }

    /** The stored messages with that text. */
    private static List<Message> storedWith(String content) {
        AtomicReference<List<Message>> found = new AtomicReference<>();
        try {
            onWorker(() -> found.set(MessageRepo.get().getAll().stream().filter(m -> content.equals(m.content)).collect(Collectors.toList())));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found.get();
    }

    @Test
    public void aTextSharedFromAnotherAppIsSentToThePickedChat() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        ViewConfig.newBuilder().withChatList(GuiType.Alaap).build();
        Message chat = new Message();
        chat.callerId = "chat-1";
        chat.number = PEER;
        chat.groupId = "";
        chat.content = "hello from the peer";
        chat.messageType = 1;
        chat.isReadyToView = true;
        chat.date = new Date(1_700_000_000_000L);
        chat.displayTime = chat.date;
        onWorker(() -> MessageRepo.get().createMessageLog(chat));

        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setClassName(app, ShareFromExternalAppActivity.class.getName());
        ShareFromExternalAppActivity activity = Robolectric.buildActivity(ShareFromExternalAppActivity.class, share).setup().get();
        RecyclerView chats = activity.findViewById(R.id.contactListFrame).findViewById(R.id.list);
        await(() -> rowOf(chats, PEER) != null);

        rowOf(chats, PEER).performClick();
        activity.findViewById(R.id.fab).performClick();
        await(() -> !storedWith("look at this").isEmpty() && shadowOf(activity).peekNextStartedActivity() != null);

        List<Message> sent = storedWith("look at this");
        assertEquals(1, sent.size());
        assertEquals(PEER, sent.get(0).number);
        assertEquals(0, sent.get(0).messageType);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatWindowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(PEER, opened.getStringExtra("KEY_NUMBER"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingThePickerReleasesItsListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        ViewConfig.newBuilder().withChatList(GuiType.Alaap).build();
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setClassName(app, ShareFromExternalAppActivity.class.getName());
        ActivityController<ShareFromExternalAppActivity> screen = Robolectric.buildActivity(ShareFromExternalAppActivity.class, share).setup();
        RecyclerView chats = screen.get().findViewById(R.id.contactListFrame).findViewById(R.id.list);
        ChatItemPickerAdapter adapter = (ChatItemPickerAdapter) chats.getAdapter();

        // The share screen closes.
        screen.pause().stop().destroy();

        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent("com.elvalio.itelmobiledialer.messageintent"))) {
            assertNotSame(ChatItemPickerAdapter.class, receiver.getClass().getEnclosingClass());
        }
        Field listeners = DialerEventHook.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        assertFalse(((List<?>) listeners.get(DialerEventHook.getInstance())).contains(adapter));
    }

    @Test
    public void aChatMutedWhileThePickerHasRowsNotLoadedYetPassesThePickerWithoutACrash() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        ViewConfig.newBuilder().withChatList(GuiType.Alaap).build();
        for (int i = 0; i < 45; i++) {
            Message chat = new Message();
            chat.callerId = "many-" + i;
            chat.number = "88017440000" + (10 + i);
            chat.groupId = "";
            chat.content = "hello " + i;
            chat.messageType = 1;
            chat.isReadyToView = true;
            chat.date = new Date(1_700_000_000_000L + i * 1000L);
            chat.displayTime = chat.date;
            onWorker(() -> MessageRepo.get().createMessageLog(chat));
        }
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setClassName(app, ShareFromExternalAppActivity.class.getName());
        ShareFromExternalAppActivity activity = Robolectric.buildActivity(ShareFromExternalAppActivity.class, share).setup().get();
        RecyclerView chats = activity.findViewById(R.id.contactListFrame).findViewById(R.id.list);
        ChatItemPickerAdapter adapter = (ChatItemPickerAdapter) chats.getAdapter();
        await(() -> adapter.getItemCount() >= 45);

        // The oldest chat, below the rows loaded so far, is muted from its chat screen.
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.MuteOrUnMuteChangeEvent, new GroupKeyEvent("8801744000010"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getItemCount() >= 45);
    }
}
