package com.elvalio.itelmobiledialer.config;

/**
 * How a recharge is paid: through the payment server's API.
 */
public enum RechargeMethod {
    ITelPaymentApi
}
