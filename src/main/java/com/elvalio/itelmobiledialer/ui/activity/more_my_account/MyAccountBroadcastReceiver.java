/*
 * Receiver for the account screen whose mode picks what it reacts to. Mode 0 rewrites the balance
 * text. Any other mode shows a connecting text when a registration image update arrives while SIP
 * is not registered. Both modes write to the same live data, the value held inside the view
 * model's balance live data.
 */
package com.elvalio.itelmobiledialer.ui.activity.more_my_account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import io.MediaExtensionUtil;

import java.util.Locale;

public final class MyAccountBroadcastReceiver extends BroadcastReceiver {
    public final int mode;
    public final MyAccountActivity activity;

    public MyAccountBroadcastReceiver(MyAccountActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                MutableLiveData balance = (MutableLiveData) this.activity.getViewModel().getBalance().getValue();
                this.activity.getViewModel();
                boolean hasExtra = intent.hasExtra("com.elvalio.itelmobiledialer.message.update_balance");
                Locale locale = Locale.US;
                // The default text is the balance and then the currency, each after a space, in US
                // locale. For example, balance 12.50 and currency USD give " 12.50 USD".
                String text = MediaExtensionUtil.format(new Object[]{PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency()}, 2, locale, " %s %s", "format(locale, format, *args)");
                // Only an intent that carries the balance update extra, with a non-empty balance
                // label, builds the text from the balance and that label instead of the currency.
                if (hasExtra) {
                    String balanceLabel = SIPProvider.balanceLabel;
                    if (balanceLabel != null && balanceLabel.length() > 0) {
                        text = MediaExtensionUtil.join(MediaExtensionUtil.format(new Object[]{PreferenceDataManager.getBalance()}, 1, locale, " %s", "format(locale, format, *args)"), " ", SIPProvider.balanceLabel);
                    }
                }
                balance.setValue(text);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                BaseBundle extras = intent.getExtras();
                // Missing extras, a missing key or an active registration leave the balance text
                // unchanged.
                if (extras != null && extras.containsKey("com.elvalio.itelmobiledialer.message.update_registration_image") && !SIPProvider.isRegistered)
                {
                    ((MutableLiveData) this.activity.getViewModel().getBalance().getValue()).setValue(this.activity.getString(R.string.connecting));
                    return;
                }
                return;
            }

        }
    }
}
