package com.elvalio.itelmobiledialer.util;

/** Where shared items go: a contact's number or a group id. */
public final class ShareTarget {
    public final String target;
    public final boolean isGroup;

    public ShareTarget(String target, boolean isGroup) {
        this.target = target;
        this.isGroup = isGroup;
    }
}
