/*
 * Fills a table once, when the class loads, that gives each MorePageOptions constant a fixed case
 * number from 1 to 26, stored at the constant's ordinal. A switch on an option reads the number at
 * its ordinal and branches on that, so the case chosen does not depend on the order in which the
 * enum declares its constants.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;

// Ordinal-to-case table used by switch statements over MorePageOptions.
public abstract class MorePageOptionsMapping
{
    /**
     * Its length equals the number of MorePageOptions constants at load time; any slot not set
     * below keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$config$MorePageItemsConfigurator$MorePageOptions;

    static
    {
        // Sized from values() so that every ordinal present at run time is a valid index.
        int[] mapping = new int[MorePageItemsConfigurator$MorePageOptions.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time throws
        // NoSuchFieldError only for that entry. The error is swallowed and leaves that slot 0
        // while the rest are still filled.
        try {
            // For example, if MyAccount had ordinal 3, then mapping[3] becomes 1 and a switch over
            // MyAccount takes case 1.
            mapping[MorePageItemsConfigurator$MorePageOptions.MyAccount.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Voicemail.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Invite.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Referral.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.SignOut.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Settings.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.CallerId.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.DID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Recharge.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Packages.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Rates.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Support.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.SupportCall.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.SupportMail.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.RateUs.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.BalanceIVR.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.NidVerification.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Faq.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.About.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.Balance.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.BalanceTransfer.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.ShareLog.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.NewsFeed.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.BillPay.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.EarnCredit.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MorePageItemsConfigurator$MorePageOptions.VideoStream.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        // Published to the field only after all 26 entries have been tried.
        $SwitchMap$com$elvalio$itelmobiledialer$config$MorePageItemsConfigurator$MorePageOptions = mapping;
    }
}
