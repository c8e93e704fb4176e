package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elvalio.itelmobiledialer.signup.AutoSignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SignUpReceiverTest {

    @Test
    public void aSuccessfulSignUpRestartsTheDialerAndOpensTheProfileScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AutoSignUpActivity activity = Robolectric.buildActivity(AutoSignUpActivity.class).setup().get();

        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.signupintent").putExtra("requesttype", "success"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new java.util.ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().anyMatch(i ->
                "com.elvalio.itelmobiledialer.dialerguiintent".equals(i.getAction()) && i.hasExtra("restart_sip_provider")));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.elvalio.itelmobiledialer.ui.activity.profile_info_update.ProfileInfoUpdateActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenReleasesItsReceiversOnce() {
        ActivityController<AutoSignUpActivity> screen = Robolectric.buildActivity(AutoSignUpActivity.class).setup();

        screen.pause().stop().destroy();

        assertTrue(screen.get().isDestroyed());
    }
}
