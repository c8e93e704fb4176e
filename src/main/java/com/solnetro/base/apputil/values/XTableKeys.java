/*
 * Column key strings that repeat most of those in DatabaseConstants, plus some of its own, such as
 * location, delivery time and office fields. They are static final Strings, so callers inline
 * them. Most match DatabaseConstants exactly, but a few do not: KEY_SEEN_TIME is "seen_time" here
 * against "seentime" there, and KEY_CREATOR is "creatorsNumber" against "creatorNumber". Code that
 * mixes the two classes for one column can therefore name different columns.
 */
package com.solnetro.base.apputil.values;

public class XTableKeys {

    public static final String KEY_GROUP_NAME = "groupname";
    public static final String KEY_GROUP_ID="groupid";
    public static final String KEY_IS_DECRYPTED ="is_decrypted" ;
    public static final String KEY_CALL_TYPE = "call_type";
    public static final String KEY_CALL_RATE = "call_rate";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_TYPE = "type";
    public static final String KEY_TOP_UP_ID = "topupid";
    public static final String KEY_TIME = "date";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_CALLER_ID = "callerid";
    public static final String KEY_QUERY_ID = "query_id";
    public static final String KEY_ID = "_id";
    public static final String KEY_OCID = "ocid";
    public static final String KEY_NUMBER = "number";
    /**
     * Holds the same "callerid" string as KEY_CALLER_ID, so both constants name one column.
     */
    public static final String KEY_MESSAGE_CALL_ID = "callerid";
    public static final String KEY_MESSAGE_CONTENT = "messagecontent";
    public static final String KEY_MESSAGE_TYPE = "messagetype";
    public static final String KEY_MESSAGE_DELIVERY_STATUS = "deliverystatus";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_NAME = "name";
    public static final String KEY_PHOTO_URI = "photo_uri";
    public static final String KEY_PHONE_LOOKUP = "lookup_key";
    public static final String KEY_RECV_TIME = "received";
    /**
     * Differs from DatabaseConstants.KEY_SEEN_TIME ("seentime"), so the two name different
     * columns.
     */
    public static final String KEY_SEEN_TIME = "seen_time";
    /**
     * Distinct from KEY_RECV_TIME, which is "received", so the two keys address separate columns.
     */
    public static final String KEY_RECEIVE_TIME_CONFIDE = "received_time";
    public static final String KEY_STATUS = "status";
    public static final String KEY_PRESENCE_STATE = "presencestate";
    public static final String KEY_PRESENCE_NOTE = "presencenote";
    public static final String KEY_FILE_PATH = "filepath";
    public static final String KEY_RECORDED_FILE_PATH = "record_file_path";
    public static final String KEY_CURRENCY_CODE = "currency_code";
    public static final String KEY_ACTUAL_PIN = "actual_pin";
    public static final String KEY_BROADCAST_ID = "broadcast_id";
    public static final String KEY_SUBSCRIBER_IMAGE = "subscriberimagehash";
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    public static final String KEY_DESIGNATION = "designation";
    public static final String KEY_TRANSACTION_ID = "transaction_id";
    /**
     * Differs from DatabaseConstants.KEY_CREATOR ("creatorNumber") by one letter, so the two name
     * different columns.
     */
    public static final String KEY_CREATOR = "creatorsNumber";
    public static final String KEY_FUTURE_SEND_TIME = "futuresendtime";
    public static final String KEY_EDIT_COUNT = "editcount";
    public static final String KEY_IS_FAVOURITE = "is_favourite";
    public static final String KEY_IS_CREATOR = "creator";
    public static final String KEY_SERVER_FILE_PATH = "server_file_path";
    public static final String KEY_IS_MEMBER = "member";
    public static final String KEY_IS_VIDEO_CALL = "is_video_call";
    public static final String KEY_IS_ENCRYPTED = "is_encrypted";
    public static final String KEY_IS_CONFIDE = "is_confide";
    public static final String KEY_NOTIFICATION = "notification";
    public static final String KEY_PROCESSED_NUMBER = "processed_number";
    public static final String KEY_SUBSCRIBED_NUMBER = "subscribed_number";
    public static final String KEY_SUBSCRIPTION_STATE = "subscriptionstate";
    public static final String KEY_PAYMENT_METHOD = "payment_method";
    public static final String KEY_CONTACT_ID = "contact_id";
    public static final String KEY_REFUND_TEXT = "refund_text";
    public static final String KEY_LAST_ONLINE_TIME = "last_online_time";
    public static final String KEY_DELIVERY_TIME = "delivery_time";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_LOCATION_REQUEST_EXPIRE_TIME = "location_request_expire_time";
    /**
     * The column is just "time", unlike the other time keys, which carry a prefix.
     */
    public static final String KEY_MESSAGE_HISTORY_TIME = "time";
    /**
     * Written in camel case, unlike most keys here; the case must match wherever the column is
     * named.
     */
    public static final String KEY_ELIGIBLE_COUNT = "eligibleCount";

    public static final String KEY_GROUP_TYPE = "group_type";
    public static final String KEY_MIME_TYPE = "mime_type";

    public static final String KEY_OFFICE_NAME = "office_name";
    public static final String KEY_OFFICER_ID = "officer_id";


}
