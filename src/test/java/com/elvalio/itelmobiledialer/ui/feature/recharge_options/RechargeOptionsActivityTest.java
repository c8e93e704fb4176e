package com.elvalio.itelmobiledialer.ui.feature.recharge_options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import appconfig.RechargeOptions;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit.DebitCreditCardActivity;

import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RechargeOptionsActivityTest {

    @Test
    public void theCardRowOpensTheCardRechargeWithItsPaymentType() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        RechargeOptionsActivity activity = Robolectric.buildActivity(RechargeOptionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RechargeFragment options = (RechargeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rechargeFragment);
        options.binding.secondItem.performClick();
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebitCreditCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(RechargeOptions.current.paymentMethod.type, card.getStringExtra("paymentType"));
        assertEquals(activity.getString(R.string.debit_credit_card), card.getStringExtra("paymentTitle"));
    }

    @Test
    public void theOptionsAreTitledAndGetTheScreenBelowTheToolbar() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        RechargeOptionsActivity activity = Robolectric.buildActivity(RechargeOptionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RechargeFragment options = (RechargeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rechargeFragment);
        assertTrue(options.requireView().getHeight() > 0);
        assertEquals("Debit/credit card", title(options.binding.secondItem));
        assertEquals("bKash", title(options.binding.firstItem));
        assertEquals(activity.getString(R.string.report), title(options.binding.fifthItem));
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.settingsItemTitle)).getText().toString();
    }
}
