/*
 * Describes one forward target: a group when groupId is set, otherwise a single contact keyed by
 * number, along with its list position, a recent-list flag and an encryption setting. equals takes
 * a MessageForwardSingleItem, so it overloads Object.equals rather than overriding it, and hash
 * collections fall back to identity. getHashString gives a string key built from group id and
 * number.
 */
package com.solnetro.base.data.db.entities.chat;

public class MessageForwardSingleItem {

    /**
     * Stays -1 until a caller assigns a list index.
     */
    public int positionInList = -1;

    public boolean isInRecentList = false;

    public String name;

    public String number;

    public String groupId;

    /**
     * email and encryptMessage are package-private; encryptMessage is written through
     * setIsEncryptMessage.
     */
    String email;

    int encryptMessage;

    public boolean equals(MessageForwardSingleItem item) {
        if (item == null) {
            return false;
        }
        // Items can match only when both are groups or both are contacts; pairing a group with a
        // contact returns false before any field is compared.
        if (groupId == null && item.groupId != null) {
            return false;
        }
        else if (groupId != null && item.groupId == null) {
            return false;
        }
        else {
            // Groups compare by groupId and contacts by number, and encryptMessage must match in
            // both cases. For example, number "100" with encryptMessage 1 against the same number
            // with 0 gives false.
            if (groupId != null) {
                return groupId.equals(item.groupId) && encryptMessage == item.encryptMessage ? true : false;
            }
            else {
                return number.equals(item.number) && encryptMessage == item.encryptMessage ? true : false;
            }
        }
    }

    public String getDisplayName() {
        if (groupId == null) {
            return name;
        }
        else {
            // group names carry extra parts after this separator
            String[] nameArray = name.split("_:::\\*:::_");
            // split keeps the text before the first separator; a name that has no separator comes
            // back whole as element 0.
            return nameArray[0];
        }
    }

    public String getHashString() {
        // A null field prints as "null", so a contact with number 555 and no group gives
        // "g-null::n-555".
        return "g-" + groupId + "::n-" + number;
    }

    @Override
    public String toString() {
        return "MessageForwardSingleItem{" +
                "\nname='" + name + '\'' +
                ",\n number='" + number + '\'' +
                ",\n groupId='" + groupId + '\'' +
                ",\n email='" + email + '\'' +
                ",\n positionInList=" + positionInList +
                ",\n isInRecentList=" + isInRecentList +
                ",\n encryptMessage=" + encryptMessage +
                "}\n";
    }

    public String getEmail() {
        return email;
    }

    public int getEncryptMessage() {
        return encryptMessage;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsEncryptMessage(int encryptMessage) {
        this.encryptMessage = encryptMessage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
