/*
 * Shows the account settings screen with three rows for privacy, account deletion and number
 * change, and each row opens its own activity when tapped. The row labels are filled from string
 * resources after the layout is inflated. The change-number row is hidden while
 * AlaapDashboardActivity.isFirstResume is true, but its click listener is still attached. The
 * toolbar's home button closes the screen.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.dashboard.AlaapDashboardActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;
import com.elvalio.itelmobiledialer.ui.activity.settings_account_privacy.AccountPrivacyActivity;

public class AlaapAccountOptionsActivity extends BaseActivity {

    TextView privacyText, deleteAccountText, changeNumberText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.account_option_layout_alaap);
        // The toolbar title comes from the same resources used for the row labels below.
        ToolbarHelper.setupToolbar(this, getBaseContext().getResources().getString(R.string.settings_account));

        privacyText = findViewById(R.id.privacy_text);
        deleteAccountText = findViewById(R.id.delete_acc_text);
        changeNumberText = findViewById(R.id.change_number_text);

        privacyText.setText(getBaseContext().getResources().getString(R.string.privacy));
        deleteAccountText.setText(getBaseContext().getResources().getString(R.string.delete_my_account));
        changeNumberText.setText(getBaseContext().getResources().getString(R.string.change_number));

        // The static flag is read only once, at creation, so a later change to it neither shows
        // nor hides the row on this instance.
        if (AlaapDashboardActivity.isFirstResume) {
            findViewById(R.id.changeNumber).setVisibility(View.GONE);
        }

        findViewById(R.id.privacyOptions).setOnClickListener(view -> {
            startActivity(new Intent(AlaapAccountOptionsActivity.this, AccountPrivacyActivity.class));
        });

        findViewById(R.id.deleteAccount).setOnClickListener(view -> {
            startActivity(new Intent(AlaapAccountOptionsActivity.this, DeleteMyAccountActivity.class));
        });

        findViewById(R.id.changeNumber).setOnClickListener(view -> {
            startActivity(new Intent(AlaapAccountOptionsActivity.this, ChangeNumberActivity.class));
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        // Returns true for every item, so no menu selection reaches the base class's handling.
        return true;
    }
}
