/*
 * Reply model that AdvancedContactSearchApi fills from the server's JSON with Gson. Each field is
 * bound to the key named in its @SerializedName, so renaming a Java field is harmless, but
 * changing an annotation string changes which key is read. Keys absent from the reply leave their
 * fields null, including both lists.
 */
package com.solnetro.base.data.api.contact.advanced_search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvanceSearchResult {

    @SerializedName("contact")
    @Expose
    private List<Contact> contact = null;
    /**
     * Boxed Long, so a reply without isLastLevel leaves it null, and unboxing it in a caller would
     * throw NullPointerException.
     */
    @SerializedName("isLastLevel")
    @Expose
    private Long isLastLevel;
    @SerializedName("level")
    @Expose
    private List<Level> level = null;
    @SerializedName("levelID")
    @Expose
    private String levelID;
    @SerializedName("levelName")
    @Expose
    private String levelName;
    @SerializedName("showOthers")
    @Expose
    private String showOthers;
    /**
     * Also boxed, so check it for null before comparing its value.
     */
    @SerializedName("status")
    @Expose
    private Long status;
    /**
     * The count is held as text and must be parsed before any arithmetic.
     */
    @SerializedName("totalNumberOfContact")
    @Expose
    private String totalNumberOfContact;

    public List<Contact> getContact() {
        return contact;
    }

    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    public Long getIsLastLevel() {
        return isLastLevel;
    }

    public void setIsLastLevel(Long isLastLevel) {
        this.isLastLevel = isLastLevel;
    }

    public List<Level> getLevel() {
        return level;
    }

    public void setLevel(List<Level> level) {
        this.level = level;
    }

    public String getLevelID() {
        return levelID;
    }

    public void setLevelID(String levelID) {
        this.levelID = levelID;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getShowOthers() {
        return showOthers;
    }

    public void setShowOthers(String showOthers) {
        this.showOthers = showOthers;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    public String getTotalNumberOfContact() {
        return totalNumberOfContact;
    }

    public void setTotalNumberOfContact(String totalNumberOfContact) {
        this.totalNumberOfContact = totalNumberOfContact;
    }

    /**
     * Both lists print through their elements' toString methods. showOthers is not included in the
     * output.
     */
    @Override
    public String toString() {
        return "AdvanceSearchResult{" +
                "contact=" + contact +
                ", isLastLevel=" + isLastLevel +
                ", level=" + level +
                ", levelID='" + levelID + '\'' +
                ", levelName='" + levelName + '\'' +
                ", status=" + status +
                ", totalNumberOfContact='" + totalNumberOfContact + '\'' +
                '}';
    }
}
