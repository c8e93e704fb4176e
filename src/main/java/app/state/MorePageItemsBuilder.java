/*
 * Gathers the More page setup in one object and publishes it to MorePageConfig's static fields.
 * Each add method appends one MorePageOptions entry to moreItems and, where the entry has a
 * visibility field, sets that field too; copyToMorePageSettings then copies every visibility flag,
 * viewType and badgeCount across. The add calls must come first, because the flags are copied by
 * value when publishing runs. moreItems is null on a bare instance, so any add call before it is
 * assigned throws NullPointerException.
 */
package app.state;

import com.elvalio.itelmobiledialer.config.MorePageItemsConfigurator$MorePageOptions;
import com.elvalio.itelmobiledialer.types.MoreViewType;

import java.util.ArrayList;

/**
 * Collects More page entries in the order the add methods are called, and moreItems keeps that
 * order. Visibility flags are separate fields. copyToMorePageSettings publishes the flags and the
 * list independently of each other. MorePageConfig.newBuilder() gives one with an
 * empty list and the grid view type.
 */
public final class MorePageItemsBuilder {
    /**
     * Chooses in copyToMorePageSettings whether moreItems itself or a new empty list is published;
     * it is false unless set.
     */
    public boolean hasCustomItems;
    /**
     * Grows by one entry per add call and keeps repeats, so calling the same add method twice
     * lists that entry twice.
     */
    public ArrayList moreItems;
    /**
     * Published as MorePageConfig.columnCount; no add method changes it.
     */
    public int badgeCount;
    /**
     * Copied as MorePageConfig.moreViewType; a null here is published as null.
     */
    public MoreViewType viewType;
    /**
     * Each visibility field is false until its add method or a caller sets it, and
     * copyToMorePageSettings sends it to its MorePageConfig counterpart.
     */
    public boolean billPayVisible;
    public boolean earnCreditVisible;
    public boolean videoStreamVisible;
    public boolean newsFeedVisible;
    public boolean myAccountVisible;
    public boolean packagesVisible;
    public boolean ratesVisible;
    public boolean voicemailVisible;
    public boolean callerIdVisible;
    public boolean didVisible;
    public boolean rechargeVisible;
    public boolean balanceTransferVisible;
    public boolean inviteVisible;
    public boolean referralVisible;
    public boolean settingsVisible;
    public boolean supportVisible;
    public boolean aboutVisible;
    public boolean balanceVisible;
    public boolean signOutVisible;
    public boolean shareLogVisible;

    public final void addVideoStream() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.VideoStream);
        this.videoStreamVisible = false;
    }

    public final void addVoicemail() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Voicemail);
        this.voicemailVisible = true;
    }

    public final void addAbout() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.About);
        this.aboutVisible = true;
    }

    public final void addBalance() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Balance);
        this.balanceVisible = false;
    }

    public final void addBalanceTransfer() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.BalanceTransfer);
        this.balanceTransferVisible = true;
    }

    public final void addBillPay() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.BillPay);
        this.billPayVisible = true;
    }

    /**
     * Every call overwrites all the MorePageConfig fields it touches, so publishing from two
     * builders leaves the later one's values, and an add call made after publishing changes only
     * this builder's flag.
     */
    public final void copyToMorePageSettings() {
        MorePageConfig.billpay = this.billPayVisible;
        MorePageConfig.earnCredit = this.earnCreditVisible;
        MorePageConfig.videoStream = this.videoStreamVisible;
        MorePageConfig.newsfeed = this.newsFeedVisible;
        // viewType and badgeCount are published alongside the flags even though no add method sets
        // them.
        MorePageConfig.moreViewType = this.viewType;
        MorePageConfig.columnCount = this.badgeCount;
        MorePageConfig.myAccount = this.myAccountVisible;
        MorePageConfig.packages = this.packagesVisible;
        MorePageConfig.rates = this.ratesVisible;
        MorePageConfig.voicemail = this.voicemailVisible;
        MorePageConfig.callerId = this.callerIdVisible;
        MorePageConfig.did = this.didVisible;
        MorePageConfig.recharge = this.rechargeVisible;
        MorePageConfig.balanceTransfer = this.balanceTransferVisible;
        MorePageConfig.invite = this.inviteVisible;
        MorePageConfig.referral = this.referralVisible;
        MorePageConfig.settings = this.settingsVisible;
        MorePageConfig.support = this.supportVisible;
        MorePageConfig.about = this.aboutVisible;
        MorePageConfig.balance = this.balanceVisible;
        MorePageConfig.signout = this.signOutVisible;
        MorePageConfig.showShareLog = this.shareLogVisible;
        // Without hasCustomItems, the published list is a fresh empty list and entries added here
        // are not published. With it, the same list object is shared, so later add calls change
        // MorePageConfig.itemList too.
        if (this.hasCustomItems) {
            MorePageConfig.itemList = this.moreItems;
        } else {
            MorePageConfig.itemList = new ArrayList();
        }
    }

    /**
     * CallForwarding has no visibility field, so this call only grows the list, which reaches
     * MorePageConfig only through hasCustomItems.
     */
    public final void addCallForwarding() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.CallForwarding);
    }

    public final void addCallerId() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.CallerId);
        this.callerIdVisible = false;
    }

    /**
     * Like the other list-only entries, ChangeDashBoard leaves every visibility flag untouched.
     */
    public final void addChangeDashboard() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.ChangeDashBoard);
    }

    public final void addDid() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.DID);
        this.didVisible = false;
    }

    public final void addEarnCredit() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.EarnCredit);
        this.earnCreditVisible = false;
    }

    public final void addInvite() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Invite);
        this.inviteVisible = false;
    }

    /**
     * Sets myAccountVisible as well as appending, so the entry shows in both the flag and the list
     * forms of the config.
     */
    public final void addMyAccount() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.MyAccount);
        this.myAccountVisible = true;
    }

    public final void addNewsFeed() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.NewsFeed);
        this.newsFeedVisible = true;
    }

    public final void addPackages() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Packages);
        this.packagesVisible = true;
    }

    /**
     * List-only entry: nothing is published for it unless hasCustomItems is set before
     * copyToMorePageSettings runs.
     */
    public final void addPhoneSettings() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.PhoneSettings);
    }

    public final void addPrivacyOptions() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.PrivacyOptions);
    }

    public final void addRates() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Rates);
        this.ratesVisible = true;
    }

    public final void addRecharge() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Recharge);
        this.rechargeVisible = true;
    }

    public final void addReferral() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Referral);
        this.referralVisible = false;
    }

    public final void addSettings() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Settings);
        this.settingsVisible = true;
    }

    public final void addShareLog() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.ShareLog);
        this.shareLogVisible = false;
    }

    public final void addSignOut() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.SignOut);
        this.signOutVisible = false;
    }

    /**
     * Status has no flag, so MorePageConfig sees it only through itemList.
     */
    public final void addStatus() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Status);
    }

    public final void addSupport() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.Support);
        this.supportVisible = true;
    }

    public final void addTermsAndConditions() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.TermsAndConditions);
    }

    /**
     * TopUp, like Status, is a list-only entry without a visibility field.
     */
    public final void addTopUp() {
        this.moreItems.add(MorePageItemsConfigurator$MorePageOptions.TopUp);
    }
}
