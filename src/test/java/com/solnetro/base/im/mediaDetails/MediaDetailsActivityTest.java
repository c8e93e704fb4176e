package com.solnetro.base.im.mediaDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.chat.ChatStarter2;

import com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaDetailsActivityTest {

    private static final String PEER = "8801722222222";

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(25);
        }
    }

    @Test
    public void theLinksTabListsALinkSentInTheChatAndATapOpensIt() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Contact rahim = new Contact();
        rahim.name = "Rahim";
        rahim.number = PEER;
        rahim.processedNumber = PEER;
        rahim.lookupKey = PEER;
        rahim.contactId = "7";
        rahim.phoneNumber = PEER;
        Message link = new Message();
        link.callerId = "link-1";
        link.number = PEER;
        link.groupId = "";
        link.content = "https://example.com/page";
        link.mimeType = MimeType.Link;
        link.linkPreviewInfo = "{\"title\":\"Example page\",\"description\":\"An example\",\"url\":\"https://example.com/page\",\"image\":null}";
        link.messageType = 0;
        link.isReadyToView = true;
        link.date = new Date(1_700_000_000_000L);
        link.displayTime = link.date;
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> {
            ContactRepo.get().insert(rahim);
            MessageRepo.get().createMessageLog(link);
        });
        worker.start();
        worker.join();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, PEER);
        ContactDetailsActivity details = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        await(() -> PEER.equals(details.phoneNumber));
        details.openMediaDetails();
        MediaDetailsActivity activity = Robolectric.buildActivity(MediaDetailsActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("Rahim", activity.getSupportActionBar().getTitle().toString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        await(() -> activity.findViewById(R.id.link_preview_title) != null);
        TextView title = activity.findViewById(R.id.link_preview_title);
        assertEquals("Example page", title.getText().toString());
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof LinksFragment) {
                ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
            }
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/page", opened.getDataString());
    }

    @Test
    public void theLinksTabComesBackWhenTheScreenIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        Intent open = new Intent(app, MediaDetailsActivity.class).putExtra("CONTACT_NUMBER", PEER).putExtra("CONTACT_NAME", "Rahim");
        ActivityController<MediaDetailsActivity> screen = Robolectric.buildActivity(MediaDetailsActivity.class, open).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        // The phone is turned: the system builds the screen and its tabs again.
        screen.recreate();
        boolean links = false;
        for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
            links |= page instanceof LinksFragment && PEER.equals(page.getArguments().getString("key_target"));
        }
        assertTrue(links);
    }
}
