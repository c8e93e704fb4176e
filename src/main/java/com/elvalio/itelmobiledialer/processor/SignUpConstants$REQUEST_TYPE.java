/*
 * Lists the sign-up request kinds, each tied to a fixed integer code from 100 to 106 that getType
 * returns.
 */
package com.elvalio.itelmobiledialer.processor;

public enum SignUpConstants$REQUEST_TYPE {
	SIGNUP_REQUEST(100),
	REGISTRATION_VERIFICATION_REQUEST(101),
	VOICE_CALL_REQUEST(102),
	SIGN_UP_BY_OTP_IN_CALL_REQUEST(103),
	LOG_OUT_REQUEST(104),
	SIGN_UP_BY_OTP_IN_HUAWEI_REQUEST(105),
	SIGN_UP_BY_OTP_IN_WHATS_APP_REQUEST(106);;

	private final int requestType;

	SignUpConstants$REQUEST_TYPE(int requestType) {
		this.requestType = requestType;
	}

	public int getType() {
		return requestType;
	}

}
