/*
 * Shows the bill-payment menu. It sets up the toolbar, labels the domain and telephone bill
 * options and opens the matching activity when either one is tapped. It also prints the session
 * balance with a currency character in front.
 */
package com.elvalio.itelmobiledialer.billPay;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class BillPayActivityAlaap extends BaseActivity {

    LinearLayout domainBillOption;
    TextView domainBillText, telephoneBillText, balanceText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_pay);
        ToolbarHelper.setupToolbar(this, getBaseContext().getString(R.string.bill_pay));

        domainBillText = findViewById(R.id.domainBillText);
        telephoneBillText = findViewById(R.id.telephoneBillText);

        domainBillText.setText(getBaseContext().getResources().getString(R.string.domain_bill));
        telephoneBillText.setText(getBaseContext().getResources().getString(R.string.telephone_bill));

        domainBillOption = findViewById(R.id.domain_bill_option);
        domainBillOption.setOnClickListener(v -> {
            Intent intent = new Intent(BillPayActivityAlaap.this, DomainBillActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.telephone_bill_option).setOnClickListener(v -> {
            Intent intent = new Intent(BillPayActivityAlaap.this, TelephoneBillActivity.class);
            startActivity(intent);
        });

        balanceText = findViewById(R.id.balance_text);
        String balance = UserSession.getBalance();
        // An empty balance string shows as the prefix followed by "0.00". Any other value gets
        // only the prefix in front and is not reformatted, so "150.5" shows as the prefix plus
        // "150.5", with no padding to two decimals.
        if ("".equals(balance)) {
            balance = "\u09F3" + "0";
            balance += ".00";
        } else {
            balance = "\u09F3" + balance;
        }
        balanceText.setText(balance);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, so any selection counts as handled; only the home (up) item
        // closes the screen.
        return true;
    }
}
