/*
 * Collects the app's shared string keys, intent action names, message text markers, request codes
 * and numeric limits in one interface, so that senders and receivers of broadcasts, preference
 * reads and writes, and message parsers all compare against the same literal. Nothing here runs:
 * every field is public static final, and the String and primitive fields set from literals are
 * compile-time constants that the compiler copies into each class that uses them, so changing a
 * value only takes effect in classes recompiled afterwards. Nested interfaces and classes group
 * related keys, and some of them reuse a simple name from the outer interface with a different
 * value, so how a reference is qualified decides which string it gets. A few fields are objects
 * built once when the interface is initialised (a date formatter, an array and a list), and every
 * user shares the same instance.
 */
package com.solnetro.base.apputil.values;

import app.state.AppConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Declares no methods and is used only for its fields. A class can implement it to use these names
 * unqualified, or code can write Constants.NAME; fields of the nested types also need their
 * holder, as in Constants.IMS.GROUP_NAME.
 */
public interface Constants {
    /**
     * Because this is a compile-time constant, the compiler leaves out any if (SHOW_LOG) block
     * when the value is false, and a class compiled earlier keeps the value it was built with
     * until it is recompiled.
     */
    boolean SHOW_LOG = true;
    String tag = "MobileDialer";



    String KEY_PROFILE_INFO_UPDATED = "KEY_PROFILE_INFO_UPDATED";

    String KEY_PROTECTED_APPS_FLAGS = "key_protected_apps_flag";
    String KEY_PROTECTED_ROOT_IS_DESTROYED = "key_protected_is_destroyed";
    /**
     * The two flag values 100 and 101 and the root value 200 are all different, so an equality
     * test on a stored flag matches at most one of them.
     */
    int DEFAULT_FALG_VALUE_ON_DESTROY = 100;
    int DEFAULT_FALG_VALUE_ON_CREATE = 101;
    int KEY_PROTECTED_ROOT_CREATED_VALUE = 200;


    String APPLICATION_THEME_INDEX = "APPLICATION_THEME_INDEX";

    String INTEGRATE_WITH_NATIVE_DIALER = "integrate_with_native_dialer";
    String CHECK_UPDATE_AUTOMATICALLY = "check_update_automatically";
    /**
     * Intent actions are matched by exact, case-sensitive string equality, so a broadcast reaches
     * only receivers registered with the very same string; using this constant on both the sending
     * and the receiving side keeps the two in step.
     */
    String DIALER_INTENT_FILTER = "com.elvalio.itelmobiledialer.dialerguiintent";
    String HOME_INTENT = "home_intent";
    /**
     * Has the same value as PRESENCE_INTENT_FILTER, so a receiver registered for either name also
     * gets broadcasts sent under the other, and the action string alone does not tell them apart.
     */
    String MESSAGE_INTENT_FILTER = "com.elvalio.itelmobiledialer.messageintent";
    /**
     * Same value as SPLASH_INTENT, so the two names are interchangeable wherever the string itself
     * is compared or stored.
     */
    String BASE_ACTIVITY_INTENT = "splash_intent";
    String DIALPAD_INTENT_FILTER = "com.elvalio.dialer.dialpad_intent_filter";

    String CALL_TYPE = "call_type";
    String BROADCAST_MESSAGE_FROM_TAG = "ftag";
    String BROADCAST_MESSAGE_FROM_CALL = "from_call";
    String BROADCAST_MESSAGE_FROM_DIALER = "from_dialer";
    String BROADCAST_MESSAGE_IDENTITY = "identity";

    String BROADCAST_MESSAGE_START_CALL_PAUSE = "start_hold";
    String BROADCAST_MESSAGE_STOP_CALL_PAUSE = "stop_hold";

    String BROADCAST_MESSAGE_PAUSE_CALL = "pause_call";
    String BROADCAST_MESSAGE_REJECT_WHEN_HOLD = "reject_when_hold";

    /**
     * The stored text is broadcast_message_update_name, so any code that matches on the raw
     * string, rather than on this constant, has to use that value.
     */
    String BROADCAST_MESSAGE_CALL_TRANSFER = "broadcast_message_update_name";
    String MUTE_UNMUTE_CHANGE = "mute_unmute_change";

    String BROADCAST_MESSAGE_START_SPEAKER = "start_speaker";
    String BROADCAST_MESSAGE_STOP_SPEAKER = "stop_speaker";
    String BROADCAST_MESSAGE_STOP_DIALOGUE = "stop_dialogue";

    String BROADCAST_MESSAGE_CALLID = "callid";
    String BROADCAST_MESSAGE_NAME = "name";
    String BROADCAST_MESSAGE_NUMBER = "number";
    String BROADCAST_MESSAGE_ACCEPT = "acceptcall";
    /**
     * Same string as EXIT further down, so a comparison against either constant matches both.
     */
    String BROADCAST_MESSAGE_EXIT = "exit";
    String BROADCAST_MESSAGE_START_MUTE = "start_mute";
    String BROADCAST_MESSAGE_STOP_MUTE = "stop_mute";
    String BROADCAST_MESSAGE_START_SOUND = "start_sound";
    String BROADCAST_MESSAGE_STOP_SOUND = "stop_sound";
    String BROADCAST_MESSAGE_CALL_FINISH_REMOVE_VIEW = "call_finish_remove_view";
    /**
     * call_finish is the start of call_finish_conf and of call_finish_remove_view, so a startsWith
     * or contains test on this value also matches those two; only equals keeps the three apart.
     */
    String BROADCAST_MESSAGE_FINISH = "call_finish";
    String BROADCAST_MESSAGE_REJECT = "reject";
    String BROADCAST_MESSAGE_CONFERENCE_STARTED = "conference_started";
    String BROADCAST_MESSAGE_FINISH_GROUP_CALL = "call_finish_conf";
    String BROADCAST_MESSAGE_START_BLUETOOTH = "start_bluetooth";
    String BROADCAST_MESSAGE_STOP_BLUETOOTH = "stop_bluetooth";
    String BROADCAST_MESSAGE_BLUETOOTH_CALL_ACCEPT_REQUEST = "bluetooth_call_accept_reqst";
    String BROADCAST_MESSAGE_UPDATE_LOCATION = "update_location";
    String BROADCAST_MESSAGE_UPDATE_NUMBER = "update_number";
    String BROADCAST_MESSAGE_CALL_CONNECTED_FROM = "callConnectedFrom";
    String BROADCAST_MESSAGE_DISPLAY_PACKAGE_DURING_CALL = "display_package_during_call";
    String BROADCAST_MESSAGE_DISPLAY_RATE_DURING_CALL = "display_rate_during_call";
    String BROADCAST_MESSAGE_P2P_INFO = "p2p_info";
    String BROADCAST_MESSAGE_SEND_DTMF = "send_dtmf";
    String BROADCAST_MESSAGE_VIDEO_CALL_ACCEPTED = "video_accept";


    String BROADCAST_MESSAGE_VIDEO_STATUS = "video_status";
    String BROADCAST_MESSAGE_VIDEO_STATUS_NUMBER = "video_status_number";




    String THEME = "theme";
    String WIFI_ON = "wifion";
    String G_ON = "gon";

    String OPERATOR = "operator";
    String USERNAME = "username";
    String PASSWORD = "password";
    String COUNTRY = "country";
    String DID_NUMBER = "DID_NUMBER";
    String PHONE = "phone";
    String LANGUAGE = "language";
    String FIRST_LAUNCH = "first_launch";
    /**
     * Differs from FIRST_LAUNCH only by its trailing underscore, so the two name separate entries
     * and neither one reads the other's stored value.
     */
    String FIRST_LAUNCH_ = "first_launch_";
    String ID = "id";
    String KEY_NUMBER = "KEY_NUMBER";
    String KEY_ALARM_TIME = "key_alarm_time";

    /**
     * Both include their own equals sign, so a number appended directly forms the pair; for
     * example "w=" followed by 640 gives "w=640".
     */
    String HEIGHT = "h=";
    String WIDTH = "w=";

    String KEY_DONE = "done";
    String KEY_ADDITIONAL_NUMBERS = "additional_to_numbers";
    String IS_ENCRYPTED = "is_encrypted";
    String DURATION = "duration";
    String START_CALL = "startcall";
    String START_SMS = "startsms";
    String COMMAND_FILE_UPLOARD = "fileupload";
    String COMMAND_FILE_UPLOARD_RETRY = "fileuploadretry";
    String COMMAND_FILE_REDOWNLOAD_UPLOADED = "fileredownloaduploaded";
    String START_IMS = "startims";
    String START_PAID_CALL = "startpaidcall";
    String PAYMENT_STRIPE = "payment_stripe";
    String PAYMENT_RESULT = "payment_result";
    String TRANSFER_CALL = "transfercall";
    String SEND_STUN_REQUEST = "sendstunrequest";
    String PIN_CODE_FOR_HIDE_CHAT = "pin_code_for_hide_chat";

    String STOP_SERVICE = "STOP_SERVICE";
    String WSS_STATE_CHANGED = "wss_state_changed";
    String SEND_MANUAL_SUBSCRIPTION = "manual_subscription";

    String SEND_REGISTRATION = "SEND_REGISTRATION";
    String SEND_INTER_TERMINAL_MESSAGE = "sendinterterminalmessage";
    String SEND_PUBLISH = "SEND_PUBLISH";
    String START_GROUP_IMS = "startgroupims";
    String START_RETRY_HANDLER = "start_retry_handler";
    String NETWORK_CHANGED = "network_changed";

    String FIRST_RUN = "FIRST_RUN";

    String EXIT_INTENT_FILTER = "com.elvalio.itelmobiledialer.exitintent";
    String INTENT_FROM_INCALL = "com.elvalio.dialer.broadcastfromcall";
    String SIGNUP_INTENT_FILTER = "com.elvalio.itelmobiledialer.signupintent";
    String DIALER_OPEN = "DIALER_OPEN";
    String RATE_INTENT = "rate_intent";
    String DELETE_ACCOUNT_INTENT_FILTER = "com.elvalio.itelmobiledialer.deleteaccount";
    String DTMF_DELAY = "dtmfdelay";
    String TERMS_AND_CONDITION = "https://www.vendor.example/terms-and-conditions";
    String TERMS_AND_CONDITION_GLOBAL_NUMBER = "https://www.vendor.example/global-number-subscription/terms-and-conditions";
    String HOME_KEY_EXIT = "homekeyexit";
    String INTENT_FROM_DIALER = "com.elvalio.dialer.broadcastfromdialer";
    String INTENT_FROM_DIALER_FOR_VIDEO_CONFERENCE = "com.elvalio.dialer.broadcastfromdialer.video.conference";
    String VOICE_GAIN_VALUE = "voice_gain_value";
    String TOPUP_TYPE = "topup_type";
    String CALL_FORWARDING_QUERY_ACTION = "CALL_FORWARDING_QUERY_ACTION";
    String CALL_FORWARDING_ADD_OR_CHANGE_ACTION = "call_forwarding_add_or_change_request";
    String CALL_FORWARDING_DISABLE_STATUS = "call_forwarding_disable_status";
    String CALL_FORWARDING_DISABLE_ACTION = "call_forwarding_disable_request";
    String CALL_FORWARDING_NUMBER = "call_forwarding_number";
    String CREDIT_CARD_INTENT_FILTER = "credit_card_intent_filter";
    String GPS_INTENT_FILTER = "com.elvalio.itelmobiledialer.gpsintent";
    String DATA_USAGE_SETTINGS_CHANGED_INTENT_FILTER = "com.elvalio.itelmobiledialer.datausageintent";
    String PROGRESS_INTENT_FILTER = "com.elvalio.itelmobiledialer.progressintent";
    String PROGRESS = "PROGRESS";
    String DIRECTORY_SEARCH_INTENT_FILTER = "DIRECTORY_SEARCH_INTENT_FILTER";
    String SIGNAL_INTENT_FILTER = "com.elvalio.itelmobiledialer.signal";
    String X_DATABASE_INTENT_FILTER = "com.elvalio.itelmobiledialer.xdatabase";
    /**
     * display_status is the start of display_status_callid, and display_duration is the start of
     * display_duration_callid, so only exact equality keeps each pair apart.
     */
    String BROADCAST_MESSAGE_DISPLAY_STATUS = "display_status";
    String BROADCAST_MESSAGE_DISPLAY_DURATION = "display_duration";
    String BROADCAST_MESSAGE_DISPLAY_STATUS_CALLID = "display_status_callid";
    String BROADCAST_MESSAGE_DISPLAY_DURATION_CALLID = "display_duration_callid";
    String BROADCAST_MESSAGE_STUN_PROCESSED = "broadcast_message_stun_processed";
    /**
     * Same string as BROADCAST_MESSAGE_EXIT, so the two constants are interchangeable in any
     * comparison.
     */
    String EXIT = "exit";
    String ACCESS = "access";
    String HAS_ACTIVE_CALL = "has_active_call";
    String BROADCAST_MESSAGE_SEND_CANDIDATE_CALLID = "send_candidate_callid";
    String REVE_CALL_ACTION = "com.elvalio.dialer.call_action";
    String REVE_CALL_EXTRA_PACKAGE = "com.elvalio.dialer.call_extra_package";
    String REVE_CALL_EXTRA_CAPTURE = "com.elvalio.dialer.call_extra_capture";


    String KEY_TIME_ADJUSTMENT = "time_adjustment";
    String KEY_TIME_ADJUSTMENT_SERVER = "time_adjustment_server";
    String DATA = "data";
    String FROM = "from";
    String BROADCAST_MESSAGE_NUMBER_DEF = "";
    String BROADCAST_MESSAGE_PAID_CALL = "is_paid_call";

    /**
     * A fixed English literal rather than an Android string resource, so changing the device
     * locale does not change this text.
     */
    String DELETED_MESSAGE_CONTENT = "This message is deleted...";

    String SYSTEM_DEFAULT_SMS_APP_PACKAGE_NAME = "SYSTEM_DEFAULT_SMS_APP_PACKAGE_NAME";


    String BTCL_CALL_FORWARDING_STATUS = "btcl_call_forwarding_status";
    String BTCL_CALL_FORWARDING_CONDITION = "btcl_call_forwarding_condition";


    String DATABASE_CREATED = "DATABASE_CREATED";

    String OP_CODE = "op_code";
    String DID_FOUND_ACTION = "DID_FOUND_ACTION";
    String DID_NOT_FOUND_ACTION = "DID_NOT_FOUND_ACTION";
    String CALL_RECORDING_IMMEDIATE_START_ACTION = "CALL_RECORDING_IMMEDIATE_START_ACTION";
    String CALL_RECORDING_IMMEDIATE_STOP_ACTION = "CALL_RECORDING_IMMEDIATE_STOP_ACTION";

    String USER_READY_FOR_NOTIFICATION = "USER_READY_FOR_NOTIFICATION";

    String REVE_CHAT_ACCOUNT_ID = "YOUR_REVE_CHAT_ACCOUNT_ID";

    String CALL_PROGRESSING_PAGE_FINISH_INTENT = "CALL_PROGRESSING_PAGE_FINISH_INTENT";


    String LAST_CONTACT_SYNC_TIME = "last_contact_sync_time";
    String CONTACT_SEARCH_QUERY_NAME = "CONTACT_SEARCH_QUERY_NAME";
    /**
     * Identical to MESSAGE_INTENT_FILTER, so presence and message broadcasts share one action
     * string.
     */
    String PRESENCE_INTENT_FILTER = "com.elvalio.itelmobiledialer.messageintent";
    String IS_FIRST_TIME_LANGUAGE_SET = "is_first_time_language_set";
    String STATUS_CHANGED_ACTION = "changestatus";

    String PAUSE_REGISTER_UNREGISTER_DIALER = "PAUSE_REGISTER_UNREGISTER_DIALER";
    String RESUME_REGISTER_UNREGISTER_DIALER = "RESUME_REGISTER_UNREGISTER_DIALER";
    String GET_BLOCK_CONTACT_LIST_ACTION = "GET_BLOCK_CONTACT_LIST_ACTION";
    String BLOCK_CONTACT_NUMBER = "BLOCK_CONTACT_NUMBER";
    String UNBLOCK_CONTACT_NUMBER = "UNBLOCK_CONTACT_NUMBER";
    String RELOAD_BLOCKED_CONTACT_DATA = "RELOAD_BLOCKED_CONTACT_DATA";



    String CONTACT_BLOCK_ACTION = "CONTACT_BLOCK_ACTION";
    String CONTACT_UNBLOCK_ACTION = "CONTACT_UNBLOCK_ACTION";
    String RELOAD_CONTACTS = "reload_contacts";

    int REQUEST_GET_SMS_NUMBER = 199;
    String SELECTED_DID_ID = "did_id";


    String BRODCAST_CONTACT_LOADED = "BRODCAST_CONTACT_LOADED";



    String IS_ALL_CALLS_IN_BUBBLETONE_ENABLED = "IS_ALL_CALLS_IN_BUBBLETONE_ENABLED";
    String ALL_CALLS_IN_BUBBLETONE_ENABLED_RESPONSE_RECEIVED_ACTION = "ALL_CALLS_IN_BUBBLETONE_ENABLED_RESPONSE_RECEIVED_ACTION";

    String GET_CONTACT_SEARCH_LIST_ACTION = "GET_CONTACT_SEARCH_LIST_ACTION";
    String START_CALL_THROUGH_ACCESS_NUMBER_CALL = "startCallThroughAccessNumberCall";



    /**
     * Inside this interface CALL_TYPE and IS_VIDEO_CALL are uppercase strings, while the outer
     * constants with the same simple names are lowercase ("call_type", "is_video_call"). A
     * reference written inside Contact therefore gets a different key from one written outside it,
     * and a value stored under one key is not found under the other.
     */
    interface Contact {
        String CONTACT_NAME = "CONTACT_NAME";
        String CONTACT_NUMBER = "CONTACT_NUMBER";
        String CONTACT_IMAGE_PATH = "CONTACT_IMAGE_PATH";
        /**
         * Same value as the outer KEY_NUMBER, so either reference reads and writes the same extra.
         */
        String KEY_NUMBER = "KEY_NUMBER";
         String IS_VIDEO_CALL = "IS_VIDEO_CALL";
        String FROM_MESSAGE_WINDOW = "FROM_MESSAGE_WINDOW";
        String CALL_TYPE = "CALL_TYPE";
        String CALL_TIME = "CALL_TIME";
        String KEY_LOOKUP_KEY = "KEY_LOOKUP_KEY";
        /**
         * A payload is wrapped by placing it between prefix and suffix; with the body x the text
         * is "contact:{{x}}". The outer interface declares CONTACT_MESSAGE_PREFIX and
         * CONTACT_MESSAGE_SUFFIX with the same two values.
         */
        String CONTACT_MESSAGE_PREFIX = "contact:{{";
        String CONTACT_MESSAGE_SUFFIX = "}}";
    }


    String STOP_SIPPROVIDER = "stop_sipprovider";

    String FETCH_BUDDY_INFO = "fetch_buddy_info";
    String RESTART_SIP_PROVIDER = "restart_sip_provider";
    String SWITCH_IP = "switch_ip";
    String SWITCH_PORT = "switch_port";
    String IVR = "ivr";
    String KEY_SEND_WAKEUP_NUMBER = "wakeup";
    String OPCODE_INTENT = "opcode_intent";
    /**
     * Held as a String rather than an int, so code that needs a number has to parse it;
     * Integer.parseInt("3") returns 3.
     */
    String DTMF_DELAY_DEF = "3";
    String DEVICE_ID_INT_KEY = "device_id_int_key";
    String TOPUP_IP = "topupIP";

   String USERNAME_DEF = "";
   String PASSWORD_DEF = "";
    String DID_NUMBER_DEF = "";
    String PHONE_DEF = "";
    String OPERATOR_DEF = "";
    String COUNTRY_DEF = "";
    String SWITCH_IP_DEF = "0.0.0.0";
    String SWITCH_PORT_DEF = "0";
    String TOPUP_PORT = "topupPort";
    String TYPE_INCOMING_DEF = "";
    String TYPE_OUTGOING_DEF = "";
    String IVR_DEF = "";
    String TOPUP_TYPE_DEF = "";
    String OP_CODE_DEF = "";
    /**
     * The three mode numbers are PINLESS 0, PIN_ONLY 1 and PIN_N_PASS 2, declared here out of
     * numeric order; any other int matches none of them.
     */
    int PIN_N_PASS = 2;
    String PIN = "PIN";
   int PINLESS = 0;
   int PIN_ONLY = 1;
    String TEMP_PIN = "TEMP_PIN";

    String LINK = "LINK=";
    String AUTRORUN = "autorun";
    String KEY_UPLOAD_CALL_RECORDS = "automatic_call_to_email_for_all_calls";
    String FIRST_REQUEST_MADE = "first_request_made";

    String KEY_LOCATION_RECEIVER = "KEY_LOCATION_RECEIVER";
    /**
     * These markers use three braces on each side; wrapping the body x gives "sendFILE:{{{x}}}".
     * Both suffixes are the same "}}}", so the end of the payload is found the same way in the
     * plain form and in the sender form.
     */
    String SEND_FILE_PREFIX = "sendFILE:{{{";
    String SEND_FILE_PREFIX_SENDER = "senderSendFILESender:{{{";
    String SEND_FILE_SUFFIX = "}}}";
    String SEND_FILE_SUFFIX_SENDER = "}}}";

    String NATIVE_SMS_DELETE_FAILED_ACTION = "NATIVE_SMS_DELETE_FAILED_ACTION";
    String MULTIPART_FILE_MESSAGE_PREFIX = "p_file";
    String SEPARATOR = ";";

    String USER_HAS_DELETED_PHOTO = "deleted_photo";

    String FROM_ACCOUNT_ACTIVITY = "FROM_ACCOUNT_ACTIVITY";

    String MY_PROFILE_FULL_NAME = "fullname";
    String MY_PROFILE_FIRST_NAME = "firstName";
    String MY_PROFILE_LAST_NAME = "lastName";
    String MY_PROFILE_NAME_INITIAL = "NAME_INITIAL";
    String MY_PROFILE_EMAIL = "emailaddress";
    String MY_PROFILE_EMAIL_ALTERNATIVE = "emailaddress_alternative";
    String MY_PROFILE_LOCATION = "location";
    String MY_PROFILE_GENDER = "gender";
    String MY_PROFILE_DOB = "dateofbirth";
    String MY_PROFILE_DOB_STR = "dateOfbirthStr";
    String MY_PROFILE_PIC_HASH = "mypichash";
    String MY_PROFILE_ADDRESS = "address";
    String MY_PROFILE_CONTACT_NUMBER = "contactNumber";
    String MY_PROFILE_DESIGNATION = "DESIGNATION";
    String MY_PROFILE_NATIONALITY = "nationality";
    String MY_PROFILE_NATIONALITY_ID = "nationalityid";
    String MY_PROFILE_NATIONALITY_ID_BACK_IMAGE = "nationalityidbackimage";
    String MY_PROFILE_NATIONALITY_ID_IMAGE = "nationalityidimage";
    String MY_PROFILE_STATE = "state";
    String REFERRAL_SENDER = "referral_sender";
    String REFERRAL_ID = "referral_id";
    String REFERRAL_BENEFIT = "referral_benefit";



    String LOGIN_REQUEST = "login_request";
    String EMAIL_TO_VERIFY = "EMAIL_TO_VERIFY";
    int REGISTRATION_VERIFICATION_REQUEST = 101;

    String MY_PROFILE_EMAIL_ALTERNATIVE_VERIFICATION_STATUS = "emailaddress_alternative_status";
    String MY_PROFILE_EMAIL_VERIFICATION_STATUS = "emailaddress_status";
    String LAST_LATITUDE = "last_latitude";
    String LAST_LONGITUDE = "last_longitude";
    String CLIENT_SIGNUP_STATUS = "client_signup_status";
    /**
     * 100 is also Camera.REQUEST_CODE_CAPTURE_IMAGE, so if one activity starts both requests for a
     * result, the request code alone cannot tell the two results apart.
     */
    int SIGNUP_REQUEST = 100;

    String GENERIC_HISTORY_RECEIVED_ACTION = "GENERIC_HISTORY_RECEIVED_ACTION";
    String INITIATE_IM_MAIN_HISTORY_REQUEST_ACTION = "INITIATE_IM_MAIN_HISTORY_REQUEST_ACTION";

    String SEND_IM_MAIN_HISTORY_REQUEST_ACTION = "SEND_IM_MAIN_HISTORY_REQUEST_ACTION";
    String SEND_IM_USER_HISTORY_REQUEST_ACTION = "SEND_IM_USER_HISTORY_REQUEST_ACTION";
    String SEND_IM_USER_HISTORY_SYNCE_REQUEST_ACTION = "SEND_IM_USER_HISTORY_SYNC_REQUEST_ACTION";
    String MAIN_HISTORY_REQUEST_END_TIME = "MAIN_HISTORY_END_TIME";
    String MAIN_HISTORY_OLDEST_TIMESTAMP = "MAIN_HISTORY_OLDEST_TIMESTAMP";
    String USER_HISTORY_REQUEST_END_TIME = "USER_HISTORY_REQUEST_END_TIME";
    String USER_HISTORY_OLDEST_TIMESTAMP = "USER_HISTORY_OLDEST_TIMESTAMP";
    String REQUEST_CODE_FOR_SALAM_NUMBER = "REQUEST_CODE_FOR_SALAM_NUMBER";
    String SALAM_NUMBER = "SALAM_NUMBER";
    String IS_SALAM_NUMBER_ACTIVATED = "IS_SALAM_NUMBER_ACTIVATED";
    /**
     * Same value as BASE_ACTIVITY_INTENT.
     */
    String SPLASH_INTENT = "splash_intent";
    String GCM_REGISTRATION_ID = "gcm_registration_id";


    String MY_PROFILE_PHONE_NUMBER = "phone_number";
    String MY_PROFILE_PHONE_NUMBER_VERIFICATION_STATUS = "phone_number_status";

    String HMS_REGISTRATION_ID = "hms_registration_id";
    String HMS_REGISTRATION_TYPE= "hms_registration_type";


    String FULL_APP_CALL_SOUND = "show_call_notification";
    /**
     * Same string as SHOW_NOTIFICATION, so both names read and write one preference entry.
     */
    String FULL_APP_SHOW_NOTIFICATION = "SHOW_NOTIFICATION";
    String GOOGLE_ACCOUNT_EMAIL_ADDRESS = "GOOGLE_ACCOUNT_EMAIL_ADDRESS";

    String KEY_IS_FIRST_RUN_PROTECTED_FLAG = "key_is_first_run_protected";
    String GOOGLE_DRIVE_BACKUP_ERROR_DEF = "on_error";

    String RECORDING_OF_ALL_CALLS = "recording_of_all_calls";

    String DID_FORWARD_SUCCESS_FAILURE = "DID_FORWARD_SUCCESS_FAILURE";
    String DID_FORWARD_SHOW_CONFIRM_BUTTON = "DID_FORWARD_SHOW_CONFIRM_BUTTON";
    String PHONE_OR_EMAIL_VERIFICATION_NONCE = "PHONE_OR_EMAIL_VERIFICATION_NONCE";
    String PHONE_OR_EMAIL_VERIFICATION_REQUEST_TYPE = "PHONE_OR_EMAIL_VERIFICATION_REQUEST_TYPE";
    String GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG = "GOOGLE_DRIVE_AUTO_BACKUP_PREODIC_WORK_TAG";
    String GOOGLE_DRIVE_BACKUP_ERROR = "google_drive_backup_log";

    String KEY_CALL_RECORD_GOOGLE_DRIVE_RESOURCE_ID = "KEY_CALL_RECORD_GOOGLE_DRIVE_RESOURCE_ID";
    String KEY_GOOGLE_ACCOUNT_LINKED_FAILED_ONCE = "KEY_GOOGLE_ACCOUNT_LINKED_FAILED_ONCE";

    String KEY_RECORDER_FILE = "KEY_RECORDER_FILE";
    String KEY_RECORDER_FILE_PATH = "KEY_RECORDER_FILE_PATH";
    String VISUALIZATION_OF_VOICE_MESSAGES = "VISUALIZATION_OF_VOICE_MESSAGES";
    String VISUALIZATION_OF_BURNING_MESSAGES = "visualization_of_burning_messages";
    String VISUALIZATION_OF_INCOMING_MESSAGES = "visualization_of_incoming_messages";

    String KEY_SELECTED_MESSAGES = "KEY_SELECTED_MESSAGES";
    String KEY_IS_GROUP = "isGroup";
    String KEY_MESSAGE_SECURITY_MODE = "KEY_MESSAGE_SECURITY_MODE";
    String KEY_IS_GROUP_CHAT = "KEY_IS_GROUP_CHAT";
    String KEY_GROUP_ID = "KEY_GROUP_ID";
    /**
     * Contains square brackets, which form a character class in a regular expression; contains and
     * startsWith treat the text literally, but String.split, replaceAll or matches would need
     * Pattern.quote to match it as written.
     */
    String FILE_MESSAGE_PREFIX = "[file]:";
    String FORWARD_FILE_SUFFIX = "FORWARD";

    String MULTIPART_INDICATOR = "{{text/plain}},zipped{{true}}";
    String MSG_TIMESTAMP_SEPERATOR_IN_MULTIPART_INDICATOR = "MTSIMI";
    String CID_AND_FALSE_MULTIPART_CID_INDICATOR = "aYWtSeBeHtToNsIhT";
    String HISTORY_FETCH_COMPLETE = "history_fetch_complete";

    String DID_FORWARD_CALL_RUNNABLE = "didForwardCallRunnable";

   String SEND_UNREGISTER = "send_unregister";


    String RESUME_OR_RESTART_REGISTRATION = "resumeOrRestartRegistration";


    String VIDEO_QUALITY = "VIDEO_QUALITY";
    int VIDEO_QUALITY_DEF = 2;
    String DEFAULT_CAMERA_FOR_VIDEO_CALL = "default_camera_for_video_call";
    String VIDEO_CODEC = "videocodec";
    String VIDEO_CODEC_LIBRARY_ANDROID_MEDIACODEC = "video_codec_library_android_mediacodec";
    String VIDEO_CODEC_LIBRARY_FFMPEG = "video_codec_library_ffmpeg";
    String VIDEO_CODEC_LIBRARY_UNDEFINED = "video_codec_library_undefined";
    String VIDEO_SELECTED_CODEC_LIBRARY_FOR_NEXT_RUN_FOR_H264 = "video_selected_codec_for_next_run_for_h264";
    String VIDEO_SELECTED_CODEC_LIBRARY_FOR_NEXT_RUN_FOR_H263 = "video_selected_codec_for_next_run_for_h263";
    String VIDEO_AVAILABLE_MEDIACODEC_H263_ENCODER_NAME = "video_available_mediacodec_h263_encoder_name";
    String VIDEO_AVAILABLE_MEDIACODEC_H263_DECODER = "video_available_mediacodec_h263_decoder";
    String VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H263 = "video_available_mediacodec_colorformat_for_h263";
    String VIDEO_AVAILABLE_MEDIACODEC_H264_ENCODER_NAME = "video_available_mediacodec_h264_encoder_name";
    String VIDEO_AVAILABLE_MEDIACODEC_H264_DECODER ="video_available_mediacodec_h264_decoder" ;
    String VIDEO_AVAILABLE_MEDIACODEC_COLORFORMAT_FOR_H264 = "video_available_mediacodec_colorformat_for_h264";
    String INTENT_RESIZE_VIDEO_PLAYER = "resize_video_player";
    String INTENT_OPEN_MEDIA_CODEC_DECODER = "open_media_codec_decoder";

    /**
     * A shared, mutable array: its four entries sit at indexes 0 to 3, with HD first and Low last,
     * and an element assigned through this field changes what every reader sees. An index outside
     * 0..3 throws ArrayIndexOutOfBoundsException.
     */
    String[] VIDEO_QUALITIES = {"HD","High","Medium","Low"};
    String INTENT_OPEN_FFMPEG_DECODER = "open_ffmpeg_decoder";
    String INTENT_OPEN_FFMPEG_ENCODER = "open_ffmpeg_encoder";
    String SEND_WS_MESSAGE = "apprtc.SEND_WS_MESSAGE";
    String EXTRA_WS_MESSAGE = "apprtc.WS_MESSAGE";
    String INTENT_FROM_WS_VIDEO = "INTENT_FROM_WS_VIDEO";

    String INTENT_KILL_VIDEO_ACTIVITY = "kill_video_activity";
     String INTENT_VIDEO_CRASHED_BROADCAST_MESSAGE = "video_crashed";

    String IS_NID_VERIFIED = "isNIDVerified";
    String NID_APPLICANT_FATHER_NAME = "nid_applicant_father_name";
    String NID_APPLICANT_MOTHER_NAME = "nid_applicant_mother_name";
    String NID_APPLICANT_NAME = "nid_applicant_name";
    String NID_APPLICANT_NAME_BANGLA = "nid_applicant_name_bangla";
    String NID_DIGITS = "nid_digits";
    String NID_DOB = "nid_dob";
    String NID_PERMANENT_ADDRESS = "nid_permanent_address";

    String IS_READY_TO_CREATE_DB = "isReadyToCreateDB";
    String IS_PROFILE_UPDATED = "is_profile_updated";

    String USER_COUNTRY_CODE = "user_country_code";
    String USER_COUNTRY_CODE_DEF = "";

    /**
     * Classes nested in an interface are implicitly public and static, so these holders are
     * reached as Constants.Profile.IS_FOR_EDIT without creating any instance.
     */
    class Profile {
       public static final String IS_FOR_EDIT = "IS_FOR_EDIT";
    }

    class Display {
      public static final String KEY_DISPLAY_WIDTH = "KEY_DISPLAY_WIDTH";
      public static final String KEY_DISPLAY_HEIGHT = "KEY_DISPLAY_HEIGHT";
    }

    class SignUp {
       public static final String KEY_ACCEPT_TERMS_AND_CONDITION = "KEY_ACCEPT_TERMS_AND_CONDITION";
       public static final String KEY_FIRST_TIME_SIGN_UP_FLAG = "KEY_FIRST_TIME_SIGN_UP_FLAG";
    }

    class Location {
        public static final String LOCATION_REQUEST_PREFIX = "askLocation:{{{";
        public static final String LOCATION_REQUEST_SUFFIX = "}}}";
        /**
         * The prefix, suffix and separator here equal ASK_LOCATION_MESSAGE_PREFIX,
         * ASK_LOCATION_MESSAGE_SUFFIX and ASK_LOCATION_MESSAGE_SEPARATOR. String.split treats "||"
         * as a regex in which | means alternation, so it matches the empty string and splits
         * between characters unless the separator is passed through Pattern.quote.
         */
        public static final String LOCATION_REQUEST_DATA_SEPARATOR = "||";
    }

    class Call {
        public static final String VIDEO_CONFERNECE_PREFIX = "{{:VID_CONF:}}";

        /**
         * The two values differ only in their last character, 1 or 0, so an exact comparison is
         * needed to tell them apart.
         */
        public static final String RECORDING_ON = "recording=1";
        public static final String RECORDING_OFF = "recording=0";

        /**
         * The call prefix and suffix equal the missed-call prefix and suffix, so text built with
         * one pair is parsed just as well by the other, and the markers alone cannot separate the
         * two kinds.
         */
        public static final String CALL_MESSAGE_PREFIX = "MISSED_CALL:{{{";
        public static final String CALL_MESSAGE_SUFFIX = "}}}";
        public static final String MISSED_CALL_MESSAGE_PREFIX = "MISSED_CALL:{{{";
        public static final String MISSED_CALL_MESSAGE_SUFFIX = "}}}";

        public static final String AUDIO_CALL_TYPE = "a";
        public static final String VIDEO_CALL_TYPE = "v";
        /**
         * ":::" also occurs inside SEND_FILE_URI_CAPTION_SEPARATOR (":::::") and inside the group
         * separators "_:::*:::_", so splitting text that holds one of those on ":::" would cut
         * inside it.
         */
        public static final String CALL_TYPE_SEPARATORS_IN_MESSAGE = ":::";
    }

    String NUMBER_CHANGED = "number_changed";
    String STATUS_CHANGED = "status_changed";






    String PRESENCE_NOTE = "presence__note";
    String PRESENCE_STATUS = "presence_status";






    String IS_IM_ENABLED = "IS_IM_ENABLED";
    boolean IS_IM_ENABLED_DEF = true;
    String IS_FLASH_ENABLED = "IS_FLASH_ENABLED";
    boolean IS_FILE_TRANSFER_ENABLED_DEF = true;

    String IS_FILE_TRANSFER_ENABLED = "IS_FILE_TRANSFER_ENABLED";



    String GCM_REGISTRATION_TYPE = "gcm_registration_type";



    /**
     * 5000 milliseconds, that is 5 seconds.
     */
    int ALARM_TIME_DIFF_IN_MILIS = 5000;



    String IS_USER_EMERGENCY_CONTACT = "IS_USER_EMERGENCY_CONTACT";

    String IS_VIDEO_CALL = "is_video_call";
    String EXTRA_INVITE_BY_BUBBLETONE = "extra_invite_by_bubbletone";
    String MUSIC_IN_CALLS = "MUSIC_IN_CALLS";
    /**
     * Gives year-month-day, a literal T, then hour:minute:second and a literal Z. Because Z is
     * quoted, it is printed as a fixed letter rather than as an offset, so the time zone of the
     * formatter that uses this pattern alone decides the digits.
     */
    String ISO_LOCAL_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Built once, when the interface is first initialised, with the default locale of that moment,
     * so later locale changes do not alter its month names. It prints a two-digit day, the full
     * month name, a comma and a four-digit year, and all callers share this single instance.
     */
    SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
    /**
     * Declared as CharSequence rather than String, so it is not a constant variable: the compiler
     * does not copy it into other classes, and it cannot serve where a constant expression is
     * required.
     */
    CharSequence TEXT_LABEL = "TEXT_LABEL";
    String NEED_MIME_TYPE_UPDATE = "NEED_MIME_TYPE_UPDATE";
    String UNTITLED_GROUP_CALL_GROUP_NAME = "{{:Untitled:}}";
    int MAXMUM_RECHARGE_AMOUNT = 1000;
    /**
     * Taken from AppConfig.minimumRechargeAmount, so the lower bound is set there while the upper
     * bound of 1000 is written in this file. If that field is not itself a compile-time constant,
     * this one is not either, and it is read when Constants is initialised.
     */
    int MINIMUM_RECHARGE_AMOUNT = AppConfig.minimumRechargeAmount;

    String CALLTHROUGH_PASSWORD = "callthrough_password";

    String IS_CURRENT_CALLER_ID_ENABLED = "is_current_caller_id_enabled";
    String paymentTitle = "paymentTitle";


    String UNKNOWN_CALLER_ID = "unknown_caller_id";

   String paymentType = "paymentType";
    int MAXIMUM_FILE_RETRY_VALUE = 5;
    /**
     * Five colons, so text split on ":::" would break this separator into pieces; it has to be
     * found as the whole five-colon run.
     */
    String SEND_FILE_URI_CAPTION_SEPARATOR = ":::::";
    String SYSTEM_E2E_KEY_RESOLVE = "system-e2e-key-resolve";

    /**
     * 0 is off, 1 is default, 2 is short and 3 is long; the numbers do not follow the order of
     * declaration, so code should compare against these names rather than rely on ordering.
     */
    interface Vibration {
        int VIBRATION_DEFAULT = 1;
        int VIBRATION_OFF = 0;
        int VIBRATION_SHORT = 2;
        int VIBRATION_LONG = 3;
    }

    class GroupChat {
     public static final String KEY_SELECTED_MEMBERS = "KEY_SELECTED_MEMBERS";
      public static final String KEY_BROADCAST_GROUP = "KEY_BROADCAST_GROUP";
    }


    /**
     * GROUP_NAME and SELECTED_NUMBERS here are uppercase strings while the outer constants with
     * the same names are "groupname" and "selectednumbers", so unqualified use inside IMS gets the
     * inner value. KEY_GROUP_ID here equals the outer KEY_GROUP_ID.
     */
    interface IMS {
     String DEFAULT_BACKGROUND_KEY = "ALL_CHAT_DEFAULT_BACKGROUND_KEY";
      String CHAT_BACKGROUND_PICK_FOR = "KEY_CHAT_BACKGROUND_PICK_FOR";
        String MESSAGE_DELETED_INDICATION = "HEH_HEH_DELETED_{{}}_DEVILISH_WORK";
        String STATIC_STICKER_FROM_KEYBOARD = "__STATIC_STICKER_FROM_KEYBOARD__";
        /**
         * The plain separator is the text that goes into a combined string; the splitter escapes *
         * for String.split. For example,
         * "a_:::*:::_b".split(GROUP_NAME_IMAGE_PATH_SEPARATOR_SPLITTER) gives "a" and "b", while
         * splitting on the unescaped form finds no match, because there :* means a run of colons,
         * and returns the whole string unchanged.
         */
        String GROUP_NAME_IMAGE_PATH_SEPARATOR = "_:::*:::_";
        String GROUP_NAME_IMAGE_PATH_SEPARATOR_SPLITTER = "_:::\\*:::_";
        String QUOTE_MESSAGE_CALL_ID = "QUOTE_MESSAGE_CALL_ID";
        String ALREADY_PICKED_MEMBER_BEFORE_CREATION = "ALREADY_PICKED_MEMBER_BEFORE_CREATION";
        String SELECTED_CONTACTS = "SELECTED_CONTACTS";
        String EXISTING_GROUP_MEMBER_NUMBERS =  "EXISTING_GROUP_MEMBER_NUMBERS";
        String GROUP_NAME = "GROUP_NAME";
        String GROUP_CONTENT = "GROUP_CONTENT";
        String GROUP_ID = "GROUP_ID";
        String GROUP_CHAT_GROUP_IMAGE_PATH = "GROUP_CHAT_GROUP_IMAGE_PATH";
        String SELECTED_NUMBERS = "SELECTED_NUMBERS";
        String GROUP_PROFILE_PICTURE_INDICATOR = "GROUP_PROFILE_PICTURE_INDICATOR";
        String GROUP_CONTENT_TYPE = "GROUP_CONTENT_TYPE";
        String KEY_GROUP_ID = "KEY_GROUP_ID";
        String FAILED = "FAILED";
        String IS_GROUP_INFO_UPDATED = "IS_GROUP_INFO_UPDATED";
        String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";
        String KEY_GROUP_MEMBER_ADDED = "update_group_members";
        String KEY_BURN_ENABLED = "KEY_BURN_ENABLED";
        String KEY_GROUP_NAME_UPDATED  = "update_group_name";
        String KEY_GROUP_LEFT = "group_left";
        String KEY_LAST_GIF_SEARCH ="KEY_LAST_GIF_SEARCH";
        String KEY_LAST_STICKER_SEARCH = "KEY_LAST_STICKER_SEARCH";
        
    }

    /**
     * Feature names are compared by exact equality and are all lowercase, so a value arriving in
     * another case matches none of them.
     */
    interface Feature {
        String VOIP = "voip";
        String IM = "im";
        String SMS = "sms";
        String FAX = "fax";
        String AUTO_PROVISION = "auto_provision";
        String CALLTHROUGH = "callthrough";
        String CALLBACK = "call_back";
        String TOPUP = "topup";
        String VAS = "vas";
        String LOCATION = "location";
        String ADVERTISEMENT = "advertisement";
    }

    class BalanceTransferConstants
    {
       public static final String EXTRA_NUMBER = "number";
    }

    class DID
    {
        public static final String intent_extra_countryID = "countryID";
        public static final String intent_extra_countryISO2 = "countryISO2";
        public static final String intent_extra_countryDialingCode = "countryDialingCode";
        public static final int REQUEST_CODE_ADD_DID = 28488;
        public static final int REQUEST_CODE_DID_ITEM_CLICK = 259385;
        public static final int INFO_ACTIVITY = 100001;
        public static final String intent_string_did = "did";
        public static final String intent_extra_flagId = "flag";
        public static final String intent_extra_cityCode = "cityCode";
        public static final String intent_extra_isAddressverificationNeeded = "addressVerification";
        public static final String purchaseType = "purchaseType";

        /**
         * Status texts are capitalised and "Waiting for Approval" contains spaces; equals is
         * case-sensitive, so "active" or a value with trimmed spaces would not match.
         */
        public static final String STATUS_ACTIVE = "Active";
        public static final String STATUS_PENDING = "Pending";
        public static final String STATUS_WAITING_FOR_APPROVAL = "Waiting for Approval";
        public static final String STATUS_EXPIRED = "Expired";
        public static final String STATUS_REJECTED = "Rejected";

    }

    class SendingConstants {
        /**
         * outgoingmessage is the start of outgoingmessagequote, so only exact equality separates a
         * plain outgoing text from a quoted one.
         */
        public static final String OUT_GOING_TEXT_SINGLE = "outgoingmessage";
        public static final String OUT_GOING_TEXT_GROUP = "outgoinggroupmessage";
        public static final String FUTURE_OUT_GOING_TEXT_SINGLE = "outgoingfuturemessage";
        public static final String OUT_GOING_QUOTE_TEXT_MESSAGE_SINGLE = "outgoingmessagequote";
        public static final String OUT_GOING_QUOTE_TEXT_MESSAGE_GROUP = "outgoinggroupmessagequote";

        public static final String EDITED_TEXT_SINGLE = "editoutgoingmessage";
        public static final String EDITED_TEXT_GROUP = "editoutgoinggroupmessage";
        public static final String FUTURE_EDITED_TEXT_SINGLE = "editfuturemessage";
        public static final String FUTURE_EDITED_TEXT_GROUP = "editfuturegroupmessage";

        public static final String SMS = "sendsms";
        public static final String FUTURE_SMS = "sendfuturesms";
        public static final String SMS_FROM_GROUP = "sendsmsfromgroup";
        public static final String FUTURE_OUT_GOING_TEXT_GROUP = "outgoingfuturegroupmessage";
        /**
         * Has the same value as FUTURE_OUT_GOING_TEXT_SINGLE, so a dispatcher keyed on these
         * strings treats the two as one command.
         */
        public static final String FUTURE_FILE_UPLOAD = "outgoingfuturemessage";
        public static final int MAX_IM_LENGTH = 10000;
    }

     int BURN_ANIMATION_DURATION = 1500;
     /**
      * 300 seconds, that is 5 minutes.
      */
     int BURN_TIME_DELAY_IN_SECS = 300;
     /**
      * Negative, so it lies outside any positive count of seconds such as the 300 above.
      */
     int BURN_TIME_DEFAULT =  -1;
     /**
      * Plain letters, so a message body that itself contains five A's in a row would also be split
      * at that point.
      */
     String BURN_MESSAGE_SEPARATOR = "AAAAA";
     String BURN_MESSAGE_TIME = "BURN_MESSAGE_TIME";
     String BURN_TIMER_CHANGE_ACTION = "BURN_TIMER_CHANGE_ACTION";
     String BURN_TIMER_INDEX_KEY = "BURN_TIMER_INDEX_KEY";
     /**
      * A timer value is placed between the three-brace markers; wrapping 300 gives
      * "sendBurnTimer:{{{300}}}".
      */
     String BURN_TIMER_PREFIX = "sendBurnTimer:{{{";
     String BURN_TIMER_SUFFIX = "}}}";


    String BRAND_NULL="BRAND_NULL";
        short EDIT_ONLY_TIME = 0;
        short EDIT_ONLY_MESSAGE = 1;

    class User {
              public static final String KEY_IS_SINGTEL_USER = "is_singtel_user";
        public static final boolean KEY_IS_SINGTEL_USER_DEF = false;
    }

    class Message {
       public static final String KEY_IS_SINGLE_CHAT = "KEY_IS_SINGLE_CHAT";
    }

    String CHANNEL_NEW_MESSAGE = "CHANNEL_NEW_MESSAGE";
    String CHANNEL_MISSED_CALL = "CHANNEL_MISSED_CALL";
    String CHANNEL_CALL = "CHANNEL_CALL";
    String CHANNEL_LP = "CHANNEL_LP";
    String CHANNEL_NEW_FRIEND = "CHANNEL_NEW_FRIEND";
    String NOTIFICATION_GENERAL  = "NOTIFICATION_GENERAL";
    String NOTIFICATION_IMPORTANT  = "NOTIFICATION_IMPORTANT";
    String NOTIFICATION_SUPPORT  = "NOTIFICATION_SUPPORT";
    String SUBSCRIPTION_SENT  = "SUBSCRIPTION_SENT";
    String NOTIFY_ENABLED  = "NOTIFY_ENABLED";
    int MAX_PHONE_NUMBER_LENGTH = 15;
    String STOP_LCOAL_RTP_THREAD_FOR_CALL = "stop_local_rtp_for_call";
    String STOP_RTP_THREAD_FOR_CALL = "stop_rtp_for_call";
    int SIGN_UP_OTP_LENGTH  = 6;
    String PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS = "PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS";
    String PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS = "PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS";
    /**
     * One declaration that defines several String constants, separated by commas; each name is a
     * separate public static final field, just like the single declarations around it.
     */
    String PHONE_OR_EMAIL_VERIFICATION_FIRST_ACTION =  "PHONE_OR_EMAIL_VERIFICATION_FIRST_ACTION",
     PHONE_OR_EMAIL_VERIFICATION_SECOND_ACTION = "PHONE_OR_EMAIL_VERIFICATION_SECOND_ACTION",
     PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS_ACTION = "PHONE_OR_EMAIL_VERIFICATION_FIRST_STATUS_ACTION",
     PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS_ACTION = "PHONE_OR_EMAIL_VERIFICATION_SECOND_STATUS_ACTION",
     PHONE_OR_EMAIL_VERIFICATION_CODE = "PHONE_OR_EMAIL_VERIFICATION_CODE",
     CONTACT_LOADED_TO_LOCALDB_INTENT_FILTER = "com.elvalio.itelmobiledialer.contactloadedtolocaldb",
   PHONE_TO_VERIFY = "PHONE_TO_VERIFY";

     String PRESENCE_STATUS_DURATION = "presence_status_duration";
     String PRESENCE_STATUS_UI = "presence_status_ui";


     String TYPE = "type";
     String CAPTION = "caption";
     String TYPE_OUTGOING = "outgoing";
     String TYPE_INCOMING = "incoming";
     String TYPE_CONNECTED = "connected";
     String LOCATION = "location";
     /**
      * LNAGUAGE_ISO_POSITION ("language_iso") and LANGUAGE_ISO_POSITION ("LANGUAGE_ISO_POSITION")
      * are two separate keys, so a value stored under one is not seen under the other.
      */
     String LNAGUAGE_ISO_POSITION = "language_iso";
     String LANGUAGE_ISO_POSITION = "LANGUAGE_ISO_POSITION";
     int LANGUAGE_ISO_POSITION_DEF = 2;

     /**
      * The product is computed in int arithmetic: 1024 * 1024 * 50 = 52,428,800, which fits in an
      * int, and it is then widened to long.
      */
     long FILE_SIZE_THRESHOLD = 1024 * 1024 * 50; // 50 MB


     String IS_ENCRYPTED_GROUP = "is_encrypted_group";

     String FILE_SEEN_MESSAGE_PREFIX = "_remoteFile_remoteCallID{{";
     String FILE_SEEN_MESSAGE_SUFFIX = "}}";

     String LS_SUFIX = "}}";
     String MUTE_CHAT = "mute_chat";

     /**
      * Same value as groupCreated, so either name matches the same string.
      */
     String MUTE_ON_BROADCAST = "web_socket_group_created";

     String NID_REGISTRATION_SKIP = "nid_registration_skip";
     String CHAT_BACKUP_REPEAT_INTERVAL = "CHAT_BACKUP_REPEAT_INTERVAL";
     long CHAT_BACKUP_REPEAT_NO_INTERVAL = 0L;
     int AUTO_BACKUP_POSITION_DEF = 3;
     String AUTO_BACKUP_SELECTION_POSITION = "AUTO_BACKUP_SELECTION_POSITION";
     String LAST_BACKUP_DATE = "last_backup_date";
     String LAST_BACKUP_SIZE = "last_backup_size";
     /**
      * "static_sticker:{{" contains "sticker:{{", so a contains test for STICKER_PREFIX also
      * matches static stickers; startsWith keeps them apart. All of these markers share the suffix
      * "}}".
      */
     String STATIC_STICKER_PREFIX = "static_sticker:{{";
     String STATIC_STICKER_SUFFIX = "}}";

     String STICKER_PREFIX = "sticker:{{";
     String STICKER_SUFFIX = "}}";

     String CALL_REJECT_STICKER_PREFIX = "sticker_file{{";
     String CALL_REJECT_STICKER_SUFFIX = "}}";

     String GIF_PREFIX = "animated_gif:{{";
     String GIF_SUFFIX = "}}";

     String SMOKE_ANIMATION_INDICATION = "SMOKE_ANIMATION_INDICATION";
     String INTEGRATE_WITH_DIALER = "integratewithdialer";

     boolean INTEGRATE_WITH_DIALER_B_DEF = false;

     String success = "success";
     String failed = "failed";
    String to1 = "to1";
    String to2 = "to2";
    String to3 = "to3";
    String compose = "compose";
    String PROCESS_UN_DOWNLOAD_FILE_LACK_OF_STORAGE_PERMISSION = "process_un_downlad_file_lack_of_storage_permission";


    String TYPING_MESSAGE = "typing_message";
    String groupMembersUpdated = "member_update_";
    String adminUpdated = "admin_update_";
    /**
     * Unlike the three neighbouring values, this one has no trailing underscore; it equals
     * MUTE_ON_BROADCAST.
     */
    String groupCreated = "web_socket_group_created";
    String nameImageUpdated = "name_image_update_";

    String SHOW_GROUP_IM_NOTIFICATION = "show_group_im_notification";
    String SHOW_SINGLE_IM_NOTIFICATION = "show_single_im_notification";
    String SHOW_IM_HISTORY_PAGE = "show_im_history_page";
    String RESULTFILEPATH = "resultFilePath";
    String UPDATE_TABS = "update_tabs";
    String GROUP_NAME = "groupname";
    String SPEED_DIALER = "SPEED_DIALER";
    String IS_INCOMING_CALL = "is_incoming_call";
    String TYPE_OF_CALL_PROCESSING = "type_of_call_processing";
    String SELECTED_NUMBERS = "selectednumbers";
    int PERMISSION_REQUEST_CODE = 101;
    int VOICE_CALL_REQUEST = 102;

    String ACCOUNT_TYPE_MAXI = "ACCOUNT_TYPE_MAXI";
    String ACCOUNT_TYPE_MINI = "ACCOUNT_TYPE_MINI";
    String ACCOUNT_VIEW_TYPE_DEFAULT = "ACCOUNT_VIEW_TYPE_DEFAULT";
    String ACCOUNT_VIEW_TYPE_KEY = "ACCOUNT_VIEW_TYPE_KEY";
    String ALWAYS_ASK = "alwaysask";
    String APPSALAR_KEY = "YOUR_APSALAR_KEY";
    String APPSALAR_SECRET = "YOUR_APSALAR_SECRET";
    String ASK_LOCATION_MESSAGE_IDENTIFIER = "askLocation";
    String ASK_LOCATION_MESSAGE_PREFIX = "askLocation:{{{";
    String ASK_LOCATION_MESSAGE_SEPARATOR = "||";
    String ASK_LOCATION_MESSAGE_SUFFIX = "}}}";
    String AUDIO_STOP_REQUEST = "AUDIO_STOP_REQUEST";
    String AUTH_USER = "auth_user";
    boolean AUTO_SEND_ACTIVATION_REQUEST = true;
    String CALLER_ID = "CALLER_ID";
    String CALLS_AND_DATA_ONLY_IN_WIFI_NETWORK = "calls_and_data_only_in_wifi_networks";
    String CALL_CONNECTED_FROM_200OK = "200ok";
    String CALL_CONNECTED_FROM_ACCEPT = "accept";
    String CALL_RECORDING_SEND_ACTION = "CALL_RECORDING_SEND_ACTION";
    String CALL_SWITCH_ACTION = "call_switch_action";
    String CHAT_BACKGROUND = "_chat_background";
    String CHAT_TEXT_SIZE = "chatTextSize";
    String CHECK_SINGTEL = "check_signtel";
    String CLEAR_NOTIFICATIONS_FOR_NUMBER = "CLEAR_NOTIFICATIONS_FOR_NUMBER";
    String CODECTYPE = "codec_type";
    String COMMAND_GROUP_PROFILE_PIC_UPLOAD = "group_profile_pic_upload";
    String COMMAND_GROUP_PROFILE_PIC_UPLOAD_CALLERD_ID = "group_profile_pic_caller_id";
    /**
     * Two different preference file names, so entries written to one file are not visible through
     * the other.
     */
    String COMMON_PREFERENCE_NAME = "DialerPreference";
    String COMMON_PREFERENCE_NAME_OLD = "DialerPref";
    String CONTACT_MANAGER_SERVICE_STOP_ACTION = "contact_manager_service_stop_action";
    /**
     * Same values as Contact.CONTACT_MESSAGE_PREFIX and Contact.CONTACT_MESSAGE_SUFFIX.
     */
    String CONTACT_MESSAGE_PREFIX = "contact:{{";
    String CONTACT_MESSAGE_SUFFIX = "}}";
    String COUNTRY_SERVICE_DATA = "iP2CountryServiceData";
    String CREATE_CONTACT_DIRECTORY = "create_contact_directory";
    String CURRENT_STATUS = "CURRENT_STATUS";
    String CallLogPermission = "callLogPermission";
    String ChangeLanguage = "ChangeLanguage";
    String ContactsPermission = "contactsPermission";
    String DASHBOARD_INTENT_FILTER = "com.elvalio.itelmobiledialer.dashboardintent";
    String DASHBOARD_TYPE_DEFAULT = "DASHBOARD_TYPE_DEFAULT";
    String DASHBOARD_TYPE_KEY = "DASHBOARD_TYPE_KEY";
    String DECRYPTING = "Decrypting";
    int DELETE_GROUP_RESULT_CODE = 6565;
    String DIALPAD_SET_NUMBER_ACTION = "dialpad_set_number_action";
    int DID_FROM_DIDWW = 99;
    String E2E = "e2e";
    String E2E_CONFIG = "e2e_config";
    String E2E_FAILED_MESASGE = "__e2e__failed_s";
    String E2E_INDICATOR_MESASGE = "__e2e__indicator_s";
    String E2E_INDICATOR_MESASGE_GROUP = "__e2e__indicator_g";
    String ERROR_DESCRIPTION = "ERROR_DESCRIPTION";
    String EXTRA_LIVE_LOC_MSG_ID = "EXTRA_LIVE_LOC_MSG_ID";
    String End_Caption_Setter_Activity = "End_Caption_Setter_Activity";
    String FAILED_ACTION = "FAILED_ACTION";
    String FAILED_SMS_RESEND_ACTION = "FAILED_SMS_RESEND_ACTION";
    String FEMALE = "Female";
    String FILE_RETRY_CHANGE_ACTION = "FILE_RETRY_CHANGE_ACTION";
    String FRAGMENT_NAME = "fragment_class_name";
    String GET_REGISTRATION_STATUS = "GET_REGISTRATION_STATUS";
    String GIVEN_ALL_PERMISSIONS = "GIVEN_ALL_PERMISSIONS";
    String GPS_NOT_AVAILABLE = "gps_not_available";
    String GPS_STATE = "gps_state";
    String GROUP_AVATAR = "group_avatar";
    /**
     * Same pair as IMS.GROUP_NAME_IMAGE_PATH_SEPARATOR and its splitter; the formatted form
     * escapes * so that String.split matches it literally.
     */
    String GROUP_CHAT_PROFILE_PIC_LINK_DELIMITER = "_:::*:::_";
    String GROUP_CHAT_PROFILE_PIC_LINK_DELIMITER_FORMATTED = "_:::\\*:::_";
    /**
     * Joining two parts a and b with these markers gives "_SMS_INFO_{{a}:::{b}}".
     */
    String GROUP_SMS_PREFIX = "_SMS_INFO_{{";
    String GROUP_SMS_SEPARATOR = "}:::{";
    String GROUP_SMS_SUFFIX = "}}";
    /**
     * Group kinds 0, 1 and 2; any other int matches none of them.
     */
    int GROUP_TYPE_PRIVATE = 0;
    int GROUP_TYPE_PUBLIC = 1;
    int GROUP_TYPE_SMS = 2;
    String GSM_FORWARDING = "gsm_forwarding";
    String GSM_FORWARDING_STATUS_STATE_KEY = "gsm_forwarding_status_state_key";
    String IM_BROADCAST_FILE_RECEIVED = "broadcast_received";
    String IS_ENABLED_VOICE_MAIL_CALL_FORWARDING = "is_voice_mail_call_forwarding_enabled";
    String IS_FILE = "isFile";
    String KEY_DID_NUMBER = "KEY_DID_NUMBER";
    String KEY_DID_NUMBER_ACTIVATED = "KEY_DID_NUMBER_ACTIVATED";
    String KEY_SEND_SUBSCRIBE_FOR_NUMBER = "KEY_SEND_SUBSCRIBE_FOR_NUMBER";
    String LAST_BALANCE = "LAST_BALANCE";
    String LAST_CURRENCY = "LAST_CURRENCY";
    String LAST_ONLINE_TIME = "LAST_ONLINE_TIME";
    String LOCATION_PREFIX = "location:{{";
    String LOCATION_REQUEST = "LOCATION_REQUEST";
    String MALE = "Male";
    int MAX_CAPTION_LENGTH = 100;
    int MAX_MEDIA_SIZE_SHOWN = 10;
    int MAX_QUOTE_LIMIT = 230;
    int MAX_RANDOM_INCOMING_MEDIA = 200;
    String MESSAGE_TYPE = "MESSAGE_TYPE";
    long MILLISECONDS_500 = 500L;
    String MUSIC_PAUSE_REQUEST_FLAG = "music_pause_request_flag";
    String MY_CURRENT_STATUS = "MY_CURRENT_STATUS";
    String NOTIFICATION_EMAIL = "notification_email";
    String NOT_FOUND = "not_found";
    String NUMBER = "number";
    String OLD_NUMBER = "old_number";
    int PAGE_SIZE_10 = 10;
    int PAGE_SIZE_20 = 20;
    String PASS = "pass";
    String PAUSE_REGISTRATION = "pause_registration";
    String PREPARE_DIALER_ACTIVITY_DONE = "prepare_dialer_activity_done";
    /**
     * The same number as the platform flag PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, written
     * here as a literal.
     */
    int PROXIMITY_SCREEN_OFF_WAKE_LOCK = 32;
    String QUERY_GROUP_INFO = "QUERY_GROUP_INFO";
    String READY_TO_SEND_SUBSCRIBE = "READY_TO_SEND_SUBSCRIBE";
    String RECENT_VERSION = "RECENT_VERSION";
    String RELOAD_CONTACT_DATA = "RELOAD_CONTACT_DATA";
    String SEEN_DELIVERED_STATUS_UPDATED = "SEEN_DELIVERED_STATUS_UPDATED";
    String SHOW_NOTIFICATION = "SHOW_NOTIFICATION";
    String SHOW_RATE_APP_DIALOG = "SHOW_RATE_APP_DIALOG";
    String SIGNUP_STATUS = "SIGNUP_STATUS";
    String SMSPermission = "smsPermission";
    String START_REGISTRATION = "start_registration";
    String START_VIDEO_CALL = "startvideocall";
    /**
     * 20000 milliseconds, that is 20 seconds.
     */
    long SUBSCRIBE_SENDING_INTERVAL_FOR_STATUS_FETCHING_IN_MS = 20000L;
    String StabilityUpdate = "StabilityUpdate";
    String TIME = "time";
    String TakenTermConditionPermission = "taken_termcondition_permission";
    String UPDATE_BILLING_URLS = "updateBillingURLS";
    String UPDATE_INFO_STATUS = "com.elvalio.itelmobiledialer.message.update_info_status";
    String UPDATE_SEARCH_RESULT = "update_search_result";
    String VOICEMAIL_ENABLED = "voicemail_enabled";
    String VOICEMAIL_TO_EMAIL_ENABLED = "voicemail_to_email_enabled";
    long _1000 = 1000L;
    /**
     * 60 * 60 * 1000 = 3,600,000 milliseconds. These are longs, so a product such as _24Hr * 30 =
     * 2,592,000,000 stays correct, whereas in int arithmetic it would pass the int maximum of
     * 2,147,483,647 and overflow.
     */
    long _1Hr = 3600000L;
    long _2000 = 2000L;
    /**
     * 24 * 3,600,000 = 86,400,000 milliseconds.
     */
    long _24Hr = 86400000L;
    long _3000 = 3000L;
    long _5000 = 5000L;

    /**
     * Filled by an instance initialiser in an anonymous ArrayList subclass when the interface is
     * initialised. The list stays mutable and shared, so add or remove calls change it for every
     * user. Entries are lowercase, and contains uses equals, so a lookup has to match the stored
     * text exactly, including case.
     */
    ArrayList<String> COUNTRY_LIST_DISTINCT_FLAG = new ArrayList<String>() {
        {
            add("abkhazia");
            add("azerbaijan");
            add("georgia");
            add("guadeloupe");
            add("pridnestrovie (transnistria");
            add("northern cyprus");
            add("sain5r4t barthelemy");
            add("somalia");
        }
    };

    /**
     * REQUEST_CODE_CAPTURE_IMAGE is 100, the same value as SIGNUP_REQUEST, while MEDIA_TYPE_IMAGE
     * and MEDIA_TYPE_VIDEO are the separate values 1 and 2.
     */
    interface Camera {
        int MEDIA_TYPE_IMAGE = 1;
        int MEDIA_TYPE_VIDEO = 2;
        String KEY_IMAGE_FILE_URI = "file_uri";
        String IMAGE_DIRECTORY_NAME = "Alaap";
        int REQUEST_CODE_CAPTURE_IMAGE = 100;
        int REQUEST_CODE_CAPTURE_VIDEO = 200;
    }

    /**
     * Each preference key is followed by a matching _DEF boolean that gives its value when nothing
     * has been stored yet.
     */
    String SHOW_NEW_VERSION = "shownewversion";
    boolean SHOW_NEW_VERSION_DEF = true;
    String INTEGRATE_WITH_SMS = "integratewithsms";
    boolean INTEGRATE_WITH_SMS_B_DEF = false;
    String AUTOSTART = "autostart";
    boolean AUTOSTART_B_DEF = false;
    String IM_POPUP = "im_popup";
    boolean IM_POPUP_B_DEF = true;
    String RATE_CALL_ENABLED = "rate_call_enabled";
    boolean RATE_CALL_ENABLED_DEF = true;
    String SHARE_LOCATION = "share_location";
    boolean SHARE_LOCATION_DEF = true;

    interface Settings {
        String DEACTIVIATE_DEVICE = "deactivate_device";
        boolean DEACTIVIATE_DEVICE_DEF = false;
        String SYNC_ADDRESS_BOOK = "sync_address_book";
        boolean SYNC_ADDRESS_BOOK_DEF = true;
        String USE_MOBILE_DATA = "use_mobile_data";
        boolean USE_MOBILE_DATA_DEF = true;
    }

    class Broadcast {
        public static final String TYPE_SHOW_LOADER_IN_PACKAGE = "TYPE_SHOW_LOADER_IN_PACKAGE";
        public static final String TYPE_HIDE_LOADER_IN_PACKAGE = "TYPE_HIDE_LOADER_IN_PACKAGE";
        public static final String TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL = "TYPE_SUBSCRIBER_INFO_LOADED_SIGNAL";
        public static final String TYPE_CONTACT_INFO_LOADED_SIGNAL = "TYPE_CONTACT_INFO_LOADED_SIGNAL";
        public static final String TYPE_MISSED_CALL_COUNT_SIGNAL = "TYPE_MISSED_CALL_COUNT_SIGNAL";
        public static final String TYPE_UNSEEN_IMS_COUNT_SIGNAL = "TYPE_UNSEEN_IMS_COUNT_SIGNAL";
        public static final String TYPE_FORCE_LOAD_GROUP_INFO = "TYPE_FORCE_LOAD_GROUP_INFO";
        public static final String TYPE_NETWORK_STATE_CHANGED = "TYPE_NETWORK_STATE_CHANGED";
        public static final String TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE = "TYPE_SOMEONE_HAS_CHANGED_PROFILE_PICTURE";

        public static final String TYPE_CHAT_BACKGROUND_CHANGED = "TYPE_CHAT_BACKGROUND_CHANGED";
        public static final String TYPE_LAST_ACTIVITY_TO_SHARE = "last_activity_share";
        /**
         * Same string as STATUS_CHANGED_ACTION, so a receiver matching either constant gets both.
         */
        public static final String TYPE_STATUS_CHANGED = "changestatus";
    }
}
