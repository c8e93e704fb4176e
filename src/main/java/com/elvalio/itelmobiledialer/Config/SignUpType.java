package com.elvalio.itelmobiledialer.Config;

/** Each name ends, after a triple underscore, with the kind of account identifier it uses. */
public enum SignUpType {
    ITEL_OTP_IN_CALL___NUMBER,
    ITEL_OTP_IN_MESSAGE___NUMBER,
    ITEL_OTP_IN_CALL_IF_HAVE_PERMISSION_OTHERWISE_SMS___NUMBER,

    ITEL_OTP_IN_EMAIL___EMAIL,

    ITEL_SMS_FROM_PHONE___NUMBER,
    FIREBASE___NUMBER,
    FIREBASE___EMAIL,
    /**
     * FIREBASE has both number and email variants; FACEBOOK has only a number variant.
     */
    FACEBOOK___NUMBER
}
