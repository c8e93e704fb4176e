package app.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialPadActivity;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;

import app.ui.binding.ProfileSummaryBinding;
import app.util5.ProtocolUtils;

import org.junit.After;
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
import java.util.concurrent.CountDownLatch;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the name measures its text as on a phone
public class DialpadContactSearchTest {

    /** Each test is a new process: the next one finds none of these contacts. */
    @After
    public void forgetTheContacts() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    /** Lets the searches that the screen queues finish and their answers reach it. */
    private static void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CountDownLatch done = new CountDownLatch(1);
        Executor.ex(done::countDown);
        done.await();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Saves a contact with a national number, keyed by its number with the country code. */
    private static void save(String name, String number) throws InterruptedException {
        Thread worker = new Thread(() -> {
            Contact contact = new Contact();
            contact.name = name;
            contact.number = number;
            contact.processedNumber = "88" + number;
            contact.lookupKey = contact.contactId = contact.phoneNumber = number;
            ContactRepo.get().insert(contact);
        });
        worker.start();
        worker.join();
    }

    /** The dial pad's key for a digit, * or #, in its table of three keys a row. */
    private static View key(DialpadFragment dialpad, char digit) {
        int index = "123456789*0#".indexOf(digit);
        return ((TableRow) dialpad.binding.detailsTable.getChildAt(index / 3)).getChildAt(index % 3);
    }

    @Test
    public void typedDigitsShowTheSavedContactAndItsTouchPutsTheNumberInTheField() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        save("Rahim", "01722222222");
        DialPadActivity activity = Robolectric.buildActivity(DialPadActivity.class).setup().get();
        settle();
        DialpadFragment dialpad = (DialpadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dialerHolder);

        for (char digit : "0172".toCharArray()) {
            key(dialpad, digit).performClick();
        }
        settle();

        assertEquals(1, dialpad.callbacks.getItemCount());
        View row = dialpad.binding.itemList.getChildAt(0);
        TextView name = row.findViewById(R.id.tvNameOfQuotee);
        assertEquals("Rahim", name.getText().toString());
        Rect shown = new Rect();
        assertTrue(name.getGlobalVisibleRect(shown) && shown.width() > 0 && shown.height() > 0);
        View body = row.findViewById(R.id.mainContent);
        assertTrue(body.getGlobalVisibleRect(shown) && shown.height() > 0);

        body.performClick();
        settle();
        assertEquals("01722222222", dialpad.numberView.getText().toString());
    }

    @Test
    public void withThreeContactsSavedEveryKeyLiesInTheWindowAndANumberTypedByTouchIsCalled() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        for (String number : new String[] {"01722222222", "01733333333", "01744444444"}) {
            save("Contact " + number, number);
        }
        List<String> called = new ArrayList<>();
        BroadcastReceiver dialer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                called.add(intent.hasExtra("startcall") ? intent.getStringExtra("startcall") : intent.getStringExtra("startpaidcall"));
            }
        };
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(dialer, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));
        // The dial pad as DashboardClickListener opens it, and the dashboard's Dial pad tab.
        DialPadActivity activity = Robolectric.buildActivity(DialPadActivity.class).setup().get();
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        OnScreen.touch(dashboard.dialpadTab.view);
        settle();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        pager.computeScroll(); // the slide's last step, which a drawn frame would run
        for (DialpadFragment dialpad : new DialpadFragment[] {
                (DialpadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dialerHolder),
                (DialpadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3)}) {
            assertEquals(3, dialpad.callbacks.getItemCount());
            for (char digit : "123456789*0#".toCharArray()) {
                OnScreen.inWindow(key(dialpad, digit));
            }
            OnScreen.inWindow(dialpad.binding.infoIcon);
        }
        DialpadFragment dialpad = (DialpadFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dialerHolder);
        for (char digit : "01799999999".toCharArray()) {
            OnScreen.touch(key(dialpad, digit));
        }
        settle();
        assertEquals("01799999999", dialpad.numberView.getText().toString());
        assertEquals("01799999999", dialpad.binding.titleText.getText().toString()); // its name line: the whole number
        OnScreen.touch(dialpad.binding.infoIcon);
        settle();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(dialer);
        assertTrue(called.toString(), called.contains("01799999999"));
    }

    @Test
    public void aTypedNumbersRateCountryCodeTalkTimeAndFlagLieApart() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        HttpApi billing = HttpStandIn.start("8801711111111");
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        ProfileSummaryBinding block = typeOnTheDialPadTab(dashboard, "8801712349055");
        HttpStandIn.await(() -> block.titleText.getText().length() > 0);
        billing.server.stop(0);
        assertEquals("Rate: 0.012", block.titleText.getText().toString());
        assertEquals("880", ((TextView) block.getRoot().findViewById(R.id.tvCountryName)).getText().toString());
        View[] views = {block.avatarView, block.titleText, block.subtitleText, block.detailText};
        Rect[] at = new Rect[views.length];
        for (int i = 0; i < views.length; i++) {
            OnScreen.inWindow(views[i]).getGlobalVisibleRect(at[i] = new Rect());
            for (int j = 0; j < i; j++) {
                assertTrue(i + " over " + j, !Rect.intersects(at[i], at[j]));
            }
        }
    }

    @Test
    public void aTypedNumbersTalkTimeIsTheLearnedBalanceOverItsRate() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        // The data file's recharge credits 996700123471 with 25.00.
        HttpApi billing = HttpStandIn.start("996700123471");
        SIPProvider.I().billingUrl.reset();
        SIPProvider.I().billingUrl.append(System.getProperty("dialer.billing.url") + "/");
        // As in MyAccountActivityTest: the first start gets the virtual number, the next the balance.
        ProtocolUtils.initMediaUpload();
        Robolectric.buildActivity(AgniDashboardActivity.class).setup();
        HttpStandIn.await(PreferenceDataManager::getVirtualNumberActivated);
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();
        HttpStandIn.await(() -> "25.00".equals(PreferenceDataManager.getBalance()));
        ProfileSummaryBinding block = typeOnTheDialPadTab(dashboard, "8801712349055");
        HttpStandIn.await(() -> block.titleText.getText().length() > 0);
        billing.server.stop(0);
        assertEquals("Rate: 0.012", block.titleText.getText().toString());
        assertEquals("Talk time: 2083.0 minutes", OnScreen.inWindow(block.detailText).getText().toString());
    }

    /** The dashboard's dial pad tab, the number typed on it by touch: its rate block. */
    private static ProfileSummaryBinding typeOnTheDialPadTab(AgniDashboardActivity dashboard, String number) throws Exception {
        OnScreen.touch(dashboard.dialpadTab.view);
        settle();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        pager.computeScroll();
        DialpadFragment dialpad = (DialpadFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        for (char digit : number.toCharArray()) {
            OnScreen.touch(key(dialpad, digit));
        }
        return dialpad.binding.footerView;
    }
}
