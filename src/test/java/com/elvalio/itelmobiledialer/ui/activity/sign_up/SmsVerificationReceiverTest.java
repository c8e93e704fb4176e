package com.elvalio.itelmobiledialer.ui.activity.sign_up;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SmsVerificationReceiverTest {

    @Test
    public void aRetrievedSmsAsksTheUserForConsentOverTheOpenScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");

        new SmsVerificationReceiver().onReceive(app, new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent));

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(consent.getAction(), asked.intent.getAction());
        assertEquals(2, asked.requestCode);
    }
}
