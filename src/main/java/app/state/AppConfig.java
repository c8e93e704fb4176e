package app.state;

/**
 * Recharge and payment screen switches. The recharge bindings read them on a full rebind only.
 */
public final class AppConfig {
    public static boolean showBkash = false;
    public static boolean showDebitCard = true;
    public static boolean showGooglePay = false;
    public static boolean showInAppPurchase = true;
    public static boolean showPesapal = false;
    public static boolean showPaypal = false;
    public static boolean showMpesa = true;
    public static boolean showNagad = false;
    public static boolean showRechargeCard = true;
    public static boolean showRechargeReport = true;
    public static boolean showSalesPoint = false;
    public static boolean showComingSoon = false;
    public static boolean showPaymentWarning = false;
    public static boolean showPaymentDetails = true;
    public static boolean showTermsCheckBox = false;
    public static boolean showTransactionId = true;
    public static boolean balanceVisible = true;
    public static boolean balanceExpanded = false;
    public static boolean isPaymentVisible = true;
    public static boolean isCustomParamEnabled = false;
    public static boolean paymentTitleFromType = false;
    public static boolean paypalRestPayment = false;
    public static boolean paymentApiFromBillingHost = false;
    public static boolean purchaseDisabled = false;
    public static boolean rechargeHistoryMenuEnabled = false;
    public static int minimumRechargeAmount = 10;
}
