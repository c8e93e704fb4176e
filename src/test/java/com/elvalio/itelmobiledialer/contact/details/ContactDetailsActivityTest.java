package com.elvalio.itelmobiledialer.contact.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatStarter2;
import com.alaap.app.R;
import app.ui.binding.ContactDetailActionsBinding;
import app.ui.binding.ContactDetailsBinding;

import com.elvalio.itelmobiledialer.AddressBook;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.service.contact.ContactManagerService;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.mapper.CallLogEntry;
import com.solnetro.base.data.db.repo.CallLogRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.theWindow.ChatWindowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailsActivityTest {

    /** Each test is a new process: the next one finds none of these contacts and calls. */
    @After
    public void forgetTheContacts() throws InterruptedException {
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void showsTheContactAndItsPictureOpensFullSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Contact rahim = new Contact();
        rahim.name = "Rahim";
        rahim.number = "8801722222222";
        rahim.processedNumber = "8801722222222";
        rahim.lookupKey = "8801722222222";
        rahim.contactId = "7";
        rahim.phoneNumber = "8801722222222";
        // Room refuses the main thread, which is the test's under Robolectric.
        Thread worker = new Thread(() -> ContactRepo.get().insert(rahim));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801722222222");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ContactDetailActionsBinding header = (ContactDetailActionsBinding) activity.binding.includedBinding;

        for (int i = 0; i < 100 && !"Rahim".contentEquals(header.mboundView1.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Rahim", header.mboundView1.getText().toString());
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.make_fav).isVisible() && menu.findItem(R.id.edit_contact).isVisible());
        header.shareImage.performClick();
        Intent picture = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactProfilePictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("Rahim", picture.getStringExtra("title"));
    }

    @Test
    public void aCallWithTheContactIsListedInItsCallHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        Contact salma = new Contact();
        salma.name = "Salma";
        salma.number = salma.phoneNumber = salma.processedNumber = salma.lookupKey = "8801733333333";
        salma.contactId = "9";
        Thread worker = new Thread(() -> ContactRepo.get().insert(salma));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801733333333");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && activity.processedNumber.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The call from the page ends: the call's side stores it as the call log does.
        CallLogEntry call = new CallLogEntry();
        call.callID = "call-1";
        call.number = "8801733333333";
        call.time = System.currentTimeMillis();
        call.duration = 30_000;
        Thread ended = new Thread(() -> CallLogRepo.get().createCallLog(call));
        ended.start();
        ended.join();
        RecyclerView calls = activity.binding.callLogList;
        for (int i = 0; i < 100 && calls.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(1, calls.getChildCount());
    }

    @Test
    public void theStarMakesTheContactAFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        Contact karim = new Contact();
        karim.name = "Karim";
        karim.number = "01712345102";
        karim.phoneNumber = "01712345102"; // as saved in the address book
        karim.processedNumber = "8801712345102";
        karim.lookupKey = "8801712345102";
        karim.contactId = "8";
        Thread worker = new Thread(() -> ContactRepo.get().insert(karim));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801712345102");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && activity.processedNumber.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The options menu as the screen's toolbar shows it.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.make_fav));
        Contact[] stored = new Contact[1];
        for (int i = 0; i < 100 && (stored[0] == null || !stored[0].isFavorite); i++) {
            Thread.sleep(50);
            Thread reader = new Thread(() -> stored[0] = ContactRepo.get().getByProcessedNumber("8801712345102"));
            reader.start();
            reader.join();
        }
        assertTrue(stored[0].isFavorite);
    }

    @Test
    public void theCallLogRowOpensTheContactsFullCallLog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        Contact nasrin = new Contact();
        nasrin.name = "Nasrin";
        nasrin.number = nasrin.phoneNumber = nasrin.processedNumber = nasrin.lookupKey = "8801744444444";
        nasrin.contactId = "10";
        Thread worker = new Thread(() -> ContactRepo.get().insert(nasrin));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801744444444");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && activity.processedNumber.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A person scrolls the page down to the row, sees its word and touches it.
        View row = ((ContactDetailsBinding) activity.binding).rootLayout;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView word = OnScreen.inWindow((TextView) ((ViewGroup) row).getChildAt(0));
        assertEquals("Show call log", word.getText().toString());
        OnScreen.touch(row);
        Intent log = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserWiseFullCallLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("8801744444444", log.getStringExtra("KEY_NUMBER"));
    }

    @Test
    public void theSharedMediaRowOpensTheMediaSharedWithTheContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        Contact rina = new Contact();
        rina.name = "Rina";
        rina.number = rina.phoneNumber = rina.processedNumber = rina.lookupKey = "8801755555555";
        rina.contactId = "11";
        Thread worker = new Thread(() -> ContactRepo.get().insert(rina));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801755555555");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && activity.processedNumber.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A person scrolls the page down to the row, sees its word and touches it.
        View row = ((ContactDetailsBinding) activity.binding).webMsgLayout;
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        TextView word = OnScreen.inWindow((TextView) ((ViewGroup) row).getChildAt(0));
        assertEquals("Shared media", word.getText().toString());
        OnScreen.touch(row);
        Intent media = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.solnetro.base.im.mediaDetails.MediaDetailsActivity", media.getComponent().getClassName());
        assertEquals("8801755555555", media.getStringExtra("CONTACT_NUMBER"));
    }

    @Test
    public void theHeadersCallKeyCallsTheContact() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        Contact jamal = new Contact();
        jamal.name = "Jamal";
        jamal.number = jamal.phoneNumber = jamal.processedNumber = jamal.lookupKey = "8801766666666";
        jamal.contactId = "12";
        Thread worker = new Thread(() -> ContactRepo.get().insert(jamal));
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801766666666");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && activity.processedNumber.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> calls = new ArrayList<>();
        BroadcastReceiver dialer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                calls.add(intent.getStringExtra("startcall"));
            }
        };
        LocalBroadcastManager.getInstance(activity).registerReceiver(dialer, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));

        // A person sees the call key with its word under it and touches it.
        View key = ((ContactDetailActionsBinding) activity.binding.includedBinding).callImage;
        ViewGroup keys = (ViewGroup) key.getParent();
        TextView word = OnScreen.inWindow((TextView) keys.getChildAt(keys.indexOfChild(key) + 1));
        assertEquals("Call", word.getText().toString());
        OnScreen.touch(key);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(dialer);
        assertEquals(List.of("8801766666666"), calls);
    }

    @Test
    public void theChatKeyOfAContactSavedWithANationalNumberOpensTheChatOfHisMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        // Rahim is saved in the phone's address book as "01712347811"; he uses the app and has written.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        AddressBook addressBook = AddressBook.install();
        Robolectric.buildService(ContactManagerService.class).create();
        addressBook.add("Rahim", "01712347811");
        Contact[] saved = new Contact[1];
        for (int i = 0; i < 100 && saved[0] == null; i++) {
            Thread.sleep(50);
            Thread reader = new Thread(() -> saved[0] = ContactRepo.get().getByProcessedNumber("8801712347811"));
            reader.start();
            reader.join();
        }
        Message received = new Message();
        received.callerId = "rahim-1";
        received.number = "8801712347811";
        received.groupId = "";
        received.content = "are you coming";
        received.messageType = 1;
        received.isReadyToView = true;
        received.date = received.displayTime = new Date(1_700_000_000_000L);
        Thread worker = new Thread(() -> {
            SubscriberRepo.get().createSubscriber("8801712347811");
            MessageRepo.get().createMessageLog(received);
        });
        worker.start();
        worker.join();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, "8801712347811");
        ContactDetailsActivity activity = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View key = ((ContactDetailActionsBinding) activity.binding.includedBinding).messageImage;
        for (int i = 0; i < 100 && (activity.phoneNumber.isEmpty() || !key.isShown()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // A person sees the chat key with its word under it and touches it.
        ViewGroup keys = (ViewGroup) key.getParent();
        TextView word = OnScreen.inWindow((TextView) keys.getChildAt(keys.indexOfChild(key) + 1));
        assertEquals("Chat", word.getText().toString());
        OnScreen.touch(key);
        // The window opens from the app's executor, after the work queued before it.
        for (int i = 0; i < 400 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
        ActivityController<ChatWindowActivity> opened = Robolectric.buildActivity(ChatWindowActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView messages = opened.get().rvMessages;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.contains("are you coming"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            for (int row = 0; row < messages.getChildCount(); row++) {
                TextView text = messages.getChildAt(row).findViewById(R.id.tvMessage);
                shown.add(text == null ? null : text.getText().toString());
            }
        }
        // A window left open would go on writing its chat into the shared MessageMemory.
        opened.pause().stop().destroy();
        assertTrue(shown.toString(), shown.contains("are you coming"));
    }
}
