/*
 * Holds one package record as Gson maps it from JSON, keyed by each field's @SerializedName, plus
 * two fields without @Expose (isOpen and validityPeriodStr) that carry local state. Numeric fields
 * are boxed, so keys missing from the JSON stay null, and getInt turns such a null Integer into 0
 * for callers that need a number. Every other member reads or writes a single field, and toString
 * writes all of them out in one line.
 */
package com.solnetro.base.data.api.roaming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills instances through the no-argument constructor, so field initializers run and parsed
 * items also start with isOpen false and validityPeriodStr empty.
 */
public class PackageItem {
    public boolean isOpen = false;

    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;

    /**
     * IDs are boxed Integer, so they are null rather than 0 when the key is absent; pass them
     * through getInt if a plain number is needed.
     */
    @Expose
    @SerializedName("groupID")
    private Integer groupID;

    @Expose
    @SerializedName("packageID")
    private Integer packageID;

    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;

    @Expose
    @SerializedName("packageType")
    private Integer packageType;

    /**
     * Ignores instance state and works on any Integer: null gives 0 and anything else comes back
     * unchanged, so getInt(getPackageMins()) gives 0 for an item whose JSON lacked packageMins and
     * 30 when it held 30. The return type stays Integer but the result is never null.
     */
    public Integer getInt(Integer param) {
        if (param==null) {
            return 0;
        } else return param;
    }

    @Override
    public String toString() {
        // Lists every field, the local isOpen and validityPeriodStr included; String fields are
        // wrapped in single quotes and null prints as the text null, so a missing thumbnail shows
        // as thumbnail='null' and a missing groupID as groupID=null.
        return "PackageItem{" +
                "isOpen=" + isOpen +
                ", thumbnail='" + thumbnail + '\'' +
                ", groupID=" + groupID +
                ", packageID=" + packageID +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", packageType=" + packageType +
                ", packageMins=" + packageMins +
                ", deActivationDate=" + deActivationDate +
                ", validityPeriod=" + validityPeriod +
                ", packageValueInClientCurrency='" + packageValueInClientCurrency + '\'' +
                ", groupName='" + groupName + '\'' +
                ", destinationCodes='" + destinationCodes + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", totalUser=" + totalUser +
                ", totalPackageValue='" + totalPackageValue + '\'' +
                ", autoRenew=" + autoRenew +
                ", packageName='" + packageName + '\'' +
                ", activationDate=" + activationDate +
                ", allowedNumberOfPhoneNumbers=" + allowedNumberOfPhoneNumbers +
                ", unUsedMin=" + unUsedMin +
                ", availableMins='" + availableMins + '\'' +
                ", unUsedSMS=" + unUsedSMS +
                ", availableSMS='" + availableSMS + '\'' +
                ", packageValue='" + packageValue + '\'' +
                ", deActivationTime=" + deActivationTime +
                ", validity=" + validity +
                ", activationTime=" + activationTime +
                ", unUsedBalance='" + unUsedBalance + '\'' +
                ", creditLeft='" + creditLeft + '\'' +
                ", validityPeriodStr='" + validityPeriodStr + '\'' +
                '}';
    }

    @Expose
    @SerializedName("packageMins")
    private Integer packageMins;

    /**
     * Date and time values are boxed Long with no unit conversion here; getInt does not apply to
     * them, so callers unboxing one must check for null themselves.
     */
    @Expose
    @SerializedName("deActivationDate")
    private Long deActivationDate;

    @Expose
    @SerializedName("validityPeriod")
    private Integer validityPeriod;

    /**
     * Money amounts are kept as Strings; Gson's String adapter also accepts a JSON number here and
     * stores its text form.
     */
    @Expose
    @SerializedName("packageValueInClientCurrency")
    private String packageValueInClientCurrency;

    @Expose
    @SerializedName("groupName")
    private String groupName;

    @Expose
    @SerializedName("destinationCodes")
    private String destinationCodes;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    /**
     * Gson writes this field under the key "Total user: " and, when reading, accepts either that
     * key or totalUser; if both appear in one object, the one read last wins.
     */
    @Expose
    @SerializedName(value = "Total user: ", alternate = {"totalUser"})
    private Integer totalUser;

    @Expose
    @SerializedName("totalPackageValue")
    private String totalPackageValue;

    @Expose
    @SerializedName("autoRenew")
    private Integer autoRenew;

    @Expose
    @SerializedName("packageName")
    private String packageName;

    @Expose
    @SerializedName("activationDate")
    private Long activationDate;

    @Expose
    @SerializedName("allowedNumberOfPhoneNumbers")
    private Integer allowedNumberOfPhoneNumbers;

    @Expose
    @SerializedName("unUsedMin")
    private Integer unUsedMin;

    /**
     * Available counts are Strings while the unUsed counts beside them are Integers, so arithmetic
     * on availableMins or availableSMS needs parsing by the caller.
     */
    @Expose
    @SerializedName("availableMins")
    private String availableMins;

    @Expose
    @SerializedName("unUsedSMS")
    private Integer unUsedSMS;

    @Expose
    @SerializedName("availableSMS")
    private String availableSMS;

    @Expose
    @SerializedName("packageValue")
    private String packageValue;

    @Expose
    @SerializedName("deActivationTime")
    private Long deActivationTime;

    @Expose
    @SerializedName("validity")
    private Integer validity;

    @Expose
    @SerializedName("activationTime")
    private Long activationTime;

    @Expose
    @SerializedName("unUsedBalance")
    private String unUsedBalance;

    @Expose
    @SerializedName("creditLeft")
    private String creditLeft;

    private String validityPeriodStr = "";

    /**
     * No args constructor for use in serialization
     *
     */
    public PackageItem() {
    }


    /**
     * Getters return stored values unchanged, including null for keys the JSON lacked; no defaults
     * are applied on read.
     */
    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getGroupID() {
        return groupID;
    }

    public Integer getPackageID() {
        return packageID;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public Integer getPackageMins() {
        return packageMins;
    }

    public Long getDeActivationDate() {
        return deActivationDate;
    }

    public Integer getValidityPeriod() {
        return validityPeriod;
    }

    public String getPackageValueInClientCurrency() {
        return packageValueInClientCurrency;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDestinationCodes() {
        return destinationCodes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getTotalUser() {
        return totalUser;
    }

    public String getTotalPackageValue() {
        return totalPackageValue;
    }

    public Integer getAutoRenew() {
        return autoRenew;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getActivationDate() {
        return activationDate;
    }

    public Integer getAllowedNumberOfPhoneNumbers() {
        return allowedNumberOfPhoneNumbers;
    }

    public Integer getUnUsedMin() {
        return unUsedMin;
    }

    public String getAvailableMins() {
        return availableMins;
    }

    public Integer getUnUsedSMS() {
        return unUsedSMS;
    }

    public String getAvailableSMS() {
        return availableSMS;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public Long getDeActivationTime() {
        return deActivationTime;
    }

    public Integer getValidity() {
        return validity;
    }

    public Long getActivationTime() {
        return activationTime;
    }

    public String getUnUsedBalance() {
        return unUsedBalance;
    }

    /**
     * Reads the same public field that other code may also access directly as isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public String getCreditLeft() {
        return creditLeft;
    }

    public String getValidityPeriodStr() {
        return validityPeriodStr;
    }


    /**
     * Setters assign without validation; a null passed to a numeric setter is stored as null, and
     * later reads of that value need getInt or a null check.
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setGroupID(Integer groupID) {
        this.groupID = groupID;
    }

    public void setPackageID(Integer packageID) {
        this.packageID = packageID;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public void setPackageMins(Integer packageMins) {
        this.packageMins = packageMins;
    }

    public void setDeActivationDate(Long deActivationDate) {
        this.deActivationDate = deActivationDate;
    }

    public void setValidityPeriod(Integer validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public void setPackageValueInClientCurrency(String packageValueInClientCurrency) {
        this.packageValueInClientCurrency = packageValueInClientCurrency;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setDestinationCodes(String destinationCodes) {
        this.destinationCodes = destinationCodes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTotalUser(Integer totalUser) {
        this.totalUser = totalUser;
    }

    public void setTotalPackageValue(String totalPackageValue) {
        this.totalPackageValue = totalPackageValue;
    }

    public void setAutoRenew(Integer autoRenew) {
        this.autoRenew = autoRenew;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setActivationDate(Long activationDate) {
        this.activationDate = activationDate;
    }

    public void setAllowedNumberOfPhoneNumbers(Integer allowedNumberOfPhoneNumbers) {
        this.allowedNumberOfPhoneNumbers = allowedNumberOfPhoneNumbers;
    }

    public void setUnUsedMin(Integer unUsedMin) {
        this.unUsedMin = unUsedMin;
    }

    public void setAvailableMins(String availableMins) {
        this.availableMins = availableMins;
    }

    public void setUnUsedSMS(Integer unUsedSMS) {
        this.unUsedSMS = unUsedSMS;
    }

    public void setAvailableSMS(String availableSMS) {
        this.availableSMS = availableSMS;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setDeActivationTime(Long deActivationTime) {
        this.deActivationTime = deActivationTime;
    }

    public void setValidity(Integer validity) {
        this.validity = validity;
    }

    public void setActivationTime(Long activationTime) {
        this.activationTime = activationTime;
    }

    public void setUnUsedBalance(String unUsedBalance) {
        this.unUsedBalance = unUsedBalance;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setCreditLeft(String creditLeft) {
        this.creditLeft = creditLeft;
    }

    /**
     * Accepts null, which replaces the empty default and then prints as validityPeriodStr='null'
     * in toString.
     */
    public void setValidityPeriodStr(String validityPeriodStr) {
        this.validityPeriodStr = validityPeriodStr;
    }
}
