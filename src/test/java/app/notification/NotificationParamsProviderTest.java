package app.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.solnetro.base.apputil.arch.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class NotificationParamsProviderTest {

    @Test
    public void theDefaultMessageToneIsTheAppsOwnSound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        // android.resource://<package>/raw/<name>, as the message channels play it
        Uri tone = Uri.parse(NotificationParamsProvider.buildDefaultParams().messageRingTone);
        int id = app.getResources().getIdentifier(tone.getLastPathSegment(), "raw", tone.getAuthority());
        try (InputStream sound = app.getResources().openRawResource(id)) {
            assertEquals("RIFF", new String(sound.readNBytes(4), "US-ASCII"));
        }
    }
}
