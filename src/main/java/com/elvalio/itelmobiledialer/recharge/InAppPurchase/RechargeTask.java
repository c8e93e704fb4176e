package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import android.content.Context;

import com.solnetro.base.data.preference.PreferenceDataManager;

import timber.log.Timber;

/**
 * Credits the account with a consumed Google Play purchase: sends the purchase to the recharge URL
 * off the main thread and hands the server's result code to the handler.
 */
public final class RechargeTask implements Runnable {
    public final RechargeHandler handler;
    public final Context context;
    public final String url;
    public final String userName;
    public final String password;
    public final String amount;
    public final String token;
    public final String sku;

    public RechargeTask(RechargeHandler handler, Context context, String url, String userName, String password,
                        String amount, String token, String sku) {
        this.handler = handler;
        this.context = context;
        this.url = url;
        this.userName = userName;
        this.password = password;
        this.amount = amount;
        this.token = token;
        this.sku = sku;
    }

    @Override
    public void run() {
        new Thread(() -> {
            int result = InAppPurchaseHelper.requestOnlinePayment(context, url, userName, amount,
                    PreferenceDataManager.getCurrency(), token, sku);
            Timber.d("in-app purchase recharge result: %d", result);
            handler.sendEmptyMessage(result);
        }).start();
    }
}
