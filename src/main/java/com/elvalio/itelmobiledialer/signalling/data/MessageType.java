/*
 * Instant-message event kinds with name conversions in both directions; INVALID is the fallback
 * for null or unknown input, so neither method throws.
 */
package com.elvalio.itelmobiledialer.signalling.data;

public enum MessageType {
    /**
     * Declared first, INVALID takes ordinal 0, so the trailing numbers on the later constants, 1
     * to 18, equal their ordinal().
     */
    INVALID,
    IM_SEND,//1
    IM_SEND_IN_FUTURE,//2
    IM_EDIT,//3
    IM_FUTURE_EDIT,//4
    IM_RECEIVE,//5
    IM_100_TRYING,//6
    IM_200_OK_SEND,//7
    IM_200_OK_RECV,//8
    IM_SEEN_SEND,//9
    IM_SEEN_RECV,//10
    IM_404_NOT_FOUND,//11
    IM_ACK_SEND,//12
    IM_ACK_RECV,//13
    IM_GROUP_SUBSCRIBE_SEND,//14
    IM_GROUP_SUBSCRIBE_RECV,//15
    IM_GROUP_UPDATE_SEND,//16
    IM_GROUP_UPDATE_RECV,//17
    IM_GROUP_INFO_SEND;//18

    /**
     * Returned strings equal name() for every constant; INVALID has no case of its own and reaches
     * default, which also returns "INVALID", so INVALID and null give the same output.
     */
    public static String getNameFromType(MessageType messagetype){
        if(messagetype == null){
            return "INVALID";
        }

        // A switch on a null enum value throws NullPointerException, which is why the null guard
        // comes first.
        switch (messagetype){
            case IM_SEND: return "IM_SEND";
            case IM_SEND_IN_FUTURE: return "IM_SEND_IN_FUTURE";
            case IM_EDIT: return "IM_EDIT";
            case IM_FUTURE_EDIT: return "IM_FUTURE_EDIT";
            case IM_RECEIVE: return "IM_RECEIVE";
            case IM_100_TRYING: return "IM_100_TRYING";
            case IM_200_OK_SEND: return "IM_200_OK_SEND";
            case IM_200_OK_RECV: return "IM_200_OK_RECV";
            case IM_SEEN_SEND: return "IM_SEEN_SEND";
            case IM_SEEN_RECV: return "IM_SEEN_RECV";
            case IM_404_NOT_FOUND: return "IM_404_NOT_FOUND";
            case IM_ACK_SEND: return "IM_ACK_SEND";
            case IM_ACK_RECV: return "IM_ACK_RECV";
            case IM_GROUP_SUBSCRIBE_SEND: return "IM_GROUP_SUBSCRIBE_SEND";
            case IM_GROUP_SUBSCRIBE_RECV: return "IM_GROUP_SUBSCRIBE_RECV";
            case IM_GROUP_UPDATE_SEND: return "IM_GROUP_UPDATE_SEND";
            case IM_GROUP_UPDATE_RECV: return "IM_GROUP_UPDATE_RECV";
            case IM_GROUP_INFO_SEND: return "IM_GROUP_INFO_SEND";
            default:return "INVALID";

        }

    }

    /**
     * Exact, case-sensitive match over the same 18 strings, so getTypeFromName(getNameFromType(t))
     * returns t for each constant, while "IM_SEND " with a trailing space gives INVALID. The null
     * check comes first because a switch on a null String throws NullPointerException.
     */
    public static MessageType getTypeFromName(String typeName){
        if(typeName == null){
            return MessageType.INVALID;
        }

        switch (typeName){
            case "IM_SEND": return MessageType.IM_SEND;
            case "IM_SEND_IN_FUTURE": return MessageType.IM_SEND_IN_FUTURE;
            case "IM_EDIT": return MessageType.IM_EDIT;
            case "IM_FUTURE_EDIT": return MessageType.IM_FUTURE_EDIT;
            case "IM_RECEIVE": return MessageType.IM_RECEIVE;
            case "IM_100_TRYING": return MessageType.IM_100_TRYING;
            case "IM_200_OK_SEND": return MessageType.IM_200_OK_SEND;
            case "IM_200_OK_RECV": return MessageType.IM_200_OK_RECV;
            case "IM_SEEN_SEND": return MessageType.IM_SEEN_SEND;
            case "IM_SEEN_RECV": return MessageType.IM_SEEN_RECV;
            case "IM_404_NOT_FOUND": return MessageType.IM_404_NOT_FOUND;
            case "IM_ACK_SEND": return MessageType.IM_ACK_SEND;
            case "IM_ACK_RECV": return MessageType.IM_ACK_RECV;
            case "IM_GROUP_SUBSCRIBE_SEND": return MessageType.IM_GROUP_SUBSCRIBE_SEND;
            case "IM_GROUP_SUBSCRIBE_RECV": return MessageType.IM_GROUP_SUBSCRIBE_RECV;
            case "IM_GROUP_UPDATE_SEND": return MessageType.IM_GROUP_UPDATE_SEND;
            case "IM_GROUP_UPDATE_RECV": return MessageType.IM_GROUP_UPDATE_RECV;
            case "IM_GROUP_INFO_SEND": return MessageType.IM_GROUP_INFO_SEND;
            default:return MessageType.INVALID;

        }

    }
}
