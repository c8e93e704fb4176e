/*
 * Holds rate data for one country: phoneCallRate, mobileCallRate, smsRate and countryCode are set
 * once in the constructor and never change, while code, name and rate start as null and change
 * only through their setters.
 */
package com.solnetro.base.data.api.rates;

public class Rate {
    private String code;
    private final String countryCode;
    private final String mobileCallRate;
    private String name;
    private final String phoneCallRate;
    private String rate;
    private final String smsRate;

    @Override
    public String toString() {
        // Prints countryCode, code, rate and name; the three constructor rates do not appear.
        return "Rate{, countryCode='" + this.countryCode + "', code='" + this.code + "', rate='" + this.rate + "', name='" + this.name + "'}";
    }

    public String getCode() {
        return this.code;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getMobileCallRate() {
        return this.mobileCallRate;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneCallRate() {
        return this.phoneCallRate;
    }

    public String getRate() {
        return this.rate;
    }

    public String getSmsRate() {
        return this.smsRate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * Arguments are the phone, mobile and SMS rates, then the country code, all stored as given
     * without parsing.
     */
    public Rate(String phoneCallRate, String mobileCallRate, String smsRate, String countryCode) {
        this.phoneCallRate = phoneCallRate;
        this.mobileCallRate = mobileCallRate;
        this.smsRate = smsRate;
        this.countryCode = countryCode;
    }
}
