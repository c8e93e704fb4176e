package com.solnetro.base.data.util.ims;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solnetro.base.apputil.arch.AppContext;

/**
 * IM helpers. VoipSmsRequestUtil hands SMS requests on: a request Intent to the app's own
 * receivers, an SMS to the device's composer, and closes the dialogs that ask for or report one.
 */
public final class IMUtil {

    public static final class VoipSmsRequestUtil {

        /**
         * Sends intent, carrying the request's values, as a broadcast to this app's receivers.
         */
        public static void sendRequest(String messageType, Intent intent, boolean notifyRead, String organization, String callId, Context context) {
            intent.putExtra("messageType", messageType);
            intent.putExtra("notifyRead", notifyRead);
            intent.putExtra("organization", organization);
            intent.putExtra("callId", callId);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }

        /**
         * Opens the SMS composer for number; fromService starts it in a new task, as a start from
         * outside an activity needs.
         */
        public static void sendSms(String number, boolean fromService) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            if (fromService) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            AppContext.getAccess().getContext().startActivity(intent);
        }

        public static void onRequestDialogClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        public static void onRequestResultDialogClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
