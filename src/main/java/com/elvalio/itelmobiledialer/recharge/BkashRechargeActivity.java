/*
 * Runs a recharge screen that shows the stored balance, checks a typed amount and hands the
 * payment to a web page. Each time the screen resumes, it asks PaymentApi for agreement details
 * and keeps the agreement id, status and number in fields. Those fields decide whether a
 * saved-number panel or a save-number checkbox is shown. onConfrim checks the amount and picks one
 * of three payment types from those fields and the checkboxes. It then requests a nonce and opens
 * WebViewActivity with a parameter string built from the nonce and the session credentials.
 * cancelAgreement takes the same nonce path with its type fixed to cancelAgreement.
 */
package com.elvalio.itelmobiledialer.recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.content.DialogInterface;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import callback.ResultCallback;
import com.solnetro.base.data.api.PaymentApi;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.WebViewActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.AnalyticsLogger;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.EventParam;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onResume and onConfrim write these fields, and the PaymentApi callbacks read them again later,
 * so each callback sees the values the fields hold when its response arrives.
 */
public class BkashRechargeActivity extends AppCompatActivity {
    Button submitButton;
    Toolbar toolbar;
    /**
     * Holds the amount after onConfrim trims it and strips leading zeros; the nonce callbacks read
     * it later to build the amount parameter.
     */
    String rechargeAmount;
    TextView balanceText;
    /**
     * agreementId is sent as agreementID for agreementPayment and cancelAgreement, and
     * agreementNumber is shown masked. All three stay empty until onResume parses a non-empty data
     * object.
     */
    String agreementId = "";
    String agreementStatus = "";
    String agreementNumber = "";
    CheckBox saveNumberCheckBox;
    LinearLayout savedNumberLayout;
    CheckBox useAnotherNumberCheckBox;
    /**
     * Becomes true only after an agreement-details response with a non-empty data object. In
     * onConfrim it chooses between the agreementPayment/directPayment pair and the
     * createAgreement/directPayment pair.
     */
    Boolean hasAgreement = false;
    TextView termsText;
    TextView savedNumberText;
    /**
     * onConfrim sets this just before its nonce request and passes it to PaymentApi as the second
     * argument; cancelAgreement passes whatever value the field holds at that moment.
     */
    String paymentType;
    private EditText amountEditText;

    /**
     * Wires up views and listeners only; agreement state is loaded in onResume, so the
     * saved-number panel and checkbox keep their layout visibility until that response arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bkash_recharge);

        submitButton = (Button) findViewById(R.id.debitCreditSubmitButton);

        amountEditText = (EditText) findViewById(R.id.etAmount);
        amountEditText.addTextChangedListener(new TextWatcher() {

            // Any non-empty text enables the button, even "." or "0", because the real check waits
            // for onConfrim. Clearing the field, as the nonce callback does, disables the button
            // again.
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
        // is shown exactly as stored, with no formatting.
        String balanceString = "".equals(balanceValue) ? ("\u09f3" + "0.00") : "\u09f3" + balanceValue;
        balanceText.setText(balanceString);
        saveNumberCheckBox = (CheckBox) findViewById(R.id.check_box_save_bkash_no);
        saveNumberCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label only reflects the checkbox; whether an agreement is created is decided
                // from the checkbox state at the time of onConfrim.
                if (isChecked)   {
                    Logger.debug("Bkash", "checked");
                    submitButton.setText(R.string.save_and_continue);
                }
                else{
                    Logger.debug("Bkash", "unchecked");
                    submitButton.setText(R.string.continue_button);
                }
            }
        });

        savedNumberLayout = (LinearLayout) findViewById(R.id.saved_no_layout);
        useAnotherNumberCheckBox = (CheckBox) findViewById(R.id.use_another_no);
        termsText = (TextView) findViewById(R.id.terms_conditions);
        savedNumberText = (TextView) findViewById(R.id.saved_number);

        SpannableString termsAndCondition =  new SpannableString(getString(R.string.agree_to_the_terms_and_conditions)); ;

        // A tap opens the terms page through OpenTermsAndConditions with a null view.
        // updateDrawState turns the underline off, so the green ForegroundColorSpan added below is
        // the only sign of the link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                OpenTermsAndConditions(null);
            }
            @Override
            public void updateDrawState(TextPaint ds) {// override updateDrawState
                ds.setUnderlineText(false); // set to false to remove underline
            }
        };
        Logger.info("jdoe-debug", termsAndCondition.length() + " ");
        // the link position depends on the length of the localized text
        if (termsAndCondition.length() > 60) {
            // Longer text gets a fixed link covering characters 34 to 43, since the end index 44
            // is exclusive; in a 70-character string only those ten characters are green and
            // tappable.
            termsAndCondition.setSpan(clickableSpan, 34, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndCondition.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), 34, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Shorter text is linked from index 40 to the end, with the start clamped to the
            // length: a 55-character string links 40 to 54, and a 30-character string gets start
            // 30 and an empty span.
            int linkStart = Math.min(40, termsAndCondition.length());
            termsAndCondition.setSpan(clickableSpan, linkStart, termsAndCondition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            termsAndCondition.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green)), linkStart, termsAndCondition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        termsText.setText(termsAndCondition);
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // The up navigation enabled below is handled in onOptionsItemSelected under
        // android.R.id.home.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.bKash));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getString(R.string.bKash));
        }

    }



    /**
     * Runs on every resume, including after the payment web page closes, so agreement state is
     * fetched again each time the screen comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        PaymentApi.makeRequestForAgreementDetailsBkash(new ResultCallback() {
            public  void  onSuccess(String s){
                Logger.debug("Bkash", s);
                try {
                    JSONObject jObject = new JSONObject(s);
                    // getJSONObject throws when "data" is missing or is not an object, which sends
                    // control to the catch below.
                    JSONObject jDataObject = jObject.getJSONObject("data");
                    Logger.debug("Bkash", "data object length: " + jDataObject.length());
                    // An empty data object means there is no stored agreement, so the save-number
                    // checkbox is offered and the saved-number panel is hidden.
                    if(jDataObject.length() == 0){
                        hasAgreement = false;
                        saveNumberCheckBox.setVisibility(View.VISIBLE);
                        savedNumberLayout.setVisibility(View.GONE);
                    }
                    else {
                        // The label is reset because a checked save checkbox may have switched it
                        // to the save-and-continue text before the checkbox was hidden.
                        hasAgreement = true;
                        submitButton.setText(R.string.continue_button);

                        saveNumberCheckBox.setVisibility(View.GONE);
                        savedNumberLayout.setVisibility(View.VISIBLE);

                            agreementId = jDataObject.getString("agreementID");
                            agreementStatus = jDataObject.getString("agreementStatus");
                            agreementNumber = jDataObject.getString("agreementNumber");
                            Logger.info("Bkash", agreementNumber);
                            int noLen = agreementNumber.length();
                            // Keeps the first three and last three characters with five asterisks
                            // between them, whatever the length. An 11-character number shows
                            // characters 0 to 2, then *****, then characters 8 to 10, then the
                            // saved-by text.
                            String maskedNumber = agreementNumber.substring(0, 3) + "*****" + agreementNumber.substring(noLen - 3, noLen) + getString(R.string.saved_by_bkash);
                            savedNumberText.setText(maskedNumber);

                    }

                } catch (JSONException e) {
                    // On a parse failure only the button label is reset; hasAgreement, view
                    // visibility and the agreement fields keep what the previous response set.
                    e.printStackTrace();
                    submitButton.setText(R.string.continue_button);
                }

            }
            // A failed request changes nothing, so the screen keeps the state of the last
            // successful response; with no earlier success, hasAgreement stays false.
            public  void onFailed(String s){


            }
        }, "agreementDetails");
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
        // The regex removes leading zeros but never the last character: "0050" becomes "50", "000"
        // becomes "0", and "0.5" becomes ".5", which still parses as 0.5.
        rechargeAmount = amountEditText.getText().toString().trim().replaceFirst("^0+(?!$)", "");
        Logger.debug("Bkash", "rechargeAmount " + rechargeAmount);
        // Empty input or a lone dot is rejected with a toast before any parsing.
        if (rechargeAmount.length() == 0 || rechargeAmount.equalsIgnoreCase(".")) {
            Toast.makeText(this, R.string.enter_valid_amount, Toast.LENGTH_SHORT).show();
            return;
        }

        boolean amountOkay = false;
        double rechargeAmountDouble = 0;
        try {
            // A parse failure, such as "1.2.3" or letters, leaves the value at 0, which the range
            // check below rejects.
            rechargeAmountDouble = Double.parseDouble(rechargeAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The accepted range is 10 to 1000 inclusive: "10" and "1000" pass, while "9.99" and
        // "1000.01" fail.
        amountOkay = rechargeAmountDouble >= 10 && rechargeAmountDouble <= 1000;

        if (!amountOkay) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BkashRechargeActivity.this);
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
        // The analytics event is logged only for amounts that passed the checks, before the nonce
        // request's result is known.
        AnalyticsLogger.getInstance(this).logEvent("RechargeByCreditDebit", new EventParam("username",UserSession.getUsername()));


        // With a stored agreement, the user pays from it unless "use another number" is checked.
        // Without one, a checked and visible save checkbox asks for a new agreement, and every
        // other case is a one-off directPayment.
        if (hasAgreement) {
            if (!useAnotherNumberCheckBox.isChecked()) {
                paymentType = "agreementPayment";
            } else {
                paymentType = "directPayment";
            }
        } else {
            // The visibility test stops a checkbox that is checked but hidden from requesting an
            // agreement.
            if (saveNumberCheckBox.isChecked() && saveNumberCheckBox.getVisibility() == View.VISIBLE) {
                paymentType = "createAgreement";
            } else {
                paymentType = "directPayment";
            }
        }



        // The web page is opened only from the success callback, and only once a nonce has been
        // parsed from the response.
        PaymentApi.makeNonceRequestForBkash(new ResultCallback() {
            public  void  onSuccess(String s){
                Logger.info("Bkash", "onSuccess s " + s);
                String nonce = parseNonce(s);
                Logger.info("Bkash", "onSuccess nonce " + nonce);
                // Reads the field when the response arrives, not when the request was sent.
                String type = paymentType;

                if (nonce != null) {
                    Logger.info("Bkash", "nonce: " + nonce +
                            "type: " + type);
                    Logger.info("Bkash", "requestPayment with rechargeAmount " + rechargeAmount);
                    // The endpoint path is appended directly to billingUrl with no separator added
                    // in between.
                    String billingUrl = SIPProvider.getInstance().billingUrl.toString().trim();
                    String baseUrl = billingUrl + "api/v2/bkashPaymentApi.jsp" + "?";

                    // Each branch sends user, a password hashed by StringUtils.hashPassword from
                    // the nonce, username and password, then the nonce and the type.
                    // directPayment, createAgreement and agreementPayment add the amount, and
                    // agreementPayment also adds agreementId. cancelAgreement sends agreementId
                    // with no amount. A type matching none of these opens nothing.
                    if(type.equalsIgnoreCase("directPayment")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("createAgreement")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("agreementPayment")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount +
                                "&agreementID=" + agreementId;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("cancelAgreement")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&agreementID=" + agreementId;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    // Clearing the amount fires the TextWatcher with empty text, which keeps the
                    // button disabled until a new amount is typed; this runs even when no branch
                    // matched.
                    amountEditText.setText("");
                } else {
                    // Reached when the response has no "nonce" key or is not JSON.
                    Toast.makeText(BkashRechargeActivity.this, R.string.error_response_from_server, Toast.LENGTH_LONG).show();
                }

            }
            // Only a failed nonce request turns the button back on, so the user can retry the same
            // amount.
            public  void onFailed(String s){
                Logger.info("Bkash", "onFailed s " + s);
                Toast.makeText(BkashRechargeActivity.this, R.string.error_response_from_server, Toast.LENGTH_LONG).show();
                updateSubmitButton(true);
            }
        }, paymentType);
    }

    /**
     * Returns null both when "nonce" is missing and when the JSON can't be parsed, so callers
     * treat both as a server error.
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
     * Up navigation goes back, then hides the soft keyboard using the content view's window token;
     * returning true marks the item as handled.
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

    /**
     * Cancels the stored agreement through the same nonce and web-page path as onConfrim. The type
     * is fixed to cancelAgreement, so the request carries agreementId and no amount, and the
     * submit button is not touched.
     */
    public void cancelAgreement(View view){
        PaymentApi.makeNonceRequestForBkash(new ResultCallback() {
            public  void  onSuccess(String s){
                Logger.info("Bkash", "onSuccess s " + s);
                String nonce = parseNonce(s);
                Logger.info("Bkash", "onSuccess nonce " + nonce);
                String type = "cancelAgreement";

                if (nonce != null) {
                    Logger.info("Bkash", "nonce: " + nonce +
                            "type: " + type);
                    Logger.info("Bkash", "requestPayment with rechargeAmount " + rechargeAmount);
                    String billingUrl = SIPProvider.getInstance().billingUrl.toString().trim();
                    String baseUrl = billingUrl + "api/v2/bkashPaymentApi.jsp" + "?";

                    if(type.equalsIgnoreCase("directPayment")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("createAgreement")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("agreementPayment")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&amount=" + rechargeAmount +
                                "&agreementID=" + agreementId;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }
                    else if(type.equalsIgnoreCase("cancelAgreement")){
                        String data = "user=" + UserSession.getUsername() +
                                "&password=" + StringUtils.hashPassword(nonce, UserSession.getUsername(), UserSession.getPassword()) +
                                "&nonce=" + nonce +
                                "&type=" + type +
                                "&agreementID=" + agreementId;

                        WebViewActivity.openUrlWithParams(BkashRechargeActivity.this, baseUrl, data, getString(
                                R.string.bKash));
                    }

                    // Clears the amount field the same way onConfrim does after opening the page.
                    amountEditText.setText("");
                } else {
                    Toast.makeText(BkashRechargeActivity.this, R.string.error_response_from_server, Toast.LENGTH_LONG).show();
                }

            }
            // Here a failed nonce request is only logged; no toast is shown and no view changes.
            public  void onFailed(String s){
                Logger.info("Bkash", "onFailed s " + s);
            }
        }, paymentType);
    }

    /**
     * Opens the fixed terms page in WebViewActivity with no parameters; the view argument is never
     * read, so the span's null is accepted.
     */
    public void OpenTermsAndConditions(View view) {
        WebViewActivity.openUrl(BkashRechargeActivity.this, "https://billing.example/portal/paymentGateway/bkash/bkashTerm.jsp",
                                null, getString(R.string.bKash), true);
    }


}
