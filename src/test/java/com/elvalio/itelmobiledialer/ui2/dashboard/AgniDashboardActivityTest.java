package com.elvalio.itelmobiledialer.ui2.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.calllog.CallLogTabsFragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AgniDashboardActivityTest {

    @Test
    public void opensOnTheCallLogAndTheDialPadTabShowsTheDialPad() {
        ShadowEnvironment.addExternalDir("media");
        AgniDashboardActivity activity = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView title = activity.findViewById(R.id.tvTitle);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();

        // BaseApplication's tabs: call log, contacts, chats, dial pad, more.
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, pages.getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.getItem(0) instanceof CallLogTabsFragment);
        assertEquals("Call log", title.getText().toString());

        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(pages.getItem(3) instanceof DialpadFragment);
        assertEquals(activity.getString(R.string.dialPad), title.getText().toString());
    }

    @Test
    public void aTextSharedFromAnotherAppReachesTheShareScreen() {
        ShadowEnvironment.addExternalDir("media");
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "look at this")
                .setClass(RuntimeEnvironment.getApplication(), AgniDashboardActivity.class);
        AgniDashboardActivity activity = Robolectric.buildActivity(AgniDashboardActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        while (opened != null && !opened.getComponent().getClassName().endsWith(".ShareFromExternalAppActivity")) {
            opened = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(opened);
        assertEquals(Intent.ACTION_SEND, opened.getAction());
        assertEquals("text/plain", opened.getType());
        assertEquals("look at this", opened.getStringExtra(Intent.EXTRA_TEXT));
    }
}
