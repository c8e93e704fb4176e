/*
 * Holds the display state of one country row in a rate list. The country name, dialing code, flag
 * drawable id and index are fixed; the rate texts, three flags and several Android View visibility
 * values can be overwritten by setters. The constructor hides the progress view, up arrow, rate
 * holder and header, and sets the three rate texts to the n_a string resource. Of the setters,
 * only setHeader changes two fields; every other one stores its argument unchanged.
 */
package com.solnetro.base.data.api.rates;

import android.view.View;

import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.dialer.appdata.R;

public final class RateListSingleItem {
    private final String countryDialingCode;
    private final int countryFlagDrawable;
    private final String countryName;
    /**
     * Not set in the constructor, so it starts at 0, which equals View.VISIBLE, while the other
     * visibility fields start as GONE.
     */
    private int downArrowVisibility;
    private String headerText;
    private int headerTextVisibility;
    private final int index;
    private boolean isDataFetched;
    private boolean isDetailsShowing;
    private boolean isInProgressingMode;
    private String landPhoneRate;
    private String mobilePhoneRate;
    private int progressingViewVisibility;
    private int rateHolderVisibility;
    private String smnRate;
    private int upArrowVisibility;

    public RateListSingleItem(String countryName, String countryDialingCode, int countryFlagDrawable, int index) {
        this.countryName = countryName;
        this.countryDialingCode = countryDialingCode;
        this.countryFlagDrawable = countryFlagDrawable;
        this.index = index;
        this.progressingViewVisibility = View.GONE;
        this.upArrowVisibility = View.GONE;
        this.rateHolderVisibility = View.GONE;
        // All three rate texts are resolved once through Supplier.getString when the item is
        // built.
        this.landPhoneRate = Supplier.getString(R.string.n_a);
        this.mobilePhoneRate = Supplier.getString(R.string.n_a);
        this.smnRate = Supplier.getString(R.string.n_a);
        // The header starts empty and hidden; setHeader fills and shows it in one call.
        this.headerText = "";
        this.headerTextVisibility = View.GONE;
    }

    public final String getCountryDialingCode() {
        return this.countryDialingCode;
    }

    public final int getCountryFlagDrawable() {
        return this.countryFlagDrawable;
    }

    public final String getCountryName() {
        return this.countryName;
    }

    public final int getDownArrowVisibility() {
        return this.downArrowVisibility;
    }

    public final String getHeaderText() {
        return this.headerText;
    }

    public final int getHeaderTextVisibility() {
        return this.headerTextVisibility;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getLandPhoneRate() {
        return this.landPhoneRate;
    }

    public final String getMobilePhoneRate() {
        return this.mobilePhoneRate;
    }

    public final int getProgressingViewVisibility() {
        return this.progressingViewVisibility;
    }

    public final int getRateHolderVisibility() {
        return this.rateHolderVisibility;
    }

    public final String getSmnRate() {
        return this.smnRate;
    }

    public final int getUpArrowVisibility() {
        return this.upArrowVisibility;
    }

    public final boolean isDataFetched() {
        return this.isDataFetched;
    }

    public final boolean isDetailsShowing() {
        return this.isDetailsShowing;
    }

    public final boolean isInProgressingMode() {
        return this.isInProgressingMode;
    }

    public final void setDataFetched(boolean isDataFetched) {
        this.isDataFetched = isDataFetched;
    }

    /**
     * Changes only the flag; no visibility field follows it.
     */
    public final void setDetailsShowing(boolean isDetailsShowing) {
        this.isDetailsShowing = isDetailsShowing;
    }

    public final void setDownArrowVisibility(int downArrowVisibility) {
        this.downArrowVisibility = downArrowVisibility;
    }

    /**
     * Sets the text and makes the header VISIBLE together, unlike setHeaderText, which leaves the
     * visibility as it was, so a hidden header stays hidden.
     */
    public final void setHeader(String headerText) {
        this.headerText = headerText;
        this.headerTextVisibility = View.VISIBLE;
    }

    public final void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    /**
     * Any int is stored; nothing limits it to View.VISIBLE, INVISIBLE or GONE.
     */
    public final void setHeaderTextVisibility(int headerTextVisibility) {
        this.headerTextVisibility = headerTextVisibility;
    }

    /**
     * The flag and progressingViewVisibility are separate: setting this to true does not show the
     * progress view, which needs its own setProgressingViewVisibility call.
     */
    public final void setInProgressingMode(boolean isInProgressingMode) {
        this.isInProgressingMode = isInProgressingMode;
    }

    /**
     * Stored as given, with no formatting or null check; the same holds for setMobilePhoneRate and
     * setSmnRate.
     */
    public final void setLandPhoneRate(String landPhoneRate) {
        this.landPhoneRate = landPhoneRate;
    }

    public final void setMobilePhoneRate(String mobilePhoneRate) {
        this.mobilePhoneRate = mobilePhoneRate;
    }

    public final void setProgressingViewVisibility(int progressingViewVisibility) {
        this.progressingViewVisibility = progressingViewVisibility;
    }

    public final void setRateHolderVisibility(int rateHolderVisibility) {
        this.rateHolderVisibility = rateHolderVisibility;
    }

    public final void setSmnRate(String smnRate) {
        this.smnRate = smnRate;
    }

    public final void setUpArrowVisibility(int upArrowVisibility) {
        this.upArrowVisibility = upArrowVisibility;
    }
}
