package com.solnetro.base.im.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.Message;
import com.solnetro.base.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GifAndStickerPreviewActivityTest {

    /** A 1x1 GIF89a picture. */
    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0,
            (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x21, (byte) 0xf9, 4, 0, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0,
            2, 2, 0x44, 1, 0, 0x3b};

    @Test
    public void tappingAStoredGifInSharedMediaShowsItFullScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("gif", "image/gif");
        File gif = new File(app.getFilesDir(), "hello.gif");
        Files.write(gif.toPath(), GIF);
        com.solnetro.base.data.db.entities.message.Message stored = new com.solnetro.base.data.db.entities.message.Message();
        stored.callerId = "gif-1";
        stored.number = "8801722222222";
        stored.content = "hello.gif";
        stored.filePath = gif.getAbsolutePath();
        stored.mimeType = MimeType.GIF;

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView sharedMedia = new RecyclerView(host);
        sharedMedia.setLayoutManager(new LinearLayoutManager(host));
        SharedMediaAdapter adapter = new SharedMediaAdapter();
        adapter.items = Collections.singletonList(Message.from(stored));
        sharedMedia.setAdapter(adapter);
        host.setContentView(sharedMedia);
        shadowOf(Looper.getMainLooper()).idle();
        sharedMedia.getChildAt(0).performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GifAndStickerPreviewActivity.class.getName(), opened.getComponent().getClassName());
        GifAndStickerPreviewActivity preview = Robolectric.buildActivity(GifAndStickerPreviewActivity.class, opened).setup().get();
        ImageView shown = preview.findViewById(R.id.ivPreview);
        for (int i = 0; i < 100 && !(shown.getDrawable() instanceof GifDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown.getDrawable() instanceof GifDrawable);
        preview.findViewById(R.id.ivBack).performClick();
        assertTrue(preview.isFinishing());
    }
}
