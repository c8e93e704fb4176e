package com.elvalio.itelmobiledialer.types;

/**
 * Four recharge routes, a direct PayPal route and two web-page routes among them.
 */
public enum RechargeByCardType {
    PayPal,
    iTelSwitchBalanceApi,
    RechargeFromWebPage,
    RechargeFromWebPageByPaypal
}
