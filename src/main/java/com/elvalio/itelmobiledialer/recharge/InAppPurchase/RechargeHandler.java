package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import databinding.ActivityGoogleInAppPurchaseBinding;

/**
 * Shows on the purchase screen how the recharge of a purchase ended: the result code of
 * InAppPurchaseHelper.requestOnlinePayment (0 and 101 credited, as PurchaseResultTask reads them;
 * anything else failed).
 */
public final class RechargeHandler extends Handler {
    public GoogleInAppPurchaseActivity activity;

    public RechargeHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ActivityGoogleInAppPurchaseBinding binding = activity.binding;
        binding.statusProgress.setVisibility(View.GONE);
        binding.backButton.setVisibility(View.VISIBLE);
        if (msg.what == 0 || msg.what == 101) {
            binding.successIcon.setVisibility(View.VISIBLE);
            binding.statusText.setText("Your account balance has been updated");
        } else {
            binding.statusText.setText("Updating your account balance failed (" + msg.what + ")");
        }
    }
}
