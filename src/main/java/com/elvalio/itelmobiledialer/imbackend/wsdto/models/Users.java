/*
 * Plain Gson model for one user entry, as listed by SubUnsubUsers; it binds name, number, profile
 * picture, hash and status to short JSON keys, and each accessor reads or replaces a single field.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto.models;

import com.google.gson.annotations.SerializedName;

public final class Users {
    @SerializedName("from")
    private String from;

    @SerializedName("name")
    private String name;

    @SerializedName("no")
    private String number;

    @SerializedName("phash")
    private String pHash;

    @SerializedName("pp")
    private String profilePic;

    /**
     * Boxed, so status is null when "sts" is missing; every String field here is also null by
     * default, unlike the empty-string defaults in MessageRestoreData.
     */
    @SerializedName("sts")
    private Integer status;

    /**
     * Gson uses this empty constructor, so the null defaults hold for every key the payload leaves
     * out.
     */
    public Users() {
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getPHash() {
        return this.pHash;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNumber(String number) {
        this.number = number;
    }

    public final void setPHash(String pHash) {
        this.pHash = pHash;
    }

    public final void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
