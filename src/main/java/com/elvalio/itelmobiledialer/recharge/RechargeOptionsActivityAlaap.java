/*
 * Lists the recharge methods and opens the matching screen for each one. onCreate sets the
 * toolbar, fills every option label from string resources, and attaches one click listener per
 * option. Debit/credit card and Nagad both open DebitCreditCardActivityAlaap and differ only in
 * the "paymentType" extra ("sslcommerz" or "nagad"). bKash opens BkashRechargeActivity with
 * "bkash", the report option opens RechargeReportActivity, and Rocket only shows a toast.
 * Visibility of the recharge-card option depends on a static flag in AlaapDashboardActivity that
 * is read once, at creation.
 */
package com.elvalio.itelmobiledialer.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dashboard.AlaapDashboardActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.report.RechargeReportActivity;

public class RechargeOptionsActivityAlaap extends BaseActivity {
    Toolbar toolbar;
    TextView onlinePaymentText;
    TextView rechargeCardText;
    TextView nagadText;
    TextView bkashText;
    TextView rocketText;
    TextView reportText;

    public RechargeOptionsActivityAlaap() {
    }

    /**
     * Convenience launcher; with a non-Activity context the caller must supply any flags the
     * platform needs for starting activities.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeOptionsActivityAlaap.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_account_recharge_alaap);
        toolbar = findViewById(R.id.toolbar);
        // Titles are set on both the toolbar and the action bar, so the same string appears
        // whichever one the theme renders.
        toolbar.setTitle(getBaseContext().getResources().getString(R.string.recharge_alaap));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getBaseContext().getResources().getString(R.string.recharge_alaap));
        }

        reportText = findViewById(R.id.reportText);
        reportText.setText(getBaseContext().getResources().getString(R.string.report));
        rocketText = findViewById(R.id.rocketText);
        rocketText.setText(getBaseContext().getResources().getString(R.string.rocket));
        bkashText = findViewById(R.id.bkashText);
        bkashText.setText(getBaseContext().getResources().getString(R.string.bKash));
        nagadText = findViewById(R.id.nagadText);
        nagadText.setText(getBaseContext().getResources().getString(R.string.nagad));
        rechargeCardText = findViewById(R.id.rechargeCardText);
        rechargeCardText.setText(getBaseContext().getResources().getString(R.string.recharge_card));
        onlinePaymentText = findViewById(R.id.onlinePaymentText);
        onlinePaymentText.setText(getBaseContext().getResources().getString(R.string.debit_credit_card));

        // The flag is read only when the activity is created, so a later change does not show or
        // hide the option until the activity is recreated; the click listener below is attached
        // either way.
        if (AlaapDashboardActivity.isFirstResume){
            findViewById(R.id.recharge_card_option).setVisibility(View.GONE);
        }
        findViewById(R.id.recharge_card_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeOptionsActivityAlaap.this, RechargeCardActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.credit_debit_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The payment gateway is chosen by the "paymentType" extra alone, so its string
                // must match what DebitCreditCardActivityAlaap expects.
                Intent intent = new Intent(RechargeOptionsActivityAlaap.this, DebitCreditCardActivityAlaap.class).putExtra("paymentType", "sslcommerz");
                startActivity(intent);
            }
        });

        findViewById(R.id.recharge_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeOptionsActivityAlaap.this, RechargeReportActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.nagad_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RechargeOptionsActivityAlaap.this, DebitCreditCardActivityAlaap.class).putExtra("paymentType", "nagad");
                startActivity(intent);
            }
        });

        findViewById(R.id.bKash_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bKash has its own activity but still passes the "paymentType" extra as "bkash".
                Intent intent = new Intent(RechargeOptionsActivityAlaap.this, BkashRechargeActivity.class).putExtra("paymentType", "bkash");
                startActivity(intent);
            }
        });

        findViewById(R.id.rocket_option).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No screen is opened; the option only shows a long toast.
                Toast.makeText(RechargeOptionsActivityAlaap.this,"Coming Soon",Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem miMenuItem) {
        if (miMenuItem.getItemId() == android.R.id.home) {
            // Up navigation closes this screen without starting anything new, returning to
            // whatever activity launched it.
            finish();
        }
        return super.onOptionsItemSelected(miMenuItem);
    }
}
