/*
 * Screen for sending part of the user's balance to another number. Two text watchers gate the
 * submit button, and the submit handler opens a confirm dialog. The listener and callback classes
 * in this package read and write this activity's package-visible fields: the inputs, the receiver
 * and amount captured when a request goes out, and the single progress dialog that the callbacks
 * dismiss. A local broadcast receiver keeps the shown balance current, and when the GPS flag is
 * on, country-detection events set the flag that submit checks.
 */
package com.elvalio.itelmobiledialer.balanceTransfer;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.Config.FeatureFlags;
import com.elvalio.itelmobiledialer.contact.list.ContactItem;
import com.elvalio.itelmobiledialer.types.ContactType;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickListener;
import com.elvalio.itelmobiledialer.contact.picker.ContactPickerActivity;
import com.elvalio.itelmobiledialer.dashboard.BaseDashboardActivity;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.gps.GPSEvent;
import app.gps.GpsEventListener;
import app.gps.GpsEventDispatcher;
import app.gps.GpsServiceProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.List;

public class BalanceTransferWithOTPActivity extends BaseActivity implements GpsEventListener {
    private TextView alaapNumberText;
    private TextView amountText;
    private TextView balanceText;
    /**
     * Enabled only while both inputs hold text; the two watchers toggle it.
     */
    Button submitButton;
    EditText receiverInput;
    EditText amountInput;
    /**
     * transferAmount and receiverNumber are captured from the inputs when a transfer request goes
     * out and are reused by the OTP confirmation request, so later edits to the fields do not
     * change what that step sends.
     */
    String transferAmount;
    String receiverNumber;
    /**
     * Holds the dialog from the latest showProgressDialog call; the result callbacks dismiss it
     * and set it back to null.
     */
    ProgressDialog progressDialog;

    BroadcastReceiver balanceUpdateReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Both filter actions reach this receiver, but only intents whose extras carry the
            // balance-update key refresh the text. The null check covers a broadcast that arrives
            // before the view is bound.
            if (bundle != null && bundle.containsKey("com.elvalio.itelmobiledialer.message.update_balance") && balanceText != null) {
                // The balance is re-read from UserSession rather than taken from the intent, and
                // is formatted the same way as in onCreate.
                balanceText.setText("\u09F3 " + UserSession.getBalance());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_transfer_base_alaap);

        ToolbarHelper.setupToolbar(this, getBaseContext().getResources().getString(R.string.balanceTransfer));

        alaapNumberText = (TextView) findViewById(R.id.alaapNumberTV);
        alaapNumberText.setText(getBaseContext().getResources().getString(R.string.alaap_number));

        amountText = (TextView) findViewById(R.id.amountTV);
        amountText.setText(getBaseContext().getResources().getString(R.string.amount_taka));

        String balance = "\u09F3 " + UserSession.getBalance();
        balanceText = (TextView) findViewById(R.id.balance_text);
        balanceText.setText(balance);

        submitButton = (Button) findViewById(R.id.bTransfer);
        submitButton.setText(getBaseContext().getResources().getString(R.string.submit_button));
        // Starts disabled because both fields begin empty and no watcher has fired yet.
        submitButton.setEnabled(false);

        receiverInput = (EditText) findViewById(R.id.etReceiver);
        amountInput = (EditText) findViewById(R.id.etAmount);

        receiverInput.addTextChangedListener(new ReceiverTextWatcher(this));

        amountInput.addTextChangedListener(new AmountTextWatcher(this));

        // Looks up the same view as submitButton.
        findViewById(R.id.bTransfer).setOnClickListener(new SubmitClickListener(this));

        IntentFilter intentFilter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
        intentFilter.addAction("com.elvalio.dialer.dialpad_intent_filter");
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceUpdateReceiver, intentFilter);

        if (FeatureFlags.isGpsRequired()) {
            // Adds itself to the dispatcher's listener list directly; onDestroy removes it through
            // removeListener under the same flag check.
            GpsEventDispatcher.getInstance().listeners.add(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (FeatureFlags.isGpsRequired()) {
            // Asks for a fresh location each time the screen comes to the foreground, so country
            // detection can finish before the user submits.
            GpsServiceProvider.getInstance(this).requestLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceUpdateReceiver);

        if (FeatureFlags.isGpsRequired()) {
            GpsEventDispatcher.getInstance().removeListener(this);
        }
    }

    /**
     * Opens the contact picker and copies the first returned contact's phone number into the
     * receiver field, which fires the receiver watcher. An empty list makes get(0) throw; the
     * exception is caught and printed, and the field keeps its text.
     */
    public void addContact(View view) {
        ContactPickerActivity.startPicker(this, ContactType.APP, null, 1, false, false, (ContactPickListener) (numbers, contacts) -> {
            try {
                ContactItem contactItem = contacts.get(0);
                receiverInput.setText(contactItem.phoneNumber);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Creates a new spinner dialog on each call and stores it in progressDialog. The user cannot
     * cancel it, so the matching result callback must dismiss it. A failure to show it is printed
     * and swallowed.
     */
    void showProgressDialog(String largeMsg) {
        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(largeMsg);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the home item closes the screen, but every item is reported as handled by returning
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Only a successful country detection changes state: it sets the shared dashboard flags that
     * SubmitClickListener reads. Other events are ignored, and the method returns false for every
     * event.
     */
    @Override
    public final boolean performOnGPSEvent(GPSEvent event) {
        switch (event) {
            case COUNTRY_DETECT_SUCCESS:
                BaseDashboardActivity.isCountryDetected = true;
                BaseDashboardActivity.isCountryDetectFailed = false;
                break;

            default:
                break;
        }

        return false;
    }
}
