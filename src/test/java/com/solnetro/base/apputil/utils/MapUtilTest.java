package com.solnetro.base.apputil.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.solnetro.base.apputil.arch.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theMarkerShowsThePictureInsideItsCircle() throws Exception {
        Supplier.initialize(RuntimeEnvironment.getApplication());
        // A 26 px picture, blue on its left half and green on its right: at mdpi the 52 dp circle
        // from 5,5 shows it twice as large, so its right half begins at x = 5 + 26.
        Bitmap picture = Bitmap.createBitmap(26, 26, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        for (int x = 13; x < 26; x++) {
            for (int y = 0; y < 26; y++) {
                picture.setPixel(x, y, Color.GREEN);
            }
        }
        File file = folder.newFile("profile.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap marker = MapUtil.createUserBitmap(file.getPath());

        assertEquals(Color.BLUE, marker.getPixel(29, 31));
        assertEquals(Color.GREEN, marker.getPixel(33, 31));
    }
}
