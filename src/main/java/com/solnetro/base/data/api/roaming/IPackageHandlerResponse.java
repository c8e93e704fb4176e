/*
 * Result callback for a package list request: either failure or the items.
 */
package com.solnetro.base.data.api.roaming;

import java.util.List;

public interface IPackageHandlerResponse {
    void onFail();

    void onSuccess(List<PackageItem> items);
}
