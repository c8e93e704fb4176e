/*
 * Request body for the organogram requests sent by AdvancedContactSearchApi, assembled through the
 * nested Builder. The builder collects values, and build() copies them into a new request through
 * the public setters. Any field never given to the builder stays null. The setters remain public,
 * so a built request can still be changed before it is sent.
 */
package com.solnetro.base.data.api.contact.advanced_search;

import com.google.gson.annotations.Expose;

import java.util.List;

public class AdvanceSearchRequest {
    /**
     * Held as text. The shown callers put "1" or "0" here.
     */
    @Expose
    private String isProfileUpdate;
    @Expose
    private List<Level> level = null;
    @Expose
    private String nonce;
    @Expose
    private String password;
    @Expose
    private String type;
    @Expose
    private String userName;

    public String getIsProfileUpdate() {
        return isProfileUpdate;
    }

    public void setIsProfileUpdate(String isProfileUpdate) {
        this.isProfileUpdate = isProfileUpdate;
    }

    public List<Level> getLevel() {
        return level;
    }

    public void setLevel(List<Level> level) {
        this.level = level;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Private, so requests can be made only through Builder.build(). Copying through the setters
     * means any logic added to a setter also runs for built requests.
     */
    private AdvanceSearchRequest(Builder builder) {
        setIsProfileUpdate(builder.isProfileUpdate);
        setLevel(builder.level);
        setNonce(builder.nonce);
        setPassword(builder.password);
        setType(builder.type);
        setUserName(builder.userName);
    }
    public static final class Builder {
        private String isProfileUpdate;
        private List<Level> level = null;
        private String nonce;
        private String password;
        private String type;
        private String userName;

        private Builder() {
        }

        public Builder withIsProfileUpdate(String val) {
            isProfileUpdate = val;
            return this;
        }

        public Builder withLevel(List<Level> val) {
            level = val;
            return this;
        }

        public Builder withNonce(String val) {
            nonce = val;
            return this;
        }

        public Builder withPassword(String val) {
            password = val;
            return this;
        }

        public Builder withType(String val) {
            type = val;
            return this;
        }

        public Builder withUserName(String val) {
            userName = val;
            return this;
        }

        /**
         * Each call makes a new request from the builder's current values. The level list is
         * passed by reference and not copied, so later edits to that list show in every request
         * built with it.
         */
        public AdvanceSearchRequest build() {
            return new AdvanceSearchRequest(this);
        }
    }
}
