package com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.binding.MpesaRechargeDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MpesaRechargeActivityTest {

    @Test
    public void showsTheAmountsAndTheInstructionForTheUsersNumber() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        PreferenceDataManager.setUserName("8801711111111");
        PreferenceDataManager.setUserPassword("secret");
        MpesaRechargeActivity activity = Robolectric.buildActivity(MpesaRechargeActivity.class).setup().get();

        assertEquals(activity.getString(R.string.mpesa_text3, "8801711111111"), text(activity.getWindow().getDecorView(), "In M-Pesa"));
        Spinner amounts = find(activity.getWindow().getDecorView());
        assertEquals(activity.getResources().getTextArray(R.array.recharge_value_array_mpesa).length, amounts.getAdapter().getCount());
    }

    @Test
    public void aRequestNeedsTheNumberAndEndsInTheFailureDialog() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);
        PreferenceDataManager.register(app);
        MpesaRechargeActivity activity = Robolectric.buildActivity(MpesaRechargeActivity.class).setup().get();
        MpesaRechargeDialog form = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        form.termsCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();

        form.submitButton.performClick();
        assertEquals(activity.getString(R.string.safri_number_enter), String.valueOf(form.phoneNumberInput.getError()));

        form.phoneNumberInput.setText("254700000000");
        form.submitButton.performClick();
        // The request runs on the app's shared Executor, behind whatever earlier tests queued there.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("This Recharge Request Failed. Try Another One?", message.getText().toString());
    }

    private static String text(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i), start);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Spinner find(View view) {
        if (view instanceof Spinner) return (Spinner) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
