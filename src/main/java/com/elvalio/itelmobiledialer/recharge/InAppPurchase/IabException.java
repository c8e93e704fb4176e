/*
 * Checked exception carrying a PurchaseResult; every constructor funnels into the last one, which
 * uses the result's description as the message and keeps the result for getResult, with an
 * optional cause.
 */
package com.elvalio.itelmobiledialer.recharge.InAppPurchase;

    public class IabException extends Exception {
        PurchaseResult mResult;

        public IabException(PurchaseResult r) {
            this(r, null);
        }

        public IabException(int response, String message) {
            this(new PurchaseResult(response, message));
        }

        public IabException(int response, String message, Exception cause) {
            this(new PurchaseResult(response, message), cause);
        }

        public IabException(PurchaseResult r, Exception cause) {
            super(r.description, cause);
            mResult = r;
        }

        public PurchaseResult getResult() { return mResult; }
    }
