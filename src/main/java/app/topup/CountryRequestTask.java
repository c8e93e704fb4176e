/*
 * Runs one numbered step of the top-up screen's connect-and-wait flow, chosen by step, so the same
 * class can be posted repeatedly with different numbers. Step 0 does the network work and posts
 * steps 1 and 2 through Gui.get().run. The other steps only swap the progress dialog held in the
 * shared static Connector.dialog, or dismiss it and show a not-connected toast. Every step other
 * than 0 dismisses Connector.dialog first, so that field must already hold a dialog when any of
 * them runs.
 */
package app.topup;

import android.app.ProgressDialog;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;

import app.signup.DialogCancelListener;

import kotlin.jvm.internal.Intrinsics;

public final class CountryRequestTask
        implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 6 have their own cases; any other number, such as
     * 7, falls to the default not-connected branch.
     */
    public final int step;

    public final MobileTopUpActivity activity;

    public CountryRequestTask(MobileTopUpActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {

        int defaultCode;

        switch (step) {

            case 0:

                defaultCode = MobileTopUpActivity.DEFAULT_CODE;

                activity.getClass();

                // Hands step 1 to Gui before connecting, so the wait dialog is requested before
                // createConnection and resetAllData run.
                Gui.get().run(new CountryRequestTask(activity, 1));

                activity.connector.createConnection();
                activity.connector.resetAllData();

                // The connection is checked only after the attempt. On failure, step 2 dismisses
                // the dialog and toasts; on success, the country list request goes out on the
                // connector's socket.
                if (!activity.connector.isConnected()) {

                    Gui.get().run(new CountryRequestTask(activity, 2));

                } else {

                    TopUpEngine.sendTopupCountryListRequest(
                            activity.connector.getSocket(),
                            Connector.userID
                    );
                }

                break;

            case 1:

                defaultCode = MobileTopUpActivity.DEFAULT_CODE;

                activity.getClass();

                // Dismisses the previous dialog before the shared reference is replaced; otherwise
                // it would stay on screen with nothing left pointing at it.
                Connector.dialog.dismiss();

                // Shown with an empty title and the wait text, not indeterminate, cancelable, and
                // with DialogCancelListener(activity, 2) attached for cancel.
                ProgressDialog progressDialog = ProgressDialog.show(
                        activity,
                        "",
                        activity.getString(R.string.please_wait),
                        false,
                        true,
                        new DialogCancelListener(activity, 2)
                );

                Connector.dialog = progressDialog;

                Connector.dialog.setCancelable(true);

                break;

            case 2:

                defaultCode = MobileTopUpActivity.DEFAULT_CODE;

                activity.getClass();

                Connector.dialog.dismiss();

                activity.toastShort(
                        R.string.not_connected_to_server
                );

                break;

            case 3:

                // Fails fast if activity is null, before the shared dialog is touched.
                Intrinsics.checkNotNullParameter(activity, "$this_apply");

                Connector.dialog.dismiss();

                ProgressDialog dataDialog = ProgressDialog.show(
                        activity, activity.getString(
                                com.alaap.app.R.string.getting_data
                        ),
                        activity.getString(
                                com.alaap.app.R.string.please_wait
                        )
                );

                // Same dialog as step 6. Here setCancelable runs before the dialog is stored, and
                // in step 6 after, which gives the same result.
                dataDialog.setCancelable(true);

                Connector.dialog = dataDialog;

                break;

            case 4:

                Intrinsics.checkNotNullParameter(activity, "$this_apply");

                Connector.dialog.dismiss();

                activity.toastShort(
                        com.alaap.app.R.string.not_connected_to_server
                );

                break;

            case 5:

                Intrinsics.checkNotNullParameter(activity, "$this_apply");

                Connector.dialog.dismiss();

                activity.toastShort(
                        com.alaap.app.R.string.not_connected_to_server
                );

                break;

            case 6:

                Intrinsics.checkNotNullParameter(activity, "$this_apply");

                Connector.dialog.dismiss();

                ProgressDialog amountDialog =
                        ProgressDialog.show(
                                activity,
                                activity.getString(
                                        com.alaap.app.R.string.getting_data
                                ),
                                activity.getString(
                                        com.alaap.app.R.string.please_wait
                                )
                        );

                Connector.dialog = amountDialog;

                Connector.dialog.setCancelable(true);

                break;

            default:

                Intrinsics.checkNotNullParameter(activity, "$this_apply");

                Connector.dialog.dismiss();

                activity.toastShort(
                        com.alaap.app.R.string.not_connected_to_server
                );
        }
    }
}
