package com.elvalio.itelmobiledialer.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calllog.CallLogTabsFragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.list.ContactListFragment;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeeDashboardActivityTest {

    @Test
    public void opensOnTheCallsTabAndTheContactsTabShowsTheContacts() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        BeeDashboardActivity activity = Robolectric.buildActivity(BeeDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        assertEquals("Calls", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tvTabLabel)).getText().toString());
        assertEquals("Chats", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tvTabLabel)).getText().toString());
        assertTrue(pages.getItem(0) instanceof CallLogTabsFragment);

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(pages.getItem(2) instanceof ContactListFragment);
    }
}
