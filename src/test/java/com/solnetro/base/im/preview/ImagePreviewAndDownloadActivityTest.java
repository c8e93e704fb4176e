package com.solnetro.base.im.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.itelmobiledialer.contact.details.SharedMediaAdapter;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.repo.MessageRepo;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePreviewAndDownloadActivityTest {

    @Test
    public void tappingAStoredImageShowsItsPreviewAndSavesItToDownloads() throws Exception {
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
        com.solnetro.base.data.db.entities.message.Message stored = new com.solnetro.base.data.db.entities.message.Message();
        stored.callerId = "img-1";
        stored.number = "8801722222222";
        stored.content = "photo.png";
        stored.filePath = png.getAbsolutePath();
        stored.mimeType = MimeType.Image;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> MessageRepo.get().insertAll(Collections.singletonList(stored)));
        worker.start();
        worker.join();

        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RecyclerView sharedMedia = new RecyclerView(host);
        sharedMedia.setLayoutManager(new LinearLayoutManager(host));
        SharedMediaAdapter adapter = new SharedMediaAdapter();
        adapter.items = Collections.singletonList(Message.from(stored));
        sharedMedia.setAdapter(adapter);
        host.setContentView(sharedMedia);
        shadowOf(Looper.getMainLooper()).idle();
        sharedMedia.getChildAt(0).performClick();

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

        preview.mediaPager.findViewById(R.id.iv_downlad_from_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Downloaded Successfully", ShadowToast.getTextOfLatestToast());
    }
}
