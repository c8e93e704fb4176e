package com.elvalio.itelmobiledialer.ui.fragment.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;
import com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment;
import com.elvalio.itelmobiledialer.ui.activity.settings.SettingsActivity;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    // Each test is a new process: no pages kept from another test's dashboard.
    @Before
    @After
    public void forgetTheDashboardPages() {
        MoreFragment.instance = null;
        ContactTabsFragment.instance = null;
    }

    @Test
    public void theMoreTabListsTheEnabledItemsAndSettingsOpensTheSettingsScreen() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        MoreFragment more = (MoreFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        RecyclerView grid = (RecyclerView) more.getView();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);

        List<?> items = ((MoreItemAdapter) grid.getAdapter()).items;
        int settings = -1;
        for (int i = 0; i < items.size(); i++) {
            MoreItem item = (MoreItem) items.get(i);
            assertTrue(item.enabled);
            if (item.type == MorePageItemsConfigurator$MorePageOptions.Settings) {
                settings = i;
            }
        }
        grid.findViewHolderForAdapterPosition(settings).itemView.performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
