package com.solnetro.base.callrtc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialer.CallsTest;
import com.elvalio.itelmobiledialer.imbackend.ImChatTest;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager.WebSocketConnectionState;
import com.solnetro.base.callrtc.CallStates;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.im.group.GroupDetailsActivity;

import app.chat.ChatStarter2;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** A group's conference call through the IM stand-in: it rings the group, and the screen lists those in the call. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {

    ServiceController<DialerService> controller;
    ImChatTest.Peer second, third;
    String gid;

    @Before
    public void logInAndMakeAGroup() throws Exception {
        ImChatTest.startImServer();
        // The provisioning keeps the IM address an earlier test's registration took from the setting.
        SIPProvider.getInstance().imServerInfo.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // The phone's shared storage, where the prepare screen sets up the media folders (as Phone gives it).
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("emulated/0").toPath());
        PreferenceDataManager.setUserName("8801711000001");
        PreferenceDataManager.setUserPassword("secret");
        controller = Robolectric.buildService(DialerService.class).create();
        // The prepare screen starts the IM login once the contact manager says the contacts are loaded.
        ActivityController<PrepareDialerActivity> prepare = Robolectric.buildActivity(PrepareDialerActivity.class).create();
        app.sendBroadcast(AppConstants.createBroadcastIntent(app.getPackageName()));
        BurnNoticeSender sender = BurnNoticeSender.getInstance();
        CallsTest.waitFor(() -> sender.webSocketManager != null && sender.webSocketManager.getState() == WebSocketConnectionState.REGISTERED);
        prepare.destroy();
        second = new ImChatTest.Peer("8801711000002");
        third = new ImChatTest.Peer("8801711000003");
        second.send(new JSONObject().put("type", 8).put("body", new JSONObject().put("mem", new JSONArray().put("8801711000001").put("8801711000003"))));
        gid = String.valueOf(second.next().getLong("gid"));
        assertEquals(8, third.next().getInt("type"));
        GroupRepo.get().createOrUpdateGroup(gid, "Friends", "", "8801711000001;8801711000002;8801711000003", "8801711000002", "8801711000002", 0, 0);
    }

    @After
    public void disconnect() {
        second.close();
        third.close();
        DialerService.webSocketManager.removeCallBacks(controller.get());
        DialerService.webSocketManager.disconnectWebSocket(false);
        DialerService.webSocketManager = null;
        BurnNoticeSender.getInstance().webSocketManager = null;
        controller.destroy();
        ImChatTest.endHistoryFetchTimeOuts();
        CallStates.destroyCallState();
    }

    @Test
    public void aGroupCallFromTheGroupsDetailsRingsTheGroupAndShowsThoseWhoJoin() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter2.openGroupDetails(chat, gid, false, false);
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        CallsTest.waitFor(() -> "Friends".equals(details.getGroupDisplayName()));
        details.listener.seeFullCallHistory(); // the details' "see all" call history row
        View audioCall = Robolectric.buildActivity(UserWiseFullCallLogActivity.class, shadowOf(details).getNextStartedActivity()).setup().get()
                .findViewById(R.id.ivAudioCall);
        assertTrue(audioCall.getHeight() > 0); // the call key shows its image (an empty layout measured 0 px)
        audioCall.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AVConferenceCallActivity screen = Robolectric.buildActivity(AVConferenceCallActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        for (ImChatTest.Peer peer : new ImChatTest.Peer[] {second, third}) {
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
    }

    @Test
    public void aMembersGroupCallRingsTheGroupCallScreenWhichJoinsIt() throws Exception {
        second.send(new JSONObject().put("type", 200).put("gid", Long.parseLong(gid)).put("video", 0));
        assertEquals(200, second.next().getInt("rType"));
        Intent[] opened = new Intent[1];
        CallsTest.waitFor(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(AVConferenceCallActivity.class.getName(), opened[0].getComponent().getClassName());
        AVConferenceCallActivity screen = Robolectric.buildActivity(AVConferenceCallActivity.class, opened[0]).setup().get();

        assertEquals(212, second.next().getInt("type"));
        ViewGroup participants = screen.findViewById(R.id.call_info_container);
        CallsTest.waitFor(() -> participants.getChildCount() == 1);
        assertEquals("8801711000002", ((TextView) participants.getChildAt(0)).getText().toString());
    }
}
