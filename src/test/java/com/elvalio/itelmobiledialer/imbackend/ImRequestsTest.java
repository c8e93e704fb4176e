package com.elvalio.itelmobiledialer.imbackend;

import static com.elvalio.itelmobiledialer.imbackend.ImChatTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.BlockUnblockEventData;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.SettingsStore;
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
    public void aNumberBlockedThenUnblockedIsLiftedAtTheServer() throws Exception {
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.BlockUnblockContact, new BlockUnblockEventData(peer.user, true));
        until(() -> ImChatTest.server.blocked.getOrDefault(ImChatTest.ME, java.util.Set.of()).contains(peer.user));
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.BlockUnblockContact, new BlockUnblockEventData(peer.user, false));
        until(() -> !ImChatTest.server.blocked.get(ImChatTest.ME).contains(peer.user));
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
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> Long.valueOf(2).equals(ImChatTest.server.privacy.getOrDefault(ImChatTest.ME, java.util.Map.of()).get("STATUS_PRIVACY")));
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
