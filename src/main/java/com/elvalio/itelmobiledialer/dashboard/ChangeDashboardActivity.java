/*
 * Lets the user pick a dashboard variant and an account view, then stores the choice and restarts
 * the app. onCreate preselects the radio buttons from AppConfig3, and onDashboardChecked keeps the
 * account view options consistent with the chosen dashboard. onApply maps the checked buttons back
 * to DashboardType and AccountViewType; when either differs from the current config, a
 * confirmation dialog appears. Confirming writes the values to PreferenceStore, reloads
 * ConfigManager and relaunches the splash screen, while onResetDefault does the same after
 * clearing the stored values instead.
 */
package com.elvalio.itelmobiledialer.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.Config.AppConfig3;
import com.elvalio.itelmobiledialer.Config.ConfigManager;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.ui.feature.splash.SplashScreenActivity;
import com.elvalio.itelmobiledialer.util.BaseActivity;

public class ChangeDashboardActivity extends BaseActivity {
    RadioGroup dashboardGroup, accountViewGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_dashboard);

        dashboardGroup = findViewById(R.id.rg_dashboard);
        accountViewGroup = findViewById(R.id.rg_account_view);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getString(R.string.dashboard));
        }

        // The listener is registered before the initial check, so preselecting a non-ant dashboard
        // below also runs onDashboardChecked.
        dashboardGroup.setOnCheckedChangeListener(this::onDashboardChecked);
        // ANT, and any type without a case below, keeps the ant button.
        int dashboardSelectionId = R.id.rb_dashboard_ant;
        switch (AppConfig3.getDashboardType()) {
            case BEE:
                dashboardSelectionId = R.id.rb_dashboard_bee;
                break;
            case CAT:
                dashboardSelectionId = R.id.rb_dashboard_cat;
                break;
            case DOG:
                dashboardSelectionId = R.id.rb_dashboard_dog;
                break;
            case ELEPHANT:
                dashboardSelectionId = R.id.rb_dashboard_elephant;
                break;
            case FOX:
                dashboardSelectionId = R.id.rb_dashboard_fox;
                break;
            case GIRAFFE:
                dashboardSelectionId = R.id.rb_dashboard_giraffe;
                break;
            case HORSE:
                dashboardSelectionId = R.id.rb_dashboard_horse;
                break;
        }
        dashboardGroup.check(dashboardSelectionId);

        // Only MAXI selects the maximal button; every other type shows minimal.
        int accountViewSelectionId = R.id.rb_account_minimal;
        switch (AppConfig3.getAccountViewType()) {
            case MAXI:
                accountViewSelectionId = R.id.rb_account_maximal;
                break;
        }
        accountViewGroup.check(accountViewSelectionId);
    }

    // The minimal account view is only available with the ant dashboard
    private void onDashboardChecked(RadioGroup group, int checkedId) {
        // Returning to ant re-enables the minimal option but leaves the current account choice
        // unchanged; the 0.4 alpha greys out the disabled button.
        if (checkedId == R.id.rb_dashboard_ant) {
            findViewById(R.id.rb_account_minimal).setEnabled(true);
            findViewById(R.id.rb_account_minimal).setAlpha(1.0f);
        } else {
            findViewById(R.id.rb_account_minimal).setEnabled(false);
            findViewById(R.id.rb_account_minimal).setAlpha(0.4f);
            accountViewGroup.check(R.id.rb_account_maximal);
        }
    }

    public void onResetDefault(View view) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.change_default_dashboard_warning));
        // Choosing never mind only dismisses the dialog, and nothing is stored.
        builder.setNegativeButton(R.string.neverMind, ChangeDashboardActivity::dismissDialog);
        builder.setPositiveButton(R.string.change, this::resetAndRestart);
        builder.show();
    }

    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    private void resetAndRestart(DialogInterface di, int which) {
        // Both stored choices are cleared and the config is reloaded before the relaunch, so the
        // splash screen starts after the reset.
        PreferenceStore.clearDashboardType();
        PreferenceStore.clearAccountViewType();
        ConfigManager.reload();
        // Relaunch from the splash screen in a new, cleared task
        Intent i = new Intent(ChangeDashboardActivity.this, SplashScreenActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task, so the
        // splash screen becomes its root.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }

    public void onApply(View view) {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and the chains below map
        // that to ANT and MINI.
        final int dashboardCheckedId = dashboardGroup.getCheckedRadioButtonId();
        final int accountViewCheckedId = accountViewGroup.getCheckedRadioButtonId();
        // Each branch assigns this exactly once, so it is effectively final and can be captured by
        // the dialog lambda.
        DashboardType dashboardSelection;
        if (dashboardCheckedId != R.id.rb_dashboard_ant) {
            if (dashboardCheckedId == R.id.rb_dashboard_bee) {
                dashboardSelection = DashboardType.BEE;
            } else if (dashboardCheckedId == R.id.rb_dashboard_cat) {
                dashboardSelection = DashboardType.CAT;
            } else if (dashboardCheckedId == R.id.rb_dashboard_dog) {
                dashboardSelection = DashboardType.DOG;
            } else if (dashboardCheckedId == R.id.rb_dashboard_elephant) {
                dashboardSelection = DashboardType.ELEPHANT;
            } else if (dashboardCheckedId == R.id.rb_dashboard_fox) {
                dashboardSelection = DashboardType.FOX;
            } else if (dashboardCheckedId == R.id.rb_dashboard_giraffe) {
                dashboardSelection = DashboardType.GIRAFFE;
            } else if (dashboardCheckedId == R.id.rb_dashboard_horse) {
                dashboardSelection = DashboardType.HORSE;
            } else {
                // An id that matches no dashboard button falls back to ANT.
                dashboardSelection = DashboardType.ANT;
            }
        } else {
            dashboardSelection = DashboardType.ANT;
        }

        AccountViewType accountViewSelection;
        // Any id other than the maximal button, including -1, gives MINI.
        if (accountViewCheckedId != R.id.rb_account_minimal) {
            if (accountViewCheckedId == R.id.rb_account_maximal) {
                accountViewSelection = AccountViewType.MAXI;
            } else {
                accountViewSelection = AccountViewType.MINI;
            }
        } else {
            accountViewSelection = AccountViewType.MINI;
        }

        // If nothing changed, the screen simply closes. A change to either setting asks for
        // confirmation first, because applying it restarts the app.
        if (AppConfig3.getDashboardType() != dashboardSelection || AppConfig3.getAccountViewType() != accountViewSelection) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.change_dashboard_warning));
            builder.setNegativeButton(R.string.neverMind, ChangeDashboardActivity::dismissChangeDialog);
            // The lambda captures the selections computed at the moment Apply was tapped, not the
            // buttons' state when the dialog is confirmed.
            builder.setPositiveButton(R.string.change, (di, which) -> applyAndRestart(dashboardSelection, accountViewSelection, di, which));
            builder.show();
        } else {
            finish();
        }
    }

    private static void dismissChangeDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    private void applyAndRestart(DashboardType dashboardSelection, AccountViewType accountViewSelection, DialogInterface di, int which) {
        // The order is store, reload, relaunch, so the splash screen starts only after the new
        // values are written.
        PreferenceStore.setDashboardType(dashboardSelection);
        PreferenceStore.setAccountViewType(accountViewSelection);
        ConfigManager.reload();
        // Relaunch from the splash screen in a new, cleared task
        Intent i = new Intent(ChangeDashboardActivity.this, SplashScreenActivity.class);
        // These are the same flags as on reset: the new task replaces the existing one with the
        // splash screen as its root.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
    }
}
