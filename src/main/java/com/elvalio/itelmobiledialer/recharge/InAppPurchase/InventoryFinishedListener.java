/*
 * Answers an inventory query. It alerts when the activity's billing helper is gone or the query
 * failed. Otherwise it walks the credit items in list order and consumes the first one the
 * inventory shows as owned, through the activity's consumeListener. At most one purchase is
 * consumed per callback; owned items later in the list are not touched by this call.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import com.alaap.app.R;
import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import com.solnetro.base.apputil.utils.inappbilling.IabResult;
import com.solnetro.base.apputil.utils.inappbilling.Inventory;
import com.solnetro.base.apputil.utils.inappbilling.Purchase;

import java.util.List;
import java.util.Locale;

import timber.log.Timber;

    /** Listener that's called when we finish querying the items we own */
    public final class InventoryFinishedListener
            implements IabHelper.QueryInventoryFinishedListener {
        public InventoryFinishedListener(GoogleInAppPurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            IabHelper billingHelper = activity.billingHelper;
            List creditItems = activity.creditItems;
            Timber.d("Query inventory finished.");
            // The activity's onDestroy sets the helper to null, so a callback that arrives after
            // that ends here.
            if (billingHelper == null) {
                activity.alert(String.format(Locale.getDefault(),
                        activity.getString(R.string.something_went_wrong_with_details), "Internal error occurred."));
                return;
            }
            if (result.isFailure()) {
                activity.alert(String.format(Locale.getDefault(),
                        activity.getString(R.string.something_went_wrong_with_details), result.getMessage()));
                return;
            }
            Timber.d("Query inventory was successful.");
            // Consume the first owned credit item
            Purchase[] purchases = new Purchase[creditItems.size()];
            for (int i = 0; i < creditItems.size(); i++) {
                CreditItem item = (CreditItem) creditItems.get(i);
                purchases[i] = inventory.getPurchase(item.productId);
                if (purchases[i] != null) {
                    Timber.d("We have " + (double) item.amount + " credit. Consuming it.");
                    billingHelper.consumeAsync(inventory.getPurchase(item.productId), activity.consumeListener);
                    return;
                }
            }
        }

        public final GoogleInAppPurchaseActivity activity;
    }
