/*
 * Message delivery and group states, with conversions to and from their names; both directions map
 * unknown or null input to INVALID instead of throwing, so callers always get a value.
 */
package com.elvalio.itelmobiledialer.signalling.data;

public enum MessageStatus {

    /**
     * The numbers in the trailing comments equal ordinal(); inserting a constant above shifts
     * every later one.
     */
    IM_RECV,//0
    IM_SEND_TRYING,//1
    IM_SEND_PENDING,//2
    IM_SEND_SUCCESSFUL,//3
    IM_SEND_SEEN,//4
    IM_SEND_NOT_FOUND,//5
    IM_GROUP_CREATE,//6
    IM_GROUP_LEAVE,//7
    IM_GROUP_UPDATE_ADD,//8
    IM_GROUP_UPDATE_REMOVE,//9
    IM_GROUP_UPDATE_SUBJECT_CHANGE,//10
    IM_GROUP_QUERY,//11
    INVALID;

    /**
     * Each returned string equals the constant's name(), so
     * getStatusFromName(getNameFromStatus(s)) gives back s for every constant; INVALID reaches the
     * default branch and null is caught first, both giving "INVALID".
     */
    public static String getNameFromStatus(MessageStatus messagestatus){
        if(messagestatus == null){
            return "INVALID";
        }

        switch (messagestatus){
            case IM_RECV: return "IM_RECV";
            case IM_SEND_TRYING: return "IM_SEND_TRYING";
            case IM_SEND_PENDING: return "IM_SEND_PENDING";
            case IM_SEND_SUCCESSFUL: return "IM_SEND_SUCCESSFUL";
            case IM_SEND_SEEN: return "IM_SEND_SEEN";
            case IM_SEND_NOT_FOUND: return "IM_SEND_NOT_FOUND";
            case IM_GROUP_CREATE: return "IM_GROUP_CREATE";
            case IM_GROUP_LEAVE: return "IM_GROUP_LEAVE";
            case IM_GROUP_UPDATE_ADD: return "IM_GROUP_UPDATE_ADD";
            case IM_GROUP_UPDATE_REMOVE: return "IM_GROUP_UPDATE_REMOVE";
            case IM_GROUP_UPDATE_SUBJECT_CHANGE: return "IM_GROUP_UPDATE_SUBJECT_CHANGE";
            case IM_GROUP_QUERY: return "IM_GROUP_QUERY";
            default:return "INVALID";

        }

    }

    /**
     * Matching is exact and case-sensitive: "im_recv" or " IM_RECV" yields INVALID. The null check
     * must stay ahead of the switch, since switching on a null String throws NullPointerException.
     */
    public static MessageStatus getStatusFromName(String statusName){
        if(statusName == null){
            return MessageStatus.INVALID;
        }

        switch (statusName){
            case "IM_RECV": return MessageStatus.IM_RECV;
            case "IM_SEND_TRYING": return MessageStatus.IM_SEND_TRYING;
            case "IM_SEND_PENDING": return MessageStatus.IM_SEND_PENDING;
            case "IM_SEND_SUCCESSFUL": return MessageStatus.IM_SEND_SUCCESSFUL;
            case "IM_SEND_SEEN": return MessageStatus.IM_SEND_SEEN;
            case "IM_SEND_NOT_FOUND": return MessageStatus.IM_SEND_NOT_FOUND;
            case "IM_GROUP_CREATE": return MessageStatus.IM_GROUP_CREATE;
            case "IM_GROUP_LEAVE": return MessageStatus.IM_GROUP_LEAVE;
            case "IM_GROUP_UPDATE_ADD": return MessageStatus.IM_GROUP_UPDATE_ADD;
            case "IM_GROUP_UPDATE_REMOVE": return MessageStatus.IM_GROUP_UPDATE_REMOVE;
            case "IM_GROUP_UPDATE_SUBJECT_CHANGE": return MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE;
            case "IM_GROUP_QUERY": return MessageStatus.IM_GROUP_QUERY;
            default:return MessageStatus.INVALID;

        }

    }


}
