package com.elvalio.itelmobiledialer.ui.activity.settings_chats;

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

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsActivityTest {

    @Test
    public void theToolbarShowsTheTitleAndItsBackArrowClosesTheScreen() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        ChatSettingsActivity activity = Robolectric.buildActivity(ChatSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Chat settings", toolbar.getTitle().toString());
        OnScreen.inWindow(toolbar);
        View back = OnScreen.inWindow(OnScreen.backArrow(toolbar));

        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
