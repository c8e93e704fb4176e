package com.elvalio.itelmobiledialer.ui.feature.referral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.api.fileApi.ApiClient;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class ReferralActivityTest {

    @Test
    public void theReportListsTheFriendsTheServerRecorded() throws Exception {
        HttpApi billing = HttpStandIn.start("8801712345678");
        ApiClient.nonce = "";
        ReferralActivity activity = Robolectric.buildActivity(ReferralActivity.class).setup().get();
        HttpStandIn.await(() -> activity.viewModel.totalInvited.getValue().getValue() == 2);

        assertEquals(Integer.valueOf(2), activity.viewModel.totalInvited.getValue().getValue());
        assertEquals(2, activity.viewModel.detailedReportAdapter.getValue().getValue().getItemCount());
        // The report went with the nonce the server gave, not its whole answer (which costs another round).
        assertEquals(1, billing.nonces.size());
        billing.server.stop(0);
    }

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
