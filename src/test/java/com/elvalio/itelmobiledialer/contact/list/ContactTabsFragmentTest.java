package com.elvalio.itelmobiledialer.contact.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.paging.LoadState;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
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

import android.Manifest;
import android.app.Application;

import com.elvalio.itelmobiledialer.AddressBook;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.solnetro.base.data.db.AppDatabase;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ContactTabsFragmentTest {

    // Each test is a new process: no pages kept from another test's dashboard.
    @Before
    @After
    public void forgetTheDashboardPages() {
        MoreFragment.instance = null;
        ContactTabsFragment.instance = null;
    }

    @Test
    public void theContactsTabOpensOnAppContactsAndItsAllTabShowsEveryContact() {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        ContactTabsFragment contacts = (ContactTabsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);

        assertEquals(contacts.appPageIndex, contacts.binding.viewPager.getCurrentItem());
        assertEquals(ContactType.APP, ((ContactListFragment) contacts.pagerAdapter.getItem(contacts.appPageIndex)).contactType);
        assertTrue(contacts.binding.appTab.isSelected());

        contacts.binding.allTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(contacts.allPageIndex, contacts.binding.viewPager.getCurrentItem());
        assertEquals(ContactType.ALL, ((ContactListFragment) contacts.pagerAdapter.getItem(contacts.allPageIndex)).contactType);
        assertTrue(contacts.binding.allTab.isSelected());
        assertFalse(contacts.binding.appTab.isSelected());
        // without the contacts permission the empty page offers Allow, which asks for it
        assertEquals(View.VISIBLE, ((ContactListFragment) contacts.pagerAdapter.getItem(contacts.allPageIndex)).binding.emptyState.button.getVisibility());
    }

    @Test
    public void aContactSavedAfterSignUpShowsInTheContactsTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddressBook addressBook = AddressBook.install();
        Robolectric.buildService(ContactManagerService.class).create();
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ContactTabsFragment contacts = ContactTabsFragment.instance;
        // a tap on the tab's label reaches its tab
        ((View) contacts.binding.allTabLabel.getParent()).performClick();
        ContactListFragment all = (ContactListFragment) contacts.pagerAdapter.getItem(contacts.allPageIndex);

        // with it granted, no Allow
        assertEquals(View.GONE, all.binding.emptyState.button.getVisibility());
        // The contact is saved once the page has shown its first, empty, load: a change that lands while a
        // Room paging source's first load runs is not passed on, and the page keeps what that load read.
        AtomicBoolean loaded = new AtomicBoolean();
        all.adapter.addLoadStateListener(states -> {
            loaded.set(states.getSource().getRefresh() instanceof LoadState.NotLoading && states.getSource().getAppend().getEndOfPaginationReached());
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && !loaded.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        addressBook.add("Karim", "01712345102");
        for (int i = 0; i < 100 && all.adapter.getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = all.adapter.getItemCount();
        // the next tests start from an empty database
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
        assertEquals(1, shown);
    }
}
