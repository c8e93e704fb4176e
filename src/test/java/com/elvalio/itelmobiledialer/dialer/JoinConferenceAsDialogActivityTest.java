package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JoinConferenceAsDialogActivityTest {

    @Test
    public void joiningWithVideoAsksTheDialerForTheGroupsVideoConference() {
        Context context = RuntimeEnvironment.getApplication();
        List<Intent> asked = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                asked.add(intent);
            }
        }, new IntentFilter("com.elvalio.itelmobiledialer.dialerguiintent"));

        JoinConferenceAsDialogActivity.launch(context, "4711");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        JoinConferenceAsDialogActivity activity = Robolectric.buildActivity(JoinConferenceAsDialogActivity.class, open).setup().get();
        activity.findViewById(R.id.joinWithVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("4711", asked.get(0).getStringExtra("makevideoconferencecall"));
        assertEquals(1, asked.get(0).getIntExtra("videoStatus", -1));
        assertTrue(activity.isFinishing());
    }
}
