/*
 * Hosts a single recharge fragment and chooses it from the launching intent. The boolean "code"
 * extra selects the code fragment over the card fragment, while "payment_stripe" changes only the
 * toolbar title. Payment results with request code 1 are forwarded to the card fragment.
 */
package com.elvalio.itelmobiledialer.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class RechargeContainerActivity extends AppCompatActivity {
    boolean codeMode;
    boolean stripePayment;
    Fragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.recharge_container_layout);
        this.codeMode = getIntent().getBooleanExtra("code", false);
        this.stripePayment = getIntent().getBooleanExtra("payment_stripe", false);
        String title = getString(this.codeMode ? R.string.recharge_via_code : R.string.recharge_via_credit_card);
        ToolbarHelper.setupToolbar(this, stripePayment ? getString(R.string.recharge_via_stripe) : title);

        // Looking the fragment up by tag first reuses the instance that FragmentManager restores
        // after recreation, so a second copy is never added.
        fragment = getSupportFragmentManager().findFragmentByTag("--");
        if (fragment == null) {
            if (this.codeMode) {
                fragment = RechargeCodeFragment.newInstance();
            } else {
                fragment = RechargeCardFragment.newInstance();
            }
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "--").commit();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent resultIntent) {
        super.onActivityResult(i, i2, resultIntent);

        // In card mode the fragment was created as RechargeCardFragment, which makes the cast
        // hold; code-mode results are not forwarded.
        if (!codeMode && i == 1) {
            ((RechargeCardFragment) fragment).onPaymentResult(i2, resultIntent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem miMenuItem) {
        if (miMenuItem.getItemId() == android.R.id.home) {
            // After finishing, super still runs and its return value is what is returned.
            finish();
        }
        return super.onOptionsItemSelected(miMenuItem);
    }
}
