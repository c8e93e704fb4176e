package app.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.AddressBook;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.contact.list.ContactTabsFragment;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreFragment;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallLogListFragmentTest {

    // Each test is a new process: no pages kept from another test's dashboard.
    @Before
    @After
    public void forgetTheDashboardPages() {
        MoreFragment.instance = null;
        ContactTabsFragment.instance = null;
    }

    @Test
    public void theCallLogTabListsTheLoggedCalls() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        CallLogEntry call = new CallLogEntry();
        call.callID = "call-1";
        call.number = "8801711000001";
        call.type = 1;
        call.time = System.currentTimeMillis();
        call.duration = 65;
        CallLogRepo.get().createCallLog(call);
        CallLogEntry older = new CallLogEntry();
        older.callID = "call-2";
        older.number = "8801711000002";
        older.type = 1;
        older.time = call.time - 60_000;
        older.duration = 5;
        CallLogRepo.get().createCallLog(older);
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();

        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        CallLogTabsFragment tabs = (CallLogTabsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        CallLogListFragment all = (CallLogListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && all.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, all.binding.emptyView.getVisibility());
        // Newest first.
        View row = OnScreen.inWindow(all.binding.recyclerView.getChildAt(0));
        assertTrue(shows(row, "8801711000001"));
        // One row per call, each as high as its content.
        assertEquals(2, all.binding.recyclerView.getChildCount());
        // The row's keys (video call, chat, SMS, free call, paid call) are small and in one line.
        int[] at = new int[2];
        int top = -1;
        for (int id : new int[] {R.id.ivVideoCall, R.id.ivMessage, R.id.ivSMS, R.id.ivAudioCall, R.id.ivOutCall}) {
            OnScreen.inWindow(row.findViewById(id)).getLocationInWindow(at);
            assertTrue(top == -1 || top == at[1]);
            top = at[1];
        }

        // A touch on a one-to-one row's middle opens the chat with that number and places no call.
        List<Intent> calls = new ArrayList<>();
        BroadcastReceiver dialer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                calls.add(intent);
            }
        };
        LocalBroadcastManager.getInstance(dashboard).registerReceiver(dialer, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        OnScreen.touch(row);
        Intent chat = null;
        for (int i = 0; i < 100 && (chat == null || !chat.hasExtra("KEY_NUMBER")); i++) {
            Thread.sleep(20);
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            chat = next != null ? next : chat;
        }
        assertEquals("com.solnetro.base.im.theWindow.ChatWindowActivity", chat.getComponent().getClassName());
        assertEquals("8801711000001", chat.getStringExtra("KEY_NUMBER"));
        LocalBroadcastManager.getInstance(dashboard).unregisterReceiver(dialer);
        assertEquals(List.of(), calls);
    }

    @Test
    public void aCallToASavedContactsNumberIsNamedByTheContactOnItsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711000000");
        PreferenceDataManager.setUserPassword("secret");
        // Rahim is saved in the phone's address book with his national number.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddressBook addressBook = AddressBook.install();
        Robolectric.buildService(ContactManagerService.class).create();
        addressBook.add("Rahim", "01712348011");
        boolean[] saved = new boolean[1];
        for (int i = 0; i < 100 && !saved[0]; i++) {
            Thread.sleep(50);
            Thread reader = new Thread(() -> saved[0] = ContactRepo.get().getByProcessedNumber("8801712348011") != null);
            reader.start();
            reader.join();
        }
        // The dialer logs the call to him as the switch knows his number.
        CallLogEntry call = new CallLogEntry();
        call.callID = "call-rahim";
        call.number = "8801712348011";
        call.time = System.currentTimeMillis();
        CallLogRepo.get().createCallLog(call);
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();

        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        CallLogTabsFragment tabs = (CallLogTabsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        CallLogListFragment all = (CallLogListFragment) tabs.getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < 100 && all.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View row = OnScreen.inWindow(all.binding.recyclerView.getChildAt(0));
        boolean named = shows(row, "Rahim");
        // the next tests start from an empty database
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
        assertTrue(named);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
