/*
 * One click listener class serves five dialog buttons, chosen by kind. Kinds 0, 1 and 2 each store
 * a forwarding type on the fragment, dismiss the dialog and request forwarding with status "1".
 * Kind 3 clears the BTCL change flags. Any other kind clears the GSM enabled flag. Every branch
 * dismisses the dialog.
 */
package com.elvalio.itelmobiledialer.ui.activity.settings_call_forward;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class CallForwardingOptionClickListener implements View.OnClickListener {

    /**
     * 0 selects CFU, 1 CFB and 2 CFNR; 3 cancels BTCL; any other value, including negatives,
     * cancels GSM.
     */
    public final int kind;
    public final CallForwardingFragment fragment;
    public final AlertDialog dialog;

    public CallForwardingOptionClickListener(CallForwardingFragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                selectUnconditionalForward(view);
                break;
            }
            case 1: {
                selectBusyForward(view);
                break;
            }
            case 2: {
                selectNotReachableForward(view);
                break;
            }
            case 3: {
                cancelBtclForward(view);
                break;
            }
            default: {
                cancelGsmForward(view);
                break;
            }

        }
    }

    private void selectUnconditionalForward(View view) {
        CallForwardingFragment forwardingFragment = fragment;
        // Throws NullPointerException if this listener was built with a null fragment or dialog.
        Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
        AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // The type is stored on the fragment first, then read back as the condition passed to the
        // request.
        forwardingFragment.forwardType = "CFU";
        alertDialog.dismiss();
        // The dialog is dismissed before the request is sent.
        forwardingFragment.requestCallForward("1", forwardingFragment.forwardType);
    }

    private void selectBusyForward(View view) {
        CallForwardingFragment forwardingFragment = fragment;
        Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
        AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        forwardingFragment.forwardType = "CFB";
        alertDialog.dismiss();
        forwardingFragment.requestCallForward("1", forwardingFragment.forwardType);
    }

    private void selectNotReachableForward(View view) {
        CallForwardingFragment forwardingFragment = fragment;
        Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
        AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        forwardingFragment.forwardType = "CFNR";
        alertDialog.dismiss();
        forwardingFragment.requestCallForward("1", forwardingFragment.forwardType);
    }

    private void cancelBtclForward(View view) {
        CallForwardingFragment forwardingFragment = fragment;
        Intrinsics.checkNotNullParameter(forwardingFragment, "this$0");
        AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        CallForwardingViewModel viewModel = forwardingFragment.getViewModel();
        // Only local LiveData is reset here, and no API request is sent.
        viewModel.getForwardToGsmChangeStatus().setValue(false);
        viewModel.getCallForwardingChangeStatus().setValue(false);
        alertDialog.dismiss();
    }

    private void cancelGsmForward(View view) {
        CallForwardingFragment forwardingFragment = fragment;
        Intrinsics.checkNotNullParameter(forwardingFragment, "$this_apply");
        AlertDialog alertDialog = dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // Clears only forwardToGsmEnabled and leaves forwardToGsmStatus unchanged.
        forwardingFragment.getViewModel().forwardToGsmEnabled.setValue(false);
        alertDialog.dismiss();
    }
}
