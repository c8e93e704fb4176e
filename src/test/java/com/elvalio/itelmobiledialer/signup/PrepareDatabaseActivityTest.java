package com.elvalio.itelmobiledialer.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrepareDatabaseActivityTest {

    @Test
    public void loadsTheCallLogThenOpensTheBackupScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PrepareDatabaseActivity activity = Robolectric.buildActivity(PrepareDatabaseActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(BackupInFirstRunActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("KEY_IS_BACK_UP_RESTORED", true));
        assertTrue(activity.isFinishing());
    }
}
