/*
 * Shows the user's balance and an amount box. A non-empty entry is handed unparsed to
 * CreditCardActivity.start2, and this screen closes. For the STV GUI type, the balance line is
 * reformatted with the currency and the heading text changes.
 */
package com.elvalio.itelmobiledialer.recharge.authorizeNet;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class StripeInfoTakerActivity extends BaseActivity {
    EditText amountInput;
    TextView balanceText;
    Button addButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_stripe_info_taker);
        ToolbarHelper.setupToolbar(this,getString(R.string.recharge_via_stripe));
        balanceText = findViewById(R.id.balanceText);
        // This line passes the balance for both format arguments of R.string.price. The STV branch
        // below overwrites it with the currency as the second argument.
        balanceText.setText(String.format(getResources().getString(R.string.price), UserSession.getBalance(), UserSession.getBalance()));

        if (AppConfig3.getGuiType() == GuiType.STV) {
            balanceText.setText(String.format(getResources().getString(R.string.price), UserSession.getBalance(), StringUtils.getCurrency()));
            TextView text = findViewById(R.id.headingForEditTextView);
            text.setText(getResources().getString(R.string.enterAmountText));
        }

        amountInput = findViewById(R.id.enterAmountText);
        amountInput.setHint(getString(R.string.recharge_enter_recharge_code));
        addButton = findViewById(R.id.addRechargeButton);
        addButton.setOnClickListener(this::submitAmount);
    }


    private void submitAmount(View v) {
        // Empty input is ignored. No other check is made here; the amount is only parsed later, in
        // CreditCardActivity.submit.
        if (amountInput.getText().length() == 0) {
            return;
        }
        CreditCardActivity.start2(this, amountInput.getText().toString());
        // finish removes this screen, so going back from the card form does not return to it.
        finish();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The home item closes the screen, and every item is then passed on to the superclass
        // handler.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
