/*
 * Defines the string values that name invite methods, recharge methods and app events. All are
 * compile-time constants, so other code sees the string value, not the field name; a field can be
 * renamed freely, but changing a value changes what every user of it sends or compares.
 */
package com.solnetro.base.apputil.values;

public class CustomEvents
{
	/**
	 * Invite type values.
	 */
	public static final String INVITE_TYPE_SMS           = "invite_by_sms";
	public static final String INVITE_TYPE_GOOGLE_INVITE = "invite_by_google_invite";
	public static final String INVITE_TYPE_SOCIAL        = "invite_by_social_media";
	public static final String INVITE_TYPE_EMAIL         = "invite_via_email";
	
	/**
	 * Recharge type values.
	 */
	public static final String RECHARGE_TYPE_VOUCHER        = "voucher";
	public static final String RECHARGE_TYPE_GOOGLE_PLAY    = "google_play_in_app_purchase";
	public static final String RECHARGE_TYPE_PAYPAL         = "braintree_paypal";
	public static final String RECHARGE_TYPE_CREDIT_CARD    = "braintree_credit_card";
	public static final String RECHARGE_TYPE_BRAINTREE      = "braintree";          // default for braintree
	
	/**
	 * Each event name is a lower-case snake_case string, distinct from every other value in this
	 * class.
	 */
	public static final String EVENT_OPEN                           = "open";
	
	public static final String EVENT_INSTALL                        = "install";
	
	public static final String EVENT_UPDATE                         = "update";
	
	public static final String EVENT_GROUP_CHAT_STARTED             = "group_chat_started";
	
	public static final String EVENT_SIGNUP_SUCEESFULL              = "signup_sucesfull";
	
	public static final String EVENT_INVITE                         = "invite";
	
	public static final String EVENT_USER_REQUESTED_PASSWORD        = "user_requested_password";
	
	public static final String EVENT_CALL_PSTN                      = "call_paid";
	
	public static final String EVENT_CALL_FREE                      = "call_free";
	
	public static final String EVENT_SEND_MESSAGE_SMS               = "send_message_sms";
	
	public static final String EVENT_SEND_MESSAGE_IM                = "send_message_im";
	
	public static final String EVENT_RATE_APP                       = "rate_app";
	
	public static final String EVENT_CREDIT_RECHARGE_INITIATED      = "credit_recharge_initiated";
	
	public static final String EVENT_CREDIT_SUCCESSFULLY_RECHARGED  = "credit_successfully_recharged";
	
}
