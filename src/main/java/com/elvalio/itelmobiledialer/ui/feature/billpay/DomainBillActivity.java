/*
 * Domain bill screen where the user enters an invoice id, views the bill and pays it.
 * DomainBillSubmitListener stores the trimmed id in invoiceId and starts the request chain.
 * DomainBillResponseListener then fills totalPayable and nonce from the server replies, and
 * DomainBillDialogListener starts the pay-now step. Progress is a view toggled in this layout, and
 * handleBillPayResponse turns a payment reply into either the OTP dialog or an error alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.billpay;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.TextViewKt;

import app.signup.MultiActionClickListener;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.KeyBoard;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import pincode.PinCodeBinding;
import toolbar.ToolbarHelper;
import ui.settings.notification.GenericDismissListener;

import java.util.Locale;

import org.json.JSONObject;

import timber.log.Timber;

import kotlin.Unit;

public class DomainBillActivity extends BaseDialerActivity {

    /**
     * Set from the nonce reply just before the payment request that sends it.
     */
    public String nonce;
    public EditText invoiceInput;
    /**
     * Trimmed text of the invoice field, stored at submit time and sent later with the payment
     * request.
     */
    public String invoiceId;
    public Button submitButton;

    /**
     * Filled from totalPayableAmt in the bill info reply and sent as the amount in the payment
     * request; stays null if that key never arrives.
     */
    public String totalPayable;
    /**
     * Same action code that DomainBillDialogListener treats as pay now.
     */
    public static final int PAY_NOW_ACTION = 0;

    /**
     * Shows a PIN entry dialog. Continue goes to MultiActionClickListener with code 5 and the
     * inflated binding, so that listener can read the typed PIN. Cancelable is false, so only the
     * two buttons close it.
     */
    public final void showOtpDialog() {
        PinCodeBinding otpBinding = PinCodeBinding.inflate(getLayoutInflater());
        View view = otpBinding.root;
        AlertDialog.Builder dialogBuilder = getDialogBuilder();
        dialogBuilder.setTitle(getString(R.string.enterThePinCode))
                .setMessage(getString(R.string.enter_otp_msg))
                .setPositiveButton(getString(R.string.continue_button), new MultiActionClickListener(5, this, otpBinding))
                .setNegativeButton(getString(R.string.cancel), new GenericDismissListener(3))
                .setView((LinearLayout) view)
                .setCancelable(false);
        dialogBuilder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domain_bill);

        ToolbarHelper.setupToolbar(this, getString(R.string.domain_bill), true);

        invoiceInput = findViewById(R.id.etInvoiceID);
        submitButton = findViewById(R.id.billPaySubmit);

        // Disabled at start so an empty invoice id cannot be submitted before any text is typed.
        submitButton.setEnabled(false);

        // Submit stays off until an invoice id is typed.
        TextViewKt.doAfterTextChanged(invoiceInput, text -> {
            submitButton.setEnabled(text != null && text.length() > 0);
            return Unit.INSTANCE;
        });

        submitButton.setOnClickListener(new DomainBillSubmitListener(this));

        ((TextView) findViewById(R.id.balance_text)).setText(String.format(Locale.US, "%s %s", PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency()));

    }

    /**
     * The message is ignored; only the progress view's visibility changes.
     */
    @Override
    public final void showProgress(String message) {
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public final void dismissProgress() {
        findViewById(R.id.progress).setVisibility(View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the soft keyboard so it does not stay open when the screen loses focus.
        KeyBoard.hideKeyboard(this);
    }

    /**
     * Maps a payment reply to UI. A statusCode of 199 opens the OTP dialog; getInt also accepts
     * "199" given as a string. Otherwise the error text prefers errorReason, then reason, then a
     * fixed fallback; e.g. {"reason":"Expired"} shows Expired. Text that is not JSON, or a
     * non-numeric statusCode, throws and lands in the catch.
     */
    public static void handleBillPayResponse(DomainBillActivity activity, String response) {
        try {
            JSONObject tempObject = new JSONObject(response);
            if (tempObject.has("statusCode") && tempObject.getInt("statusCode") == 199) {
                activity.showOtpDialog();
            } else {
                String reason = tempObject.has("reason") ? tempObject.getString("reason") : "Somethings went wrong";
                String errorReason = tempObject.has("errorReason") ? tempObject.getString("errorReason") : reason;
                activity.alert(activity.getString(R.string.error_title), String.format(Supplier.getString(R.string.failed_to_payment), errorReason));
            }

        } catch (Exception e) {
            Timber.e("Exception %s", e.toString());
            // The exception message fills the same failure format, so parse errors still reach the
            // user.
            activity.alert(activity.getString(R.string.error_title), String.format(Supplier.getString(R.string.failed_to_payment), e.getMessage()));
            e.printStackTrace();
        }
    }

}
