package com.elvalio.itelmobiledialer.dialogues;

import android.app.AlertDialog;
import android.os.Bundle;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;
import com.elvalio.itelmobiledialer.types.DialogType;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;

import dialog.DialogBackKeyListener;
import dialog.DialogButtonListener;
import dialog.DialogCancelListener;
import dialog.DialogDismissListener;
import dialog.DialogKeyListener;
import dialog.DialogTypeOrdinals;

/**
 * The dialog the dialer raises for a call that failed, a call summary, a registration problem or a
 * prompt: KEY_DIALOG_TYPE picks the kind, KEY_DIALOG_MESSAGE (and KEY_DIALOG_TITLE) carry the text.
 */
public class DialogActivity extends BaseDialerActivity {

    public AbsCallStates callStates;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callStates = AbsCallStates.callStates;
        DialogType type = (DialogType) getIntent().getSerializableExtra("KEY_DIALOG_TYPE");
        String message = getIntent().getStringExtra("KEY_DIALOG_MESSAGE");
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false);
        int kind = type == null ? 0 : DialogTypeOrdinals.$SwitchMap$com$elvalio$itelmobiledialer$types$DialogType[type.ordinal()];
        switch (kind) {
            case 1: // BUSY
                builder.setMessage(R.string.busy);
                callFailed(builder);
                break;
            case 5: // FORBIDDEN
                builder.setMessage(R.string.not_allowed_to_make_call);
                callFailed(builder);
                break;
            case 10: // INVALID_NUMBER
                builder.setMessage(R.string.invalid_number_message);
                callFailed(builder);
                break;
            case 2: // TEMPORARILY_UNAVAILABLE
            case 3: // INCOMPLETE_ADDRESS
            case 4: // TIME_OUT
                builder.setMessage(message);
                callFailed(builder);
                break;
            case 8: // CALL_LIMIT_EXCEED
            case 9: // ERROR_REASON
            case 12: // SERVICE_UNAVAILABLE
            case 13: // DESTINATION_NOT_ALLOWED
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 2));
                builder.setOnKeyListener(new DialogKeyListener(this, 0));
                break;
            case 11: // INSUFFICIENT_BALANCE: recharge, or end the call
                builder.setMessage(message);
                builder.setPositiveButton(R.string.recharge, new DialogButtonListener(this, 0));
                builder.setNegativeButton(R.string.cancel, new DialogButtonListener(this, 5));
                builder.setOnKeyListener(new DialogKeyListener(this, 0));
                break;
            case 6: // NO_INTERNET
                builder.setTitle(R.string.no_internet_title).setMessage(R.string.no_internet_message);
                builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 3));
                builder.setOnKeyListener(new DialogBackKeyListener(this));
                break;
            case 7: // NO_GPS
                builder.setTitle(R.string.gps_alert).setMessage(R.string.gps_alert_message);
                builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 4));
                builder.setOnKeyListener(new DialogBackKeyListener(this));
                break;
            case 14: // REGISTRATION_NOT_ALLOWED
                builder.setMessage(R.string.registration_not_allowed_message);
                builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 3));
                break;
            case 15: // REGISTRATION_FAILED
                builder.setMessage(R.string.your_registration_attempt_failed);
                builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 3));
                break;
            case 17: // AppUsagesRestricted: leaves the app
                builder.setTitle(R.string.restricted).setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new com.solnetro.base.apputil.DialogButtonListener(14));
                break;
            case 18: // COMMON: the summary of a finished call
                builder.setTitle(getIntent().getStringExtra("KEY_DIALOG_TITLE")).setMessage(message);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(new DialogDismissListener(this, 0));
                break;
            default: // RATE_APP and any other kind: what its buttons do is not in the tree
                builder.setMessage(message).setCancelable(true);
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnCancelListener(new DialogCancelListener(this, 0));
                builder.setOnDismissListener(new DialogDismissListener(this, 0));
        }
        builder.show();
    }

    private void callFailed(AlertDialog.Builder builder) {
        builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 1));
        builder.setOnCancelListener(new DialogCancelListener(this, 1));
        builder.setOnKeyListener(new DialogKeyListener(this, 0));
    }
}
