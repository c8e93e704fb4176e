/*
 * Defines the int codes and subtype strings the websocket package uses for message, request and
 * entry-status kinds. It also holds grouped constant sets in nested interfaces and a two-value
 * enum that pairs an int with a short text. Its only logic is two static converters that hand
 * availability and online-status lookups to PresenceState. The first of them turns a null or empty
 * status into Online's value before any lookup. Several numbers appear in more than one group, so
 * a value alone does not identify its group.
 */
package com.elvalio.itelmobiledialer.websocket;

import android.text.TextUtils;

import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

public class MessageTypes {

    public static final int MESSAGE_TYPE_LOGIN = 0;
    /**
     * The leading zero makes 01, 02 and 03 octal literals; single digits below 8 still equal 1, 2
     * and 3, but a literal such as 08 would not compile.
     */
    public static final int MESSAGE_TYPE_PUBLISH = 01;
    public static final int MESSAGE_TYPE_SUBSCRIBE = 02;
    public static final int MESSAGE_TYPE_UNSUBSCRIBE = 03;
    public static final int MESSAGE_TYPE_ACKNOWLEDGEMENT = 46;
    public static final int MESSAGE_TYPE_CHANGE_PHONE_NUMBER = 47;
    public static final int MESSAGE_TYPE_GROUP_CREATION = 8;
    /**
     * Conference codes run from 200 to 213 but are not declared in numeric order (213 sits before
     * 209), so check the whole list before picking a number. 200 also equals
     * MESSAGE_ENTRY_SUCCESSFUL.
     */
    public static final int MESSAGE_TYPE_CONF_GROUP_CREATION = 200;
    public static final int MESSAGE_TYPE_INCOMING_CONF_GROUP_CALL = 201;
    public static final int MESSAGE_TYPE_FETCH_RUNNING_CONF_GROUP_CALL = 202;
    public static final int MESSAGE_TYPE_JOIN_CONF_GROUP_CALL = 203;
    public static final int MESSAGE_TYPE_LEAVE_CONF_GROUP_CALL = 204;
    public static final int MESSAGE_TYPE_TERMINATE_CONF_GROUP_CALL = 205;
    public static final int MESSAGE_TYPE_NOTIFICATION_FROM_CONF_GROUP_CALL = 206;
    /**
     * A String among int codes, so it is compared with equals, not with ==.
     */
    public static final String NOTIFICATION_TYPE_LEFT_GROUP_CONFERENCE = "lConf";
    public static final int MESSAGE_TYPE_ADD_NEW_MEMBER_IN_CONF_GROUP_CALL = 207;

    public static final int MESSAGE_TYPE_SWITCH_AUDIO_VIDEO = 208;
    public static final int MESSAGE_TYPE_STOP_CALL_MEDIA = 213;
    public static final int MESSAGE_TYPE_SWITCH_OPTIONS_IN_CALL = 209;

    public static final int MESSAGE_TYPE_CONFERENCE_CALL_MERGE = 210;
    public static final int MESSAGE_TYPE_WEBRTC_DATA = 250;
    public static final int MESSAGE_TYPE_CONFERENCE_PARTICIPANTS_INFO = 212;
    public static final int MESSAGE_TYPE_WEBRTC_KEEP_ALIVE_DURING_CALL = 211;

    public static final int MESSAGE_TYPE_UPDATE_GROUP = 9;
    public static final int MESSAGE_TYPE_FETCH_GROUP_INFO = 10;
    public static final int MESSAGE_TYPE_REGULAR_NOTIFY = 6;
    public static final int REQUEST_TYPE_LOGOUT = 7;
    public static final int MESSAGE_TYPE_BLOCK_CONTACT = 4;
    public static final int MESSAGE_TYPE_UNBLOCK_CONTACT = 5;
    public static final int MESSAGE_TYPE_INTER_USER_COMMUNICATION = 45;
    public static final int MESSAGE_TYPE_INTER_TERMINAL_COMMUNICATION = 49;
    public static final int MESSAGE_TYPE_FETCH_BUDDY_INFO = 50;
    public static final int MESSAGE_TYPE_USER_DELETED = 48;
    public static final int MESSAGE_TYPE_GET_BLOCK_LIST = 18;
    public static final int MESSAGE_TYPE_REPORT = 20;
    /**
     * Subtype 1 and 2 share their numbers with MESSAGE_TYPE_PUBLISH and MESSAGE_TYPE_SUBSCRIBE, so
     * a subtype is only meaningful next to its type.
     */
    public static final int MESSAGE_SUB_TYPE_LEAVE_CALL = 1;
    public static final int MESSAGE_SUB_TYPE_OTHER_TERMINAL_JOINED_CALL = 2;
    public static final int MESSAGE_TYPE_SEND_CALL_INFO = 450;

    public static final int MESSAGE_TYPE_UPDATE_PRIVACY_SETTINGS = 19;
    public static final String GROUP_UPDATE_SUBTYPE_ADD_MEMBER = "groupAddMember";
    public static final String GROUP_UPDATE_SUBTYPE_REMOVE_MEMBER = "groupRemoveMember";
    public static final String GROUP_UPDATE_SUBTYPE_ADD_ADMIN = "groupAddAdmin";
    public static final String GROUP_UPDATE_SUBTYPE_REMOVE_ADMIN = "groupRemoveAdmin";
    public static final String GROUP_UPDATE_SUBTYPE_LEAVE_GROUP ="leaveGroup";
    public static final String GROUP_UPDATE_SUBTYPE_GROUP_IMAGE_CHANGE = "groupImageChange";
    public static final String GROUP_UPDATE_SUBTYPE_GROUPNAMECHANGE = "groupNameChange";
    public static final String SUBTYPE_UPDATE_PRIVACY_SETTINGS_IM_SEEN_STATUS = "imSeen";
    public static final String SUBTYPE_UPDATE_PRIVACY_SETTINGS_PROFILE_PIC = "profilePic";
    public static final String SUBTYPE_UPDATE_PRIVACY_SETTINGS_ONLINE_STATUS_UPDATE = "onlineStatus";
    public static final int MESSAGE_TYPE_TIME_ADJUSTMENT = 21;

    /**
     * MESSAGE_TYPE_SEND_MESSAGE and MESSAGE_ENTRY_PENDING are both 100, so one switch cannot list
     * both as case labels; a duplicate label is a compile error.
     */
    public static final int MESSAGE_TYPE_SEND_MESSAGE = 100;
    public static final int MESSAGE_ENTRY_PENDING = 100;
    public static final int MESSAGE_TYPE_TYPING = 101;
    public static final String WEBRTC_DATA_TYPE_SDP="sdp";
    public static final String WEBRTC_DATA_TYPE_CANDIDATE="candidate";
    public static final String WEBRTC_DATA_TYPE_REMOVED_CANDIDATE="removedCandidates";

    /**
     * Entry statuses are 100, 200, 404 and 3210, not consecutive values.
     */
    public static final  int MESSAGE_ENTRY_SUCCESSFUL=200;
    public static final  int MESSAGE_ENTRY_FAILED=404;
    public static final  int MESSAGE_ENTRY_SEEN=3210;
    public static final int GROUP_RETRANSMISSION_OFFSET=1000;

    public static final  int MESSAGE_TYPE_MESSAGE_DELIVERY_STATUS=102;
    public static final String MESSAGE_STATUS_SUBTYPE_DELIVERED="delivered";
    public static final String MESSAGE_STATUS_SUBTYPE_SEEN="seen";
    public static final int MESSAGE_REQUEST_TYPE_E2E_MESSAGE_SEEN =1;
    public static final int MESSAGE_TYPE_PENDING_DELIVERY_STATUS = 107;
    /**
     * "deleteMessage" is a prefix of "deleteMessageForAll" and "deleteMessageThread", so these
     * subtypes must be compared as whole strings.
     */
    public static final String MESSAGE_DELETE_FOR_ALL="deleteMessageForAll";
    public static final String MESSAGE_DELETE_LOCAL="deleteMessage";
    public static final String MESSAGE_DELETE_THREAD="deleteMessageThread";
    public static final String MESSAGE_DELETE_THREAD_ALL="clearAllMessageThreads";

    /**
     * The history and pending fetch codes are 103, 105 and 106, while 104, declared below, is the
     * delete code.
     */
    public static final  int MESSAGE_TYPE_FETCH_IM_HISTORY=103;
    public static final  int MESSAGE_TYPE_FETCH_BROADCAST_HISTORY=105;
    public static final  int MESSAGE_TYPE_FETCH_PENDING_MESSAGES=106;
    public static final  int MESSAGE_TYPE_DELETE_MESSAGE=104;

    /**
     * A consecutive block from 5001 to 5008 that overlaps no other code declared here.
     */
    public static final int SINGLE_MESSAGE_PLAIN = 5001;
    public static final int SINGLE_MESSAGE_QUOTE = 5002;
    public static final int SINGLE_MESSAGE_FILE = 5003;
    public static final int SINGLE_MESSAGE_FILE_QUOTE = 5004;
    public static final int SINGLE_MESSAGE_SENDER_KEY = 5005;
    public static final int SINGLE_MESSAGE_RESTORE_REQUEST = 5006;
    public static final int SINGLE_MESSAGE_RESTORE = 5007;
    public static final int SINGLE_MESSAGE_CONCURRENT = 5008;

    /**
     * Each constant stores its int explicitly, so reordering the constants changes ordinal() but
     * not getValue(); Failure stays 0 and Success stays 1.
     */
    public enum DeliveryMessage {

        Failure(0, "fl"),
        Success(1, "sc");

        private final int value;
        private final String text;

        DeliveryMessage(int value, String text) {

            this.value = value;
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * OPEN is 1 in both GroupTypes and Status, but CLOSE is 2 here and 0 in Status, so the two
     * sets cannot stand in for each other.
     */
    public interface GroupTypes {

        public static final int OPEN = 1;
        public static final int CLOSE = 2;
        public static final int BROADCAST = 3;
    }

    public interface Status {

        public static final int OPEN = 1;
        public static final int CLOSE = 0;
    }

    /**
     * AVAILABLE is 0, so an int field left at Java's default value reads as AVAILABLE.
     */
    public interface Availability {

        public static final int AVAILABLE = 0;
        public static final int AWAY = 1;
        public static final int BUSY = 2;
        public static final int INVISIBLE = 3;
        public static final int DO_NOT_DISTURB = 4;
        public static final int SLEEP = 5;
        public static final int VOICEMAIL = 6;
    }

    /**
     * TextUtils.isEmpty is true only for null or a zero-length string, so both return Online's
     * value without a lookup. Whitespace such as " " is not trimmed and still goes to
     * PresenceState.getState, which decides how unknown text is handled.
     */
    public static int getAvailabilityFromOnlineStatus(String onlineStatus) {
        if (TextUtils.isEmpty(onlineStatus))
            return PresenceState.Online.getValue();
        return PresenceState.getState(onlineStatus).getValue();
    }

    /**
     * No guard here, unlike the reverse converter: every int, in range or not, goes straight to
     * PresenceState.getState, and whatever that returns supplies the text.
     */
    public static String getOnlineStatusFromAvailability(int availability) {
        return PresenceState.getState(availability).getText();
    }

    /**
     * The E2E codes run from 51 to 65, then 67 and 71, and are not declared in numeric order (52
     * follows 53), so check every one before picking a new number.
     */
    public static final int MESSAGE_TYPE_E2E_SIGNUP=51;
    public static final int MESSAGE_TYPE_SEND_E2E_MESSAGE=53;
    public static final int MESSAGE_TYPE_E2E_CREATE_SESSION=52;
    public static final int MESSAGE_TYPE_E2E_CREATE_GROUP=54;
    public static final int MESSAGE_TYPE_E2E_NOTIFY=55;
    public static final int MESSAGE_TYPE_E2E_LOGIN=56;
    public static final int MESSAGE_TYPE_E2E_SESSION_CREATION_RESPONSE_ACK=57;

    public static final int MESSAGE_TYPE_E2E_GROUP_MESSAGE=58;
    public static final int MESSAGE_TYPE_E2E_GROUP_LIST=59;
    public static final int MESSAGE_TYPE_E2E_SENDER_KEY_RE_DISTRIBUTION_REQUEST=60;
    public static final int MESSAGE_TYPE_E2E_GROUP_MODIFICATION=61;
    public static final int MESSAGE_TYPE_E2E_MESSAGE_UPDATE=62;
    public static final int MESSAGE_TYPE_E2E_DELETE_DEVICE=63;
    public static final int MESSAGE_TYPE_E2E_NEW_OTPK_REQUEST=64;
    public static final int E2E_FETCH_GROUP_DETAILS=65;
    public static final int E2E_PENDING_MESSAGES = 67;
    public static final int MESSAGE_TYPE_E2E_GROUP_SENDER_KEY=71;


}
