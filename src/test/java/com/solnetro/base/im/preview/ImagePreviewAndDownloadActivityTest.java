package com.solnetro.base.im.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;


import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ImagePreviewAndDownloadActivityTest {

    @Test
    public void tappingAnImageBubbleShowsItsPreviewAndSavesItToDownloads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        File png = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Message stored = new Message();
        stored.callerId = "img-1";
        stored.number = "8801722222222";
        stored.groupId = "";
        stored.content = "photo.png";
        stored.filePath = png.getAbsolutePath();
        stored.mimeType = MimeType.Image;
        stored.messageType = 1;
        stored.isReadyToView = true;
        stored.date = new Date(1_700_000_000_000L);
        stored.displayTime = stored.date;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().createMessageLog(stored));
        worker.start();
        worker.join();

        // The image's bubble in its chat window.
        Intent chat = new Intent(app, ChatWindowActivity.class).putExtra("KEY_NUMBER", "8801722222222");
        org.robolectric.android.controller.ActivityController<ChatWindowActivity> chatWindow = Robolectric.buildActivity(ChatWindowActivity.class, chat).setup();
        ChatWindowActivity window = chatWindow.get();
        View bubble = null;
        for (int i = 0; i < 200 && bubble == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
            for (int c = 0; c < window.rvMessages.getChildCount() && bubble == null; c++) {
                bubble = window.rvMessages.getChildAt(c).findViewById(R.id.ivMedia);
            }
        }
        bubble.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePreviewAndDownloadActivity.class.getName(), opened.getComponent().getClassName());
        ImagePreviewAndDownloadActivity preview = Robolectric.buildActivity(ImagePreviewAndDownloadActivity.class, opened).setup().visible().get();
        ImageView image = null;
        for (int i = 0; i < 100 && (image == null || image.getVisibility() != View.VISIBLE || image.getDrawable() == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            image = preview.mediaPager.findViewById(R.id.image_view);
        }
        assertEquals(1, preview.mediaPager.getAdapter().getCount());
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, image.getVisibility());
        // The download-anyway button is only for a file not yet fetched.
        assertFalse(preview.mediaPager.findViewById(R.id.downloadAnywayBtn).isShown());

        preview.mediaPager.findViewById(R.id.iv_downlad_from_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded Successfully", ShadowToast.getTextOfLatestToast());
        // A window left open would go on hearing the store.
        chatWindow.pause().stop().destroy();
    }
}
