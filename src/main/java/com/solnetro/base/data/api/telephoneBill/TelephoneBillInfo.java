/*
 * Plain mutable holder for a bill's status code, transaction ID and token.
 */
package com.solnetro.base.data.api.telephoneBill;

public final class TelephoneBillInfo {
    public int statusCode;
    public String txnID;
    public String token;
}
