/*
 * Mutable holder linking a shortcut id to a group id and a number. Its fields are package-private
 * and stay null until set.
 */
package com.solnetro.base.data.db.entities;

public class ShortcutEntity {

    String groupId;
    String number;

    String shortcutId;

    public String getGroupId() {
        return groupId;
    }

    public String getNumber() {
        return number;
    }

    public String getShortcutId() {
        return shortcutId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setShortcutId(String shortcutId) {
        this.shortcutId = shortcutId;
    }
}
