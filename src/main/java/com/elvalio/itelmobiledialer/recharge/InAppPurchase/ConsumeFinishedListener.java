/*
 * Runs after the billing helper finishes consuming a purchase. It finds the purchased product's
 * amount in the activity's credit list and records the amount, product id and token in a
 * GoogleInAppPurchaseLog. It then switches the screen to its status panel and hands a RechargeTask
 * the recharge URL, the stored credentials, the amount, the token and the product id. It is the
 * activity's consumeListener, which both the purchase and the inventory listeners pass to
 * consumeAsync. It reads the activity's binding, credit list and credentials, so onCreate must
 * have run first.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import com.solnetro.base.apputil.utils.inappbilling.IabResult;
import com.solnetro.base.apputil.utils.inappbilling.Purchase;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import databinding.ActivityGoogleInAppPurchaseBinding;
import util.StringUtil;

import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

    /**
     * Called when consumption is complete
     */
    public final class ConsumeFinishedListener
            implements IabHelper.OnConsumeFinishedListener {
        public ConsumeFinishedListener(GoogleInAppPurchaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onConsumeFinished(Purchase purchase, IabResult result) {
            ActivityGoogleInAppPurchaseBinding binding = activity.binding;
            List creditItems = activity.creditItems;
            Timber.d("Consumption finished. Purchase: " + purchase + ", result: " + result);
            String token = purchase.getToken();
            String sku = purchase.getSku();

            // Look up the amount of the purchased product
            String amount = "";
            Iterator iterator = creditItems.iterator();
            while (iterator.hasNext()) {
                CreditItem item = (CreditItem) iterator.next();
                if (item.productId.equals(sku)) {
                    // A float amount becomes text this way, e.g. 5.0f gives "5.0".
                    amount = "" + item.amount;
                    break;
                }
            }
            Timber.d(StringUtil.concat("Billing starts for amount: ", amount));
            Timber.d("Billing starts for productId: " + sku);
            Timber.d("purchaseToken received");

            GoogleInAppPurchaseLog log = new GoogleInAppPurchaseLog();
            log.amount = amount;
            log.product_id = sku;
            log.token = token;
            Executor.ex(new com.google.android.material.textfield.h_2(log, 23));

            RechargeHandler handler = new RechargeHandler();
            handler.activity = activity;
            // 0 and 8 are View.VISIBLE and View.GONE: the status panel and spinner appear, while
            // the purchase panel, success icon and back button are hidden.
            binding.statusLayout.setVisibility(0);
            binding.purchaseLayout.setVisibility(8);
            binding.statusProgress.setVisibility(0);
            binding.successIcon.setVisibility(8);
            binding.statusText.setText("Updating your account balance");
            binding.backButton.setVisibility(8);
            Gui.get().run(new RechargeTask(handler, activity, GoogleInAppPurchaseActivity.RECHARGE_URL,
                    activity.userName, activity.userPassword, amount, token, sku));
            Timber.d("End consumption flow.");
        }

        public final GoogleInAppPurchaseActivity activity;
    }
