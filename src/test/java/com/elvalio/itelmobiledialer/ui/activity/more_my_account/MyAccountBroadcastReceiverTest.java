package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyAccountBroadcastReceiverTest {

    @Test
    public void aBalanceUpdateShowsTheStoredBalanceUnderTheServersLabel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setBalance("5.25");
        PreferenceDataManager.setCurrency("USD");
        // The account screen as it stands before its layout is bound.
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).get();
        activity.viewModel = new ViewModelProvider(activity).get(MyAccountViewModel.class);
        MutableLiveData<?> balance = (MutableLiveData<?>) activity.viewModel.getBalance().getValue();
        Intent update = new Intent("com.elvalio.dialer.dialpad_intent_filter").putExtra("com.elvalio.itelmobiledialer.message.update_balance", "");

        SIPProvider.balanceLabel = null;
        activity.getDialpadReceiver().onReceive(app, update);
        assertEquals(" 5.25 USD", balance.getValue());

        SIPProvider.balanceLabel = "Credits";
        activity.getDialpadReceiver().onReceive(app, update);
        assertEquals(" 5.25 Credits", balance.getValue());
        SIPProvider.balanceLabel = null;
    }
}
