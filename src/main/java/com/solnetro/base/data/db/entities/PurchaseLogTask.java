/*
 * Runnable that applies one stored action to a GoogleInAppPurchaseLog by calling its static
 * delete, save or update routine with the given listener.
 */
package com.solnetro.base.data.db.entities;

import com.solnetro.base.data.db.UriNotifyEventListener;

public final class PurchaseLogTask implements Runnable {

  public final GoogleInAppPurchaseLog log;
  public final UriNotifyEventListener listener;
  public final int action;

  public PurchaseLogTask(GoogleInAppPurchaseLog log, UriNotifyEventListener listener, int action) {
    this.action = action;
    this.log = log;
    this.listener = listener;
  }

  @Override
  public final void run() {

    int action = this.action;

    UriNotifyEventListener listener = this.listener;
    GoogleInAppPurchaseLog log = this.log;

    // Action 0 deletes and 1 saves; every other value, such as 2 or -1, falls through to update.
    switch (action) {
      case 0:
        GoogleInAppPurchaseLog.runDelete(log, listener);
        return;
      case 1:
        GoogleInAppPurchaseLog.runSave(log, listener);
        return;
      default:
        GoogleInAppPurchaseLog.runUpdate(log, listener);
        return;
    }
  }

}
