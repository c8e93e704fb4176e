package com.elvalio.itelmobiledialer.ui.feature.invite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteFriendActivityTest {

    @Test
    public void theSmsRowTextsTheInvitationToTheContactsNumber() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        // The contact list's invite button passes the contact's number under this key.
        Intent start = new Intent(app, InviteFriendActivity.class)
                .putExtra("InviteFriendActivity.invite-friend-key-phone-number", "8801722222222");
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class, start).setup().get();

        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:8801722222222", sms.getDataString());
        assertEquals(activity.getString(R.string.invitationText), sms.getStringExtra("sms_body"));
    }
}
