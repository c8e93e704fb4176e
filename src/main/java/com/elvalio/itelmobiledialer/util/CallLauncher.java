package com.elvalio.itelmobiledialer.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solnetro.base.apputil.arch.AppContext;

/**
 * Starts calls and chats from the screens. A call to another app user is free; any other number is called
 * out of the app's network as a paid call. The calls go to the dialer service through IntentUtil's
 * broadcasts.
 */
public final class CallLauncher {

    /** The call-type chooser on screen; a pick in it dismisses it. */
    public static DialogInterface dialog;

    private CallLauncher() {
    }

    public static void startAudioCall(Context context, String number) {
        IntentUtil.broadcastStartCall(context, number);
    }

    public static void startCall(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void makeCall(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void makeAudioCall(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void makeCallSimple(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void callNumber(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void callDefault(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void startCallByNumber(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void makeExpressCall(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void makeSpecialPrefixCall(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void dial(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void dial(String number) {
        startAudioCall(AppContext.context, number);
    }

    public static void startPaidCall(Context context, String number) {
        IntentUtil.broadcastStartPaidCall(context, number);
    }

    public static void startOutCall(Context context, String number) {
        startPaidCall(context, number);
    }

    public static void makeOutCall(Context context, String number) {
        startPaidCall(context, number);
    }

    public static void paidCall(Context context, String number) {
        startPaidCall(context, number);
    }

    /**
     * A free call when the number is an app user's, a paid call otherwise.
     */
    public static void startCall(Context context, String number, boolean appUser) {
        if (appUser) {
            startAudioCall(context, number);
        } else {
            startPaidCall(context, number);
        }
    }

    public static void startAppCall(Context context, String number, boolean appUser) {
        startCall(context, number, appUser);
    }

    public static void makeCall(Context context, String number, boolean appUser) {
        startCall(context, number, appUser);
    }

    public static void placeCall(Context context, String number, boolean appUser) {
        startCall(context, number, appUser);
    }

    public static void makePlainNumberCall(Context context, String number, boolean appUser) {
        startCall(context, number, appUser);
    }

    public static void dial(Context context, String number, boolean appUser) {
        startCall(context, number, appUser);
    }

    public static void makeCallBySubscription(Context context, String number, boolean subscriber) {
        startCall(context, number, subscriber);
    }

    public static void startCallChecked(Context context, String number, boolean subscriber) {
        startCall(context, number, subscriber);
    }

    /**
     * A pick in the "select call type" list, whose rows follow CallSessionUtil.CallType: 0 a free
     * call, 1 a paid call.
     */
    public static void onCallTypeSelected(Activity activity, int which, String number) {
        if (which == 1) {
            startPaidCall(activity, number);
        } else {
            startAudioCall(activity, number);
        }
    }

    public static void startVideoCall(Context context, String number) {
        IntentUtil.broadcastStartVideoCall(context, number);
    }

    public static void makeVideoCall(Context context, String number) {
        startVideoCall(context, number);
    }

    /** Starts the group's conference call, the group id as its dial string: type 0 audio, 1 video. */
    public static void makeGroupCall(Context context, int type, String groupId) {
        IntentUtil.broadcastVideoConference(context, groupId, type);
    }

    public static void startGroupCall(Context context, int type, String groupId) {
        makeGroupCall(context, type, groupId);
    }

    public static void call(Context context, String number) {
        startAudioCall(context, number);
    }

    public static void openChat(Context context, String number) {
        IntentUtil.broadcastStartIms(context, number);
    }

    public static void messageNumber(Context context, String number) {
        openChat(context, number);
    }

    /**
     * Opens the phone's dialer with the number filled in.
     */
    public static void dialNumber(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /**
     * Opens the phone's SMS app with the number as the recipient.
     */
    public static void sendSms(Context context, String number) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
    }
}
