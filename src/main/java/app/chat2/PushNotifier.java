/*
 * Processes incoming push payloads and shows the notification for a contact who has joined.
 * handlePush first checks the GPS state, publishes presence, then reads type, number, message and
 * CallID from the JSON. It dispatches by type: it starts the dialer service, queues a
 * PushMessageTask, or shows a chat sync notification once per call id. The static lists are shared
 * by all instances, while the one-second throttle time belongs to each instance.
 * showFriendJoinedNotification builds the title, icon, text and three pending intents, then posts
 * the notification unless notifications are suppressed.
 */
package app.chat2;

import util.StringUtil;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import app.gps.GpsServiceProvider;
import app.notification.NotificationHelper;
import app.notification2.ChatNotificationManager;
import app.notification2.NotificationData;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.values.ChatConstants;
import com.solnetro.base.data.ProfilePictureDataProvider;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.AppIconNotification;
import com.solnetro.base.util.DataUtil;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.notification.notification_intent_receiver.MissedCallNotificationIntentReceiver;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.BurnNoticeSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import notifycompat.ChatSyncTask;

import router.ActivityRouter;

import request.SubscribeRequest;

import org.json.JSONObject;

import timber.log.Timber;

public final class PushNotifier {

    /**
     * Checked before a type "3" push is queued: a number already in this list gets no new task.
     */
    public static final ArrayList notifiedNumbers = new ArrayList();
    /**
     * Call ids already handled by the type "7" branch, shared by every instance and never cleared
     * in this class.
     */
    public static final CopyOnWriteArrayList callIds = new CopyOnWriteArrayList();
    public static final ArrayList pendingRequests = new ArrayList();

    public static final HashMap pushCache = new HashMap();
    /**
     * Set to true by types "0" and "5" just before the dialer service starts; this class never
     * resets it.
     */
    public static boolean forceRefresh = false;

    /**
     * Time in ms of the last accepted push of type "0", "1", "5" or "6", kept per instance for the
     * one-second throttle.
     */
    public long lastActionTime = 0;
    public final Context context;

    public PushNotifier(Context context) {
        this.context = context;
    }

    public final void handlePush(JSONObject data) {
        try {
            Timber.i("RemoteData: %s", data.toString(1));
            Timber.d("shouldShowGpsRestrictionDialog: %s", GpsServiceProvider.isCountryUndetected());
            Timber.d("shouldShowImReply: %s", GpsServiceProvider.isLocationSkipped());
            Timber.d("isDialerRunning: %s", PreferenceDataManager.isDialerRunning());

            // Processing continues only when isLocationSkipped() is true; otherwise the push ends
            // here, before any presence is published.
            if (!GpsServiceProvider.isLocationSkipped()) {
                Timber.e("push return for GPS restriction...");
                return;
            }


            // Presence is published for every push that passes the GPS check, even an empty or
            // unparsable one. It uses the stored status while the dialer runs and Invisible
            // otherwise, with the stored note either way.
            if (PreferenceDataManager.isDialerRunning())
                BurnNoticeSender.getInstance().publishPresence(1, PresenceState.getState(PreferenceDataManager.getPresenceStatus()).getValue(), 60, PreferenceDataManager.getPresenceNote());
            else
                BurnNoticeSender.getInstance().publishPresence(1, PresenceState.Invisible.getValue(), 60, PreferenceDataManager.getPresenceNote());

            // Empty payloads, and an app not yet ready for use, stop here, after presence has
            // already been sent.
            if (data.length() <= 0) {
                return;
            }
            if (!PreferenceDataManager.isReadyForUse())
                return;

            final HashMap<String, String> map = new HashMap<>();
            Iterator keys = data.keys();

            while (keys.hasNext()) {
                String jsonKey = (String) keys.next();
                map.put(jsonKey, data.getString(jsonKey));
            }

            // any registered handler ends the processing with an exception caught below
            Iterator handlers = UploadProgressRunnable.handlers.iterator();
            if (handlers.hasNext()) {
                StringUtil.checkCast(handlers.next());
                throw null;
            }

            Timber.d("Data Payload: %s", data.toString());

            final String from_number;
            final String message;
            final String type;
            final String[] numbers;
            final String[] message_lists;
            final String callerId;

            // type is read first so that type "100" can end the process before the other fields
            // are needed. A missing number, message or CallID throws, and the catch below drops
            // the push.
            try {
                type = data.getString("type");

                if (type.equals("100")) {
                    try {
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    } catch (Exception e) {
                        Timber.w(e);
                    }
                }

                from_number = data.getString("number");
                message = data.getString("message");

                numbers = new String[]{from_number};
                message_lists = new String[]{message};
                callerId = data.getString("CallID");

                Timber.d("GCM/FCM/HMS Got Push type: " + type +
                        " from_number: " + from_number +
                        " message: " + message +
                        " callerId: " + callerId);
            } catch (Exception e) {
                Timber.w(e);
                return;
            }


            try {
                // Example: pushes of type "1" at T and T+600 ms start the service once, since 600
                // is not above 1000. A skipped push leaves lastActionTime at T, so one at T+1200
                // starts it again.
                if (type.equals("0") || type.equals("1") || type.equals("6") || type.equals("5")) {
                    if (System.currentTimeMillis() - lastActionTime > 1000L) {
                        lastActionTime = System.currentTimeMillis();

                        if (type.equals("0") || type.equals("5")) forceRefresh = true;
                        DialerService.startServiceForPush(context);
                        BurnNoticeSender.getInstance().flush();
                    }
                } else if (type.equals("3")) {
                    Timber.d("Got Push notification from: %s", numbers[0]);
                    if (!notifiedNumbers.contains(numbers[0]))
                        Executor.ex(new PushMessageTask(this, numbers, message_lists, type, callerId));
                } else if (type.equals("110") || type.equals("4")) {
                    // The arrays are passed in a different order than in the type "3" branch, so
                    // Java picks a different PushMessageTask constructor: (String[], String,
                    // String[], String) after the notifier.
                    Executor.ex(new PushMessageTask(this, message_lists, type, numbers, callerId));
                } else if (type.equals("7")) {
                    // Each CallID is handled once. The id is added before the notification is
                    // built, so an exception while building it still leaves the id marked.
                    if (!callIds.contains(callerId)) {
                        callIds.add(callerId);

                        ChatSyncTask manager = ChatNotificationManager.createSyncTask();
                        manager.context = context;
                        manager.number = numbers[0];
                        manager.build().show();

                    }
                } else {
                    Timber.e("type not matched");
                }
            } catch (Exception e) {
                Timber.w(e);
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }



    public final void showFriendJoinedNotification(String number, String original_callerid) {
        Timber.d("showFriendJoinedNotification number " + number + " message " + original_callerid);
        // Non-digits are stripped to get the id used for buddy info, e.g. "+12 (34)" gives "1234".
        // When no digits remain, the id falls back to number.
        String callerid_fetch_buddy_info = original_callerid.replaceAll("\\D", "");

        Timber.d("showFriendJoinedNotification number " + number + " callerid " + callerid_fetch_buddy_info + " message " + original_callerid);
        if(TextUtils.isEmpty(callerid_fetch_buddy_info)) callerid_fetch_buddy_info = number;


        /*fetch CallerId info*/
        final Intent intent = new Intent("com.elvalio.itelmobiledialer.dialerguiintent");
        intent.putExtra("fetch_buddy_info", callerid_fetch_buddy_info);
        // setPackage limits the broadcast to this app's own package. requestBuddyInfo then asks
        // for the same id through AppConstants.
        intent.setPackage(context.getPackageName());

        context.sendBroadcast(intent);
        AppConstants.requestBuddyInfo(AppContext.getAccess().getContext(), callerid_fetch_buddy_info);

        Timber.d("sending SUBSCRIBE message for callerid %s", callerid_fetch_buddy_info);
        final SubscribeRequest task = new SubscribeRequest();
        task.context = context;
        task.number = number;
        task.callerId = callerid_fetch_buddy_info;
        task.message = original_callerid;


        NotificationCompat.Builder builder;
        final NotificationData data = new NotificationData();

        // Ids cycle within 30000..39999: 30005 becomes (30006 % 10000) + 30000 = 30006, and 39999
        // wraps to 30000. The same id names the notification, the reply intent's extra and the
        // RemoteInput key.
        NotificationHelper.friendJoinedNotificationId = ((NotificationHelper.friendJoinedNotificationId+1)%10000)+30000;
        int id = NotificationHelper.friendJoinedNotificationId;

        data.text = original_callerid;
        // The contact name is used when one exists; otherwise the raw number, with "+" added when
        // DataUtil.shouldAddPlusBeforeNumber returns true.
        data.title = ContactRepo.get().getNameByNumber(number);

        if (TextUtils.isEmpty(data.title)) {
            data.title = number;
            if (DataUtil.shouldAddPlusBeforeNumber(number))
                data.title = "+" + data.title;
        }

        // Without a profile picture, a text image of the title at size 128 is drawn; either image
        // is then cropped to a circle.
        data.largeIcon = ProfilePictureDataProvider.getProfilePictureAsBitmap(context, number);
        if (data.largeIcon == null) {
            data.largeIcon = ImageUtil.TextImage.getTextImageBitmap(data.title, 128);
        }
        data.largeIcon = ImageUtil.getCircularImage(data.largeIcon);
        // Text made only of whitespace falls back to the localized "has joined" message. The call
        // also gives title a default when it is still empty.
        if (null == data.text || data.text.trim().equals("")) {
            if (TextUtils.isEmpty(data.title)) data.title = context.getString(R.string.your_contact);
            data.text = String.format(Locale.getDefault(), context.getString(R.string._has_joined_app_you_can_chat_free), data.title, AppContext.getAccess().getName());
        }

        Intent openChatIntent = new Intent(context, ActivityRouter.getDashboardActivityClass());
        openChatIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The action is unique per call, and intent matching compares actions, so this
        // PendingIntent never matches an earlier one and FLAG_UPDATE_CURRENT cannot overwrite
        // another notification's extras.
        openChatIntent.setAction(Long.toString(System.currentTimeMillis()));
        openChatIntent.putExtra(ChatConstants.KEY_DASHBOARD_TO_OPEN_CHAT_FROM_SMS_PUSH, false);
        openChatIntent.putExtra("KEY_NUMBER", number);
        openChatIntent.putExtra("KEY_GROUP_ID", "");
        openChatIntent.putExtra("KEY_IS_ENCRYPTED", false);

        data.contentIntent = PendingIntent.getActivity(context, 0, openChatIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        // Built the same way as the chat intent, but with the type call_back, the number in the
        // startcall extra and request code 1.
        Intent callBackIntent = new Intent(context, ActivityRouter.getDashboardActivityClass());
        callBackIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callBackIntent.setAction(Long.toString(System.currentTimeMillis()));
        callBackIntent.setType("call_back");
        callBackIntent.putExtra("startcall", number);
        data.callBackIntent = PendingIntent.getActivity(context, 1, callBackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        // Direct replies go by broadcast to MissedCallNotificationIntentReceiver, with the target
        // number, a non-group flag and the notification id as extras.
        Intent new_intent = new Intent(context, MissedCallNotificationIntentReceiver.class);

        new_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        new_intent.setAction(Long.toString(System.currentTimeMillis()));
        new_intent.putExtra("missed_call_notification_number", number);
        new_intent.setType("direct_reply");

        new_intent.putExtra("target", number);
        new_intent.putExtra("is_group_chat",false);
        new_intent.putExtra("notification_id", id);


        // FLAG_MUTABLE is required because the system writes the typed reply into this intent
        // through RemoteInput.
        data.replyIntent = PendingIntent.getBroadcast(
                context, 0, new_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);


        // Appending the id gives each notification its own RemoteInput result key.
        final String KEY_TEXT_REPLY = "key_text_reply" + id;
        RemoteInput.Builder remoteInput = new RemoteInput.Builder(KEY_TEXT_REPLY);
        remoteInput.setLabel("Your reply...");
        RemoteInput build_remoteInput = remoteInput.build();
        NotificationCompat.Action.Builder replyActionBuider = new NotificationCompat.Action.Builder(R.drawable.ic_send, "Send Message", data.replyIntent);
        replyActionBuider.addRemoteInput(build_remoteInput);
        data.replyAction = replyActionBuider.build();

        // When notifications are suppressed nothing is posted, but the app icon count below is
        // still updated.
        if (!NotificationHelper.isNotificationSuppressed()) {
            builder = new NotificationCompat.Builder(context, "app_alert_notification");
            builder.setSmallIcon(R.drawable.ic_notification_small);

            builder.setContentTitle(data.title);
            builder.setColor(context.getResources().getColor(R.color.primary));
            builder.setContentText(data.text);
            builder.setLargeIcon(data.largeIcon);
            // 0 is NotificationCompat.PRIORITY_DEFAULT.
            builder.setPriority(0);
            builder.setContentIntent(data.contentIntent);

            builder.setAutoCancel(true);

            builder.addAction(R.drawable.ic_call, "Call Back", data.callBackIntent);

            if (data.replyAction != null)
                builder.addAction(data.replyAction);

            builder.setGroup("missed_call_group");

            Notification notification = builder.build();
            NotificationHelper.instance.notificationManager.notify(id, notification);
        }


        AppIconNotification.setCountInAppIcon();
    }

}
