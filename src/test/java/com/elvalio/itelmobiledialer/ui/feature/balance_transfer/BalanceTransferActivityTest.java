package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.bumptech.glide.c_2;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class BalanceTransferActivityTest {

    @Test
    public void theGivenReceiverIsFilledInAndSubmitWaitsForAnAmount() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        Intent intent = new Intent(app, BalanceTransferActivity.class).putExtra("number", "8801722222222");
        BalanceTransferActivity activity = Robolectric.buildActivity(BalanceTransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BalanceTransferFragment form = (BalanceTransferFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BalanceTransferFragment.class.getSimpleName());

        assertTrue(form.requireView().getHeight() > 0);
        assertEquals("8801722222222", form.binding.receiverNumberInput.getText().toString());
        assertFalse(form.binding.submitButton.isEnabled());
        form.binding.amountInput.setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.binding.submitButton.isEnabled());
    }

    @Test
    public void aQuickAmountEntersItsAmount() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        c_2.g = true;
        try {
            BalanceTransferActivity activity = Robolectric.buildActivity(BalanceTransferActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            BalanceTransferFragment form = (BalanceTransferFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(BalanceTransferFragment.class.getSimpleName());

            assertTrue(form.binding.copyButtonG.isShown());
            form.binding.copyButtonG.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(form.binding.copyButtonG.getText().toString().isEmpty());
            assertEquals(form.binding.copyButtonG.getText().toString(), form.binding.amountInput.getText().toString());
        } finally {
            c_2.g = false;
        }
    }

    @Test
    public void aConfirmedTransferMovesBalanceOnTheServer() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        billing.balances.put("8801711111111", new BigDecimal("10"));
        billing.balances.put("8801722222222", BigDecimal.ZERO);
        PreferenceDataManager.setNIDVerified();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BalanceTransferActivity.class).putExtra("number", "8801722222222");
        BalanceTransferActivity activity = Robolectric.buildActivity(BalanceTransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BalanceTransferFragment form = (BalanceTransferFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BalanceTransferFragment.class.getSimpleName());
        form.binding.amountInput.setText("4");
        shadowOf(Looper.getMainLooper()).idle();
        form.binding.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        String done = String.format(app.getString(R.string.any_successful), app.getString(R.string.balanceTransfer));
        HttpStandIn.await(() -> done.equals(message()));
        assertEquals(done, message());
        assertEquals(new BigDecimal("6"), billing.balances.get("8801711111111"));
        assertEquals(new BigDecimal("4"), billing.balances.get("8801722222222"));
        billing.server.stop(0);
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
