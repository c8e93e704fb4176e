/*
 * Holds the group details carried in a group creation or info fetch reply: creator, e2e value,
 * admins, image, type, key material (private key, public key, seed), name, members, a change list
 * and a creation time. The constructor sets the name to empty, the member and change lists to
 * empty lists and the creation time to 0. The creator, admins, image and key strings stay null,
 * and the int fields stay 0, until Gson or a setter fills them.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WSGroupInfoFetchBody {
    @SerializedName("ctor")
    private String creator;
    @SerializedName("e2e")
    private int e2e;
    @SerializedName("ad")
    private List<String> groupAdmins;
    @SerializedName("gi")
    private String groupImage;
    @SerializedName("gt")
    private int groupType;
    @SerializedName("privK")
    private String privateKey;
    @SerializedName("pubK")
    private String publicKey;
    @SerializedName("s")
    private String seed;
    @SerializedName("gn")
    private String groupName;
    @SerializedName("mem")
    private List<String> groupMembers;
    /**
     * Starts as an empty list rather than null, so a reply with no "clist" key still yields a list
     * to iterate.
     */
    @SerializedName("clist")
    private List<String> changelist;
    /**
     * A boxed Long starting at 0; setCreationTime(null) makes it null, and unboxing the getter's
     * result then throws a NullPointerException.
     */
    @SerializedName("ctime")
    private Long creationTime;

    public WSGroupInfoFetchBody() {
        this.groupName = "";
        this.groupMembers = new ArrayList<>();
        this.changelist = new ArrayList<>();
        this.creationTime = 0L;
    }

    @Override
    public String toString() {
        String groupName = this.groupName;
        int groupType = this.groupType;
        List<String> groupMembers = this.groupMembers;
        List<String> groupAdmins = this.groupAdmins;
        String seed = this.seed;
        String publicKey = this.publicKey;
        String privateKey = this.privateKey;
        String groupImage = this.groupImage;
        String creator = this.creator;
        int e2e = this.e2e;
        StringBuilder sb = new StringBuilder("WSGroupInfoFetchBody(groupName=");
        sb.append(groupName);
        sb.append(",\ngroupType=");
        sb.append(groupType);
        sb.append(",\ngroupMembers=");
        sb.append(groupMembers);
        sb.append(",\ngroupAdmins=");
        sb.append(groupAdmins);
        sb.append(",\nseed=");
        sb.append(seed);
        sb.append(",\npublicKey=");
        sb.append(publicKey);
        sb.append(",\nprivateKey=");
        sb.append(privateKey);
        sb.append(",\ngroupImage=");
        sb.append(groupImage);
        sb.append(",\ncreator=");
        sb.append(creator);
        sb.append(",\ne2e=");
        sb.append(e2e);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns the stored list itself, so changes to it alter this body.
     */
    public final List<String> getChangelist() {
        return this.changelist;
    }

    public final Long getCreationTime() {
        return this.creationTime;
    }

    public final String getCreator() {
        return this.creator;
    }

    /**
     * Returns 0 when "e2e" was absent, since the int field has no other default.
     */
    public final int getE2e() {
        return this.e2e;
    }

    public final List<String> getGroupAdmins() {
        return this.groupAdmins;
    }

    public final String getGroupImage() {
        return this.groupImage;
    }

    public final List<String> getGroupMembers() {
        return this.groupMembers;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final int getGroupType() {
        return this.groupType;
    }

    public final String getPrivateKey() {
        return this.privateKey;
    }

    public final String getPublicKey() {
        return this.publicKey;
    }

    public final String getSeed() {
        return this.seed;
    }

    /**
     * Stores the given reference as is; passing null replaces the empty-list default with null.
     */
    public final void setChangelist(List<String> changelist) {
        this.changelist = changelist;
    }

    public final void setCreationTime(Long creationTime) {
        this.creationTime = creationTime;
    }

    public final void setCreator(String creator) {
        this.creator = creator;
    }

    public final void setE2e(int e2e) {
        this.e2e = e2e;
    }

    public final void setGroupAdmins(List<String> groupAdmins) {
        this.groupAdmins = groupAdmins;
    }

    public final void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public final void setGroupMembers(List<String> groupMembers) {
        this.groupMembers = groupMembers;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public final void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public final void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public final void setSeed(String seed) {
        this.seed = seed;
    }
}
