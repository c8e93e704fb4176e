/*
 * Help/about screen that shows the installed version and offers a rate-the-app dialog. onCreate
 * fills the version label, and rate_dialog builds a three-button dialog whose positive button
 * opens the app's store listing.
 */
package com.elvalio.itelmobiledialer.account;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

public class AboutHelpActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_help);
        ToolbarHelper.setup(this, getString(R.string.help_about));
        // Fallback shown if the package lookup throws; any exception is ignored and the label
        // still gets this value.
        String versionName = "1.6.3";
        TextView version_p =(TextView) findViewById(R.id.version);

        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignoreException) {
        }
        version_p.setText(getBaseContext().getResources().getString(R.string.version)+" "+versionName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home closes the screen, and the item is still passed to the superclass, which decides
        // the return value.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    public void rate_dialog(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.rate_dialog_title));
        dialog.setMessage(getString(R.string.rate_dialog_msg));
        dialog.setPositiveButton(getString(R.string.rate_now), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tries the market: scheme first so an installed store app handles it; if no
                // activity can take it, the web store URL for the same package id is opened
                // instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as its own task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        // Both "no thanks" and "later" only dismiss; neither choice is recorded.
        dialog.setNegativeButton(getString(R.string.no_thanks), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setNeutralButton(getString(R.string.later), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = dialog.create();
        // AlertDialog creates its buttons only when shown, so getButton is called in the show
        // listener, where both buttons exist, to recolour them with the theme colour.
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Button btnNegative = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                btnNegative.setTextColor(getResources().getColor(R.color.appTheme));
                Button btnNeutral = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
                btnNeutral.setTextColor(getResources().getColor(R.color.appTheme));
            }
        });
        alert.show();

    }
}
