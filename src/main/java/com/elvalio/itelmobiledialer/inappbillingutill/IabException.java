/*
 * Wraps an IabResult as a checked exception. Every constructor ends in the (IabResult, Exception)
 * one, which uses the result's message as the exception message and keeps the result for
 * getResult.
 */
package com.elvalio.itelmobiledialer.inappbillingutill;

import com.solnetro.base.apputil.utils.inappbilling.IabResult;

public class IabException extends Exception {
    /**
     * Set once by the constructor and returned unchanged by getResult.
     */
    IabResult mResult;

    public IabException(IabResult r) {
        this(r, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult r, Exception cause) {
        super(r.getMessage(), cause);
        mResult = r;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /** Returns the IabResult (failure) that this exception signals. */
    public IabResult getResult() { return mResult; }
}
