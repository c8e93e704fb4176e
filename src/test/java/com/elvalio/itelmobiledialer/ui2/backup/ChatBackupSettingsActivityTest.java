package com.elvalio.itelmobiledialer.ui2.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatBackupSettingsActivityTest {

    @Test
    public void theToolbarShowsTheTitleAndItsBackArrowClosesTheScreen() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ActivityController<ChatBackupSettingsActivity> controller = Robolectric.buildActivity(ChatBackupSettingsActivity.class).setup();
        ChatBackupSettingsActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Chat backup", toolbar.getTitle().toString());
        OnScreen.inWindow(toolbar);
        View back = OnScreen.inWindow(OnScreen.backArrow(toolbar));

        back.performClick();
        assertTrue(activity.isFinishing());
        // The screen's DialerEventHook listener goes with it.
        controller.pause().stop().destroy();
    }
}
