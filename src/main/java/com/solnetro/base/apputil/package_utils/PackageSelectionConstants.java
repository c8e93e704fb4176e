/*
 * Shared integer codes and billing endpoint URLs for package, payment and history requests. The
 * ints split into request kinds, GET_PACKAGES_LIST through GET_PAYMENT_GATEWAY_JSON numbered 1 to
 * 25, and result codes, many of which end in 1. Each URL is the trimmed text of SIPProvider's
 * billingUrl plus a fixed path. checkIfpaymentAllowd reads a plain status reply and reports
 * whether it is 0.
 */
package com.solnetro.base.apputil.package_utils;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import timber.log.Timber;

public class PackageSelectionConstants {

    public final static int SUBSCRIPTION_SUCCESS = 31;
    public final static int SUBSCRIPTION_FAILED = 32;
    /**
     * SUBSCRIPTION_DETAILS_SUCCESS is 0, the same value as AUTO_RENEW_NOT_CONFIGURED, so a handler
     * must know which request a code answers.
     */
    public final static int SUBSCRIPTION_DETAILS_SUCCESS = 0;
    public final static int SUBSCRIPTION_DETAILS_FAILED = 33;

    /**
     * These failure codes share values with request kinds: VALIDATION_FAILURE and
     * GET_SUBSCRIBED_PACKAGE are both 3, SOCKET_TIMEOUT_EXCEPTION and UPDATE_AUTO_RENEW_STATUS are
     * both 4, SECOND_REQUEST_FAILURE and GET_PACKAGES_GROUP_LIST are both 5, and PARSE_FAILURE and
     * GET_PACKAGES_BY_GROUP are both 6.
     */
    public final static int PARSE_FAILURE = 6;
    public final static int VALIDATION_FAILURE = 3;
    public final static int SOCKET_TIMEOUT_EXCEPTION = 4;
    public final static int SOCKET_EXCEPTION = 55;
    public final static int SECOND_REQUEST_FAILURE = 5;

    /**
     * These initialisers call SIPProvider.getInstance() once, when the class is first initialised,
     * so the URLs do not follow later changes to billingUrl. Reading only the int constants does
     * not trigger this, because compile-time constants are inlined.
     */
    public static String packageUrl = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/packageApi.jsp";

    public static String packageHandlerUrl = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/v2/packageHandler.jsp";
    /**
     * Endpoints ending in '?' expect the caller to append a query string directly; packageUrl and
     * packageHandlerUrl carry no '?'.
     */
    public static String rechargeServerUri = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/rechargeByAPI.jsp?";
    public static String addFundApi = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/addFundAPI.jsp?";

    public static String parentChangeApi = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/parentChangeAPI.jsp?";

    public static String OutgoingCallHistoryApi = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/callHistoryApi.jsp?";

    public static String packageHistoryAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/packageHistoryAPI.jsp?";
    public static String packageShareHistoryAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/packageShareHistoryAPI.jsp?";
    public static String creditShareHistoryAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/creditShareHistoryAPI.jsp?";
    public static String rechargeHistoryAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/rechargeHistoryAPI.jsp?";
    public static String isAllowedToRechargeAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/isAllowedToRecharge.jsp?";
    public static String smsHistoryAPI = SIPProvider.getInstance().billingUrl.toString().trim() + "/api/smsHistoryAPI.jsp?";

    public final static int GET_PACKAGES_LIST = 1;
    /**
     * PACKAGE_LIST_SUCCESS and GET_PACKAGES_LIST_JSON are both 21, so they cannot be separate case
     * labels in one switch.
     */
    public final static int PACKAGE_LIST_SUCCESS = 21;

    public final static int SUBSCRIBE_PACKAGE = 2;

    public final static int GET_SUBSCRIBED_PACKAGE = 3;

    public final static int UPDATE_AUTO_RENEW_STATUS = 4;
    /**
     * AUTO_RENEW_ENABLED and AUTO_RENEW_DISABLED equal GET_PACKAGES_LIST and SUBSCRIBE_PACKAGE, 1
     * and 2, so a value's meaning depends on where it is read.
     */
    public final static int AUTO_RENEW_ENABLED = 1;
    public final static int AUTO_RENEW_DISABLED = 2;
    public final static int AUTO_RENEW_NOT_CONFIGURED = 0;
    public final static int AUTO_RENEW_CHANGED = 51;

    public final static int GET_PACKAGES_GROUP_LIST = 5;
    public final static int PACKAGE_GROUP_LIST_SUCCESS = 61;

    public final static int GET_PACKAGES_BY_GROUP = 6;

    public final static int GET_PACKAGES_FOR_SHARE_CREDIT_WITH_CLIENTS = 7;

    public final static int SUBSCRIBE_PACKAGE_BY_PAYPAL = 8;
    public final static int SHARE_PACKAGE = 9;
    public final static int SHARE_PACKAGE_SUCCESS = 71;

    public final static int GET_PAYMENT_GATEWAY = 10;

    public final static int CHANGE_PARENT_NUMBER = 11;

    public final static int GET_OUTGOING_CALL_HISTORY = 12;
    public final static int GET_PACKAGE_HISTORY = 13;
    public final static int GET_PACKAGE_SHARE_HISTORY = 14;
    public final static int GET_CREDIT_SHARE_HISTORY = 15;
    public final static int GET_RECHARGE_HISTORY = 16;
    public final static int GET_SMS_HISTORY = 17;

    public final static int PAY_WITH_EC_MOBILE = 18;

    public final static int IS_ALLOWED_TO_RECHARGE = 19;

    public final static int GET_GLOBAL_CALLING_CREDITS_AMOUNTS = 20;
    public final static int GET_PACKAGES_LIST_JSON = 21;
    public final static int GET_SUBSCRIBED_PACKAGE_JSON = 22;
    public final static int GET_PACKAGES_FOR_SHARE_CREDIT_WITH_CLIENTS_JSON = 23;
    public final static int SHARE_PACKAGE_JSON = 24;

    public final static int GET_PAYMENT_GATEWAY_JSON = 25;

    public final static int PAYMENT_GATEWAY_TYPE__SUCCESS = 91;
    public final static int SHARE_PACKAGE_FAILED = 81;
    public final static int PAYMENT_GATEWAY_TYPE__FAILED = 101;

    public final static int OUTGOING_CALL_HISTORY_SUCCESS = 111;
    public final static int OUTGOING_CALL_HISTORY_FAILED = 121;

    public final static int PACKAGE_HISTORY_SUCCESS = 131;
    public final static int PACKAGE_HISTORY_FAILED = 141;

    public final static int PACKAGE_SHARE_HISTORY_SUCCESS = 151;
    public final static int PACKAGE_SHARE_HISTORY_FAILED = 161;

    public final static int CREDIT_SHARE_HISTORY_SUCCESS = 171;
    public final static int CREDIT_SHARE_HISTORY_FAILED = 181;

    public final static int RECHARGE_HISTORY_SUCCESS = 191;
    public final static int RECHARGE_HISTORY_FAILED = 201;

    public final static int SMS_HISTORY_SUCCESS = 211;
    public final static int SMS_HISTORY_FAILED = 221;

    public final static int ALLOWED_TO_PURCHASE = 231;
    public final static int NOT_ALLOWED_TO_PURCHASE = 241;

    /**
     * Same value, 221, as SMS_HISTORY_FAILED.
     */
    public final static int PAY_EC_WITH_MOBILE_PASS = 221;

    public final static int PACKAGE_GLOBAL_CALLING_CREDITS_AMOUNTS_SUCCESS = 251;
    public final static int PACKAGE_GLOBAL_CALLING_CREDITS_AMOUNTS_FAILED = 261;

    public final static int PAYMENT_GATEWAY_TYPE__SUCCESS_JSON = 271;

    /**
     * Returns true when the reply, with every "status=" and comma removed and whitespace trimmed,
     * equals "0": "status=0," gives true and "status=1" gives false. The response must not be
     * null, since replaceAll is called on it directly.
     */
    public static boolean checkIfpaymentAllowd(String response) {
        Timber.d("BundleManager Response Before Parsing: %s", response);
        Timber.e("BundleManager Response Before Parsing: %s", response);

        boolean success = false;
        // replaceAll takes a regex, but neither pattern holds special characters, so both work as
        // plain text removals.
        String res = response.replaceAll("status=", "");
        res = res.replaceAll(",", "");

        Timber.d("BundleManager Response After Parsing: %s", res.trim());

        success = res.trim().equalsIgnoreCase("0");

        return success;
    }
}
