package app.dialpad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUpdateReceiverTest {

    // Each test is a new process: no pages kept from another test's dashboard.
    @Before
    @After
    public void forgetTheDashboardPages() {
        MoreFragment.instance = null;
        ContactTabsFragment.instance = null;
    }

    @Test
    public void theDialpadSuggestionsRedrawWhenSubscribersLoadOrAPictureChanges() {
        ShadowEnvironment.addExternalDir("media");
        Application app = RuntimeEnvironment.getApplication();
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        DialpadFragment dialpad = (DialpadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        int[] redraws = {0};
        dialpad.callbacks.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });

        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL", true));
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE", true));
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dashboardintent").putExtra("TYPE_MISSED_CALL_COUNT_SIGNAL", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, redraws[0]);
    }
}
