package com.elvalio.itelmobiledialer.config;

/**
 * The payment services a recharge can go through. type is the name the payment server and the
 * recharge screens use for the service.
 */
public enum ITelPaymentApiType {
    SSLCOMMERZ("sslcommerz"),
    Bkash("bkash"),
    Nagad("nagad"),
    ITelCodeVoucher("voucher"),
    CybersourceCard("cybersource"),
    PayPal("paypal"),
    Stripe("stripe"),
    Flutterwave("flutterwave"),
    GooglePay("googlepay");

    public final String type;

    ITelPaymentApiType(String type) {
        this.type = type;
    }
}
