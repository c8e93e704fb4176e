package com.elvalio.itelmobiledialer.email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SendEmailActivityTest {

    @Test
    public void addressesTheMailFromTheSupportConfigAndRefusesAnInvalidSender() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        SIPProvider.I().SUPPORT_EXTENSION = new ByteArray("1234;help@example.com;mailer,pw,127.0.0.1,2525");
        SendEmailActivity activity = Robolectric.buildActivity(SendEmailActivity.class).setup().get();

        assertEquals("help@example.com", ((TextView) activity.findViewById(R.id.to)).getText().toString());
        assertEquals("127.0.0.1", activity.smtpHost);
        ((TextView) activity.findViewById(R.id.from)).setText("not an address");
        ViewGroup form = (ViewGroup) activity.findViewById(R.id.body).getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.please_enter_validEmail), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
