/*
 * Shows the user's balance and lets them submit a recharge amount, which is sent with the
 * session's username and password to the billing server's add-fund endpoint through AddFundTask.
 * The target URL is fixed in the constructor, before any view exists. onCreate wires the amount
 * field so the submit button is enabled only while it holds text. It also registers a local
 * broadcast receiver that rewrites the balance label; onDestroy unregisters it, so the two must
 * stay paired.
 */
package com.elvalio.itelmobiledialer.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.EventParam;
import com.elvalio.itelmobiledialer.util.KeyboardUtil;

public class RechargeCardActivity extends BaseActivity implements RechargeListener {
    TextView balanceText;
    Toolbar toolbar;
    EditText amountEdit;
    Button submitButton;
    /**
     * Built once per instance from the SIP configuration's billing URL, trimmed, followed by the
     * add-fund path, which ends in '?'.
     */
    private String rechargeUrl;
    // Refreshes the shown balance when a balance update is broadcast.
    BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context miContext, Intent miIntent) {
            Bundle extras = miIntent.getExtras();
            // Updates only when the extras carry the balance key and lack the registration-image
            // key; a null bundle or a label not yet bound is ignored.
            if (extras != null && !extras.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image") && extras.containsKey("com.elvalio.itelmobiledialer.message.update_balance") && balanceText != null) {
                balanceText.setText("৳ " + UserSession.getBalance());
            }
        }
    };

    /**
     * SIPProvider's configuration is read when the system instantiates the activity, so it must
     * already be loaded and have a non-null billingUrl, or construction throws.
     */
    public RechargeCardActivity() {
        this.rechargeUrl = SIPProvider.getConfig().billingUrl.toString().trim() + "/api/addFundAPI.jsp?";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recharge_card_alaap);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.recharge_card));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getString(R.string.recharge_card));
        }

        submitButton = findViewById(R.id.rechargeCardSubmitButton);
        amountEdit = findViewById(R.id.etAmount);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button with the "up" style; clearing the field,
                // including the programmatic clear in onSubmit, disables it with the "down" style.
                if (amountEdit.getText().toString().length() > 0) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.drawable.ic_continue_up);
                    submitButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.ic_continue_down);
                    submitButton.setTextColor(getResources().getColor(R.color.appTheme));
                }
            }
        });

        balanceText = (TextView) findViewById(R.id.balance_text);
        String accountBalance = UserSession.getBalance();
        // An empty stored balance is shown as "৳0.00"; otherwise the symbol is prefixed as is, so
        // "12.50" becomes "৳12.50".
        if ("".equals(accountBalance))
            accountBalance = "৳" + "0.00";
        else
            accountBalance = "৳"+accountBalance;
        balanceText.setText(accountBalance);
        // Both the dashboard and dialpad actions are accepted; the receiver itself filters on the
        // extras.
        IntentFilter intentFilter = new IntentFilter("com.elvalio.itelmobiledialer.dashboardintent");
        intentFilter.addAction("com.elvalio.dialer.dialpad_intent_filter");
        LocalBroadcastManager.getInstance(this).registerReceiver(balanceReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
    }

    public void onSubmit(View view) {
        // Repeats the empty check as a guard, even though the watcher already disables the button
        // when the field is empty.
        if (amountEdit.getText().length() == 0) {
            return;
        }
        AnalyticsLogger.getInstance(this).logEvent("RechargeByCard", new EventParam("username", UserSession.getUsername()));
        new AddFundTask(this, this).addFund(rechargeUrl, UserSession.getUsername(), UserSession.getPassword(), amountEdit.getText().toString(), "");
        // Clearing after the task is started fires afterTextChanged, which disables the button
        // until a new amount is typed.
        amountEdit.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem miMenuItem) {
        if (miMenuItem.getItemId() == android.R.id.home) {
            // The keyboard is hidden through the content view's window token after back navigation
            // starts.
            onBackPressed();
            View findViewById = findViewById(android.R.id.content);
            if (findViewById != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(findViewById.getWindowToken(), 0);
            }
            return true;
        }
        return super.onOptionsItemSelected(miMenuItem);
    }

    @Override
    public void onRechargeComplete() {

    }
}
