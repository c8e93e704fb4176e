/*
 * One listener type serves two buttons, chosen by actionId. Value 0 launches a Google Play
 * purchase for the credit item at the activity's selectedIndex, with the activity's purchase
 * listener and developer payload; any other value runs the back action.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.view.View;

import timber.log.Timber;

public final class PurchaseClickListener
        implements View.OnClickListener {
    public PurchaseClickListener(GoogleInAppPurchaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (actionId) {
            case 0:
                // An empty list stops here with an alert; otherwise selectedIndex must be within
                // the list for the lookups below.
                if (activity.creditItems.isEmpty()) {
                    activity.alert("No Item is selected. Please Select one first");
                    break;
                }
                Timber.d("amount: %s", new Object[]{
                    ((CreditItem)activity.creditItems.get(activity.selectedIndex)).amount
                });
                Timber.d(((CreditItem)activity.creditItems.get(activity.selectedIndex)).productId);
                try {
                    activity.billingHelper.launchPurchaseFlow(
                            activity,
                            ((CreditItem)activity.creditItems.get(activity.selectedIndex)).productId,
                            10001,
                            activity.purchaseListener,
                            activity.developerPayload
                    );
                } catch (Exception exception) {
                    // Any exception from starting the flow is only printed, and the click then
                    // does nothing more.
                    exception.printStackTrace();
                }
                break;
            default:
                String redirectUrl = GoogleInAppPurchaseActivity.RECHARGE_URL;
                activity.handleBackPressed();
                break;
        }
    }

    public final int actionId;
    public final GoogleInAppPurchaseActivity activity;
}
