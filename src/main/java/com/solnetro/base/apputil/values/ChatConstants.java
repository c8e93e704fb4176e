/*
 * Gathers shared constants for the chat screens: message view-type codes, list filters, request
 * and loader codes, intent keys, and the JSON keys used inside socket message text. Fields marked
 * final are compile-time constants. The rest are plain static fields that any class may reassign
 * at run time, so the values given here are only their starting values.
 */
package com.solnetro.base.apputil.values;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChatConstants
{
	/* View types */
	public static final int    TEXT_MESSAGE_VIEW_SENT           = 1;
	public static final int    MEDIA_MESSAGE_VIEW_SENT          = 3;
	public static final int    AUDIO_MESSAGE_VIEW_SENT          = 4;
	public static final int    CONTACT_MESSAGE_VIEW_SENT        = 2;
	
	public static final int    IMAGE_VIDEO_VIEW_SENT            = 55;
	public static final int    STICKER_GIF_VIEW_SENT            = 56;
	
	public static final int    IMAGE_VIDEO_VIEW_RECEIVED        = 5;
	public static final int    STICKER_GIF_VIEW_RECEIVED        = 6;
	
	public static final int    TEXT_MESSAGE_VIEW_RECEIVED       = 51;
	public static final int    MEDIA_MESSAGE_VIEW_RECEIVED      = 53;
	public static final int    AUDIO_MESSAGE_VIEW_RECEIVED      = 54;
	public static final int    CONTACT_MESSAGE_VIEW_RECEIVED    = 52;
	
	public static final int    CONFIDE_MESSAGE_VIEW_SENT        = 7;
	public static final int    CONFIDE_MESSAGE_VIEW_RECEIVED    = 57;
	
	public static final int    LOCATION_MESSAGE_VIEW_SENT       = 8;
	public static final int    LOCATION_MESSAGE_VIEW_RECEIVED   = 58;
	
	public static final int    DOCUMENT_MESSAGE_VIEW_SENT       = 9;
	public static final int    DOCUMENT_MESSAGE_VIEW_RECEIVED   = 59;
	
	public static final int    DATA_USAGE_RESTRICTED_VIEW       = 10;
	
	public static final int    EVENT_MESSAGE_VIEW_SENT          = 70;
	public static final int    EVENT_MESSAGE_VIEW_RECEIVED      = 72;
	
	public static final int    POLL_MESSAGE_VIEW_SENT           = 73;
	public static final int    POLL_MESSAGE_VIEW_RECEIVED       = 74;
	
	public static final int    NUMBER_CHANGED_VIEW              = 75;
	public static final int    USER_DELETED_ACCOUNT_VIEW        = 76;
	
	public static final int    SYSTEM_MESSAGE_VIEW              = 100;
	public static final int    EMPTY_MESSAGE_VIEW               = 101;
	public static final int    E2E_VIEW                         = 102;
	public static final int    CALL_VIEW                        = 103;
	
	/**
	 * List filters run from 0 to 3 and form their own set, apart from the view codes above even
	 * where the numbers overlap.
	 */
	public static final int    LIST_TYPE_ALL                    = 0;
	public static final int    LIST_TYPE_IM                     = 1;   //for individual and groups
	public static final int    LIST_TYPE_SMS                    = 2;
	public static final int    LIST_TYPE_IM_BROADCAST           = 3;
	
	/**
	 * The request codes here and below (1408, 1407, 1405, 199, 200, 1111, 10223) are all distinct,
	 * so a result can be told apart by its code alone.
	 */
	public static       int    AUDIO_FILE_PICKER_INTENT         = 1408;
	public static       int    FILE_SEND_PICKET_INTENT_AUDIO    = 1407;
	public static       int    FILE_SEND_PICKET_INTENT          = 1405;
	public static       String GALLERY                          = "gallery";
	public static       String CAMERA                           = "camera";
	public static       String SOUND                            = "sound";
	
	public static       String TOP_BAR_INFO_CHANGED                       = "TOP_BAR_INFO_CHANGED";
	public static       String KEY_DASHBOARD_TO_OPEN_CHAT                 = "KEY_DASHBOARD_TO_OPEN_CHAT";
	public static       String KEY_DASHBOARD_TO_OPEN_CHAT_FROM_SMS_PUSH   = "KEY_DASHBOARD_TO_OPEN_CHAT_FROM_SMS_PUSH";
	public static final String KEY_NUMBER                                 = "KEY_NUMBER";
	public static final String KEY_CHAT_INIT_MESSAGE                      = "key_chat_init_message";
	public static final int    REQUEST_GET_SMS_NUMBER                     = 199;
	public static final int    MULTIPLE_MESSAGE_FORWARD_REQUEST_CODE      = 200;
	public static final int    NOTIF_ID_IM                                = 10002;
	public static       int    PICK_MULTIPLE_IMAGE_REQUEST                = 1111;
	/**
	 * Loader IDs 22, 4, 5 and 6 are distinct; they are not final, so a reassignment at run time
	 * could make two of them equal.
	 */
	public static       int    MESSAGE_LOADER_ID                          = 22;
	public static       int    PENDING_SMS_LOADER                         = 4;
	public static       int    UN_DECRYPTED_MESSAGE_LOADER                = 5;
	public static       int    FAILED_LONG_IM_FILE_DOWNLOAD_LOADER        = 6;
	public static final int    GOOGLE_DRIVE_PICKER                        = 10223;
	public static final String KEY_IS_HIDDEN                              = "KEY_IS_HIDDEN";
	public static final String KEY_IS_BROADCAST                           = "KEY_IS_BROADCAST";
	public static final String KEY_IS_SMS_CHAT                            = "KEY_IS_SMS_CHAT";
	public static final String KEY_IS_ENCRYPTED                           = "KEY_IS_ENCRYPTED";
	public static final String KEY_IS_CONFIDE                             = "KEY_IS_CONFIDE";
	public static final String KEY_OCID_ID                                = "KEY_OCID_ID";
	public static final String KEY_GROUP_ID                               = "KEY_GROUP_ID";
	public static final String KEY_IS_FROM_BUBBLE                         = "KEY_IS_FROM_BUBBLE";
	public static final String KEY_STICKER_URL                            = "KEY_STICKER_URL";
	public static final String KEY_GIF_URL                                = "KEY_GIF_URL";
	/**
	 * key from bubble
	 */
	public static final String KEY_FROM_BUBBLE                            = "KEY_FROM_BUBBLE";
	public static       String GROUP_MULTICAST_INDICATOR                   = "multicast=1";
	/***************************************FILE TRANSFER  *****************************************/
	public static final String INTENT_VALUES                              = "INTENT_VALUES";
	public static final String INTENT_TYPE                                = "INTENT_TYPE";
	
	/**
	 * Contains "*", which String.split reads as a regex quantifier, so split on Pattern.quote of
	 * this value to cut at the literal text.
	 */
	public static       String GROUP_NAME_IMAGE_PATH_SEPARATOR            = "_:::*:::_";
	
	/*****************GROUP IN COMMON*************************/
	public static       String GROUP_IN_COMMON_KEY_NUMBER                 = "GroupInCommonActivity.KEY_NUMBER";
	
	/**
	 * An inner, non-static class: its String constants can be used through the class name, but the
	 * date format is an instance field, so it exists only on an instance tied to a ChatConstants
	 * object.
	 */
	public class WebSocketMessage
	{
		public static final String           JSON_KEY_STRING    = "jsonKeyString";
		public static final String           JSON_KEY_VALUE     = "__yes__this_contains__json";
		public static final String           JSON_KEY_TEXT      = "text";
		public static final String           JSON_KEY_QCID      = "qcid";
		public static final String           JSON_KEY_QCUSER    = "quoteFromUser";
		public static final String           JSON_KEY_QUOTE_DATE= "qcid_data";
		/**
		 * The pattern gives millisecond precision, and Locale.ENGLISH keeps the output the same on
		 * every device locale; SimpleDateFormat keeps internal state, so one instance should not
		 * be shared across threads without locking.
		 */
		public              SimpleDateFormat SIMPLE_DATE_FORMAT_TEST = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
	}
	
}
