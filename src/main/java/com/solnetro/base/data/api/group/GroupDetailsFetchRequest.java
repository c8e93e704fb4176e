/*
 * Carries the parameters for the group details call: group id, nonce, password, request type and
 * user name. Values are gathered on a Builder, and build passes the builder to a private
 * constructor that copies each field through its setter. Fields never set on the builder stay
 * null. The setters still allow changes after build. GroupDetailsApi fills in only the group id,
 * the user name and the type.
 */
package com.solnetro.base.data.api.group;

import com.google.gson.annotations.Expose;

public class GroupDetailsFetchRequest {

    @Expose
    private String groupID;
    @Expose
    private String nonce;
    @Expose
    private String password;
    @Expose
    private String type;
    @Expose
    private String userName;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Private, so a request can only be made through Builder.build.
     */
    private GroupDetailsFetchRequest(Builder builder) {
        setGroupID(builder.groupID);
        setNonce(builder.nonce);
        setPassword(builder.password);
        setType(builder.type);
        setUserName(builder.userName);
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    /**
     * A builder can be reused: each build call creates a new, separate request from the builder's
     * current values.
     */
    public static final class Builder {
        private String groupID;
        private String nonce;
        private String password;
        private String type;
        private String userName;

        private Builder() {
        }


        public Builder withGroupID(String val) {
            groupID = val;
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

        public GroupDetailsFetchRequest build() {
            return new GroupDetailsFetchRequest(this);
        }
    }
}
