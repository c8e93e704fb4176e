package com.solnetro.base.data.db.repo;

import com.solnetro.base.data.db.AppDatabase;

/**
 * Singleton front for googleInAppPurchaseDao: the logged in-app purchases, by purchase token.
 */
public class GoogleInAppPurchaseRepo {

    private static final GoogleInAppPurchaseRepo ourInstance = new GoogleInAppPurchaseRepo();

    private GoogleInAppPurchaseRepo() {
    }

    public static GoogleInAppPurchaseRepo get() {
        return ourInstance;
    }

    public void deleteGoogleInAppPurchase(String purchaseToken) {
        AppDatabase.get().googleInAppPurchaseDao().deleteGoogleInAppPurchase(purchaseToken);
    }
}
