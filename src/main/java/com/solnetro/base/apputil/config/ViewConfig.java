/*
 * Holds one process-wide choice of screen variant for each part of the user interface, such as the
 * call window, dial pad, sign-up, dashboard and account views. A caller gets a Builder from
 * newBuilder(), which starts with a full set of defaults, overrides entries through chained
 * with... calls, and calls build(). The private constructor copies the builder's values into
 * static fields, so building replaces the shared configuration rather than creating an independent
 * object. The static getters then read those fields from anywhere, returning whatever the most
 * recent build() wrote.
 */
package com.solnetro.base.apputil.config;

import com.elvalio.itelmobiledialer.types.AccountViewType;
import com.elvalio.itelmobiledialer.types.ChatWindowBottomType;
import com.elvalio.itelmobiledialer.types.ContactPickerType;
import com.elvalio.itelmobiledialer.types.DashboardType;
import com.elvalio.itelmobiledialer.types.GuiType;

public class ViewConfig {

    /**
     * Every field is static, so all ViewConfig instances share one set of values, and each build()
     * overwrites them. Fields with no initializer stay null until the first build(). For example,
     * getCallWindow() returns null before any build and GuiType.Agni after newBuilder().build().
     */
    private static GuiType callWindow;
    private static GuiType chatList;
    private static GuiType dialPaid;
    private static GuiType dialPad;
    private static GuiType callLogList;
    private static GuiType contactList;
    private static ContactPickerType contactPicker;
    private static GuiType messageBubble;
    private static GuiType rechargeWindow;
    private static GuiType callRate;
    private static GuiType didSettings;
    private static GuiType accessNumber;
    private static GuiType signUp;
    private static GuiType profileInfoUpdatePage;
    private static ChatWindowBottomType chatWindowBottomType;
    private static GuiType chatCreatorContactPicker;
    /**
     * These fields have initializers, so their getters return these values even before any
     * build(). A build() replaces them with the builder's values, which start the same but can be
     * changed through the matching setters.
     */
    private static GuiType dialog = GuiType.Base;
    private static GuiType groupDetails = GuiType.Base;
    private static GuiType helpAndSupport = GuiType.ExpressCloudTalk;
    private static GuiType balanceTransfer = GuiType.Base;
    private static GuiType packagePlans = GuiType.Base;
    private static GuiType contactListView = GuiType.Base;
    private static GuiType settings = GuiType.Base;
    private static GuiType contactDetailsType;
    private static GuiType splashType;
    private static GuiType signUpPageTopIcon;
    private static DashboardType dashboardType;
    private static AccountViewType accountViewType;
    private static GuiType editProfile = GuiType.Base;
    private static GuiType userWiseFullCallLogType;
    private static GuiType rechargeReport;
    private static GuiType about;
    private static GuiType login;
    private static GuiType account;


    /**
     * Collects one value per view slot before they are published. Each setter stores its argument
     * as given, null included, and returns this builder so calls can be chained. Calling the same
     * setter twice keeps only the last value. Nothing becomes visible through the ViewConfig
     * getters until build() runs.
     */
    public static final class Builder {
        private GuiType callWindow;
        private GuiType chatList;
        private GuiType dialPaid;
        private GuiType dialPad;
        private GuiType callLogList;
        private GuiType contactList;
        private ContactPickerType contactPicker;
        private GuiType messageBubble;
        public GuiType login;
        private GuiType rechargeWindow;
        private GuiType callRate;
        private GuiType didSettings;
        private GuiType accessNumber;
        private GuiType signUp;
        private GuiType profileInfoUpdatePage;
        private ChatWindowBottomType chatWindowBottomType;
        private GuiType chatCreatorContactPicker;
        private GuiType dialog;
        private GuiType groupDetails;
        private GuiType helpAndSupport;
        private GuiType balanceTransfer;
        private GuiType packagePlans;
        private GuiType contactListView;
        private GuiType settings;
        private GuiType contactDetailsType;
        private GuiType splashType;
        private GuiType signUpPageTopIcon;
        private GuiType account;
        private DashboardType dashboardType;
        private AccountViewType accountViewType;
        private GuiType editProfile;
        private GuiType userWiseFullCallLogType;
        private GuiType rechargeReport;
        private GuiType about;

        /**
         * Private, so a builder can only be obtained through ViewConfig.newBuilder(). It sets
         * every slot to a default, so a bare newBuilder().build() never publishes a null. Slots
         * not changed by a setter keep these values.
         */
        private Builder() {
            // The call window is the one slot whose default is Agni, while most other GuiType
            // slots default to Base.
            callWindow = GuiType.Agni;
            chatList = GuiType.Base;
            dialPaid = GuiType.Base;
            dialPad = GuiType.Base;
            callLogList = GuiType.Base;
            contactList = GuiType.Base;
            contactPicker = ContactPickerType.Chip;
            messageBubble = GuiType.Base;
            login = GuiType.Base;
            rechargeWindow = GuiType.Base;
            callRate = GuiType.Base;
            didSettings = GuiType.Base;
            accessNumber = GuiType.Base;
            // Sign-up defaults to STV. Splash, the sign-up top icon and help-and-support default
            // to ExpressCloudTalk.
            signUp = GuiType.STV;
            profileInfoUpdatePage = GuiType.Base;
            // Slots that use their own enum types (chat window bottom, contact picker, dashboard,
            // account view) get defaults from those enums rather than from GuiType.
            chatWindowBottomType = ChatWindowBottomType.Maxi;
            chatCreatorContactPicker = GuiType.Base;
            dialog = GuiType.Base;
            groupDetails = GuiType.Base;
            helpAndSupport = GuiType.ExpressCloudTalk;
            balanceTransfer = GuiType.Base;
            packagePlans = GuiType.Base;
            contactListView = GuiType.Base;
            settings = GuiType.Base;
            contactDetailsType = GuiType.Base;
            splashType = GuiType.ExpressCloudTalk;
            signUpPageTopIcon = GuiType.ExpressCloudTalk;
            account = GuiType.Base;
            // The dashboard default is the GISTR value of DashboardType. It reaches the getter
            // unchanged unless withDashboard replaces it.
            dashboardType = DashboardType.GISTR;
            accountViewType = AccountViewType.MINI;
            editProfile = GuiType.Base;
            userWiseFullCallLogType = GuiType.Base;
            rechargeReport = GuiType.Base;
            about = GuiType.Base;
        }

        /**
         * Setters are in no required order: each touches only its own field, and build() reads all
         * fields at once.
         */
        public Builder withAccount(GuiType account){
            this.account = account;
            return this;
        }

        public Builder withAbout(GuiType about){
            this.about = about;
            return this;
        }

        public Builder withRechargeReport(GuiType rechargeReport){
            this.rechargeReport = rechargeReport;
            return this;
        }

        public Builder withUserWiseFullCallLogType(GuiType userWiseFullCallLogType){
            this.userWiseFullCallLogType = userWiseFullCallLogType;
            return this;
        }

        public Builder withSignUpPageTopIcon(GuiType signUpPageTopIcon){
            this.signUpPageTopIcon = signUpPageTopIcon;
            return this;
        }
        public Builder withSplash(GuiType splashType){
            this.splashType = splashType;
            return this;
        }
        public Builder withEditProfile(GuiType editProfile){
            this.editProfile = editProfile;
            return this;
        }
        /**
         * Stores the account view type in the builder only. The constructor does not read it when
         * publishing.
         */
        public Builder withAccountView(AccountViewType accountViewType){
            this.accountViewType = accountViewType;
            return this;
        }

        public Builder withContactDetailsType(GuiType contactDetailsType) {
            this.contactDetailsType = contactDetailsType;
            return this;
        }

        public Builder withSettings(GuiType settings) {
            this.settings = settings;
            return this;
        }

        public Builder withContactListView(GuiType contactListView) {
            this.contactListView = contactListView;
            return this;
        }

        public Builder withPackagePlans(GuiType packagePlans) {
            this.packagePlans = packagePlans;
            return this;
        }

        public Builder withBalanceTransfer(GuiType balanceTransfer) {
            this.balanceTransfer = balanceTransfer;
            return this;
        }

        public Builder withHelpAndSupport(GuiType helpAndSupport) {
            this.helpAndSupport = helpAndSupport;
            return this;
        }

        public Builder withGroupDetails(GuiType groupDetails) {
            this.groupDetails = groupDetails;
            return this;
        }

        public Builder withDialog(GuiType dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder withCallWindow(GuiType callWindow) {
            this.callWindow = callWindow;
            return this;
        }

        public Builder withChatList(GuiType chatList) {
            this.chatList = chatList;
            return this;
        }

        /**
         * Dial-paid and dial-pad are separate slots with separate setters and getters. Setting one
         * leaves the other at its default.
         */
        public Builder withDialPaid(GuiType dialPaid) {
            this.dialPaid = dialPaid;
            return this;
        }

        public Builder withDialPad(GuiType dialPad) {
            this.dialPad = dialPad;
            return this;
        }

        public Builder withCallLogList(GuiType callLogList) {
            this.callLogList = callLogList;
            return this;
        }

        public Builder withContactList(GuiType contactList) {
            this.contactList = contactList;
            return this;
        }

        /**
         * Takes a ContactPickerType rather than a GuiType. The default before this call is Chip.
         */
        public Builder withContactPicker(ContactPickerType contactPicker) {
            this.contactPicker = contactPicker;
            return this;
        }

        public Builder withMessageBubble(GuiType messageBubble) {
            this.messageBubble = messageBubble;
            return this;
        }

        /**
         * Login is also a public field, so it can be assigned directly as well as through this
         * setter. Both end up in the same value that build() copies.
         */
        public Builder withLogin(GuiType login) {
            this.login = login;
            return this;
        }

        public Builder withRechargeWindow(GuiType rechargeWindow) {
            this.rechargeWindow = rechargeWindow;
            return this;
        }

        public Builder withCallRate(GuiType callRate) {
            this.callRate = callRate;
            return this;
        }

        public Builder withDIDSettings(GuiType didSettings) {
            this.didSettings = didSettings;
            return this;
        }

        public Builder withAccessNumber(GuiType accessNumber) {
            this.accessNumber = accessNumber;
            return this;
        }

        public Builder withSignUp(GuiType signUp) {
            this.signUp = signUp;
            return this;
        }

        public Builder withProfileInfoUpdatePage(GuiType profileInfoUpdatePage) {
            this.profileInfoUpdatePage = profileInfoUpdatePage;
            return this;
        }

        public Builder withChatWindowBottomType(ChatWindowBottomType chatWindowBottomType) {
            this.chatWindowBottomType = chatWindowBottomType;
            return this;
        }

        public Builder withChatCreatorContactPicker(GuiType chatCreatorContactPicker) {
            this.chatCreatorContactPicker = chatCreatorContactPicker;
            return this;
        }

        /**
         * Takes a DashboardType, not a GuiType. The value passes straight through build() to
         * getDashboardType().
         */
        public Builder withDashboard(DashboardType dashboardType) {
            this.dashboardType = dashboardType;
            return this;
        }

        /**
         * Each call creates a new ViewConfig, and its constructor rewrites every static field.
         * Building twice from differently configured builders leaves only the second builder's
         * values in effect for all callers. The returned object has no instance state of its own.
         */
        public ViewConfig build() {
            return new ViewConfig(this);
        }
    }

    /**
     * Each call returns a fresh builder with all defaults restored. Changes made to an earlier
     * builder do not carry over.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies each builder value into the shared static fields one by one. A null stored in the
     * builder through a setter is copied as null. Code reading the getters on another thread while
     * this runs may see some slots already updated and others not.
     */
    private ViewConfig(Builder builder) {
        callWindow = builder.callWindow;
        chatList = builder.chatList;
        dialPaid = builder.dialPaid;
        dialPad = builder.dialPad;
        callLogList = builder.callLogList;
        contactList = builder.contactList;
        contactPicker = builder.contactPicker;
        messageBubble = builder.messageBubble;
        rechargeWindow = builder.rechargeWindow;
        callRate = builder.callRate;
        didSettings = builder.didSettings;
        accessNumber = builder.accessNumber;
        chatWindowBottomType = builder.chatWindowBottomType;
        signUp = builder.signUp;
        profileInfoUpdatePage = builder.profileInfoUpdatePage;
        chatCreatorContactPicker = builder.chatCreatorContactPicker;
        dialog = builder.dialog;
        groupDetails = builder.groupDetails;
        helpAndSupport = builder.helpAndSupport;
        balanceTransfer = builder.balanceTransfer;
        packagePlans = builder.packagePlans;
        contactListView = builder.contactListView;
        settings = builder.settings;
        contactDetailsType = builder.contactDetailsType;
        splashType = builder.splashType;
        signUpPageTopIcon = builder.signUpPageTopIcon;
        dashboardType = builder.dashboardType;
        // The builder's account view type is not taken over; the view is always MAXI.
        accountViewType = AccountViewType.MAXI;
        editProfile = builder.editProfile;
        userWiseFullCallLogType = builder.userWiseFullCallLogType;
        rechargeReport = builder.rechargeReport;
        about = builder.about;
        login = builder.login;
        account = builder.account;
    }

    /**
     * Getters are static and read the shared fields directly, so no ViewConfig reference is needed
     * to query the configuration.
     */
    public static GuiType getAbout() {
        return about;
    }

    public static GuiType getAccessNumber() {
        return accessNumber;
    }

    public static GuiType getAccount() {
        return account;
    }

    /**
     * Returns null before the first build(). After any build() it returns MAXI, whatever value the
     * builder held.
     */
    public static AccountViewType getAccountViewType() {
        return accountViewType;
    }

    public static GuiType getBalanceTransfer() {
        return balanceTransfer;
    }

    public static GuiType getCallLogList() {
        return callLogList;
    }

    public static GuiType getCallRate() {
        return callRate;
    }

    public static GuiType getCallWindow() {
        return callWindow;
    }

    public static GuiType getChatCreatorContactPicker() {
        return chatCreatorContactPicker;
    }

    public static GuiType getChatList() {
        return chatList;
    }

    public static ChatWindowBottomType getChatWindowBottomType() {
        return chatWindowBottomType;
    }

    public static GuiType getContactDetailsType() {
        return contactDetailsType;
    }

    public static GuiType getContactList() {
        return contactList;
    }

    public static GuiType getContactListView() {
        return contactListView;
    }

    public static ContactPickerType getContactPicker() {
        return contactPicker;
    }

    /**
     * Returns null until a build() has run, since dashboardType has no initializer.
     */
    public static DashboardType getDashboardType() {
        return dashboardType;
    }

    public static GuiType getDialPad() {
        return dialPad;
    }

    public static GuiType getDialPaid() {
        return dialPaid;
    }

    /**
     * Returns Base even before any build(), from the field initializer. After a build() it returns
     * the builder's dialog value.
     */
    public static GuiType getDialog() {
        return dialog;
    }

    public static GuiType getDidSettings() {
        return didSettings;
    }

    public static GuiType getEditProfile() {
        return editProfile;
    }

    public static GuiType getGroupDetails() {
        return groupDetails;
    }

    public static GuiType getHelpAndSupport() {
        return helpAndSupport;
    }

    /**
     * Login has no field initializer, so this returns null until build() has copied the builder's
     * login value.
     */
    public static GuiType getLogin() {
        return login;
    }

    public static GuiType getMessageBubble() {
        return messageBubble;
    }

    public static GuiType getPackagePlans() {
        return packagePlans;
    }

    public static GuiType getProfileInfoUpdatePage() {
        return profileInfoUpdatePage;
    }

    /**
     * Returns null before any build() and Base after a default build, unless withRechargeReport
     * supplied another value.
     */
    public static GuiType getRechargeReport() {
        return rechargeReport;
    }

    public static GuiType getRechargeWindow() {
        return rechargeWindow;
    }

    public static GuiType getSettings() {
        return settings;
    }

    public static GuiType getSignUp() {
        return signUp;
    }

    /**
     * Before any build() this is null. A default build sets it to ExpressCloudTalk.
     */
    public static GuiType getSplashType() {
        return splashType;
    }

    /**
     * Returns the value copied by the most recent build(), or null if build() has not yet run.
     */
    public static GuiType getUserWiseFullCallLogType() {
        return userWiseFullCallLogType;
    }
}
