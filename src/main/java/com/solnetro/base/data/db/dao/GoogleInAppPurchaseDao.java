/*
 * Declares storage for in-app purchase log entries on top of BaseDao: list them all, check whether
 * any exist, and delete one by purchase token.
 */
package com.solnetro.base.data.db.dao;

import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import java.util.List;

public interface GoogleInAppPurchaseDao extends BaseDao<GoogleInAppPurchaseLog> {
    void deleteGoogleInAppPurchase(String purchaseToken);

    List<GoogleInAppPurchaseLog> getAllGoogleInAppPurchase();

    boolean hasGoogleInAppPurchase();
}
