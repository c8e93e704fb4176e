package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import static org.junit.Assert.assertEquals;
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
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;

import com.elvalio.itelmobiledialer.base.BaseApplication;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.solnetro.base.data.preference.PreferenceDataManager;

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

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    public void aChatKeptAtTheImServerShowsInTheChatsTabAfterSignUp() throws Exception {
        ImChatTest.startImServer();
        SIPProvider.getInstance().imServerInfo.reset();
        // Before this phone signs up, the user's other phone and Tariq chat through the IM server.
        ImChatTest.Peer other = new ImChatTest.Peer("8801712345670");
        ImChatTest.Peer tariq = new ImChatTest.Peer("8801799000001");
        Map<String, Long> times = new HashMap<>();
        send(other, tariq, "h-1", "are you coming?", times);
        send(tariq, other, "h-2", "on my way", times);
        send(tariq, other, "h-3", "ten minutes", times);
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
            // The phone's copy (its database) is cleared; once the tab shows it (no rows, no fetched time ranges left),
            // its pull to refresh brings the chat back.
            Thread clear = new Thread(() -> AppDatabase.get().clearAllTables());
            clear.start();
            clear.join();
            RecyclerView rows = (RecyclerView) chats.getChildAt(chats.getChildCount() - 1);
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
        }
    }

    /** A text from one IM client to the other, through the stand-in; the time it relayed it at, by its id. */
    private static void send(ImChatTest.Peer from, ImChatTest.Peer to, String msgId, String text, Map<String, Long> times) throws Exception {
        from.send(new JSONObject().put("type", 100).put("to", to.user).put("msgId", msgId).put("ecnt", 0)
                .put("msg", new JSONObject().put("to", to.user).put("msgData", new JSONObject().put("type", 5001).put("text", text))));
        JSONObject relayed = to.next();
        while (!msgId.equals(relayed.optString("msgId")) || relayed.has("rType")) {
            relayed = to.next();
        }
        times.put(msgId, relayed.getLong("ts"));
    }

    /** The chats tab's row with the last text and the unread count; each message once, with its direction and time. */
    private static void assertChatShown(SwipeRefreshLayout chats, String peer, Map<String, Long> times) throws Exception {
        RecyclerView rows = (RecyclerView) chats.getChildAt(chats.getChildCount() - 1);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 150 && !(texts.contains("ten minutes") && texts.contains("2")); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            texts.clear();
            texts(rows, texts);
        }
        assertTrue(texts.toString(), texts.contains("ten minutes") && texts.contains("2"));
        List<Message> messages = MessageRepo.get().getMessageListByCallId("h-%");
        assertEquals(3, messages.size());
        for (Message message : messages) {
            assertEquals(peer, message.number);
            assertEquals(message.callerId.equals("h-1") ? 0 : 1, message.messageType);
            assertEquals((long) times.get(message.callerId), message.date.getTime());
        }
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
        if (DialerService.sipProvider != null) {
            DialerService.sipProvider.stop();
        }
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
}
