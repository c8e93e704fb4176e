/*
 * Collects public static constants for the websocket package, nearly all short strings plus one
 * int, with no methods and no state. Each value is matched as an exact, case-sensitive string, so
 * changing one changes every comparison made against it. Two constants with the same value cannot
 * be told apart by equality. Many values share a leading part with another value, so only a
 * whole-string comparison separates them.
 */
package com.elvalio.itelmobiledialer.websocket;

public class MessageAttributes {
    /**
     * The timestamp keys "ots", "ts", "svts", "fromts", "tots", "bts" and "fts" differ only by a
     * prefix; each is a separate string, so using the wrong one reads a different field.
     */
    public static final String PARAM_ORIGINAL_TIMESTAMP = "ots";
    public static final String PARAM_TO_USER = "to";
    public static final String PARAM_TIMESTAMP = "ts";
    public static final String PARAM_SERVER_TIMESTAMP = "svts";
    public static final String PARAM_FROM_TIMESTAMP = "fromts";
    public static final String PARAM_TO_TIMESTAMP = "tots";
    public static final String PARAM_SUB_TYPE = "sub";
    /**
     * "sts" is not the same key as PARAM_MSG_STATUS, whose value is the full word "status", or
     * PARAM_PRIVACY_STATUS, "ensts", which ends in the same three letters.
     */
    public static final String PARAM_STATUS = "sts";
    public static final String PARAM_MESSAGE_ID = "msgId";
    public static final String PARAM_FILE_PATH = "filePath";
    public static final String PARAM_LIVE = "live";
    public static final String PARAM_LIVE_RUNNING = "liveRunning";
    public static final String PARAM_MULTICAST_GID = "mgid";
    public static final String PARAM_FILE_RAW = "raw";
    public static final String PARAM_BURN_TIMESTAMP = "bts";
    public static final String PARAM_LOCAL_FILE_PATH = "localFilePath";
    public static final String PARAM_OG_FILENAME = "originalFileName";
    public static final String PARAM_DURATION = "dur";
    /**
     * The value is "length" and not a "size" spelling, so trace uses of this key by its value
     * rather than by its name.
     */
    public static final String PARAM_FILE_SIZE = "length";
    public static final String PARAM_FILE_PROGRESS = "progress";
    public static final String PARAM_CAPTION = "caption";
    /**
     * "msTime" and "mdTime" differ in one letter, which is easy to misread when editing either
     * key.
     */
    public static final String PARAM_E2E_MESSAGE_SEEN_TIME ="msTime";
    public static final String PARAM_E2E_MESSAGE_DELIVERY_TIME ="mdTime";
    public static final String PARAM_MESSAGES = "messages";
    public static final String PARAM_FROM = "from";
    public static final String PARAM_MESSAGE_DATA = "msgData";
    /**
     * "qcid_data" begins with PARAM_QUOTE_MESSAGE_ID's value "qcid", so a startsWith test on
     * "qcid" would match both keys.
     */
    public static final String PARAM_QUOTE_MESSAGE_DATA = "qcid_data";
    public static final String PARAM_QUOTE_FROM_USER = "quoteFromUser";
    public static final String PARAM_E2E = "e2e";
    public static final String PARAM_E2E_GROUP_MESSAGE = "e2eGroupMessage";
    public static final String PARAM_FILE_STATUS = "fileStatus";
    public static final String PARAM_SERVER_FILE_PATH = "serverFilePath";
    public static final String PARAM_INI_VECTOR = "initializeVector";
    public static final String PARAM_ENCRYPTION_KEY = "encryptionKey";
    public static final String PARAM_BLOCK = "block";
    public static final String PARAM_FUTURE_TOTAL = "futureTotal";
    public static final String PARAM_UNREADCOUNT = "unReadCount";
    public static final String PARAM_READ_TIME = "readTime";
    public static final String PARAM_VIDEO_STATUS = "video";
    public static final String PARAM_MICROPHONE_STATUS = "mic";
    public static final String PARAM_USERNAME = "uid";
    public static final String PARAM_EVENT_TYPES = "evType";
    /**
     * The value mixes case as "dsTatus"; it is case-sensitive and must be spelled exactly like
     * this to match.
     */
    public static final String PARAM_DELIVERY_STATUs = "dsTatus";
    public static final String PARAM_DELIVERY_TIME = "deliveryTime";
    public static final String PARAM_QUOTE_MESSAGE_ID = "qcid";
    /**
     * "ecnt" and PARAM_MESSAGE_EDIT_COUNT_EXPANDED's "editCount" are two distinct keys for an edit
     * count; neither one matches the other.
     */
    public static final String PARAM_MESSAGE_EDIT_COUNT = "ecnt";
    /**
     * The only int in this class; it is negative, so it never equals any count of zero or more.
     */
    public static final int PLACE_HOLDER_EDITCOUNT = -3210;
    public static final String MESSAGE_TYPE_EVENT = "event";
    public static final String PARAM_MESSAGE_EDIT_COUNT_EXPANDED = "editCount";
    public static final String PARAM_BODY = "body";
    public static final String PARAM_TEXT = "text";
    public static final String PARAM_MSG = "msg";
    /**
     * "groupID" is a different key from PARAM_GROUPID's "gid"; the two never match each other.
     */
    public static final String PARAM_GROUPID_EXPANDED = "groupID";
    /**
     * The call id appears under three keys: "cid" here, PARAM_CALL_UPDATE_CALL_ID's "callId" and
     * PARAM_CALLID_FULL's "callID". The last two differ only in the case of the final letter.
     */
    public static final String PARAM_CALLID = "cid";
    public static final String PARAM_2ND_CALLID = "mcid";
    public static final String PARAM_2ND_FROM_TAG = "mftag";
    public static final String PARAM_2ND_USER = "muid";
    public static final String PARAM_MULTICAST = "multicast";
    /**
     * These values use underscores, as do "time_out", "call_cost", "dialed_no" and
     * "live_location", unlike the camelCase keys elsewhere, so the underscore is part of the
     * match.
     */
    public static final String PARAM_START_TIME = "start_time";
    public static final String PARAM_END_TIME = "end_time";
    public static final String PARAM_TIME_OUT = "time_out";
    public static final String PARAM_CALL_UPDATE_AUDIO_VIDEO = "audioVideo";
    public static final String PARAM_CALL_UPDATE_CALL_ID = "callId";
    public static final String PARAM_CALL_UPDATE_CALL_TYPE = "callType";
    public static final String PARAM_CALL_UPDATE_CALL_COST = "call_cost";
    public static final String PARAM_CALL_UPDATE_DIALED_NO = "dialed_no";
    public static final String PARAM_CALL_UPDATE_CONNECT_TIME_STAMP = "connectTimestamp";
    public static final String PARAM_CALL_UPDATE_DURATION = "duration";
    public static final String PARAM_TIME = "time";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_JSON_KEY = "jsonKeyString";
    public static final String PARAM_SHOW_PREVIOUS_HISTORY = "sph";
    public static final String PARAM_PROFILE_PIC = "pp";
    public static final String PARAM_REQUEST_TYPE = "rType";
    public static final String PARAM_SEED = "s";
    public static final String PARAM_VERSION = "v";
    public static final String PARAM_DEVICE_DESC = "dDesc";
    public static final String PARAM_DESTINATION_IMEI = "dImei";
    public static final String PARAM_REGISTRATION_ID = "regid";
    public static final String PARAM_LAST_REG_TIME = "lstregtime";
    public static final String PARAM_EXPIRE = "ex";
    public static final String PARAM_SESSION_COUNT = "ssnCnt";
    public static final String PARAM_DEVICE_ID = "dvID";
    public static final String PARAM_IMEI = "imei";
    /**
     * The hyphenated "message-type" is also the start of MESSAGE_TYPE_USER_DELETE_MESSAGE's value,
     * so a prefix test for this key would match both.
     */
    public static final String MESSAGE_TYPE = "message-type";
    public static final String MESSAGE_TYPE_POLL_MESSAGE = "poll-message";
    public static final String MESSAGE_TYPE_POLL_VOTE = "poll-vote";
    public static final String MESSAGE_TYPE_NUMBER_CHANGE_MESSAGE = "number-change-message";
    public static final String MESSAGE_TYPE_E2E_FILE_MESSAGE="encrypted-file-message";
    public static final String MESSAGE_DATA = "message-data";
    /**
     * "e2eSenderKey" is a prefix of E2E_GROUP_SENDER_KEY_REDIS's "e2eSenderKeyRedis"; only a full
     * comparison separates them.
     */
    public static final String E2E_GROUP_SENDER_KEY= "e2eSenderKey";
    /**
     * Starts with a capital R, unlike most keys here.
     */
    public static final String E2E_KEY_REQUEST_ID="RequestID";
    public static final String E2E_GROUP_SENDER_KEY_REDIS="e2eSenderKeyRedis";
    public static final String MESSAGE_TYPE_SYSTEM_MESSAGE="system-message";
    public static final String MESSAGE_TYPE_SECURE_SESSION_CREATED = "secure-session-created";
    public static final String MESSAGE_TYPE_SECURE_SESSION_DELETED = "secure-session-deleted";
    public static final String MESSAGE_TYPE_REACTION_MESSAGE = "reaction-message";
    public static final String MESSAGE_TYPE_USER_DELETE_MESSAGE ="message-type-user-delete";
    public static final String MESSAGE_TYPE_SECURE_GROUP_SENDER_KEY_DISTRIBUTION_MESSAGE = "secure-group-sender-key-distribution";
    /**
     * MESSAGE_TYPE_LIVE_LOCATION and PARAM_LIVE_LOCATION share the value "live_location", so an
     * equality check cannot tell which constant produced it.
     */
    public static final String MESSAGE_TYPE_LIVE_LOCATION = "live_location";
    public static final String PARAM_LIVE_LOCATION = "live_location";
    public static final String PARAM_LATITUDE = "lat";
    public static final String PARAM_LONGITUDE = "lng";
    /**
     * A fixed literal containing "*"; if it is passed to String.split or replaceAll, the asterisk
     * acts as a regex metacharacter and needs Pattern.quote.
     */
    public static final String MULTICAST_INDICATOR = ":::*:::_multicast=1";
    public static final String CONTENT_TYPE = "content-type";
    public static final String PARAM_RESEND = "rsend";
    public static final String PARAM_BACKUP_TYPE = "bck";
    /**
     * The value is only "json", not a MIME string such as "application/json".
     */
    public static final String CONTENT_TYPE_APPLICATION_JSON = "json";
    public static final String PARAM_CONTENT_JSON = "contentJson";
    /**
     * Capitalised as "Total", so it differs from the lowercase start of "futureTotal".
     */
    public static final String PARAM_TOTAL = "Total";
    public static final String PARAM_NOTIFICATION_TYPE = "notifyType";
    public static final String PARAM_GROUP_CREATOR = "ctor";
    public static final String PARAM_GROUP_CREATION_TIME = "ctime";
    public static final String PARAM_GROUP_TYPE = "gt";
    public static final String PARAM_GROUP_NAME = "gn";
    public static final String PARAM_GROUP_IMAGE = "gi";
    public static final String PARAM_GROUP_LIST_CONTAINER = "gcnt";
    public static final String PARAM_GROUP_LIST_CONTAINER_ENCRYPTED = "egcnt";
    public static final String PARAM_GROUP_MULTIPLE = "groups";
    public static final String PARAM_GROUP_LIST = "gList";
    public static final String PARAM_GROUPID = "gid";
    public static final String PARAM_USER = "user";
    public static final String PARAM_MEMBER = "mem";
    public static final String PARAM_MEMBERS = "mems";
    public static final String PARAM_ADMIN = "ad";
    public static final String PARAM_COMMENT = "comment";
    public static final String PARAM_CONTACT_UPDATED = "contactUp";
    /**
     * "cont" is a prefix of "contactUp", "content" and "contentJson", so a startsWith check on it
     * would match all of them.
     */
    public static final String PARAM_BLOCK_CONTACT_UPDATED = "cont";
    public static final String PARAM_PROFILE_PICTURE_HASH = "phash";
    public static final String PARAM_PROFILE_UPDATED = "pup";
    public static final String PARAM_CALL_UPDATED = "cup";
    /**
     * PARAM_AVAILABILITY_INT's "av" is a prefix of "avs"; the two must be compared whole.
     */
    public static final String PARAM_AVAILABILITY = "avs";
    public static final String PARAM_AVAILABILITY_INT = "av";
    public static final String PARAM_ACTIVE_SESSIONS = "acssnlst";
    public static final String PARAM_IDENTITY_KEY = "idk";
    public static final String PARAM_PRIVATE_KEY = "privK";
    public static final String PARAM_PUBLIC_KEY = "pubK";
    public static final String PARAM_SIGNED_PRE_KEY = "spk";
    public static final String PARAM_BASE_KEY = "bsk";
    /**
     * "otpk" is a prefix of "otpkeys", and PARAM_OTPK_COUNT's "otpc" differs from "otpk" in one
     * letter.
     */
    public static final String PARAM_ONE_TIME_PRE_KEY = "otpk";
    public static final String PARAM_ONE_TIME_PRE_KEYS = "otpkeys";
    public static final String PARAM_OTPK_COUNT = "otpc";
    public static final String PARAM_NONCE = "nonce";
    /**
     * "sessionID" is separate from PARAM_SESSION_ID_E2E's "ssnid", and neither matches "ssnCnt",
     * "ssnlst" or "acssnlst".
     */
    public static final String PARAM_SESSION_ID = "sessionID";
    public static final String PARAM_NUMBER = "no";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_SIGNATURE = "sig";
    /**
     * "recvr" and PARAM_RECEIVER's "rcvr" are one letter apart and easy to swap by mistake.
     */
    public static final String PARAM_RECEIVER_SESSION = "recvr";
    public static final String PARAM_RECEIVER = "rcvr";
    public static final String PARAM_SENDER = "sender";
    public static final String PARAM_PRIVACY_RESTRICTION = "rstct";
    public static final String PARAM_PRIVACY_STATUS = "ensts";
    public static final String PARAM_NOTE = "nt";
    public static final String PARAM_FROM_TAG = "ftag";
    public static final String PARAM_URL = "url";
    public static final String PARAM_BUDDY = "buddy";
    public static final String PARAM_FUTURE_TIMESTAMP = "fts";
    public static final String PARAM_CONTENT = "content";
    public static final String PARAM_CALLERID = "clrid";
    /**
     * The plain word "status" belongs to this constant, while PARAM_STATUS is the shorter "sts".
     */
    public static final String PARAM_MSG_STATUS = "status";
    public static final String PARAM_SEQUENCE = "sq";
    public static final String PARAM_CHANGE_LIST = "clist";
    public static final String PARAM_DELETE_ENCODED = "delenc";
    public static final String PARAM_DELETE_NORMAL = "delnormal";
    public static final String PARAM_ERROR_DESCRIPTION = "desc";
    public static final String PARAM_PASSWORD = "pass";
    public static final String PARAM_NO_TRACE = "ntrc";
    public static final String PARAM_PUSH_URL = "purl";
    /**
     * "dvID" is a prefix of PARAM_DEVICE_IDS's "dvIDs", and "dList" sits beside them as a third
     * device key.
     */
    public static final String PARAM_DEVICE_LIST = "dList";
    public static final String PARAM_SESSION_LIST = "ssnlst";

    public static final String PARAM_SESSION_ID_E2E = "ssnid";
    public static final String PARAM_DEVICE_IDS = "dvIDs";
    public static final String PARAM_CALLS = "calls";
    public static final String PARAM_SESSION_INFO = "seInfo";

    public static final String PARAM_ITELINFO = "itelInfo";
    public static final String PARAM_OLD_PIN = "oldpin";
    public static final String PARAM_NEW_USER_ID = "nuid";
    public static final String PARAM_CALLID_FULL = "callID";

    public static final String PARAM_CALLER_ID_UPDATE = "calleridUp";

    public static final String PARAM_FUTURE_MSG = "futureMsg";
    /**
     * "hold" and PARAM_ON_HOLD's "onHold" are distinct keys; neither matches the other.
     */
    public static final String PARAM_HOLD_STATUS = "hold";
    /**
     * "wbRtcMsgType" begins with PARAM_WEBRTC_MSG's value "wbRtcMsg", so a prefix test cannot
     * separate them.
     */
    public static final String PARAM_WEBRTC_MSG_TYPE="wbRtcMsgType";
    public static final String PARAM_WEBRTC_MSG="wbRtcMsg";
    public static final String PARAM_IS_CALL_TRANSFER="isCallTrans";

    public static final String PARAM_SEND_IN_FUTURE_TIME="sendFutureTime";
    public static final String PARAM_IS_SENDER_KEY="isSenderKey";
    public static final String PARAM_CONCURRENT_MESSAGE = "concLoc";
    public static final String PARAM_ON_HOLD = "onHold";
}
