/*
 * Holds the parts of a present address as independent, mutable strings, each with a plain getter
 * and setter and no validation or derived values. Every field starts as an empty string, so a new
 * object reports "" rather than null for any part that was never set. Setters store whatever they
 * are given, including null, and setting one field never changes another.
 */
package com.elvalio.itelmobiledialer.bdNIDRegistration.data;

public class PresentAddress {
    // পূর্ণাঙ্গ ঠিকানা
    private String additionalVillageOrRoad = "";    // অতিরিক্ত গ্রাম/রাস্তা:
    /**
     * Kept as a String, so leading zeros or non-digit text are stored exactly as entered; no
     * length or format check is applied.
     */
    private String postalCode = "";  // ডাক কোড:
    private String division = "";   // বিভাগ:
    private String cityCorporationOrMunicipality = "";
    private String rmo = "";    // আরএমও:    আবাসিক অফিস:
    private String upozila = "";    // উপজেলা:
    private String homeOrHoldingNo = "";    //  বাসা/হোল্ডিং:
    private String district = "";    // জেলা:
    private String unionOrWard = "";    //  ইউনিয়ন/ওয়ার্ড:
    private String additionalMouzaOrMoholla = "";   // বিস্তারিত মৌজা/মহল্লা:
    private String region = "";    //  অঞ্চল:

    /**
     * Stored separately from unionOrWard, so a ward of a union council and the union or ward
     * itself can both be kept without one overwriting the other.
     */
    private String wardForUnionPorishod = "";   // ইউনিয়ন পরিষদের ওয়ার্ড:
    private String postOffice = "";     // ডাকঘর:

    /**
     * Returns the stored value: "" if the setter was never called, or null if null was passed in.
     */
    public String getPostOffice() {
        return postOffice;
    }

    /**
     * No null or blank check here, so passing null replaces the empty-string default and later
     * reads get null back.
     */
    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getWardForUnionPorishod() {
        return wardForUnionPorishod;
    }

    public void setWardForUnionPorishod(String wardForUnionPorishod) {
        this.wardForUnionPorishod = wardForUnionPorishod;
    }


    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAdditionalMouzaOrMoholla() {
        return additionalMouzaOrMoholla;
    }

    public void setAdditionalMouzaOrMoholla(String additionalMouzaOrMoholla) {
        this.additionalMouzaOrMoholla = additionalMouzaOrMoholla;
    }

    /**
     * Like every getter here, this returns the field directly with no trimming or fallback to
     * another part of the address.
     */
    public String getUnionOrWard() {
        return unionOrWard;
    }

    public void setUnionOrWard(String unionOrWard) {
        this.unionOrWard = unionOrWard;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHomeOrHoldingNo() {
        return homeOrHoldingNo;
    }

    public void setHomeOrHoldingNo(String homeOrHoldingNo) {
        this.homeOrHoldingNo = homeOrHoldingNo;
    }

    public String getUpozila() {
        return upozila;
    }

    public void setUpozila(String upozila) {
        this.upozila = upozila;
    }

    public String getRmo() {
        return rmo;
    }

    public void setRmo(String rmo) {
        this.rmo = rmo;
    }

    public String getCityCorporationOrMunicipality() {
        return cityCorporationOrMunicipality;
    }

    public void setCityCorporationOrMunicipality(String cityCorporationOrMunicipality) {
        this.cityCorporationOrMunicipality = cityCorporationOrMunicipality;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getAdditionalVillageOrRoad() {
        return additionalVillageOrRoad;
    }

    public void setAdditionalVillageOrRoad(String additionalVillageOrRoad) {
        this.additionalVillageOrRoad = additionalVillageOrRoad;
    }

}
