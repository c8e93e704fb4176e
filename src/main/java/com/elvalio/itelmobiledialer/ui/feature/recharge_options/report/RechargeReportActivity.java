/*
 * Hosts the recharge report screen. Without a network connection it shows a short toast and
 * finishes before any layout is set; otherwise it inflates the layout, sets the toolbar title and
 * adds RechargeReportFragment into the holder view.
 */
package com.elvalio.itelmobiledialer.ui.feature.recharge_options.report;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.helper.AppUtils;
import toolbar.ToolbarHelper;

public final class RechargeReportActivity extends BaseDialerActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppUtils.isNetworkAvailable(this)) {
            super.toastShort(getString(R.string.you_need_internet_connection_to_see_this_report));
            super.finish();
            // Returning here keeps the layout and fragment transaction from running on an activity
            // that is already finishing.
            return;
        }

        DataBindingUtil.setContentView(this, R.layout.activity_recharge_report);
        ToolbarHelper.setupToolbar(this, getString(R.string.account_recharge_report), true);

        getSupportFragmentManager().beginTransaction().add(R.id.rechargeReportHolder, new RechargeReportFragment()).commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Returning false lets the menu event go on to the fragment, which handles the home arrow
        // and the filter item itself.
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}
