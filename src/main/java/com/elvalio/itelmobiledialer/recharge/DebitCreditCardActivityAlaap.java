/*
 * Runs one recharge screen for a provider chosen by the "paymentType" intent extra, which sets the
 * toolbar title and logo in onCreate and the request type in onConfrim. onConfrim checks the
 * amount and asks PaymentApi for a nonce with that type. On success it opens WebViewActivity on
 * the paymentAPI.jsp endpoint with the user, a hashed password, the nonce, the type and the
 * amount. Text in the amount field enables the submit button, and onConfrim disables it as it
 * starts.
 */
package com.elvalio.itelmobiledialer.recharge;

import android.content.Context;
import android.os.Bundle;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import callback.ResultCallback;
import com.solnetro.base.data.api.PaymentApi;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.WebViewActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.ActivityStateTracker;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.EventParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No state is loaded from the server here; paymentType is read once from the intent and kept for
 * the life of the activity.
 */
public class DebitCreditCardActivityAlaap extends BaseActivity {

    Button submitButton;
    Toolbar toolbar;
    String rechargeAmount;
    TextView balanceText;
    AppCompatImageView logoView;
    /**
     * Compared without regard to case against "sslcommerz", "bkash" and "nagad". A value matching
     * none of them sets no title here, gets the shared logo, and opens no page after a nonce
     * arrives.
     */
    String paymentType;
    private EditText amountEditText;

    /**
     * paymentType is read first because the title, action bar and logo branches below all depend
     * on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_credit_card_alaap);
        paymentType = getIntent().getStringExtra("paymentType");
        Logger.info("DebitCredit", "paymentType " + paymentType);
        logoView = (AppCompatImageView) findViewById(R.id.logo);

        submitButton = (Button) findViewById(R.id.debitCreditSubmitButton);

        amountEditText = (EditText) findViewById(R.id.etAmount);
        amountEditText.addTextChangedListener(new TextWatcher() {

            // Any non-empty text enables the button; the real check happens in onConfrim, and
            // clearing the field after a request disables it again.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    updateSubmitButton(true);
                } else {
                    updateSubmitButton(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        balanceText = (TextView) findViewById(R.id.balance_text);
        String balanceValue = UserSession.getBalance();

        // An empty stored balance shows as 0.00 after the fixed prefix character; any other value
        // is shown exactly as stored.
        String balanceString = "".equals(balanceValue) ? ("\u09f3" + "0.00") : "\u09f3" + balanceValue;
        balanceText.setText(balanceString);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is chosen on the Toolbar before setSupportActionBar, and again on the returned
        // ActionBar if there is one.
        if(paymentType.equalsIgnoreCase("sslcommerz")){
            toolbar.setTitle(getString(R.string.debit_credit_card));
        }
        else if(paymentType.equalsIgnoreCase("bkash")){
            toolbar.setTitle(getString(R.string.bKash));
        }
        else if(paymentType.equalsIgnoreCase("nagad")){
            toolbar.setTitle(getString(R.string.nagad));
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            if(paymentType.equalsIgnoreCase("sslcommerz")){
                actionBar.setTitle(getString(R.string.debit_credit_card));
            }
            else if(paymentType.equalsIgnoreCase("bkash")){
                actionBar.setTitle(getString(R.string.bKash));
            }
            else if(paymentType.equalsIgnoreCase("nagad")){
                actionBar.setTitle(getString(R.string.nagad));
            }

        }
        // Only "nagad" gets its own logo; "sslcommerz", "bkash" and any other value share the
        // online-payment image.
        if(paymentType.equalsIgnoreCase("nagad")){
            logoView.setImageResource(R.drawable.ic_nagad);
        }
        else {
            logoView.setImageResource(R.drawable.ic_online_payment_btcl);
        }

    }


    /**
     * Reports the pause to ActivityStateTracker after the superclass has handled it.
     */
    @Override
    public void onPause() {
        super.onPause();
        ActivityStateTracker.onActivityPaused(this);
    }


    /**
     * Pairs the enabled flag with a matching look: true gives the up drawable with white text, and
     * false gives the down drawable with the theme colour.
     */
    private void updateSubmitButton(boolean isButton) {
        if (isButton) {
            submitButton.setEnabled(true);
            submitButton.setBackgroundResource(R.drawable.ic_continue_up);
            submitButton.setTextColor(getResources().getColor(R.color.white));
        } else {
            submitButton.setEnabled(false);
            submitButton.setBackgroundResource(R.drawable.ic_continue_down);
            submitButton.setTextColor(getResources().getColor(R.color.appTheme));
        }
    }
    public void onConfrim(View view){

        // The button stays disabled on every exit path below but a failed nonce request. Otherwise
        // only editing the amount field turns it back on.
        updateSubmitButton(false);
        // The regex removes leading zeros but keeps the last character: "0050" becomes "50", "000"
        // becomes "0", and "0.5" becomes ".5".
        rechargeAmount = amountEditText.getText().toString().trim().replaceFirst("^0+(?!$)", "");
        Logger.debug("DebitCredit", "rechargeAmount " + rechargeAmount);
        if (rechargeAmount.length() == 0 || rechargeAmount.equalsIgnoreCase(".")) {
            Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean amountOkay = false;
        double rechargeAmountDouble = 0;
        try {
            // A parse failure leaves the value at 0, so it fails the range check and shows the
            // dialog.
            rechargeAmountDouble = Double.parseDouble(rechargeAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Accepts 10 to 1000 inclusive: "10" and "1000" pass, while "9.5" and "1000.01" fail.
        amountOkay = rechargeAmountDouble >= 10 && rechargeAmountDouble <= 1000;

        if (!amountOkay) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DebitCreditCardActivityAlaap.this);
            alertDialogBuilder.setMessage(R.string.valid_recharge_amount);
            alertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialogBuilder.create().show();
            return;
        }
        AnalyticsLogger.getInstance(this).logEvent("RechargeByCreditDebit", new EventParam("username",UserSession.getUsername()));


        // The type from the intent goes with the nonce request, and the request parameters are
        // built only after a nonce is parsed.
        PaymentApi.makeNonceRequest(new ResultCallback() {
            public  void  onSuccess(String s){
                Logger.info("DebitCredit", "onSuccess s " + s);
                String nonce = parseNonce(s);
                Logger.info("DebitCredit", "onSuccess nonce " + nonce);

                if (nonce != null) {
                    Logger.info("DebitCredit", "requestPayment with rechargeAmount " + rechargeAmount);
                    String billingUrl = SIPProvider.getInstance().billingUrl.toString().trim();
                    // The path is appended directly to billingUrl, with no separator added.
                    String baseUrl = billingUrl + "api/v2/paymentAPI.jsp" + "?";
                    // The three branches differ only in the type literal and the page title; each
                    // sends user, a password hashed from the nonce and credentials, the nonce, the
                    // type and the amount.
                    if(paymentType.equalsIgnoreCase("sslcommerz")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + "sslcommerz" +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(DebitCreditCardActivityAlaap.this, baseUrl, data, getString(
                                R.string.debit_credit_card));
                    }
                    else if(paymentType.equalsIgnoreCase("bkash")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + "bkash" +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(DebitCreditCardActivityAlaap.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(paymentType.equalsIgnoreCase("nagad")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + "nagad" +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(DebitCreditCardActivityAlaap.this, baseUrl, data, getString(
                                R.string.nagad));
                    }
                    // Clearing the field disables the submit button through the TextWatcher, even
                    // when no branch opened a page.
                    amountEditText.setText("");
                } else {
                    // Reached when the response lacks a "nonce" key or is not JSON; the button
                    // stays disabled until the amount is edited.
                    Toast.makeText(DebitCreditCardActivityAlaap.this, R.string.error_response_from_server, Toast.LENGTH_LONG).show();
                }

            }
            // Only a failed nonce request turns the button back on, so the same amount can be
            // retried.
            public  void onFailed(String s){
                Logger.info("DebitCredit", "onFailed s " + s);
                Toast.makeText(DebitCreditCardActivityAlaap.this, R.string.error_response_from_server, Toast.LENGTH_LONG).show();
                updateSubmitButton(true);
            }
        }, paymentType);
    }

    /**
     * Returns null both when "nonce" is missing and when parsing fails, so the success callback
     * treats both as a server error.
     */
    private static String parseNonce(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.has("nonce")) {
                return obj.getString("nonce");
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }
    /**
     * Up navigation goes back, then hides the soft keyboard through the content view's window
     * token, and returns true to mark the item as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            View view = findViewById(android.R.id.content);
            if (view != null) {
                InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
