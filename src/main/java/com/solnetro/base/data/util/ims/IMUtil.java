package com.solnetro.base.data.util.ims;

import android.content.Context;
import android.content.Intent;

/** Helpers of the IM part. */
public final class IMUtil {

    private IMUtil() {
    }

    /** The requests made over the VoIP SMS channel. */
    public static final class VoipSmsRequestUtil {

        private VoipSmsRequestUtil() {
        }

        /** Sends the request of type {@code messageType} that {@code intent} carries, for the call {@code callId}. */
        public static void sendRequest(String messageType, Intent intent, boolean notifyRead, String organization, String callId, Context context) {
            // body not in the tree
        }
    }
}
