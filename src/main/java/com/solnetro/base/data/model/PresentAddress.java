package com.solnetro.base.data.model;

/**
 * Holds one present address as thirteen independent string fields, each with a plain getter and
 * setter. Its field set differs from PermanentAddress, and the two classes share no supertype.
 */
public class PresentAddress {
    /**
     * Every field defaults to "", so getters of unset parts return an empty string. Compared with
     * PermanentAddress, this class adds cityCorporationOrMunicipality, unionOrWard and
     * wardForUnionPorishod. It has no unprefixed mouzaOrMoholla or villageOrRoad field.
     */
    private String additionalVillageOrRoad = "", postalCode = "", division = "", cityCorporationOrMunicipality = "", rmo = "", upozila = "",
            homeOrHoldingNo = "", district = "",
            unionOrWard = "", additionalMouzaOrMoholla = "", region = "", wardForUnionPorishod = "", postOffice = "";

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

    public String getCityCorporationOrMunicipality() {
        return cityCorporationOrMunicipality;
    }

    /**
     * Like every setter here, this one keeps null if given it, so callers cannot count on the ""
     * default after a set.
     */
    public void setCityCorporationOrMunicipality(String cityCorporationOrMunicipality) {
        this.cityCorporationOrMunicipality = cityCorporationOrMunicipality;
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

    public String getUnionOrWard() {
        return unionOrWard;
    }

    public void setUnionOrWard(String unionOrWard) {
        this.unionOrWard = unionOrWard;
    }

    public String getUpozila() {
        return upozila;
    }

    public void setUpozila(String upozila) {
        this.upozila = upozila;
    }

    public String getWardForUnionPorishod() {
        return wardForUnionPorishod;
    }

    public void setWardForUnionPorishod(String wardForUnionPorishod) {
        this.wardForUnionPorishod = wardForUnionPorishod;
    }
}
