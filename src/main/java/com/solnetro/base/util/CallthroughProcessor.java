/*
 * Builds the dial string for a call-through call in this order: the access number, pauses,
 * optional language, PIN and password entries, and then the destination number. Each entry ends
 * with '#' or with commas, which act as pauses. processNumber has to run first, because it loads
 * stunInfo from SIPProvider.I() and sets dtmfDelay in static fields that the add* helpers read.
 * Concurrent calls share that state. The one-argument overload only URL-encodes the number.
 */
package com.solnetro.base.util;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.signalling.ProvisioningInfo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class CallthroughProcessor {
    private static int dtmfDelay;
    private static ProvisioningInfo stunInfo;

    private static void addDelay(StringBuilder dialCodeForCall) {
        for (int i = 0; i < dtmfDelay; ++i)
            dialCodeForCall.append(',');
    }

    private static void addLanguage(StringBuilder dialCodeForCall) {
        // A provider with an empty language list skips the language entry even when a language is
        // stored.
        if (stunInfo.language.size() == 0) {
            return;
        }

        String language = PreferenceDataManager.quickGet("language", "0");
        if (language.length() == 0)
            return;

        dialCodeForCall.append(language);
        if (stunInfo.DID_HAS_HASH_AFTER_LANGUAGE) {
            dialCodeForCall.append("#");
        } else {
            for (int i = 0; i < dtmfDelay; ++i)
                dialCodeForCall.append(",");
        }
    }

    private static void addPIN(StringBuilder dialCodeForCall) {
        // 0: no authentication
        if (stunInfo.DID_AUTHENTICATION_TYPE == 0) {
            return;
        }

        String pin = PreferenceDataManager.quickGet("PIN", "");
        if (pin.length() == 0)
            return;

        dialCodeForCall.append(pin);
        if (stunInfo.DID_HAS_HASH_AFTER_PIN) {
            dialCodeForCall.append("#");
        } else {
            for (int i = 0; i < dtmfDelay; ++i)
                dialCodeForCall.append(",");
        }
    }

    private static void addPass(StringBuilder dialCodeForCall) {
        // Only authentication type 2 sends a password after the PIN. Any other non-zero type sends
        // only the PIN.
        if (stunInfo.DID_AUTHENTICATION_TYPE != 2) {
            return;
        }

        String pass = PreferenceDataManager.quickGet("pass", "");
        if (pass.length() == 0)
            return;

        dialCodeForCall.append(pass);
        if (stunInfo.DID_HAS_HASH_AFTER_PASS) {
            dialCodeForCall.append("#");
        } else {
            for (int i = 0; i < dtmfDelay; ++i)
                dialCodeForCall.append(",");
        }
    }

    public static String processNumber(CharSequence number, boolean isEncode) {
        stunInfo = SIPProvider.I();
        String phoneNumber = number.toString();

        // Strips the international prefix, so "+4412" and "004412" both become "4412".
        if (phoneNumber.startsWith("+")) {
            phoneNumber = phoneNumber.substring(1);
        } else if (phoneNumber.startsWith("00")) {
            phoneNumber = phoneNumber.substring(2);
        }

        try {
            StringBuilder dialCodeForCall = new StringBuilder();

            String accessNumber = PreferenceDataManager.quickGet("access", SIPProvider.I().defaultAccessNumber.toString());
            dialCodeForCall.append(accessNumber);

            // Integer division means a delay of 7 gives 2 commas, and any delay under 6 gives the
            // minimum of 1.
            dtmfDelay = (stunInfo.DID_DTMF_DELAY / 3);
            dtmfDelay = Math.max(dtmfDelay, 1); // minimum 1

            addDelay(dialCodeForCall);
            addLanguage(dialCodeForCall);
            addPIN(dialCodeForCall);
            addPass(dialCodeForCall);

            dialCodeForCall.append(phoneNumber);

            // Adds the trailing '#' based on the after-password flag, whether or not a password
            // was actually added.
            if (stunInfo.DID_HAS_HASH_AFTER_PASS) {
                dialCodeForCall.append('#');
            }

            String dialCode = dialCodeForCall.toString();
            return isEncode ? URLEncoder.encode(dialCode, "UTF-8") : dialCode;

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Callers get null back if UTF-8 encoding is unsupported.
            return null;
        }
    }

    public static String processNumber(CharSequence number) {
        try {
            return URLEncoder.encode(number.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
