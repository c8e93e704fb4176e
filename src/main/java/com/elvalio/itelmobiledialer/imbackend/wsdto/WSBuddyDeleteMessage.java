/*
 * Incoming message extending WSBaseMessage that names a deleted user under "user" and a message id
 * under "msgId". Both start null and their setters accept null.
 */
package com.elvalio.itelmobiledialer.imbackend.wsdto;

import com.google.gson.annotations.SerializedName;

public final class WSBuddyDeleteMessage extends WSBaseMessage {
    @SerializedName("user")
    private String deletedUser;

    @SerializedName("msgId")
    private String messageid;

    public final String getDeletedUser() {
        return this.deletedUser;
    }

    public final String getMessageid() {
        return this.messageid;
    }

    public final void setDeletedUser(String deletedUser) {
        this.deletedUser = deletedUser;
    }

    public final void setMessageid(String messageid) {
        this.messageid = messageid;
    }
}
