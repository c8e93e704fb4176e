package com.elvalio.itelmobiledialer.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.chatList.ChatListViewControlFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatDashboardActivityTest {

    @Test
    public void opensOnTheChatsTabShowingTheChatList() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        CatDashboardActivity activity = Robolectric.buildActivity(CatDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);

        assertEquals("Chats", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTabLabel)).getText().toString());
        assertEquals("Calls", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabLabel)).getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(ChatListViewControlFragment.class, ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getClass());
    }
}
