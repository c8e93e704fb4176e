/*
 * Sends the top-up screen's operator-list and amount requests, or shows the getting-data dialog,
 * with one action per step value. Steps 0 and 1 each first post a CountryRequestTask step that
 * swaps in the wait dialog. They then connect only if needed and send their request, built from
 * the connector's stored country and operator responses and the selections cached in the view
 * model. If still unconnected, they post a CountryRequestTask step that dismisses the dialog and
 * toasts. Any other step replaces Connector.dialog with a getting-data dialog.
 */
package app.topup;

import android.app.ProgressDialog;

import com.alaap.app.R;
import com.solnetro.base.data.api.did.Connector;
import com.solnetro.base.data.api.topup.NameID;
import com.solnetro.base.data.api.topup.TopUpEngine;
import com.solnetro.base.data.db.Gui;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;

import io.MediaExtensionUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TopUpRequestTask implements Runnable {

    /**
     * 0 sends the operator list request, 1 sends the amount request, and any other value shows the
     * dialog.
     */
    public final int step;

    public final MobileTopUpActivity activity;

    public final TopUpScreenState holder;

    public TopUpRequestTask(
            MobileTopUpActivity activity,
            TopUpScreenState holder
    ) {
        // The two-argument form fixes step at 2, which runs the default dialog branch.
        this.step = 2;
        this.holder = holder;
        this.activity = activity;
    }

    public TopUpRequestTask(
            MobileTopUpActivity activity,
            TopUpScreenState holder,
            int step
    ) {
        this.step = step;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final void run() {

        switch (this.step) {

            case 0:

                Intrinsics.checkNotNullParameter(
                        activity,
                        "$this_apply"
                );

                Intrinsics.checkNotNullParameter(
                        holder,
                        "this$0"
                );

                // Step 3 of CountryRequestTask dismisses the current dialog and shows the
                // getting-data one before the network work starts.
                Gui.get().run(
                        new CountryRequestTask(activity, 3)
                );

                // createConnection runs only when not already connected; the second isConnected
                // check decides whether the attempt worked.
                if (!activity.connector.isConnected()) {

                    activity.connector.createConnection();
                }

                if (activity.connector.isConnected()) {

                    // Arguments are socket, joined credentials, country id, then userID; the
                    // amount request below puts userID before the joined value.
                    // selectedCountryIndex must by now hold a real index into the country list,
                    // which its initial -1 is not.
                    TopUpEngine.sendTopupOperatorListRequest(

                            activity.connector.getSocket(),

                            MediaExtensionUtil.join(

                                    activity.connector.countryListResponse
                                            .getPassword(),

                                    Connector.userID,
                                    Connector.password

                            ),

                            activity.connector.countryListResponse
                                    .getCountryList()
                                    .get(
                                            holder.viewModel.selectedCountryIndex
                                    )
                                    .getId(),

                            Connector.userID
                    );

                } else {

                    // Step 4 of CountryRequestTask dismisses the dialog and shows the
                    // not-connected toast.
                    Gui.get().run(
                            new CountryRequestTask(activity, 4)
                    );
                }

                break;

            case 1:

                Intrinsics.checkNotNullParameter(
                        activity,
                        "$this_apply"
                );

                Intrinsics.checkNotNullParameter(
                        holder,
                        "this$0"
                );

                Gui.get().run(
                        new CountryRequestTask(activity, 6)
                );

                if (!activity.connector.isConnected()) {

                    activity.connector.createConnection();
                }

                if (activity.connector.isConnected()) {

                    // activity.state is reused as a scratch index, so it is reset here; it still
                    // holds whatever an earlier run left.
                    activity.state = 0;

                    // Counts operators until the first whose name equals selectedOperator. With
                    // operators A, B, C and selectedOperator B, state ends at 1. If no name
                    // matches, state ends at the list size, one past the last index, so
                    // selectedOperator must be one of the listed names.
                    for (NameID operatorID :
                            activity.connector.operatorListResponse
                                    .getOperatorList()) {

                        String operatorName = operatorID.getName();

                        // Intrinsics.areEqual compares with equals and treats two nulls as equal.
                        if (!Intrinsics.areEqual(
                                operatorName,
                                holder.viewModel.selectedOperator
                        )) {

                            activity.state++;

                        } else {

                            break;
                        }
                    }

                    // The same index (state) indexes both the operator list and the top-up type
                    // list, so the two must line up. selectedTypeIndex must not be -1.
                    TopUpEngine.sendTopUpAmountRequest(

                            activity.connector.getSocket(),

                            String.valueOf(
                                    holder.viewModel.textInput.getValue()
                            ),

                            activity.connector.operatorListResponse
                                    .getOperatorList()
                                    .get(activity.state)
                                    .getId(),

                            activity.connector.operatorListResponse
                                    .getTopupTypeList()
                                    .get(activity.state)
                                    .get(
                                            holder.viewModel.selectedTypeIndex
                                    )
                                    .getId(),

                            Connector.userID,

                            MediaExtensionUtil.join(

                                    activity.connector.countryListResponse
                                            .getPassword(),

                                    Connector.userID,
                                    Connector.password
                            )
                    );

                } else {

                    // Step 7 has no case of its own in CountryRequestTask, so its default branch
                    // dismisses the dialog and toasts.
                    Gui.get().run(
                            new CountryRequestTask(activity, 7)
                    );
                }

                break;

            default:

                Intrinsics.checkNotNullParameter(
                        holder,
                        "this$0"
                );

                Intrinsics.checkNotNullParameter(
                        activity,
                        "$this_apply"
                );

                // Dismisses first so the previous dialog does not stay shown once the shared
                // reference moves on.
                Connector.dialog.dismiss();

                String messageText =
                        activity.getString(
                                R.string.getting_data
                        );

                String waitText =
                        activity.getString(
                                R.string.please_wait
                        );

                // Shown on holder.activity rather than activity; the two are separate references
                // and need not be the same object.
                ProgressDialog dialog =
                        ProgressDialog.show(
                                holder.activity,
                                messageText,
                                waitText
                        );

                Connector.dialog = dialog;

                dialog.setCancelable(true);
        }
    }
}
