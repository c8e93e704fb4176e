package com.elvalio.itelmobiledialer.imbackend;

import static com.elvalio.itelmobiledialer.imbackend.ImChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.Contact;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.contact.details.ContactDetailsActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.util.MessageCountClearer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.SettingsStore;
import app.block.BlockConfirmDialog;
import app.chat.ChatStarter2;
import group.event.GroupRenameEvent;

/** The IM requests that the screens and the contact sync dispatch, answered by the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImRequestsTest {

    ServiceController<DialerService> controller;
    ImChatTest.Peer peer;

    @Before
    public void logIn() throws Exception {
        controller = ImChatTest.logIn(ImChatTest.ME);
        peer = new ImChatTest.Peer("8801711000021");
    }

    @After
    public void disconnect() throws InterruptedException {
        peer.close();
        DialerService.webSocketManager.removeCallBacks(controller.get());
        DialerService.webSocketManager.disconnectWebSocket(false);
        DialerService.webSocketManager = null;
        BurnNoticeSender.getInstance().webSocketManager = null;
        SettingsStore.instance = null;
        controller.destroy();
        ImChatTest.endHistoryFetchTimeOuts();
        Thread worker = new Thread(() -> AppDatabase.get().clearAllTables());
        worker.start();
        worker.join();
    }

    @Test
    public void aContactWhoIsAUserOfTheImServerBecomesAnAppUserAfterThePresenceIsPublished() throws Exception {
        SubscriberSenderEntity contact = new SubscriberSenderEntity();
        contact.name = "Peer";
        contact.processedNumber = peer.user;
        contact.isNumberInNativeContact = true;
        contact.subscriberSendingStatus = 0;
        contact.unSubscriberSendingStatus = -1;
        Thread sync = new Thread(() -> {
            AppDatabase.get().subscriberSenderEntityDao().insertAll(List.of(contact));
            SubscriberSenderEntityRepo.get().allocateCallerId();
        });
        sync.start();
        sync.join();
        controller.get().publishPresenceStatus(1, 1, 60, "");
        until(() -> SubscriberRepo.get().isSubscriber(peer.user));
    }

    @Test
    public void aNumberBlockedFromItsDetailsThenUnblockedIsLiftedAtTheServer() throws Exception {
        Contact contact = new Contact();
        contact.name = "Peer";
        contact.number = contact.processedNumber = contact.lookupKey = contact.phoneNumber = peer.user;
        contact.contactId = "21";
        onWorker(() -> ContactRepo.get().insert(contact));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openContactDetails(caller, peer.user);
        ActivityController<ContactDetailsActivity> screen = Robolectric.buildActivity(ContactDetailsActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        ContactDetailsActivity details = screen.get();
        until(() -> peer.user.equals(details.processedNumber));
        details.findViewById(R.id.ivBlock).performClick();
        confirm();
        until(() -> ImChatTest.server.blocked.getOrDefault(ImChatTest.ME, Set.of()).contains(peer.user));
        boolean[] blocked = new boolean[1];
        until(() -> onWorker(() -> blocked[0] = ContactRepo.get().isBlockedContact(peer.user)) && blocked[0]);
        BlockConfirmDialog.instance.show2(details, peer.user);
        confirm();
        until(() -> !ImChatTest.server.blocked.get(ImChatTest.ME).contains(peer.user));
        // Its block observers go with it, before the next test's database.
        screen.destroy();
    }

    @Test
    public void aSeenMessagesNotificationGoesAway() throws Exception {
        peer.send(new JSONObject().put("type", 100).put("to", ImChatTest.ME).put("msgId", "m-21").put("ecnt", 0)
                .put("msg", new JSONObject().put("to", ImChatTest.ME).put("msgData", new JSONObject().put("type", 5001).put("text", "hi"))));
        until(() -> MessageRepo.get().getMessageByCallId("m-21") != null);
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", true);
        controller.get().showMessageNotification(peer.user, "hi", peer.user);
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        // The chat window shows it: the seen receipt goes out, and the server's answer clears the notification.
        MessageCountClearer.countMessage(MessageRepo.get().getMessageByCallId("m-21"));
        until(() -> shadowOf(notifications).getAllNotifications().isEmpty());
        PreferenceDataManager.quickPut("USER_READY_FOR_NOTIFICATION", false);
    }

    /** Yes in the open block/unblock confirmation. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Runs the step on a worker (Room refuses the main thread, the test's under Robolectric); true once it ran. */
    public static boolean onWorker(Runnable step) {
        Thread worker = new Thread(step);
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    @Test
    public void aGroupsNewNameReachesTheOtherMember() throws Exception {
        peer.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Friends").put("mem", new JSONArray().put(ImChatTest.ME))));
        String gid = String.valueOf(peer.next().getLong("gid"));
        GroupRepo.get().createOrUpdateGroup(gid, "Friends", "", ImChatTest.ME + ";" + peer.user, peer.user, peer.user, 0, 0);
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.GroupNameChangeRequest, new GroupRenameEvent(gid, "Family", false));
        until(() -> !peer.frames.isEmpty());
        JSONObject renamed = peer.next();
        assertEquals(9, renamed.getInt("type"));
        assertEquals(ImChatTest.ME, renamed.getString("uid"));
        assertEquals("Family", renamed.getJSONObject("body").getString("gn"));
        until(() -> "Family".equals(GroupRepo.get().getGroupName(gid)));
    }

    @Test
    public void aPrivacyChoiceIsSentFromThePrivacyScreenAndAnswered() throws Exception {
        AccountPrivacyActivity screen = Robolectric.buildActivity(AccountPrivacyActivity.class).setup().get();
        assertTrue(SettingsStore.getInstance().isEnabled);
        screen.showPrivacyDialog("Status", "STATUS_PRIVACY");
        screen.selectedIndex = 2;
        confirm();
        until(() -> Long.valueOf(2).equals(ImChatTest.server.privacy.getOrDefault(ImChatTest.ME, Map.of()).get("STATUS_PRIVACY")));
    }

    @Test
    public void deletingTheAccountIsAnsweredToTheDeleteScreen() throws Exception {
        AtomicBoolean deleted = new AtomicBoolean();
        BroadcastReceiver screen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                deleted.set(intent.hasExtra("success"));
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        manager.registerReceiver(screen, new IntentFilter("com.elvalio.itelmobiledialer.deleteaccount"));
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.SendDeleteMyAccountWsMessage, null);
        until(deleted::get);
        manager.unregisterReceiver(screen);
    }
}
