package com.elvalio.itelmobiledialer.ui.activity.settings_chats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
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
        View back = navigation(toolbar);
        View decor = activity.getWindow().getDecorView();
        for (View view : new View[] {toolbar, back}) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= decor.getWidth()
                    && at[1] + view.getHeight() <= decor.getHeight());
        }

        back.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The toolbar's navigation (up) button. */
    private static View navigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no back arrow");
    }
}
