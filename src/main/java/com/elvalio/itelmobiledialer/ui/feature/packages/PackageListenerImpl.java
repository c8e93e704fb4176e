/*
 * Handles package purchase actions for PackageActivity2. showPurchaseDialog compares the view
 * model's balance string with the package price. It either opens a confirmation dialog, whose OK
 * button hands this listener, the activity and the item to DialogActionClickListener, or shows an
 * insufficient-balance alert. onPackageBought reports the result as a success alert or a failure
 * alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages;

import com.alaap.app.R;
import com.solnetro.base.data.api.roaming.PackageItem;

import app.listeners2.DialogActionClickListener;

import ui.settings.notification.GenericDismissListener;

import java.util.Locale;

public final class PackageListenerImpl implements PackageListener {

    public final PackageActivity2 activity;
    public final PackageViewModel viewModel;

    public PackageListenerImpl(PackageActivity2 activity, PackageViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    public final void showPurchaseDialog(PackageItem item) {

        // Both strings are parsed as doubles, so a null or non-numeric value throws before any
        // dialog appears. A balance equal to the price counts as enough: "50" against "50" opens
        // the confirmation.
        double balance = Double.parseDouble(viewModel.balanceAmount);
        String totalPackageValue = item.getTotalPackageValue();
        double price = Double.parseDouble(totalPackageValue);
        if (balance >= price) {
            String string = activity.getResources().getString(R.string.purchase_package_description);
            // The package name fills the message's placeholder, formatted with the device's
            // default locale.
            String format = String.format(Locale.getDefault(), string, item.getPackageName());
            activity.getDialogBuilder().setTitle(R.string.purchase_package)
                    .setMessage(format)
                    .setPositiveButton(R.string.ok, new DialogActionClickListener(this,2, activity, item))
                    .setNegativeButton(R.string.cancel, new GenericDismissListener(10))
                    .show();

        } else {
            String string = activity.getResources().getString(R.string.error_title);
            String string2 = activity.getResources().getString(R.string.insufficient_bal_for_package);

            activity.alert(string, string2);
        }
    }

    public final void onPackageBought(String response, boolean booleanValue) {

        // booleanValue alone selects success or failure; response is not read here.
        if (booleanValue) {
            String string = activity.getResources().getString(R.string.successful);
            String string2 = activity.getResources().getString(R.string.package_subscription_successful);
            String string3 = activity.getResources().getString(R.string.ok);

            // The success alert has an OK label and an empty second label, each with a handler
            // that does nothing.
            activity.alert(string, string2, false, string3, OnPackageBoughtNoop1.INSTANCE, "", OnPackageBoughtNoop2.INSTANCE);
        } else {
            String string = activity.getResources().getString(R.string.error_title);
            String string2 = activity.getResources().getString(R.string.package_subscription_failed);

            activity.alert(string, string2);
        }
    }
}
