/*
 * Gson target for the group info reply. Each field is filled from the JSON key given in its
 * @SerializedName, and any key missing from the reply leaves its field null. This covers the admin
 * and member lists, the name, the numeric type and status, and the key and seed strings. Plain
 * getters and setters expose the fields.
 */
package com.solnetro.base.data.api.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupDetailsResponse {

    /**
     * null when the reply has no "admin" key, and an empty list when it sends an empty array, so
     * callers must tell the two cases apart.
     */
    @Expose
    @SerializedName("admin")
    private List<Admin> admin;
    @Expose
    @SerializedName("groupName")
    private String groupName;
    /**
     * Boxed, so a missing key gives null; unboxing it to long would then throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("groupType")
    private Long groupType;
    @Expose
    @SerializedName("members")
    private List<Member> members;
    @Expose
    @SerializedName("privateKey")
    private String privateKey;
    @Expose
    @SerializedName("publicKey")
    private String publicKey;
    @Expose
    @SerializedName("seed")
    private String seed;
    /**
     * Like groupType, this is null when absent and must be null-checked before unboxing.
     */
    @Expose
    @SerializedName("status")
    private Long status;

    public List<Admin> getAdmin() {
        return admin;
    }

    public void setAdmin(List<Admin> admin) {
        this.admin = admin;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getGroupType() {
        return groupType;
    }

    public void setGroupType(Long groupType) {
        this.groupType = groupType;
    }

    public List<Member> getMembers() {
        return members;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getSeed() {
        return seed;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }
}
