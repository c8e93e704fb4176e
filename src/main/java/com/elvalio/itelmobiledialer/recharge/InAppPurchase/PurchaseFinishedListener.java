/*
 * Handles the result of a purchase flow. The purchase goes ahead only when the billing helper
 * still exists, the result succeeded and the returned developer payload equals the activity's
 * payload, ignoring case. It then clears "isBackEnabledIap" in the "MobileDialer" preferences and
 * consumes the purchase through the activity's consumeListener. Every other outcome shows a
 * failed_to_purchase alert with its reason.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import com.solnetro.base.apputil.utils.inappbilling.IabResult;
import com.solnetro.base.apputil.utils.inappbilling.Purchase;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

    /**
     * Callback for when a purchase is finished
     */
    public final class PurchaseFinishedListener
            implements IabHelper.OnIabPurchaseFinishedListener {
        public PurchaseFinishedListener(GoogleInAppPurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            IabHelper billingHelper = activity.billingHelper;
            List creditItems = activity.creditItems;
            int selectedIndex = activity.selectedIndex;
            String developerPayload = activity.developerPayload;
            Timber.d("Purchase finished: " + result + ", purchase: " + purchase);
            if (billingHelper == null) {
                activity.alert(String.format(Locale.getDefault(),
                        activity.getString(R.string.failed_to_purchase), "Something went wrong."));
            } else if (result.isFailure()) {
                activity.alert(String.format(Locale.getDefault(),
                        activity.getString(R.string.failed_to_purchase), result.getMessage()));
            } else if (purchase.getDeveloperPayload().equalsIgnoreCase(developerPayload)) {
                Timber.e("Payload matched");
                // commit() writes synchronously before consumption starts; mode 0 is MODE_PRIVATE.
                activity.getSharedPreferences("MobileDialer", 0).edit().putBoolean("isBackEnabledIap", false).commit();
                Timber.d("Purchase successful.");
                // The logged amount comes from creditItems at selectedIndex, not from the
                // purchase's own product id.
                Timber.d("Purchase is " + (double) ((CreditItem) creditItems.get(selectedIndex)).amount
                        + " credit. Starting  consumption.");
                billingHelper.consumeAsync(purchase, activity.consumeListener);
            } else {
                Timber.e("Payload did not match");
                activity.alert(String.format(Locale.getDefault(),
                        activity.getString(R.string.failed_to_purchase), "Payload did not match"));
            }
        }

        public final GoogleInAppPurchaseActivity activity;
    }
