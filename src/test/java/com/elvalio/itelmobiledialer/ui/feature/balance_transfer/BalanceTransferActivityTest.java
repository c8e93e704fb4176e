package com.elvalio.itelmobiledialer.ui.feature.balance_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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

        assertEquals("8801722222222", form.binding.receiverNumberInput.getText().toString());
        assertFalse(form.binding.submitButton.isEnabled());
        form.binding.amountInput.setText("50");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.binding.submitButton.isEnabled());
    }
}
