package com.elvalio.itelmobiledialer.ui.feature.billpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.ui.binding.BillPayBinding2;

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
public class BillPayActivityTest {

    @Test
    public void showsTheBalanceAndItsRowsOpenTheDomainAndTelephoneBills() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        PreferenceDataManager.setBalance("12.75");
        PreferenceDataManager.setCurrency("BDT");
        BillPayActivity activity = Robolectric.buildActivity(BillPayActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BillPayBinding2 binding = (BillPayBinding2) activity.binding;

        assertEquals(activity.getString(R.string.bill_pay), activity.getSupportActionBar().getTitle().toString());
        assertEquals("12.75 BDT", binding.balanceLayout.titleView.getText().toString());
        binding.domainBillRow.performClick();
        assertEquals(DomainBillActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.telephoneBillRow.performClick();
        assertEquals(TelephoneBillActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
