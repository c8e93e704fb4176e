/*
 * Collects the names that the app's local database code shares: table names, column keys, one SQL
 * filter fragment, content URIs, and the database file name and version. Fields of an interface
 * are implicitly public, static and final. The String and int fields are compile-time constants,
 * so callers inline their values and must be recompiled when one changes. The Uri fields copy
 * those in DatabaseUris, so reading one runs that class's static setup, which needs the
 * application context to exist first.
 */
package com.solnetro.base.apputil.values;

import android.net.Uri;

public interface DatabaseConstants {

    /**
     * Table names; each string is the literal name used in queries, so renaming one points the
     * code at a different table.
     */
    String MESSAGE_TABLE = "messages";
    String SUBSCRIBER_TABLE = "subscriber";
    String SUBSCRIBED_PACKAGES_TABLE = "subscribed_packages";
    String MESSAGE_STATUS_TABLE = "message_status_table";
    String MESSAGE_HISTORY_TIME_TABLE = "message_history_time_table";
    String CONTACTS_TABLE = "contacts";
    String CONTACTS_TABLE_TEMP = "contacts_temp";
    String CALL_RATE_TABLE = "rate_table";
    String GROUP_TABLE = "group_table";
    String DID_TABLE = "did_table";
    String LOCATION_REQUEST_TABLE = "location_request_table";

    String TOP_UP_LOG_TABLE = "topuplog";
    String RECHARGE_TABLE = "recharge_table";

    String MULTIPART_MESSAGE_TABLE = "multipartmessages";
    /**
     * Holds the same string as MESSAGE_TABLE, so group and one-to-one messages address a single
     * table.
     */
    String GROUP_MESSAGE_TABLE = "messages";
    String GROUP_MESSAGE_ELIGIBLE_TABLE = "group_message_eligible_table";


    /**
     * Column keys start here; the string, not the Java name, is what reaches the database.
     */
    String KEY_AMOUNT = "amount";
    String KEY_BROADCAST_ID = "broadcast_id";
    String KEY_CALL_TYPE = "call_type";
    String KEY_IS_VIDEO_CALL = "is_video_call";
    String KEY_CALLER_ID = "callerid";
    String KEY_CONTENT = "content";
    String KEY_PRESENCE_STATE = "presencestate";
    String KEY_CALL_RATE = "call_rate";
    String KEY_PRESENCE_NOTE = "presencenote";
    String KEY_TYPE = "type";
    String KEY_TIME = "date";
    String KEY_DURATION = "duration";
    String KEY_GROUP_ID = "groupid";
    String KEY_GROUP_TYPE = "group_type";
    String KEY_QCID = "qcid";
    String KEY_TOP_UP_ID = "topupid";
    /**
     * Serves as the row id column for tables that use this key.
     */
    String KEY_ID = "_id";
    String KEY_OCID = "ocid";
    String KEY_MESSAGE_TYPE = "messagetype";
    String KEY_NUMBER = "number";
    String KEY_IS_DECRYPTED = "is_decrypted";
    String KEY_NAME = "name";
    String KEY_STATUS = "status";
    String KEY_SERVER_FILE_PATH = "server_file_path";
    String KEY_RECORDED_FILE_PATH = "record_file_path";
    String KEY_ORIGINAL_FILE_PATH = "original_file_path";

    String KEY_FILE_PATH = "filepath";
    String KEY_IS_EMO_ONLY = "is_emo_only";


    String KEY_MESSAGE_DELIVERY_STATUS = "deliverystatus";
    String KEY_RECV_TIME = "received";
    String KEY_QUERY_ID = "query_id";
    String KEY_SEEN_TIME = "seentime";
    String KEY_MESSAGE_CONTENT = "messagecontent";
    String KEY_IS_ENCRYPTED = "is_encrypted";
    /**
     * Holds the same "callerid" string as KEY_CALLER_ID, so both constants name one column.
     */
    String KEY_MESSAGE_CALL_ID = "callerid";

    String KEY_NOTIFICATION = "notification";
    String KEY_GROUP_NAME = "groupname";
    String KEY_CREATOR = "creatorNumber";
    String KEY_IS_MEMBER = "member";
    String KEY_IS_CREATOR = "creator";
    String KEY_EDIT_COUNT = "editcount";

    String KEY_PHOTO_URI = "photo_uri";
    String KEY_PHONE_LOOKUP = "lookup_key";
    String KEY_TRANSACTION_ID = "transaction_id";
    String KEY_IS_FAVOURITE = "is_favourite";
    String KEY_IS_CONFIDE = "is_confide";
    String KEY_IS_ENCRYPTED_GROUP = "is_encrypted_group";
    String KEY_THREAD_ID = "key_thread_id";

    String KEY_PROCESSED_NUMBER = "processed_number";
    String KEY_BURN_TIME = "burn_time";
    String KEY_CURRENCY_CODE = "currency_code";
    String KEY_COUNTRY = "country";
    String KEY_SUBSCRIBED_NUMBER = "subscribed_number";
    String KEY_OPERATOR = "operator";
    String KEY_PAYMENT_METHOD = "payment_method";
    String KEY_SUBSCRIPTION_STATE = "subscriptionstate";
    String KEY_SUBSCRIBER_IMAGE = "subscriberimagehash";
    /**
     * Holds the same "query_id" string as KEY_QUERY_ID, so both name one column.
     */
    String KEY_SMS_MESSAGE_ID = "query_id";
    String KEY_REFUND_TEXT = "refund_text";
    String KEY_IS_IM_READY_FOR_VIEW = "is_im_ready_for_view";
    /**
     * Begins with AND, so it can only be appended to a where clause that already has a condition,
     * for example "status=1" becomes "status=1 AND is_im_ready_for_view=1". The spaces on both
     * sides keep it from running into the text around it, and the column must stay in step with
     * KEY_IS_IM_READY_FOR_VIEW.
     */
    String READY_CONDITION = " AND is_im_ready_for_view=1 ";
    String KEY_MESSAGE_DISPLAY_TIME = "display_time";
    String KEY_LONG_MESSAGE = "long_message";
    String KEY_TRUE_TIMESTAMP = "true_timestamp";
    String KEY_ENTRY_TYPE = "entry_type";
    String KEY_BUDDY_SEED = "buddy_seed";
    String KEY_BUDDY_PUBLIC_KEY = "buddy_public_key";
    String KEY_SEND_ORIGINAL_TIMESTAMP_FLAG = "send_original_timestamp_flag";

    String KEY_BURN_TIMER_INDEX = "burn_timer_index";
    String KEY_BURN_ENTRY_TIME = "burn_entry_time";

    String KEY_GROUP_PRIVATE_KEY = "group_private_key";
    /**
     * Retry bookkeeping columns. FILE__RETRY_MESSAGE_TYPE is "message_type", a different column
     * from KEY_MESSAGE_TYPE, which is "messagetype".
     */
    String FILE_RETRY_ATTEMPT_COUNT = "retry_count";
    String FILE_RETRY_EXACT_TIME = "retry_time";
    String FILE_RETRY_DELAY = "retry_time_gap";
    String FILE__RETRY_MESSAGE_TYPE = "message_type";

    String KEY_CONTACT_ID = "contact_id";

    String KEY_FUTURE_SEND_TIME = "futuresendtime";
    String KEY_LAST_ONLINE_TIME = "last_online_time";

    String KEY_MIME_TYPE = "mime_type";
    String KEY_LINK_PREVIEW_INFO = "link_preview_info";

    String KEY_QUOTE_MIME_TYPE = "quote_mime_type";
    String KEY_QUOTE_DATA = "quote_preview_content";
    String KEY_QUOTE_FROM_USER = "quote_from_user";
    String KEY_QUOTE_FILE_PATH = "quote_file_path";


    /**
     * Aliases of the DatabaseUris fields. RATE_URI maps to RATE_TABLE_URI, so these names do not
     * always match the source names.
     */
    Uri CALL_LOG_URI = DatabaseUris.CALL_LOG_URI;
    Uri SUBSCRIBER_URI = DatabaseUris.SUBSCRIBER_URI;
    Uri MESSAGE_URI = DatabaseUris.MESSAGE_URI;
    Uri MESSAGE_HISTORY_URI = DatabaseUris.MESSAGE_HISTORY_URI;
    Uri TOP_UP_LOG_URI = DatabaseUris.TOP_UP_LOG_URI;
    Uri RECHARGE_URI = DatabaseUris.RECHARGE_URI;
    Uri CONTACTS_URI = DatabaseUris.CONTACTS_URI;
    Uri BLOCK_URI = DatabaseUris.BLOCK_URI;
    Uri RATE_URI = DatabaseUris.RATE_TABLE_URI;
    Uri DID_TABLE_URI = DatabaseUris.DID_TABLE_URI;
    Uri BURN_MESSAGE_INFO_URI = DatabaseUris.BURN_MESSAGE_INFO_URI;

    /**
     * Name and version of the local database file. As compile-time constants, callers see a new
     * value only after they are recompiled.
     */
    String DATABASE_NAME = "elvaLioApp.db";
    int DATABASE_VERSION = 1;
}
