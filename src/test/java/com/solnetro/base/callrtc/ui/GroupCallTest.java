package com.solnetro.base.callrtc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialer.CallsTest;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager.WebSocketConnectionState;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.ServerSocket;

import standin.ImServer;

/** A group's conference call goes to the IM stand-in, which rings the group; the screen lists those who join. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {

    @Test
    public void aGroupCallFromTheGroupsCallLogReachesTheServerAndShowsTheParticipantsItAnswers() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("dialer.im.url", "ws://127.0.0.1:" + free.getLocalPort());
        }
        ImServer.startFromSettings();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        PreferenceDataManager.setUserName("8801711000001");
        PreferenceDataManager.setUserPassword("secret");
        Robolectric.buildService(DialerService.class).create();
        app.sendBroadcast(new Intent("com.elvalio.itelmobiledialer.dialerguiintent").putExtra("start_registration", ""));
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        CallsTest.waitFor(() -> sender.webSocketManager != null && sender.webSocketManager.getState() == WebSocketConnectionState.REGISTERED);
        ImChatTest.Peer second = new ImChatTest.Peer("8801711000002");
        ImChatTest.Peer third = new ImChatTest.Peer("8801711000003");
        second.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("mem", new JSONArray().put("8801711000001").put("8801711000003"))));
        String gid = String.valueOf(second.next().getLong("gid"));
        assertEquals(8, third.next().getInt("type"));
        GroupRepo.get().createOrUpdateGroup(gid, "Friends", "", "8801711000001;8801711000002;8801711000003", "8801711000002", "8801711000002", 0, 0);

        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(details, "Friends", gid);
        Robolectric.buildActivity(UserWiseFullCallLogActivity.class, shadowOf(details).getNextStartedActivity()).setup().get()
                .findViewById(R.id.ivAudioCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        AVConferenceCallActivity screen = Robolectric.buildActivity(AVConferenceCallActivity.class, opened).setup().get();

        for (ImChatTest.Peer peer : new ImChatTest.Peer[] {second, third}) {
            CallsTest.waitFor(() -> !peer.frames.isEmpty());
            JSONObject ring = peer.next();
            assertEquals(201, ring.getInt("type"));
            peer.send(new JSONObject().put("type", 203).put("gid", ring.getLong("gid")).put("video", 0));
            assertEquals(203, peer.next().getInt("rType"));
        }
        ViewGroup participants = screen.findViewById(R.id.call_info_container);
        CallsTest.waitFor(() -> participants.getChildCount() == 2);
        assertEquals("8801711000002", ((TextView) participants.getChildAt(0)).getText().toString());
        assertEquals("8801711000003", ((TextView) participants.getChildAt(1)).getText().toString());
        CallsTest.waitFor(() -> "Friends".contentEquals(((TextView) screen.findViewById(R.id.callerName)).getText()));
        second.close();
        third.close();
        DialerService.webSocketManager.disconnectWebSocket(false);
        DialerService.webSocketManager = null;
        sender.webSocketManager = null;
    }
}
