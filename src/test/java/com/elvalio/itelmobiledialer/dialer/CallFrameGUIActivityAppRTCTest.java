package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.OnScreen;
import com.elvalio.itelmobiledialer.service.DialerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The call screen as the dialer service opens it for an outgoing call. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the call screen's keys measure their words as on a phone
public class CallFrameGUIActivityAppRTCTest {

    @Test
    public void anOutgoingCallShowsTheNumberAndEndCallTellsTheDialerAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE);
        List<String> fromCall = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                if (intent.hasExtra("from_call")) {
                    fromCall.add(intent.getStringExtra("from_call"));
                }
            }
        }, new android.content.IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));

        DialerService service = Robolectric.buildService(DialerService.class).get();
        service.launchCallActivity("outgoing", "call-1", "8801711000001", false);
        Intent opened = shadowOf(service).getNextStartedActivity();

        CallFrameGUIActivityAppRTC screen = Robolectric.buildActivity(CallFrameGUIActivityAppRTC.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("8801711000001", ((TextView) screen.findViewById(R.id.call_permission_number)).getText().toString());

        OnScreen.touch(screen.findViewById(R.id.endcall_button_space));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fromCall.contains("reject"));
        assertTrue(screen.isFinishing());
    }
}
