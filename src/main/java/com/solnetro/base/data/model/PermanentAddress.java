/*
 * Holds one permanent address as twelve independent string fields, each with a plain getter and
 * setter. NIDInfo reaches this object through getPermanentAddress.
 */
package com.solnetro.base.data.model;

public class PermanentAddress {

    /**
     * Every field defaults to "", so an unset part reads as an empty string rather than null. The
     * postal code is kept as text and is never parsed as a number.
     */
    private String additionalMouzaOrMoholla = "", additionalVillageOrRoad = "", division = "", rmo = "", upozila = "", homeOrHoldingNo = "", district = "",
            postalCode = "",
            mouzaOrMoholla = "", villageOrRoad = "", region = "", postOffice = "";

    /**
     * Every setter stores its argument unchanged, with no trimming or check. Passing null replaces
     * the "" default, and the matching getter then returns null.
     */
    public String getAdditionalMouzaOrMoholla() {
        return additionalMouzaOrMoholla;
    }

    public void setAdditionalMouzaOrMoholla(String additionalMouzaOrMoholla) {
        this.additionalMouzaOrMoholla = additionalMouzaOrMoholla;
    }

    public String getAdditionalVillageOrRoad() {
        return additionalVillageOrRoad;
    }

    public void setAdditionalVillageOrRoad(String additionalVillageOrRoad) {
        this.additionalVillageOrRoad = additionalVillageOrRoad;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getHomeOrHoldingNo() {
        return homeOrHoldingNo;
    }

    public void setHomeOrHoldingNo(String homeOrHoldingNo) {
        this.homeOrHoldingNo = homeOrHoldingNo;
    }

    /**
     * mouzaOrMoholla and villageOrRoad sit alongside their additional counterparts as separate
     * fields. This class never merges a field with its additional counterpart.
     */
    public String getMouzaOrMoholla() {
        return mouzaOrMoholla;
    }

    public void setMouzaOrMoholla(String mouzaOrMoholla) {
        this.mouzaOrMoholla = mouzaOrMoholla;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRmo() {
        return rmo;
    }

    public void setRmo(String rmo) {
        this.rmo = rmo;
    }

    public String getUpozila() {
        return upozila;
    }

    public void setUpozila(String upozila) {
        this.upozila = upozila;
    }

    public String getVillageOrRoad() {
        return villageOrRoad;
    }

    public void setVillageOrRoad(String villageOrRoad) {
        this.villageOrRoad = villageOrRoad;
    }
}
