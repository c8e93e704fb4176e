/*
 * Sends app-local broadcasts through LocalBroadcastManager, so they reach only receivers
 * registered in this process. Most helpers send the action
 * "com.elvalio.itelmobiledialer.dialerguiintent" with a single extra, and the receiver tells
 * requests apart by which extra key is present; where a value carries no meaning an empty string
 * is used. A few helpers target other actions (dashboard, exit, message, data changed), which
 * reach different receivers. A static table maps IntentType to extra keys, and the nested
 * IntentDispatcher sends through that table using a broadcast manager that
 * BaseApplication.onCreate assigns.
 */
package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.chat.chatWindow.interfaces.Controllable;

import java.util.HashMap;

/**
 * Utility class for broadcasting intents to various components.
 */
public final class IntentUtil {

    /**
     * Group and outgoing-message request kinds; each is translated to an extra key through
     * intentActions rather than used directly.
     */
    public enum IntentType {
        LEAVE_GROUP,
        ADD_MEMBER_TO_GROUP,
        REMOVE_MEMBER_FROM_GROUP,
        OUTGOING_MESSAGE,
        OUTGOING_FILE,
        CHANGE_GROUP_NAME,
        OUTGOING_GROUP_MESSAGE,
        OUTGOING_SMS_MESSAGE
    }

    /**
     * Filled once when the class loads; every one of the eight IntentType constants has an entry,
     * so a lookup with any non-null constant returns a key.
     */
    private static HashMap<IntentType, String> intentActions = new HashMap<>();

    static {
        intentActions.put(IntentType.LEAVE_GROUP, "leavegroup");
        intentActions.put(IntentType.ADD_MEMBER_TO_GROUP, "addgroupmember");
        intentActions.put(IntentType.OUTGOING_MESSAGE, "outgoingmessage");
        intentActions.put(IntentType.OUTGOING_FILE, "outgoingfile");
        intentActions.put(IntentType.CHANGE_GROUP_NAME, "changegroupname");
        intentActions.put(IntentType.OUTGOING_GROUP_MESSAGE, "outgoinggroupmessage");
        intentActions.put(IntentType.REMOVE_MEMBER_FROM_GROUP, "removegroupmember");
        intentActions.put(IntentType.OUTGOING_SMS_MESSAGE, "sendsms");
    }

    /**
     * Returned as a raw HashMap, so callers such as IntentDispatcher cast the looked-up value to
     * String.
     */
    public static HashMap getIntentActions() {
        return intentActions;
    }

    public static void broadcastPauseRegistration(Context context) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Only the presence of this key matters; the value is an empty string.
        intent.putExtra("PAUSE_REGISTER_UNREGISTER_DIALER", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastResumeRegistration(Context context) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Counterpart to the pause request above, sent on the same action with its own flag key.
        intent.putExtra("RESUME_REGISTER_UNREGISTER_DIALER", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastStartCall(Context context, String outgoing) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // "startcall" is the same key that BaseApplication maps to the audio call request type.
        intent.putExtra("startcall", outgoing);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastStartCallThroughAccessNumber(Context context, String number) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("startCallThroughAccessNumberCall", number);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastStartPaidCall(Context context, String outgoing) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // "startpaidcall" matches the paid call mapping in BaseApplication.onCreate.
        intent.putExtra("startpaidcall", outgoing);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastStartVideoCall(Context context, String outgoing) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // "startvideocall" matches the video call mapping in BaseApplication.onCreate.
        intent.putExtra("startvideocall", outgoing);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastVideoConference(Context context, String memberId, int videoStatus) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Unlike most helpers this sends two extras: the member id under the request key and the
        // int videoStatus beside it.
        intent.putExtra("makevideoconferencecall", memberId);
        intent.putExtra("videoStatus", videoStatus);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastStartIms(Context context, String outgoing) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("startims", outgoing);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastShowImHistory(Context context) {
        // Goes to the dashboard action instead of the dialer action, so only receivers registered
        // for that action get it.
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dashboardintent");
        intent.putExtra("show_im_history_page", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastChangeStatus(Context context) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("changestatus", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastDataChanged(Context context) {
        // Carries no extras; the action alone tells receivers their data has changed.
        Intent intent = new Intent("async_task_loader_data_changed");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /** The country check passed: the dialer may register again. */
    public static void onCountryVerified(Context context) {
        broadcastResumeRegistration(context);
    }

    /** The country check failed or could not run: the dialer holds its registration. */
    public static void onCountryNotVerified(Context context) {
        broadcastPauseRegistration(context);
    }

    public static void broadcastSendRegistration(Context context) {
        // Flag-style request: the key signals it and the value is empty.
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("SEND_REGISTRATION", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastTransferCall(Context context, String sipAddress) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Sends only the target address; the call is not identified.
        intent.putExtra("transfercall", sipAddress);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastTransferCallWithId(Context context, String sipAddress, String callId) {
        Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Uses the same "transfercall" key as broadcastTransferCall and adds "callID", so the two
        // requests differ only by whether that extra is present.
        intent.putExtra("transfercall", sipAddress);
        intent.putExtra("callID", callId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastInterTerminalMessage(Context context, String message) {
        Intent dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        dialerServiceIntent.putExtra("sendinterterminalmessage", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(dialerServiceIntent);
    }

    public static void broadcastFetchBuddyInfo(Context context, String number) {
        Intent dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        dialerServiceIntent.putExtra("fetch_buddy_info", number);
        LocalBroadcastManager.getInstance(context).sendBroadcast(dialerServiceIntent);
    }

    public static void broadcastExit(Context context) {
        Intent dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Same "exit" key as broadcastExitIntent, but on the dialer action, so the two reach
        // different receivers.
        dialerServiceIntent.putExtra("exit", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(dialerServiceIntent);
    }

    public static void broadcastStopSipProvider(Context context) {
        Intent dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Flag-style request with an empty value, like "exit" above.
        dialerServiceIntent.putExtra("stop_sipprovider", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(dialerServiceIntent);
    }

    public static void broadcastLogOut(Context context) {
        Intent dialerServiceIntent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // Here the request is named by the value of a shared "requesttype" key, whereas the other
        // helpers in this class name it by the extra key itself.
        dialerServiceIntent.putExtra("requesttype", "log_out_request");
        LocalBroadcastManager.getInstance(context).sendBroadcast(dialerServiceIntent);
    }

    // ===== Exit and Audio Control =====

    public static void broadcastExitIntent(Context context) {
        // Sent on the exit action, separate from the dialer action used by broadcastExit.
        Intent exitServiceIntent = new Intent("com.elvalio.itelmobiledialer.exitintent");
        exitServiceIntent.putExtra("exit", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(exitServiceIntent);
    }

    public static void broadcastAudioStop(Context context, String audioPath) {
        Intent messageIntent = new Intent("com.elvalio.itelmobiledialer.messageintent");
        // Carries the audio file path so the receiver knows which playback to stop.
        messageIntent.putExtra("AUDIO_STOP_REQUEST", audioPath);
        LocalBroadcastManager.getInstance(context).sendBroadcast(messageIntent);
    }

    public static void broadcastSubscribeForNumber(Context context, String number) {
        Intent mService = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        // The number to subscribe for is the extra's value.
        mService.putExtra("KEY_SEND_SUBSCRIBE_FOR_NUMBER", number);
        LocalBroadcastManager.getInstance(context).sendBroadcast(mService);
    }

    /**
     * Nested static class for chat-specific intent dispatching.
     */
    public static final class IntentDispatcher {
        /**
         * Assigned by BaseApplication.onCreate; both send methods use it directly, so calling them
         * before that assignment dereferences null.
         */
        public static LocalBroadcastManager broadcastManager;
        /**
         * Filled by BaseApplication.onCreate with the three call request types; not read inside
         * this class.
         */
        public static HashMap<Controllable.RequestType, String> requestActions;

        public static void sendExtra(IntentUtil.IntentType key, String value) {
            Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            // The extra key comes from the table, for example OUTGOING_MESSAGE with "hi" sends
            // extra "outgoingmessage" = "hi".
            intent.putExtra((String) IntentUtil.getIntentActions().get(key), value);
            broadcastManager.sendBroadcast(intent);
        }

        public static void sendExtraPair(IntentType key, String first, String second) {
            Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
            // Both strings travel as one String[] of length two, for example ADD_MEMBER_TO_GROUP
            // with ("g1", "u5") sends "addgroupmember" = {"g1", "u5"}, so the receiver must read a
            // string array.
            intent.putExtra((String) IntentUtil.getIntentActions().get(key), new String[]{first, second});
            broadcastManager.sendBroadcast(intent);
        }
    }
}
