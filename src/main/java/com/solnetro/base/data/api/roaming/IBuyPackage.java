/*
 * Callbacks for buying a package, by item or int code, and toggling progress.
 */
package com.solnetro.base.data.api.roaming;

public interface IBuyPackage {
    void onBuyPackage(PackageItem item);

    void onBuyPackage(int viewOrBuy);

    void showProgress(boolean show);
}
