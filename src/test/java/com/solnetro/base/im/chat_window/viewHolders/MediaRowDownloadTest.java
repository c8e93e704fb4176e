package com.solnetro.base.im.chat_window.viewHolders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.ChatWindowActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

import app.media.MediaUploadManager;

@RunWith(RobolectricTestRunner.class)
public class MediaRowDownloadTest {

    /** Each test is a new process: the next one finds none of these chats. */
    @After
    public void forgetTheChats() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void theRetryButtonOfAReceivedPhotoFetchesItFromTheFileApi() throws Exception {
        byte[] photo = {9, 8, 7, 6};
        // The file API's download answered here until the HTTP stand-in lands.
        HttpServer fileApi = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fileApi.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            byte[] answer = form.contains("download") && form.contains("photo-9.jpg") ? photo : "{\"status\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        fileApi.start();
        ShadowEnvironment.addExternalDir("media");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        DialerService.fileApiUrl = "http://127.0.0.1:" + fileApi.getAddress().getPort();
        MediaUploadManager.initMediaUpload();
        JsonFileMessage file = new JsonFileMessage();
        file.originalFileName = "photo-9.jpg";
        file.serverFilePath = "photo-9.jpg";
        file.length = (long) photo.length;
        Message stored = new Message();
        stored.callerId = "photo-9";
        stored.number = "8801744444402";
        stored.groupId = "";
        stored.content = JsonMessageBuilder.getE2EFileMessage(file);
        stored.mimeType = MimeType.Image;
        stored.messageType = 1;
        stored.isReadyToView = true;
        stored.date = new Date(1_700_000_000_000L);
        stored.displayTime = stored.date;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().createMessageLog(stored));
        worker.start();
        worker.join();

        Intent chat = new Intent(app, ChatWindowActivity.class).putExtra("KEY_NUMBER", "8801744444402");
        org.robolectric.android.controller.ActivityController<ChatWindowActivity> opened = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup();
        ChatWindowActivity window = opened.get();
        View retry = null;
        for (int i = 0; i < 200 && retry == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
            for (int c = 0; c < window.rvMessages.getChildCount() && retry == null; c++) {
                retry = window.rvMessages.getChildAt(c).findViewById(R.id.retryView);
            }
        }
        OnScreen.touch(retry);

        String path = null;
        for (int i = 0; i < 400 && (path == null || !new File(path).exists()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            path = MessageRepo.get().getMessageByCallId("photo-9").filePath;
        }
        assertTrue("not fetched", path != null && new File(path).exists());
        assertArrayEquals(photo, Files.readAllBytes(new File(path).toPath()));
        fileApi.stop(0);
        // A window left open would go on hearing the store.
        opened.pause().stop().destroy();
    }
}
