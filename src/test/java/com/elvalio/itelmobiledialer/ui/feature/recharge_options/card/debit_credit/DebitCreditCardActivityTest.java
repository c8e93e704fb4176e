package com.elvalio.itelmobiledialer.ui.feature.recharge_options.card.debit_credit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.config.ITelPaymentApiType;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import appconfig.RechargeOptions;
import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class DebitCreditCardActivityTest {

    @Test
    public void aVoucherAsksForTheCardNumberAndAnUnverifiedUserIsStopped() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        // The recharge options' voucher row passes these extras.
        Intent start = new Intent(app, DebitCreditCardActivity.class)
                .putExtra("paymentType", ITelPaymentApiType.ITelCodeVoucher.type)
                .putExtra("paymentTitle", app.getString(R.string.recharge_card));
        DebitCreditCardActivity activity = Robolectric.buildActivity(DebitCreditCardActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.card_number), activity.binding.titleText.getText().toString());

        activity.binding.amountInput.setText("1234567890");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        String expected = String.format(app.getString(R.string.nid_verification_message), app.getString(R.string.recharge));
        assertEquals(expected, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aRechargeCardNeedsANumberAndTheServerDeclinesIt() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        PreferenceDataManager.setNIDVerified();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DebitCreditCardActivity.class)
                .putExtra("paymentType", ITelPaymentApiType.ITelCodeVoucher.type)
                .putExtra("paymentTitle", app.getString(R.string.recharge_card));
        DebitCreditCardActivity activity = Robolectric.buildActivity(DebitCreditCardActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty field keeps submit off; a lone "." gets past it and is refused.
        activity.binding.amountInput.setText(".");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.enter_valid_amount), message());

        activity.binding.amountInput.setText("1234567890");
        activity.binding.submitButton.performClick();
        HttpStandIn.await(() -> app.getString(R.string.card_recharge_failed).equals(message()));
        assertEquals(app.getString(R.string.card_recharge_failed), message());
        assertEquals(BigDecimal.ZERO, billing.balances.get("8801711111111"));
        billing.server.stop(0);
    }

    @Test
    public void aCardAmountOutOfRangeIsRefusedWithTheRange() {
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setNIDVerified();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DebitCreditCardActivity.class)
                .putExtra("paymentType", RechargeOptions.current.paymentMethod.type)
                .putExtra("paymentTitle", app.getString(R.string.debit_credit_card));
        DebitCreditCardActivity activity = Robolectric.buildActivity(DebitCreditCardActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.binding.amountInput.setText("5");
        activity.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please enter an amount from 10 to 1000.", message());
    }

    @Test
    public void aCardPaymentWhosePaymentServerCannotBeReachedShowsTheServerError() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        PreferenceDataManager.setNIDVerified();
        // The dialer's start gives the billing server's address (SIPProvider.provisionBillingUrl).
        SIPProvider.getInstance().billingUrl.reset();
        SIPProvider.getInstance().billingUrl.append("http://127.0.0.1:" + billing.port() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, DebitCreditCardActivity.class)
                .putExtra("paymentType", RechargeOptions.current.paymentMethod.type)
                .putExtra("paymentTitle", app.getString(R.string.debit_credit_card));
        DebitCreditCardActivity activity = Robolectric.buildActivity(DebitCreditCardActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        billing.server.stop(0);

        activity.binding.amountInput.setText("50");
        activity.binding.submitButton.performClick();
        // The nonce request fails: the progress goes and the error shows, rather than a wait without end.
        HttpStandIn.await(() -> app.getString(R.string.error_response_from_server).equals(message()));
        assertEquals(app.getString(R.string.error_response_from_server), message());
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
