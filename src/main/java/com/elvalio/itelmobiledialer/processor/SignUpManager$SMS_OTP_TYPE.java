/*
 * Lists the SMS OTP delivery routes, each carrying a string code "0", "1" or "2" that getValue
 * returns.
 */
package com.elvalio.itelmobiledialer.processor;

public enum SignUpManager$SMS_OTP_TYPE {
	SEND_SMS_BY_SMS_GATEWAY("0"),
	SEND_SMS_BY_SMS_HUAWEI("1"),
	SEND_SMS_BY_SMS_WHATSAPP("2");

	private String value;

	SignUpManager$SMS_OTP_TYPE(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
