package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest;
import com.elvalio.itelmobiledialer.signalling.data.MessageDeliveryStatus;
import com.solnetro.base.im.group.GroupDetailsActivity;
import app.chat.ChatStarter2;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;

import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.settings.SharedSettings;
import signup.SignUpManager;
import sync.ImSyncState;
import standin.Switch;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SignUpOverSwitchTest {

    private ServiceController<DialerService> service;

    @Test
    public void aConfirmedNumberIsSignedUpByTheSwitchGoesOnAndRegisters() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        ActivityController<PrepareDialerActivity> prepare = signUp(signallingSwitch, "01712345678");
        for (int i = 0; i < 100 && !signallingSwitch.registered.containsKey("8801712345678"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }

        assertEquals(signallingSwitch.users.get("8801712345678"), PreferenceDataManager.getUserPassword());
        assertEquals(DialerService.sipProvider.localPort, signallingSwitch.registered.get("8801712345678").getPort());
        prepare.pause().stop().destroy();
        service.destroy();
        DialerService.sipProvider.stop();
        signallingSwitch.socket.close();
    }

    @Test
    public void aCallbackPacketFromTheSwitchLeavesTheDialerReadingTheSwitch() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        Thread receiver = startDialer(signallingSwitch);
        try {
            // A callback (type 97) carrying a text from 8801799000001 with its time and message id.
            sendFromSwitch(signallingSwitch, 97, 61, "8801799000001", 62, "8801712345678", 64, "hello",
                    66, String.valueOf(System.currentTimeMillis()), 216, "m-1");
            Thread.sleep(1000);

            assertTrue(receiver.isAlive());
        } finally {
            service.destroy();
            DialerService.sipProvider.stop();
            signallingSwitch.socket.close();
        }
    }

    @Test
    public void aOnePageSearchAnswerWithoutANonceCompletesTheSearch() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        Thread receiver = startSearch(signallingSwitch);
        try {
            // The answer's one page (type 34): page 1 of 1, Bob at 8801712345102.
            sendFromSwitch(signallingSwitch, 34, 23, new byte[]{0, 1}, 24, new byte[]{0, 1}, 1, "8801712345102", 20, "Bob");
            Thread.sleep(1000);

            assertTrue(receiver.isAlive());
            assertFalse(service.get().signUpManager.callbackHandler.pending);
            assertEquals(1, service.get().signUpManager.searchContactUtil.contacts.size());
        } finally {
            stopSearch(signallingSwitch);
        }
    }

    @Test
    public void aMissingPageOfASearchAnswerCompletesTheSearch() throws Exception {
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        Thread receiver = startSearch(signallingSwitch);
        try {
            // Page 1 of 2 (type 34) with Bob, then page 2, the one the dialer asked for again (type 36), with Carol.
            sendFromSwitch(signallingSwitch, 34, 23, new byte[]{0, 2}, 24, new byte[]{0, 1}, 1, "8801712345102", 20, "Bob");
            Thread.sleep(500);
            sendFromSwitch(signallingSwitch, 36, 33, new byte[]{0, 2}, 1, "8801712345103", 20, "Carol");
            Thread.sleep(1000);

            assertTrue(receiver.isAlive());
            assertFalse(service.get().signUpManager.callbackHandler.pending);
            assertEquals(2, service.get().signUpManager.searchContactUtil.contacts.size());
        } finally {
            stopSearch(signallingSwitch);
        }
    }

    @Test
    public void aChatKeptAtTheImServerShowsInTheChatsTabAfterSignUp() throws Exception {
        ImChatTest.startImServer();
        SIPProvider.getInstance().imServerInfo.reset();
        // A new phone: no chats of earlier tests in the database this JVM's tests share (newer ones crowd the tab).
        Thread fresh = new Thread(() -> AppDatabase.get().clearAllTables());
        fresh.start();
        fresh.join();
        // Before this phone signs up, the user's other phone and Tariq chat through the IM server (Tariq saw the first
        // two of the user's 22 texts, which come past history's first page), and Rina makes a group with Sami and the
        // user, where they write.
        ImChatTest.Peer other = new ImChatTest.Peer("8801712345670");
        ImChatTest.Peer tariq = new ImChatTest.Peer("8801799000001");
        ImChatTest.Peer rina = new ImChatTest.Peer("8801799000002");
        ImChatTest.Peer sami = new ImChatTest.Peer("8801799000003");
        Map<String, Long> times = new HashMap<>();
        for (int i = 1; i <= 22; i++) {
            send(other, tariq, 0, String.format("t-%02d", i), "text " + i, times);
        }
        tariq.send(new JSONObject().put("type", 102).put("msgId", "t-01").put("sub", "seen"));
        tariq.send(new JSONObject().put("type", 102).put("msgId", "t-02").put("sub", "seen"));
        rina.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("gn", "Book club").put("mem", new JSONArray().put(sami.user).put(other.user))));
        long gid = rina.next().getLong("gid");
        send(rina, other, gid, "g-1", "chapter one?", times);
        send(sami, other, gid, "g-2", "read it", times);
        send(other, tariq, 0, "h-1", "are you coming?", times);
        send(tariq, other, 0, "h-2", "on my way", times);
        send(tariq, other, 0, "h-3", "ten minutes", times);
        Switch signallingSwitch = new Switch(new InetSocketAddress("127.0.0.1", 0));
        // The phone's shared storage, where the prepare screen and the dashboard set up the media folders.
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        ActivityController<PrepareDialerActivity> prepare = signUp(signallingSwitch, "01712345670");
        // The contact manager has loaded the contacts: the IM login starts and the prepare screen goes on to the dashboard.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(AppConstants.createBroadcastIntent(app.getPackageName()));
        Intent next = null;
        for (int i = 0; i < 300 && (next == null || !next.getComponent().getClassName().equals(AgniDashboardActivity.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<AgniDashboardActivity> dashboard = Robolectric.buildActivity(AgniDashboardActivity.class, next).setup();
        try {
            OnScreen.touch(dashboard.get().chatTab.view);

            SwipeRefreshLayout chats = dashboard.get().findViewById(R.id.rvMessagesSwipeToRefresh);
            assertChatShown(chats, tariq.user, times);
            // The group shows by its name in the tab, and its details name it with its three members.
            RecyclerView rows = (RecyclerView) chats.getChildAt(chats.getChildCount() - 1);
            assertShows(rows, "Book club");
            ChatStarter2.openGroupDetails(dashboard.get(), String.valueOf(gid), false, false);
            ActivityController<GroupDetailsActivity> screen = Robolectric.buildActivity(GroupDetailsActivity.class,
                    shadowOf(dashboard.get()).getNextStartedActivity()).setup();
            GroupDetailsActivity details = screen.get();
            assertShows(details.binding.getRoot(), "Book club", "3 members");
            // Rina, who made it, is its one admin.
            ArrayList<View> admins = new ArrayList<>();
            details.binding.getRoot().findViewsWithText(admins, "Admin", View.FIND_VIEWS_WITH_TEXT);
            admins.removeIf(admin -> !admin.isShown());
            assertEquals(1, admins.size());
            // Tariq saw the user's first texts, restored from history's second page, and not the third.
            ImChatTest.until(() -> MessageRepo.get().getMessageByCallId("t-01") != null);
            assertEquals(MessageDeliveryStatus.Seen.getValue(), MessageRepo.get().getDeliveryStatus("t-01"));
            assertEquals(100, MessageRepo.get().getDeliveryStatus("t-03"));
            // The user clears the group's chat from its details (the row lies below the members: the person scrolls to it).
            View clear = details.findViewById(R.id.tvClearChat);
            details.binding.sv.scrollTo(0, clear.getBottom());
            shadowOf(Looper.getMainLooper()).idle();
            OnScreen.touch(clear);
            OnScreen.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            ImChatTest.until(() -> MessageRepo.get().getMessageListByCallId("g-%").isEmpty());
            screen.pause().stop().destroy();
            // The phone's copy (its database) is cleared; once the tab shows it (no rows, no fetched time ranges left),
            // its pull to refresh brings the chat back.
            Thread wipe = new Thread(() -> AppDatabase.get().clearAllTables());
            wipe.start();
            wipe.join();
            for (int i = 0; i < 100 && (rows.getChildCount() > 0 || !ImSyncState.retryItems.isEmpty()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            assertEquals(0, rows.getChildCount());
            assertTrue(ImSyncState.retryItems.isEmpty());
            assertTrue(chats.isEnabled());
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(chats)).onRefresh();
            assertChatShown(chats, tariq.user, times);
            // The refresh's page is taken in (its oldest text, then what the app's executor queued behind it) without
            // bringing back the group's cleared chat.
            ImChatTest.until(() -> MessageRepo.get().getMessageByCallId("t-08") != null);
            CountDownLatch taken = new CountDownLatch(1);
            Executor.ex(taken::countDown);
            assertTrue(taken.await(10, TimeUnit.SECONDS));
            assertTrue(MessageRepo.get().getMessageListByCallId("g-%").isEmpty());
        } finally {
            dashboard.pause().stop().destroy();
            prepare.pause().stop().destroy();
            service.destroy();
            DialerService.webSocketManager.disconnectWebSocket(false);
            DialerService.webSocketManager = null;
            BurnNoticeSender.getInstance().webSocketManager = null;
            ImChatTest.endHistoryFetchTimeOuts();
            DialerService.sipProvider.stop();
            signallingSwitch.socket.close();
            other.close();
            tariq.close();
            rina.close();
            sami.close();
        }
    }

    /** A text from one IM client to the other (or to a group the other is in), through the stand-in; the time it relayed it at, by its id. */
    private static void send(ImChatTest.Peer from, ImChatTest.Peer to, long gid, String msgId, String text, Map<String, Long> times) throws Exception {
        String target = gid > 0 ? String.valueOf(gid) : to.user;
        from.send(new JSONObject().put("type", 100).put("to", target).put("gid", gid).put("msgId", msgId).put("ecnt", 0)
                .put("msg", new JSONObject().put("to", target).put("msgData", new JSONObject().put("type", 5001).put("text", text))));
        JSONObject relayed = to.next();
        while (!msgId.equals(relayed.optString("msgId")) || relayed.has("rType")) {
            relayed = to.next();
        }
        times.put(msgId, relayed.getLong("ts"));
    }

    /** The chats tab's row with the last text and the unread count; each message once, with its direction and time. */
    private static void assertChatShown(SwipeRefreshLayout chats, String peer, Map<String, Long> times) throws Exception {
        assertShows(chats.getChildAt(chats.getChildCount() - 1), "ten minutes", "2");
        List<Message> messages = MessageRepo.get().getMessageListByCallId("h-%");
        assertEquals(3, messages.size());
        for (Message message : messages) {
            assertEquals(peer, message.number);
            assertEquals(message.callerId.equals("h-1") ? 0 : 1, message.messageType);
            assertEquals((long) times.get(message.callerId), message.date.getTime());
        }
    }

    /** The view shows each of the texts, within fifteen seconds. */
    private static void assertShows(View view, String... wanted) throws Exception {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 150 && !texts.containsAll(List.of(wanted)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            texts.clear();
            texts(view, texts);
        }
        assertTrue(texts.toString(), texts.containsAll(List.of(wanted)));
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Signs the number up on the sign-up screen over the switch (the dialer service started) and opens the prepare screen it goes on to. */
    private ActivityController<PrepareDialerActivity> signUp(Switch signallingSwitch, String number) throws Exception {
        System.setProperty("signalling.host", "127.0.0.1");
        System.setProperty("signalling.port", String.valueOf(signallingSwitch.socket.getLocalPort()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        DialerService.sipProvider = null;
        SignUpManager.hasSignupNumbers = false; // left set by an AutoSignUpActivity of an earlier test
        SignUpActivity.isOtpPageShown = false; // a sign-up of an earlier test went on once per process
        service = Robolectric.buildService(DialerService.class).create();
        for (int i = 0; i < 50 && service.get().signUpManager == null; i++) {
            Thread.sleep(100);
        }
        ActivityController<SignUpActivity> screen = Robolectric.buildActivity(SignUpActivity.class).setup();
        SignUpActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.termsCheckBox.setChecked(true);
        ((android.widget.EditText) activity.findViewById(com.alaap.app.R.id.signup_phone_number)).setText(number);
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        for (int i = 0; i < 200 && (next == null || !next.getComponent().getClassName().equals(PrepareDialerActivity.class.getName())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent started = shadowOf(app).getNextStartedActivity();
            next = started != null ? started : next;
        }
        assertEquals(PrepareDialerActivity.class.getName(), next.getComponent().getClassName());
        screen.pause().stop().destroy();
        return Robolectric.buildActivity(PrepareDialerActivity.class, next).setup();
    }

    /** Starts a search for Bob as the search list's broadcast does, with search on and sent to the switch; gives the signalling receive thread. */
    private Thread startSearch(Switch signallingSwitch) throws Exception {
        Thread receiver = startDialer(signallingSwitch);
        SharedSettings.getInstance().searchEnabled = true;
        DialerService.sipProvider.contactSearchAddress = new InetSocketAddress("127.0.0.1", signallingSwitch.socket.getLocalPort());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("GET_CONTACT_SEARCH_LIST_ACTION").putExtra("CONTACT_SEARCH_QUERY_NAME", "Bob"));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 50 && service.get().signUpManager.retransmitThread == null; i++) {
            Thread.sleep(100);
        }
        return receiver;
    }

    /** Starts the dialer service against the switch; gives the signalling receive thread. */
    private Thread startDialer(Switch signallingSwitch) throws Exception {
        System.setProperty("signalling.host", "127.0.0.1");
        System.setProperty("signalling.port", String.valueOf(signallingSwitch.socket.getLocalPort()));
        DialerService.sipProvider = null;
        service = Robolectric.buildService(DialerService.class).create();
        for (int i = 0; i < 50 && (service.get().signUpManager == null || DialerService.sipProvider.localPort == 0); i++) {
            Thread.sleep(100);
        }
        Field receiverField = SIPProvider.class.getDeclaredField("receiver");
        receiverField.setAccessible(true);
        return (Thread) receiverField.get(DialerService.sipProvider);
    }

    private void stopSearch(Switch signallingSwitch) {
        SharedSettings.getInstance().searchEnabled = false;
        service.get().signUpManager.callbackHandler.pending = false;
        service.destroy();
        DialerService.sipProvider.stop();
        signallingSwitch.socket.close();
    }

    /** Sends the dialer a packet of the type from the switch; attributes go as their type, then their value. */
    private static void sendFromSwitch(Switch signallingSwitch, int type, Object... attributes) throws Exception {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        packet.write(new byte[]{0, (byte) type, 0, 0});
        for (int i = 0; i < attributes.length; i += 2) {
            byte[] value = attributes[i + 1] instanceof String ? ((String) attributes[i + 1]).getBytes(StandardCharsets.UTF_8) : (byte[]) attributes[i + 1];
            int attributeType = (Integer) attributes[i];
            packet.write(new byte[]{(byte) (attributeType >> 8), (byte) attributeType, (byte) (value.length >> 8), (byte) value.length});
            packet.write(value);
        }
        byte[] bytes = packet.toByteArray();
        bytes[2] = (byte) (bytes.length >> 8);
        bytes[3] = (byte) bytes.length;
        signallingSwitch.socket.send(new DatagramPacket(bytes, bytes.length, new InetSocketAddress("127.0.0.1", DialerService.sipProvider.localPort)));
    }
}
