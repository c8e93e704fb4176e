package com.elvalio.itelmobiledialer.did;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebChromeClient;

import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileUploadWebViewActivityTest {

    @Test
    public void loadsThePageAndOpensAFileChooserForIt() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent(app, FileUploadWebViewActivity.class).putExtra("url", "http://localhost/did/address");
        FileUploadWebViewActivity activity = Robolectric.buildActivity(FileUploadWebViewActivity.class, intent).setup().get();
        assertEquals("http://localhost/did/address", shadowOf(activity.webView).getLastLoadedUrl());

        AtomicReference<android.net.Uri[]> picked = new AtomicReference<>();
        shadowOf(activity.webView).getWebChromeClient().onShowFileChooser(activity.webView, picked::set, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        });
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        assertEquals("*/*", chooser.intent.getType());
    }
}
