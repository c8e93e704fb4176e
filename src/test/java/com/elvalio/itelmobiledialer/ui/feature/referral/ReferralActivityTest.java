package com.elvalio.itelmobiledialer.ui.feature.referral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Test
    public void theInfoButtonShowsTheReferralBenefit() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setReferralBenefit("Get 1 USD for each friend who joins");
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(activity).clickMenuItem(R.id.info_question_mark);
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Get 1 USD for each friend who joins", message.getText().toString());
    }
}
