package com.elvalio.itelmobiledialer.callog.callLogList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.calllog.CallLogTabsFragment;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallLogListActivityTest {

    @Test
    public void showsTheCallLogTabsUnderTheCallsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CallLogListActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CallLogListActivity activity = Robolectric.buildActivity(CallLogListActivity.class, intent).setup().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.callLogListHolder) instanceof CallLogTabsFragment);
        assertEquals(activity.getString(R.string.calls), activity.getTitle().toString());
    }
}
