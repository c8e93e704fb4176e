package com.elvalio.itelmobiledialer.util;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alaap.app.R;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.apputil.arch.AppContext;
import com.elvalio.itelmobiledialer.service.DialerService;

/**
 * The app's broadcast intents to the dialer service and the dashboard, and a few intents to other
 * apps. The dialer service takes its commands on the dialer GUI action, told apart by the extra
 * key present; the dashboard takes signals the same way on the dashboard action. Both are sent
 * with the global sendBroadcast, limited to this app's package.
 */
public final class AppConstants {

    private static final String DIALER_ACTION = "com.elvalio.itelmobiledialer.dialerguiintent";
    private static final String DASHBOARD_ACTION = "com.elvalio.itelmobiledialer.dashboardintent";
    private static final String GPS_ACTION = "com.elvalio.itelmobiledialer.gpsintent";
    private static final String CONTACTS_LOADED_ACTION = "com.elvalio.itelmobiledialer.contactloadedtolocaldb";

    /*
     * Static values some callers read without using the value.
     */
    public static int version;
    public static int mode;
    public static int state;
    public static int flag;
    public static int DEFAULT_VALUE;
    public static int seqNumber;
    public static int value;
    public static int code;
    public static int isNotificationPlaying;
    public static int APP_CONSTANT;
    public static int APP_FLAG;

    private AppConstants() {
    }

    /**
     * Starts the dialer service once sign-up is done, so that the registration commands
     * broadcast to it afterwards find it running.
     */
    public static void setup(Context context) {
        DialerService.startServiceNormal(context);
    }

    /** Run once the dashboard has handled its launch intents; nothing in the tree shows work for this step. */
    public static void handleStartup(Context context) {
    }

    private static Intent dialerCommand(String packageName, String command, String argument) {
        return new Intent(DIALER_ACTION).putExtra(command, argument).setPackage(packageName);
    }

    /**
     * A signal to the dashboard, such as "TYPE_CONTACT_INFO_LOADED_SIGNAL".
     */
    public static Intent buildSignalIntent(String packageName, String signalType) {
        return new Intent(DASHBOARD_ACTION).putExtra(signalType, "").setPackage(packageName);
    }

    public static Intent createSignalIntent(String packageName, String signalType) {
        return buildSignalIntent(packageName, signalType);
    }

    /**
     * Tells the screens waiting for the contact sync that the contacts are in the local database.
     */
    public static Intent buildBroadcastIntent(String packageName) {
        return new Intent(CONTACTS_LOADED_ACTION).setPackage(packageName);
    }

    public static Intent createBroadcastIntent(String packageName) {
        return buildBroadcastIntent(packageName);
    }

    public static Intent createUpdateIntent(String packageName) {
        return buildBroadcastIntent(packageName);
    }

    /**
     * A command with no argument to the dialer service, such as "changestatus".
     */
    public static Intent buildBroadcastIntent(String packageName, String command) {
        return dialerCommand(packageName, command, "");
    }

    public static void refreshBalance(Context context) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "update_balance", ""));
    }

    /** The command that starts the registration and the IM login (DialerService.startRegistration). */
    public static Intent sendDialIntentSignalToDialerViaBroadCast(String packageName) {
        return dialerCommand(packageName, "start_registration", "");
    }

    public static void startRegistration(Context context) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "start_registration", ""));
    }

    public static void sendRegistrationMessage(Context context) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "SEND_REGISTRATION", ""));
    }

    /**
     * Asks the dialer service to subscribe to the number, which brings the number's buddy info.
     */
    public static void requestBuddyInfo(Context context, String number) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "KEY_SEND_SUBSCRIBE_FOR_NUMBER", number));
    }

    /**
     * The number's account changed (deleted, or its contact's number was updated): the service
     * subscribes to it again for its current buddy info.
     */
    public static void refreshContact(DialerService service, String number) {
        requestBuddyInfo(service, number);
    }

    /**
     * A free call to another app user.
     */
    public static void makeAppCall(Context context, String number) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "startcall", number));
    }

    public static void makeCall(Context context, String number) {
        makeAppCall(context, number);
    }

    /**
     * A paid call out of the app's network.
     */
    public static void makeOutCall(Context context, String number) {
        context.sendBroadcast(dialerCommand(context.getPackageName(), "startpaidcall", number));
    }

    /**
     * Lets the user pick an app to share the text and the link with.
     */
    public static Intent createShareIntent(String chooserTitle, String url, String message) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, message + " " + url);
        return Intent.createChooser(send, chooserTitle);
    }

    /**
     * Tells the screens inside this process, on the GPS action, whether the location is now known
     * (the country detected) or not.
     */
    public static void onGpsAvailable(Context context) {
        sendGpsState(context, true);
    }

    public static void onGpsUnavailable(Context context) {
        sendGpsState(context, false);
    }

    private static void sendGpsState(Context context, boolean available) {
        Intent intent = new Intent(GPS_ACTION).putExtra("gps_available", available);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * A mail to the support address, in the user's mail app.
     */
    public static Intent getEmailIntent() {
        String address = AppContext.context.getString(R.string.supportEmailAddress);
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        return intent;
    }

    /**
     * The screen a signed-in user goes to: PrepareDialerActivity readies the dialer and opens the
     * dashboard. Named by class name, as the screen's class is not in this build yet.
     */
    public static Intent createHomeIntent(Context context) {
        return new Intent().setClassName(context,
                "com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity");
    }

    /**
     * Tells the user's other terminals and contacts, through the dialer service's inter-terminal
     * message, that the profile changed (the payload {"pup":1}).
     */
    public static void sendProfileUpdateEvent(Context context, String message) {
        IntentUtil.broadcastInterTerminalMessage(context, message);
    }

    /**
     * The system picker for the call ringtone, the current one preselected.
     */
    public static Intent getRingtonePickerIntent(CustomNotificationParam param) {
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(param.callRingTone));
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        return intent;
    }
}
