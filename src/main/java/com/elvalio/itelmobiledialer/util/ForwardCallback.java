package com.elvalio.itelmobiledialer.util;

import com.solnetro.base.data.db.entities.Group;

/**
 * The send settings of ChatRefresher: the target, whether it is a group or a broadcast list, and
 * whether the message goes end-to-end encrypted. A sender fills one and applies it before a send.
 */
public class ForwardCallback {
    public String target;
    public boolean isGroup;
    public boolean isBroadcast;
    public Group group;
    public boolean encrypted;

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    /** Makes these settings the ones ChatRefresher sends with. */
    public void apply() {
        ChatRefresher.getInstance().restoreCallback(this);
    }
}
