package com.solnetro.base.im.chat_window.viewHolders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.chat.media.ChatMediaPlayer;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VoiceNoteRowTest {

    /** Each test is a new process: the next one finds none of these chats. */
    @After
    public void forgetTheChats() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void theVoiceNoteRowsPlayButtonPlaysItsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        File voice = new File(app.getFilesDir(), "voice.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[64]);
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4000, 0));
        JsonFileMessage file = new JsonFileMessage();
        file.originalFileName = voice.getName();
        file.localFilePath = voice.getAbsolutePath();
        file.serverFilePath = voice.getName();
        Message stored = new Message();
        stored.callerId = "voice-1";
        stored.number = "8801744444401";
        stored.groupId = "";
        stored.content = JsonMessageBuilder.getE2EFileMessage(file);
        stored.filePath = voice.getAbsolutePath();
        stored.mimeType = MimeType.Audio;
        stored.messageType = 1;
        stored.isReadyToView = true;
        stored.date = new Date(1_700_000_000_000L);
        stored.displayTime = stored.date;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().createMessageLog(stored));
        worker.start();
        worker.join();

        Intent chat = new Intent(app, ChatWindowActivity.class).putExtra("KEY_NUMBER", "8801744444401");
        org.robolectric.android.controller.ActivityController<ChatWindowActivity> opened = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup();
        ChatWindowActivity window = opened.get();
        View row = null;
        for (int i = 0; i < 200 && row == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
            for (int c = 0; c < window.rvMessages.getChildCount() && row == null; c++) {
                if (window.rvMessages.getChildAt(c).findViewById(R.id.ivPlayPause) != null) {
                    row = window.rvMessages.getChildAt(c);
                }
            }
        }
        ImageView play = row.findViewById(R.id.ivPlayPause);
        play.performClick();

        assertEquals(4000, ((SeekBar) row.findViewById(R.id.seekBar)).getMax());
        assertEquals(android.R.drawable.ic_media_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        ChatMediaPlayer.getInstance().finish();
        // A window left open would go on hearing the store.
        opened.pause().stop().destroy();
    }
}
