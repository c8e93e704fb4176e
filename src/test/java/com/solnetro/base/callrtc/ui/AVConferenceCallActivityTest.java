package com.solnetro.base.callrtc.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.solnetro.base.callrtc.CallStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AVConferenceCallActivityTest {

    @Test
    public void theRunningCallBarOpensTheGroupCallScreenOnTheRunningCall() {
        ShadowEnvironment.addExternalDir("media");
        CallStates call = CallStates.createNewCallState();
        call.isGroupCall = true;
        call.number = "42";
        AgniDashboardActivity dashboard = Robolectric.buildActivity(AgniDashboardActivity.class).setup().get();

        dashboard.findViewById(R.id.runningCallIndicator).performClick();
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AVConferenceCallActivity.class.getName(), opened.getComponent().getClassName());

        AVConferenceCallActivity screen = Robolectric.buildActivity(AVConferenceCallActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("42", ((TextView) screen.findViewById(R.id.callerName)).getText().toString());
        assertEquals("Connecting", ((TextView) screen.findViewById(R.id.tvCallStatus)).getText().toString());
        CallStates.destroyCallState();
    }
}
