/*
 * Turns a billing response code and an optional message into one readable description, using
 * IabHelper's text for the code.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

import com.solnetro.base.apputil.utils.inappbilling.IabHelper;
import util.StringUtil;

public final class PurchaseResult {
    public final String description;

    public PurchaseResult(int response, String message) {
        // A null or whitespace-only message is dropped; otherwise the result reads "message
        // (response: code text)".
        if (message != null && message.trim().length() != 0) {
            this.description = StringUtil.joinToBuilder(message, " (response: ").append(IabHelper.getResponseDesc(response)).append(")").toString();
        } else {
            this.description = IabHelper.getResponseDesc(response);
        }

    }

    @Override
    public final String toString() {
        return "IabResult: " + this.description;
    }
}
