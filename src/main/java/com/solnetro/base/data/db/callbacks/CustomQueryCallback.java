/*
 * Logs each SQL query text together with its bound arguments at debug level through Timber.
 */
package com.solnetro.base.data.db.callbacks;

import java.util.List;

import timber.log.Timber;

public final class CustomQueryCallback {

    public void onQuery(String sqlQuery, List<? extends Object> bindArgs) {
        Timber.Forest.d("CustomQueryCallback " + sqlQuery + " " + bindArgs);
    }
}
