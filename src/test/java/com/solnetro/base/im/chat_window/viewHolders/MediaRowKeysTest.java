package com.solnetro.base.im.chat_window.viewHolders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.OnScreen;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonFileStatus;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageParser;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.chat_window.memory.MessageSelection;
import com.solnetro.base.im.forward.ShareFromExternalAppActivity;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** A photo row's keys: the retry of a photo that failed to go, the quick forward. */
@RunWith(RobolectricTestRunner.class)
public class MediaRowKeysTest {

    private ActivityController<ChatWindowActivity> opened;

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
    }

    /** Each test is a new process: the next one finds none of these chats, no window and no selection. */
    @After
    public void forgetTheChats() throws InterruptedException {
        if (opened != null) {
            opened.pause().stop().destroy();
        }
        MessageSelection.exitSelection();
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    /** A sent photo of that call id and delivery status, its file on the device. */
    private static void storeSentPhoto(String callId, String peer, int deliveryStatus) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), callId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        JsonFileMessage file = new JsonFileMessage();
        file.originalFileName = photo.getName();
        file.localFilePath = photo.getAbsolutePath();
        file.serverFilePath = "";
        file.length = photo.length();
        Message stored = new Message();
        stored.callerId = callId;
        stored.ocid = callId;
        stored.number = peer;
        stored.groupId = "";
        stored.content = JsonMessageBuilder.getE2EFileMessage(file);
        stored.filePath = photo.getAbsolutePath();
        stored.mimeType = MimeType.Image;
        stored.messageType = 0;
        stored.deliveryStatus = deliveryStatus;
        stored.isReadyToView = true;
        stored.date = new Date(1_700_000_000_000L);
        stored.displayTime = stored.date;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().createMessageLog(stored));
        worker.start();
        worker.join();
    }

    private static Message inStore(String callId) throws InterruptedException {
        AtomicReference<Message> found = new AtomicReference<>();
        Thread worker = new Thread(() -> found.set(MessageRepo.get().getMessageByCallId(callId)));
        worker.start();
        worker.join();
        return found.get();
    }

    /** The chat with peer opened, once a row shows the view of that id. */
    private View openChatAt(String peer, int id) throws InterruptedException {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatWindowActivity.class).putExtra("KEY_NUMBER", peer);
        opened = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup();
        ChatWindowActivity window = opened.get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
            for (int c = 0; c < window.rvMessages.getChildCount(); c++) {
                View key = window.rvMessages.getChildAt(c).findViewById(id);
                if (key != null && key.isShown()) {
                    return key;
                }
            }
        }
        throw new AssertionError("no row shows the key");
    }

    @Test
    public void theRetryKeyOfAPhotoThatFailedToGoUploadsItAgain() throws Exception {
        HttpStandIn.start("8801711111111");
        storeSentPhoto("photo-out-1", "8801744444403", 404);

        OnScreen.touch(openChatAt("8801744444403", R.id.retryView));

        for (int i = 0; i < 200 && JsonMessageParser.checkIfJsonFileMessage(inStore("photo-out-1").content)
                && ((JsonFileMessage) JsonMessageParser.parse(inStore("photo-out-1").content)).fileStatus != JsonFileStatus.Companion.getSUCCESSFUL(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        JsonFileMessage sent = (JsonFileMessage) JsonMessageParser.parse(inStore("photo-out-1").content);
        assertEquals(JsonFileStatus.Companion.getSUCCESSFUL(), sent.fileStatus);
        assertTrue(sent.serverFilePath, sent.serverFilePath.contains("photo-out-1.jpg"));
        // The upload's last task (the message handed to the chat's socket) runs out before the test ends.
        CountDownLatch drained = new CountDownLatch(1);
        Executor.ex(drained::countDown);
        assertTrue(drained.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void theQuickForwardKeyOfAPhotoOpensTheForwardScreenWithIt() throws Exception {
        storeSentPhoto("photo-fw-1", "8801744444404", 200);

        OnScreen.touch(openChatAt("8801744444404", R.id.messageQuickForward));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareFromExternalAppActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, MessageSelection.getAll().size());
        assertEquals("photo-fw-1", MessageSelection.getAll().get(0).callerId);
    }
}
