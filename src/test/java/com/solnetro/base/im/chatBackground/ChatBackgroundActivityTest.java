package com.solnetro.base.im.chatBackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatBackgroundActivityTest {

    @Test
    public void pickingABackgroundStoresItForAllChatsAndCloses() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.solnetro.base.im.chatBackground.ChatBackgroundActivity");
        ChatBackgroundActivity activity = Robolectric.buildActivity(ChatBackgroundActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gvBackgroundDisplay);
        assertEquals(7, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);

        assertEquals(R.drawable.bg1, PreferenceDataManager.quickGet("ALL_CHAT_DEFAULT_BACKGROUND_KEY_chat_background", 0));
        assertTrue(activity.isFinishing());
    }
}
