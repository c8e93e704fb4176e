package com.solnetro.base.callrtc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dialer.CallsTest;
import com.elvalio.itelmobiledialer.imbackend.WebSocketEvents;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.websocket.WebSocketSignallingManager;
import com.solnetro.base.data.db.repo.GroupRepo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A group's conference call: the IM server (played by the test) hears it and its answer names who is in it. */
@RunWith(RobolectricTestRunner.class)
public class GroupCallTest {

    @Test
    public void aGroupCallFromTheGroupsCallLogReachesTheServerAndShowsTheParticipantsItAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        GroupRepo.get().createOrUpdateGroup("42", "Friends", "", "1001;2002;3003", "1001", "1001", 0, 0);
        DialerService service = Robolectric.buildService(DialerService.class).create().get();
        List<JSONObject> sent = new CopyOnWriteArrayList<>();
        WebSocketManager manager = new WebSocketManager(null);
        manager.wsCallManager = new WebSocketSignallingManager(new Handler(Looper.getMainLooper()), null, "1001", "secret") {
            @Override
            public void send(JSONObject message) {
                sent.add(message);
            }

            @Override
            public void connect(String wsUrl) {
            }

            @Override
            public void register(String imsi, String imei, String password) {
            }

            @Override
            public void disconnect(boolean waitForComplete) {
            }
        };
        manager.addCallBacks(service);
        DialerService.webSocketManager = manager;

        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        UserWiseFullCallLogActivity.start(details, "Friends", "42");
        Robolectric.buildActivity(UserWiseFullCallLogActivity.class, shadowOf(details).getNextStartedActivity()).setup().get()
                .findViewById(R.id.ivAudioCall).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        AVConferenceCallActivity screen = Robolectric.buildActivity(AVConferenceCallActivity.class, opened).setup().get();

        CallsTest.waitFor(() -> !sent.isEmpty());
        assertEquals(200, sent.get(0).getInt("type"));
        assertEquals(42, sent.get(0).getLong("gid"));
        WebSocketEvents server = new WebSocketEvents(manager);
        server.onWebSocketMessage(new JSONObject("{\"rType\":200,\"sts\":200,\"gid\":42}"));
        server.onWebSocketMessage(new JSONObject("{\"type\":212,\"cid\":\"c1\",\"mems\":[{\"mem\":\"2002\"},{\"mem\":\"3003\"}]}"));

        ViewGroup participants = screen.findViewById(R.id.call_info_container);
        CallsTest.waitFor(() -> participants.getChildCount() == 2);
        assertEquals("2002", ((TextView) participants.getChildAt(0)).getText().toString());
        assertEquals("3003", ((TextView) participants.getChildAt(1)).getText().toString());
        CallsTest.waitFor(() -> "Friends".contentEquals(((TextView) screen.findViewById(R.id.callerName)).getText()));
    }
}
