/*
 * Receives dial pad broadcasts in two roles chosen by kind. Kind 0 handles call-forwarding results
 * and requests to place a number on the dial pad. Any other kind updates the balance views'
 * registration state or balance from intent extras. Kind 0 sets forwardingPending on the fragment,
 * which DialpadUpdateRunnable's non-zero kind reads before showing a network error.
 */
package app.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import app.balance.BalanceViews;
import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;

import java.util.Objects;

import timber.log.Timber;

public final class DialpadActionReceiver extends BroadcastReceiver {
    public final int kind;
    public final DialpadFragment fragment;

    public DialpadActionReceiver(DialpadFragment dialpadFragment, int i) {
        this.kind = i;
        this.fragment = dialpadFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (kind) {
            case 0:
                // Set for every kind 0 broadcast, including the set-number action. Progress is
                // dismissed before the action is checked, and once the flag is true
                // DialpadUpdateRunnable skips its network-error toast.
                fragment.forwardingPending = true;
                fragment.dismissProgress();
                String action = intent.getAction();

                if ("call_forwarding_add_or_change_request".equals(action)) {
                    String stringExtra = intent.getStringExtra("call_forwarding_number");
                    Intent intent2 = new Intent();
                    // A missing number extra means forwarding failed. On success, the number is
                    // saved and forwarding is marked enabled in preferences.
                    if (stringExtra == null) {
                        fragment.toastShort(R.string.call_forwarding_set_failed);
                    } else {
                        fragment.toastShort(R.string.call_forwarding_set_successfully);
                        PreferenceDataManager.quickPut("CALL_FORWARDING", stringExtra);
                        PreferenceDataManager.quickPut("IS_ENABLED_CALL_FORWARDING", true);
                        intent2.putExtra("forwarded_number", stringExtra);
                    }
                } else if ("dialpad_set_number_action".equals(action)) {
                    String stringExtra2 = intent.getStringExtra("dialpad_set_number_action");
                    // A missing number is logged and otherwise ignored.
                    if (stringExtra2 == null) {
                        Timber.e("Invalid number: null");
                        return;
                    }
                    // The same entry point a contact row uses when calling on click is off.
                    DialpadFragment.onDialpadContactClicked(fragment, stringExtra2);
                }

                return;
            default:
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    // Registration takes precedence: if both keys are present, only setRegistered
                    // runs.
                    if (extras.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image")) {
                        BalanceViews balanceViews = BalanceViews.INSTANCE;
                        boolean z = extras.getBoolean("com.elvalio.itelmobiledialer.message.update_registration_image");
                        Objects.requireNonNull(balanceViews);
                        BalanceViews.setRegistered(z);
                        return;
                    } else if (extras.containsKey("com.elvalio.itelmobiledialer.message.update_balance")) {
                        BalanceViews balanceViews2 = BalanceViews.INSTANCE;
                        Objects.requireNonNull(balanceViews2);
                        BalanceViews.updateBalanceViews();

                        return;
                    }

                    return;

                }

                return;
        }
    }
}
