package com.elvalio.itelmobiledialer.types;

/**
 * Nine sign-up methods, each named with a triple underscore before the target kind; exactly one
 * ends in EMAIL, the rest end in NUMBER.
 */
public enum SignUpType {
    ITEL_OTP_IN_CALL___NUMBER,

    ITEL_OTP_WHATSAPP___NUMBER,
    ITEL_OTP_HUAWEI___NUMBER,
    ITEL_OTP_IN_MESSAGE___NUMBER,
    ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER,

    ITEL_OTP_IN_EMAIL___EMAIL,

    ITEL_SMS_FROM_PHONE___NUMBER,

    FIREBASE___NUMBER,
    HUAWEI___NUMBER,
}
