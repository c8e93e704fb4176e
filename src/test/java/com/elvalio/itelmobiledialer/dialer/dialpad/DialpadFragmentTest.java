package com.elvalio.itelmobiledialer.dialer.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // keys measure their text as on a phone
public class DialpadFragmentTest {

    private static void press(DialpadFragment dialpad, String keys) {
        for (char key : keys.toCharArray()) {
            int index = "123456789*0#".indexOf(key);
            TableRow row = (TableRow) dialpad.binding.detailsTable.getChildAt(index / 3);
            row.getChildAt(index % 3).performClick();
        }
    }

    @Test
    public void aLongPressOnASpeedDialDigitCallsItsNumber() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        DialpadFragment dialpad = (DialpadFragment) ((FragmentPagerAdapter) ((ViewPager) dashboard.findViewById(R.id.viewPager)).getAdapter()).getItem(3);
        PreferenceDataManager.quickPut("SPEED_DIALER1", "01712345999;Rahim");
        List<String> called = new ArrayList<>();
        LocalBroadcastManager.getInstance(dashboard).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                called.add(intent.getStringExtra("startpaidcall")); // not a subscriber: a paid call
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));

        ((TableRow) dialpad.binding.detailsTable.getChildAt(0)).getChildAt(1).performLongClick();
        for (int i = 0; i < 100 && !called.contains("01712345999"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        PreferenceDataManager.quickPut("SPEED_DIALER1", "");
        assertEquals("01712345999", dialpad.numberView.getText().toString());
        assertTrue(called.toString(), called.contains("01712345999"));
    }

    @Test
    public void theKeysTypeTheNumberAndAForwardingCodeAsksTheDialerToForward() {
        ShadowEnvironment.addExternalDir("media");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a frame: the page is laid out
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        DialpadFragment dialpad = (DialpadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);

        TableRow firstRow = (TableRow) dialpad.binding.detailsTable.getChildAt(0);
        assertEquals("2", ((TextView) firstRow.getChildAt(1).findViewById(R.id.textNumber)).getText().toString());
        assertEquals("ABC", ((TextView) firstRow.getChildAt(1).findViewById(R.id.textLetter)).getText().toString());
        // The keys are laid out down to the last row (the empty-list layout above them left them 0 px high).
        assertTrue(((TableRow) dialpad.binding.detailsTable.getChildAt(3)).getChildAt(1).getHeight() > 0);

        press(dialpad, "*22*5551234*1#");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("*22*5551234*1#", dialpad.numberView.getText().toString());

        dialpad.binding.infoIcon.performClick();
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent forwarding = sent.get(sent.size() - 1);
        assertEquals("com.elvalio.itelmobiledialer.dialerguiintent", forwarding.getAction());
        assertEquals("5551234", forwarding.getStringExtra("call_forwarding_add_or_change_request"));
    }
}
