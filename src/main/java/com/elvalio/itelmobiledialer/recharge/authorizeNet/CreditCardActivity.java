/*
 * Collects card, billing and contact details for a recharge of the amount passed in by start2, and
 * hands them to RechargeRequestTask. onCreate attaches one watcher per field, and each watcher
 * sets its field's background to the valid or invalid style using this class's static isXxxValid
 * rules. submit reruns the same rules and, only when all pass, copies the values into
 * package-private fields that the task reads on a background thread. The payment outcome arrives
 * later as a local broadcast to paymentResultReceiver, which is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.google.android.material.textfield.TextInputEditText;
import com.elvalio.binding.layouts.CreditCardBinding;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.signalling.sipUtil.SipMessageBuilder;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CreditCardActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CreditCardActivity.class.getName();
    CreditCardBinding binding;
    /**
     * Raw amount string from the "amount" extra, or null when the extra is absent. submit parses
     * it, and RechargeRequestTask sends it as text.
     */
    String amountText = null;
    Context context = this;
    int paymentStatus = -1;
    int retryCount = 0;
    SipMessageBuilder sipMessageBuilder = new SipMessageBuilder("rechargeByCard");

    private float amount;
    private int selectionIndex;
    private int pendingId;

    /**
     * The payment fields are filled by submit only after every check passes, then read by
     * RechargeRequestTask on its background thread. city, countryCode and countryName are written
     * instead by CityWatcher and CountrySpinnerListener.
     */
    String cardNumber;
    String expiryDate;
    String cvv;
    String firstName;
    private String lastName;
    String postalCode;
    String city;
    String town;
    String email;
    String countryCode;
    String countryName;
    String addressLine1;
    String addressLine2;

    private String username;
    private String password;

    /**
     * Launch helper used by StripeInfoTakerActivity. The amount travels unparsed as a string under
     * the "amount" extra.
     */
    public static void start2(Context context, String amount) {
        Intent starter = new Intent(context, CreditCardActivity.class);
        starter.putExtra("amount", amount);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent
        if (getIntent().hasExtra("amount")) {
            amountText = getIntent().getStringExtra("amount");
        }

        // binding must be set before the watchers below are built, because each one reaches its
        // field through activity.binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);

        ToolbarHelper.setupToolbar(this,getString(R.string.recharge_via_card));
        binding.cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));

        binding.expiryDateInput.addTextChangedListener(new ExpiryWatcher(this));

        binding.cardHolderNameInput.addTextChangedListener(new NameWatcher(this));

        binding.cvvInput.addTextChangedListener(new CvvWatcher(this));

        binding.cityInput.addTextChangedListener(new CityWatcher(this));

        binding.postalCodeInput.addTextChangedListener(new PostalCodeWatcher(this));

        binding.submitButton.setOnClickListener(this::submit);

        // Credentials are read once here and later handed to RechargeRequestTask.
        username = UserSession.getUsername();
        password = UserSession.getPassword();

        binding.amountInput.setText(amountText);

        binding.cardNumberInput.requestFocus();

        // Create an ArrayAdapter using the country list and a default spinner layout
        ArrayAdapter adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, CountryData.getCountryNames());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countrySpinner.setAdapter(adapter);

        binding.countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));

        // Listen for payment results
        LocalBroadcastManager.getInstance(this).registerReceiver(paymentResultReceiver, new IntentFilter("credit_card_intent_filter"));
    }

    /**
     * Rechecks every field with the same static rules the watchers use and does not stop at the
     * first failure, so every bad field is marked. Each markInvalid call requests focus, so focus
     * ends on the last failing field in check order.
     */
    private void submit(View v) {
        boolean isValid = true;

        String cardNumber = getText(binding.cardNumberInput);
        // The dashes are removed only for the check. The dashed text is what gets stored in
        // cardNumber.
        String cardDigits = cardNumber.replaceAll("-", "");
        boolean isCardNumberValid = cardDigits.length() >= 13 && CardValidator.isValidNumber(cardDigits);
        if (!isCardNumberValid) {
            markInvalid(binding.cardNumberInput);
            isValid = false;
        }

        String expiryDate = getText(binding.expiryDateInput);
        if (!isExpiryValid(expiryDate)) {
            markInvalid(binding.expiryDateInput);
            isValid = false;
        }

        String name = getText(binding.cardHolderNameInput);
        if (!isNameValid(name)) {
            markInvalid(binding.cardHolderNameInput);
            isValid = false;
        }

        String cvv = getText(binding.cvvInput);
        Log.i(TAG, "handleSubmit cvv length " + cvv.length());
        if (!isCvvValid(cvv)) {
            markInvalid(binding.cvvInput);
            isValid = false;
        }

        String city = getText(binding.cityInput);
        if (!isCityValid(city)) {
            markInvalid(binding.cityInput);
            isValid = false;
        }

        String postalCode = getText(binding.postalCodeInput);
        if (!isPostalCodeValid(postalCode)) {
            markInvalid(binding.postalCodeInput);
            isValid = false;
        }

        String addressLine1 = getText(binding.addressLine1Input);
        if (TextUtils.isEmpty(addressLine1.trim())) {
            markInvalid(binding.addressLine1Input);
            isValid = false;
        }

        String addressLine2 = getText(binding.addressLine2Input);
        if (TextUtils.isEmpty(addressLine2.trim())) {
            markInvalid(binding.addressLine2Input);
            isValid = false;
        }

        String email = getText(binding.emailInput);
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            markInvalid(binding.emailInput);
            isValid = false;
        }

        // Nothing is copied or sent unless every check above passed.
        if (isValid) {
            this.cardNumber = cardNumber;
            this.cvv = cvv;
            this.expiryDate = expiryDate;
            this.firstName = extractFirstName(name);
            // Example: "Mary Ann Smith" gives firstName "Mary Ann", and removing that leaves
            // lastName "Smith".
            this.lastName = name.replace(extractFirstName(name), "").trim();
            // parseFloat runs before the task is created, so the amount extra must parse as a
            // float for the request to start.
            this.amount = Float.parseFloat(this.amountText);
            this.postalCode = postalCode;
            this.town = city;
            this.expiryDate = expiryDate;
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.email = email;

            // Each submission gets a fresh 1024-byte buffer, and the task writes its request
            // packet into it.
            new RechargeRequestTask(this, username, password, new byte[1024]).execute();
        }
    }

    /**
     * Returns everything before the last space, trimmed. For "Mary Ann Smith", lastIndexOf gives
     * 8, so the result is "Mary Ann"; a single word comes back whole.
     */
    private static String extractFirstName(String name) {
        name = name.trim();
        if (name.contains(" ")) {
            int index = name.lastIndexOf(" ");
            return name.substring(0, index).trim();
        } else {
            return name.trim();
        }
    }

    /**
     * Applies the invalid background, focuses the field and shakes it sideways. The offsets end at
     * 0, so the view settles back in place after 250 ms.
     */
    private static void markInvalid(final TextInputEditText editText) {
        editText.setBackgroundResource(R.drawable.invalid_input_area_background_design);

        editText.requestFocus();
        ObjectAnimator anim = ObjectAnimator.ofFloat(editText, "translationX",
                0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        anim.setDuration(250);
        anim.start();
    }
    /**
     * Never returns null, so callers can trim and measure the result without a null check.
     */
    private static String getText(TextInputEditText editText) {
        Editable editable = editText.getText();
        if (editable != null) {
            return editable.toString();
        }
        return "";
    }

    /**
     * Trims first. When UserSession.getPostalCodeType() is 1, exactly five characters are required
     * ("12345" passes, "1234" fails); otherwise more than three are required ("1234" passes, "123"
     * fails).
     */
    static boolean isPostalCodeValid(String postalCode) {
        postalCode = postalCode.trim();
        boolean isValid = !TextUtils.isEmpty(postalCode);
        if (UserSession.getPostalCodeType() == 1) {
            isValid = isValid && postalCode.length() == 5;
        } else {
            isValid = isValid && postalCode.length() > 3;
        }

        return isValid;
    }
    /**
     * Uses the argument as given: CityWatcher trims it first, but submit does not.
     */
    static boolean isCityValid(String city) {
        return !TextUtils.isEmpty(city) && city.length() > 3;
    }
    /**
     * Requires more than three characters and at least one space, so "Al B" passes and "Anna"
     * fails.
     */
    static boolean isNameValid(String name) {
        return !TextUtils.isEmpty(name) && name.length() > 3 && name.contains(" ");
    }
    /**
     * Only lengths 3 and 4 pass.
     */
    static boolean isCvvValid(String cvv) {
        cvv = cvv.replaceAll("", "");
        return !TextUtils.isEmpty(cvv) && (cvv.length() == 3 || cvv.length() == 4);
    }
    /**
     * Expects month/year, at least five characters long. The month must be 1 to 12, and only the
     * year is compared with the clock, against the last two digits of the current year. So "08/30"
     * passes whenever those digits are 30 or lower, and non-numeric parts such as "ab/30" fail
     * through the caught NumberFormatException.
     */
    static boolean isExpiryValid(String expiryDate) {
        if (TextUtils.isEmpty(expiryDate) || !(expiryDate.length() >= 5) || !expiryDate.contains("/")) {
            return false;
        }
        String[] parts = expiryDate.split("/");
        if (parts.length <  2) {
            return false;
        }

        try {
            int month = Integer.parseInt(parts[0]);
            if (month <= 0 || month > 12) {
                return false;
            }
            int year = Integer.parseInt(parts[1]);

            String currentYear = new SimpleDateFormat("yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis())).substring(2);
            int year2 = Integer.parseInt(currentYear);
            return year >= year2;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Handles the payment outcome arriving on the "credit_card_intent_filter" broadcast. Intents
     * without a "payment_result" extra are ignored.
     */
    final BroadcastReceiver paymentResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extra = intent.getExtras();
            if (extra != null && extra.containsKey("payment_result")) {
                Log.i("CreditCardAPI", "got payment result");
                int response = intent.getExtras().getInt("payment_result");
                Log.i("CreditCardAPI", "got payment result = " + response);
                // Submit stays disabled after any result, and the progress bar shown by
                // RechargeRequestTask is hidden.
                binding.submitButton.setEnabled(false);
                binding.progressBar.setVisibility(View.GONE);
                String msg = "Payment failed";
                // Only result 1 counts as success. A success also asks the dialer GUI, through a
                // local broadcast, to start registration.
                if (response == 1) {
                    Log.i("PaymentResult", "got payment result==1");
                    msg = "Payment successful";
                    Intent dialerGuiIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
                    dialerGuiIntent.putExtra("start_registration", "");
                    LocalBroadcastManager.getInstance(CreditCardActivity.this.context).sendBroadcast(dialerGuiIntent);
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CreditCardActivity.this);
                builder.setMessage(msg);
                builder.setPositiveButton("", (dialog, which) -> dialog.dismiss());
                builder.show();
            }
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paymentResultReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:
                this.resetForm();
                break;
        }
    }

    /**
     * Sets the stored amount and indices to -1 and clears the card number and CVV, but the
     * on-screen fields keep their text. RechargeRequestTask also calls this after a request.
     */
    void resetForm() {
        this.amount = -1.0f;
        this.selectionIndex = -1;
        this.pendingId = -1;
        this.cardNumber = null;
        this.cvv = null;
    }

    /**
     * The home item finishes the activity, and every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}
