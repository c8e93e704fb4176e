/*
 * Names the four recharge-by-card variants that configuration can choose among.
 */
package com.elvalio.itelmobiledialer.Config;

public enum RechargeByCardType {
    PayPal, iTelSwitchBalanceApi, RechargeFromWebPage, RechargeFromWebPageByPaypal
}
