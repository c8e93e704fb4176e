/*
 * Callback pair that reports whether a caller ID update request succeeded or failed.
 */
package com.solnetro.base.data.api.callerid_v2;

public interface CallerIdApiListener {
    void onSuccess();
    void onFailed();
}
