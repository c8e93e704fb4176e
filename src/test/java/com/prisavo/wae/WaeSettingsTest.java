package com.prisavo.wae;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WaeSettingsTest {

    @Test
    public void anExternalHomeWithoutExternalStorageIsTheInternalHome() {
        Context noExternalStorage = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        WaeSettings settings = WaeSettings.getInstance();
        settings.homeType = WaeSettings.TVA_HOME_TYPE.EXTERNAL;
        try {
            assertEquals("/data/data/" + noExternalStorage.getPackageName(), settings.getHomeDirectory(noExternalStorage));
        } finally {
            settings.homeType = WaeSettings.TVA_HOME_TYPE.INTERNAL;
        }
    }
}
