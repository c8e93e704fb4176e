package com.elvalio.itelmobiledialer.ui.feature.topup.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.HttpStandIn;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ConfirmTopUpActivity;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.db.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ui.binding.FormBinding;
import app.ui.binding.TopUpConfirmBinding;
import standin.HttpApi;
import standin.TopUp;

@RunWith(RobolectricTestRunner.class)
public class MobileTopUpStandInTest {

    @Test
    public void aTopUpOfAnotherNumberIsPaidFromTheBalance() throws Exception {
        HttpApi billing = HttpStandIn.start("8801711111111");
        billing.balances.put("8801711111111", new BigDecimal("5"));
        TopUp topUp = new TopUp(0, billing.balances);
        // A connection an earlier test left open would be used instead of this address.
        Connector.getInstance(RuntimeEnvironment.getApplication()).closeConnection();
        // As the provisioning hands it on (BillingUrlUpdater): the switch's host, the top-up port.
        Connector.setCredential("8801711111111", "secret", "127.0.0.1", topUp.server.getLocalPort());
        // Localhost answers at once: the screen's country request waits until the screen has
        // come up and listens, as it would behind a real network.
        CountDownLatch shown = new CountDownLatch(1);
        Executor.ex(() -> {
            try {
                shown.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        MobileTopUpActivity form = Robolectric.buildActivity(MobileTopUpActivity.class).setup().get();
        shown.countDown();
        FormBinding binding = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        HttpStandIn.await(() -> binding.stateSpinner.getCount() == 2);
        assertEquals(List.of("Bangladesh", "India"), form.viewModel.typeError.getValue());

        choose(binding.stateSpinner, 0);
        binding.deleteButton.performClick();
        HttpStandIn.await(() -> binding.timeSpinner.getCount() == 2);
        choose(binding.timeSpinner, 0);
        choose(binding.typeSpinner, 0);
        HttpStandIn.await(() -> binding.countrySpinner.getCount() == 3);
        choose(binding.countrySpinner, 0);
        binding.resetButton.performClick();
        assertEquals(form.getString(R.string.please_entery_mobile_number), ShadowToast.getTextOfLatestToast());

        form.viewModel.countryText.setValue("8801755555555");
        binding.resetButton.performClick();
        HttpStandIn.await(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent confirm = shadowOf(form).getNextStartedActivityForResult().intent;
        ConfirmTopUpActivity confirmScreen = Robolectric.buildActivity(ConfirmTopUpActivity.class, confirm).setup().get();
        ((TopUpConfirmBinding) DataBindingUtil.getBinding(((ViewGroup) confirmScreen.findViewById(android.R.id.content)).getChildAt(0)))
                .negativeButton.performClick();
        HttpStandIn.await(confirmScreen::isFinishing);
        assertEquals("Topped up 8801755555555 with 20", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("4.76").compareTo(billing.balances.get("8801711111111")));
        topUp.server.close();
        billing.server.stop(0);
    }

    /** The user's choice in a spinner, as its selection listener hears it. */
    private static void choose(Spinner spinner, int position) {
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }
}
