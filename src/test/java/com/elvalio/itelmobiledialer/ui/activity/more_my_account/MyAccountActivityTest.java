package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.alaap.app.R;

import com.elvalio.itelmobiledialer.HttpStandIn;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util5.ProtocolUtils;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import org.robolectric.shadows.ShadowEnvironment;
import standin.HttpApi;

@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    @Test
    public void aCredited99670NumbersBalanceArrivesAfterSignUpAndShows() throws Exception {
        ShadowEnvironment.addExternalDir("media");
        // The data file's recharge credits 996700123471 with 25.00.
        HttpApi billing = HttpStandIn.start("996700123471");
        PreferenceDataManager.setCurrency("USD");
        SIPProvider.I().billingUrl.reset();
        SIPProvider.I().billingUrl.append(System.getProperty("dialer.billing.url") + "/");
        // Sign-up points the API at the billing server (SignupVerifier, PrepareDialerViewModel); the
        // dashboard's start-up gets the number its virtual number (request type 7), its next start the balance (type 8).
        ProtocolUtils.initMediaUpload();
        Robolectric.buildActivity(AgniDashboardActivity.class).setup();
        HttpStandIn.await(PreferenceDataManager::getVirtualNumberActivated);
        Robolectric.buildActivity(AgniDashboardActivity.class).setup();
        HttpStandIn.await(() -> "25.00".equals(PreferenceDataManager.getBalance()));

        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(" 25.0 USD", ((MutableLiveData<?>) activity.viewModel.myInfoCredit.getValue()).getValue());
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains(" 25.0 USD"));
        billing.server.stop(0);
    }

    @Test
    public void theToolbarsEditItemOpensTheProfileEditor() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.edit_account_button).isVisible());
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.edit_account_button, 0));
        assertEquals(EditMyAccountAccountActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theRowsAreLabelledAndUnsetFieldsReadAsWords() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> texts = texts(activity.findViewById(android.R.id.content));
        assertTrue(texts.toString(), texts.containsAll(List.of("Log out", "Email", "N/A", "Waiting for approval")));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
