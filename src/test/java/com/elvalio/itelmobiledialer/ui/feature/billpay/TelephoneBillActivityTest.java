package com.elvalio.itelmobiledialer.ui.feature.billpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.telephoneBill.TelephoneBillInfo;
import com.solnetro.base.data.preference.PreferenceDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephoneBillActivityTest {

    @Test
    public void submitWaitsForAnInvoiceAndAnUnverifiedAccountIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        TelephoneBillActivity activity = Robolectric.buildActivity(TelephoneBillActivity.class).setup().get();

        assertFalse(activity.submitButton.isEnabled());
        activity.invoiceInput.setText("INV-7");
        assertTrue(activity.submitButton.isEnabled());
        activity.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.nid_alert_for_bill_pay), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void anAlertClosedWithTheBackKeyLetsThePaymentResultShow() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        TelephoneBillActivity activity = Robolectric.buildActivity(TelephoneBillActivity.class).setup().get();
        BillAdapter adapter = new BillAdapter(activity, new TelephoneBillInfo(), new ArrayList(), "INV-7");

        BillAdapter.showAlert(adapter, "Failed", "Payment is failed");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        BillAdapter.showAlert(adapter, "Successful", "Payment was successful");
        shadowOf(Looper.getMainLooper()).idle();

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Payment was successful", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
