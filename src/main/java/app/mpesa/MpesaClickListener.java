/*
 * Handles a click on the recharge screen by copying one ID to the clipboard as plain text, then
 * showing the short "copied" toast and a short vibration; the constructor used fixes which ID.
 */
package app.mpesa;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.ui.feature.recharge_options.mpesa.MpesaRechargeActivity;

public final class MpesaClickListener implements View.OnClickListener {
    // 1 copies the account ID, any other value the business ID.
    public final int n;
    public final ClipboardManager clipboard;
    public final MpesaRechargeActivity activity;

    /**
     * Clipboard-first argument order sets n to 1; the two constructors differ only in that order.
     */
    public MpesaClickListener(final ClipboardManager clipboard, final MpesaRechargeActivity activity) {
        this.n = 1;
        this.clipboard = clipboard;
        this.activity = activity;
    }

    /**
     * Activity-first order sets n to 0, which takes the default branch and copies the business ID.
     */
    public MpesaClickListener(final MpesaRechargeActivity activity, final ClipboardManager clipboard) {
        this.n = 0;
        this.activity = activity;
        this.clipboard = clipboard;
    }

    @Override
    public final void onClick(final View view) {
        switch (n) {
            case 1: {
                int i = MpesaRechargeActivity.DEFAULT_INDEX;
                // These checks throw if the listener was built with a null clipboard or activity.
                Intrinsics.checkNotNullParameter(clipboard, "$clipboard");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                clipboard.setPrimaryClip(ClipData.newPlainText("Account ID", PreferenceDataManager.getUserName()));
                activity.toastShort(R.string.copied);
                activity.vibrateForShortTime();
                return;
            }
            default: {
                int i = MpesaRechargeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(clipboard, "$clipboard");
                // The business ID comes from the app's string resources, whereas the account ID is
                // the stored user name.
                clipboard.setPrimaryClip(ClipData.newPlainText("Business ID", activity.getString(R.string.mpesa_business_id)));
                activity.toastShort(R.string.copied);
                activity.vibrateForShortTime();
                return;
            }
        }
    }
}
