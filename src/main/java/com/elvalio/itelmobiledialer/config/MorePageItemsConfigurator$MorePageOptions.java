/*
 * Declares a fixed set of named option constants with no fields or behaviour of their own, so each
 * constant carries only its identity and its declaration order (its ordinal).
 */
package com.elvalio.itelmobiledialer.config;

public enum MorePageItemsConfigurator$MorePageOptions {
    Status,
    MyAccount,
    Voicemail,
    BalanceTransfer,
    Invite,
    Referral,
    EmergencyContacts,
    SignOut,
    Settings,
    CallerId,
    DID,
    Recharge,
    TopUp,
    Packages,
    Rates,
    Support,
    About,
    ChangeDashBoard,
    Balance,
    CallForwarding,
    PhoneSettings,
    PrivacyOptions,
    TermsAndConditions,
    SupportCall,
    SupportMail,
    RateUs,
    BalanceIVR,
    NidVerification,
    Faq,
    ShareLog,
    PhoneNumber,
    NewsFeed,
    BillPay,
    EarnCredit,
    VideoStream;

    MorePageItemsConfigurator$MorePageOptions() {
    }
}
