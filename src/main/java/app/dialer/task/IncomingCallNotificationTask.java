package app.dialer.task;

import android.app.Notification;
import android.app.Person;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.camera.camera2.internal.q2_2;

import app.notification.NotificationHelper;
import app.notification2.CallNotification;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.elvalio.itelmobiledialer.service.DialerService;

import contentcompat.SelfPermissions;
import notificationapi.NotificationBuilders;
import notifications.NotificationBuilder;
import personapi.PersonBuilders;
import timber.log.Timber;

/**
 * Shows the incoming-call notification, as a foreground service where possible, then starts
 * vibration.
 */
public final class IncomingCallNotificationTask implements Runnable {
    public final DialerService dialerService;
    public final Intent callIntent;
    public final boolean vibrate;
    public final String callerName;
    public final boolean hasVibration;
    public final boolean isVideo;

    public IncomingCallNotificationTask(Intent in_intent, DialerService context, String callerName, boolean vibrate,
                                 boolean hasVibration, boolean isVideo) {
        this.dialerService = context;
        this.vibrate = vibrate;
        this.callerName = callerName;
        this.hasVibration = hasVibration;
        this.isVideo = isVideo;
        this.callIntent = in_intent;
    }

    @Override
    public void run() {
        Timber.d("IncomingCallNotification called..");
        q2_2 callData = new q2_2();
        callData.d = this.dialerService;
        callData.g = this.dialerService;
        callData.c = this.vibrate;
        callData.e = this.callerName;
        callData.a = this.isVideo;
        callData.b = this.hasVibration;
        callData.f = this.callIntent;

        CallNotification callNotification = new CallNotification(callData);

        AbsCallStates callStates = AbsCallStates.callStates;
        Timber.d("showNotification ++");
        // 0 is PackageManager.PERMISSION_GRANTED. Without the notification permission nothing is
        // posted, but vibration below still starts.
        if (SelfPermissions.checkSelfPermission(AppContext.getAccess().getContext(), "android.permission.POST_NOTIFICATIONS")
                == 0) {
            // A call that is already active and connected needs no incoming-call notification.
            if (callStates != null && callStates.getHasActiveCall() && callStates.getIsCallConnected()) {
                Timber.d("CallStates.getCallStates().callConnected ...Return without showing notification");
            } else {
                Context context = callNotification.context;
                boolean wearableWatchConnected = Util.isWearableWatchConnected(context);
                boolean withVibration = callNotification.withVibration;
                String channelId;
                // Vibration is chosen by picking a channel, because on Android 8 and later sound
                // and vibration belong to the channel, not to the single notification.
                if (!withVibration) {
                    channelId = "low-incoming_call_notification_channel";
                } else {
                    channelId = "incoming_call_notification_channel_with_vibra";
                }
                int sdkInt = Build.VERSION.SDK_INT;
                boolean videoCall = callNotification.isVideo;
                boolean groupCall = callNotification.isGroupCall;
                Notification notification;
                // API 31 and later use the platform CallStyle with answer and decline intents.
                // Older versions build the same content by hand with two actions.
                if (sdkInt >= 31) {
                    Person person = PersonBuilders.configure(PersonBuilders.newBuilder().setName(callNotification.callerName)
                            .setIcon(Icon.createWithBitmap(callNotification.avatar))).build();
                    Notification.CallStyle style = Notification.CallStyle.forIncomingCall(person,
                            callNotification.declineIntent, callNotification.answerIntent).setIsVideo(videoCall);
                    notification = NotificationBuilders.create(context, channelId).setContentIntent(callNotification.contentIntent)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setStyle(style).setOngoing(true).setFullScreenIntent(callNotification.contentIntent, true)
                            .setContentText(videoCall
                            ? groupCall ? context.getString(R.string.incoming_group_video_call)
                            : context.getString(R.string.incoming_video_call)
                            : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call))
                            .addPerson(person)
                            .build();
                } else {
                    NotificationBuilder builder = new NotificationBuilder(context, channelId);
                    builder.notification.icon = R.drawable.ic_notification_small;
                    builder.color = context.getResources().getColor(R.color.primary);
                    builder.contentTitle = NotificationBuilder.trimText(callNotification.callerName);
                    builder.contentText = NotificationBuilder.trimText(videoCall
                            ? groupCall ? context.getString(R.string.incoming_group_video_call)
                            : context.getString(R.string.incoming_video_call)
                            : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call));
                    builder.setLargeIcon(callNotification.avatar);
                    builder.priority = 0;
                    builder.contentIntent = callNotification.contentIntent;
                    builder.setFlag(16, false);
                    builder.visibility = 1;
                    // The phone and wearable notifications share one group key. The phone copy is
                    // the summary (sort key "2"); the wearable copy is a child (sort key "1").
                    builder.groupKey = "missed_call_group";
                    builder.groupSummary = true;
                    builder.sortKey = "2";
                    builder.setFlag(2, true);
                    // A second notification is posted for a connected wearable
                    NotificationBuilder wearBuilder;
                    if (wearableWatchConnected) {
                        wearBuilder = new NotificationBuilder(context, channelId);
                        wearBuilder.notification.icon = R.drawable.ic_notification_small;
                        wearBuilder.color = context.getResources().getColor(R.color.primary);
                        wearBuilder.contentTitle = NotificationBuilder.trimText(callNotification.callerName);
                        wearBuilder.contentText = NotificationBuilder.trimText(videoCall
                                ? context.getString(groupCall ? R.string.incoming_group_video_call : R.string.incoming_video_call)
                                : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call));
                        wearBuilder.setLargeIcon(callNotification.avatar);
                        wearBuilder.priority = 0;
                        wearBuilder.contentIntent = callNotification.contentIntent;
                        wearBuilder.visibility = 1;
                        wearBuilder.groupKey = "missed_call_group";
                        wearBuilder.groupSummary = false;
                        wearBuilder.setFlag(8, false);
                        wearBuilder.sortKey = "1";
                        wearBuilder.setFlag(2, false);
                    } else {
                        wearBuilder = null;
                    }
                    if (groupCall) {
                        builder.addAction(R.drawable.ic_call_end_24, callNotification.coloredText(R.string.ignore_call, R.color.red), callNotification.declineIntent);
                        builder.addAction(R.drawable.ic_call, callNotification.coloredText(R.string.join_call, R.color.green), callNotification.answerIntent);
                        if (wearBuilder != null) {
                            wearBuilder.addAction(R.drawable.ic_call_end_24, callNotification.coloredText(R.string.ignore_call, R.color.red), callNotification.declineIntent);
                            wearBuilder.addAction(R.drawable.ic_call, callNotification.coloredText(R.string.join_call, R.color.green), callNotification.answerIntent);
                        }
                    } else {
                        builder.addAction(R.drawable.ic_call_end_24, callNotification.coloredText(R.string.reject, R.color.red), callNotification.declineIntent);
                        builder.addAction(R.drawable.ic_call, callNotification.coloredText(R.string.answer, R.color.green), callNotification.answerIntent);
                        if (wearBuilder != null) {
                            wearBuilder.addAction(R.drawable.ic_call_end_24, callNotification.coloredText(R.string.reject, R.color.red), callNotification.declineIntent);
                            wearBuilder.addAction(R.drawable.ic_call, callNotification.coloredText(R.string.answer, R.color.green), callNotification.answerIntent);
                        }
                    }
                    // Only the vibrating variant gets a full-screen intent and raised priority;
                    // the silent one is lowered.
                    if (withVibration) {
                        builder.priority = 1;
                        builder.fullScreenIntent = callNotification.contentIntent;
                        builder.setFlag(128, true);
                        if (wearBuilder != null) {
                            wearBuilder.priority = 1;
                            wearBuilder.fullScreenIntent = callNotification.contentIntent;
                            wearBuilder.setFlag(128, true);
                        }
                        Timber.i("Full screen intent should show!!!");
                    } else {
                        builder.priority = -1;
                        if (wearBuilder != null) {
                            wearBuilder.priority = -1;
                        }
                    }
                    // "call" is the value of Notification.CATEGORY_CALL.
                    builder.category = "call";
                    if (wearBuilder != null) {
                        wearBuilder.category = "call";
                    }
                    if (wearBuilder != null) {
                        // The wearable copy is posted directly under id 40001, before the main
                        // notification is shown under id 40002.
                        NotificationHelper.instance.notificationManager.notify(40001, wearBuilder.build());
                    }
                    notification = builder.build();
                }
                Service service = callNotification.service;
                try {
                    // On API 30 the notification goes through a separate helper instead of
                    // startForeground.
                    if (sdkInt == 30) {
                        com.huawei.hms.support.api.location.common.a.m(service, notification);
                    } else {
                        service.startForeground(40002, notification);
                    }
                } catch (Exception e) {
                    Timber.w(e);
                    NotificationHelper.instance.notificationManager.notify(40002, notification);
                }
                Timber.d("showNotification --");
            }
        }

        // Vibration starts whenever a ringer exists, including when no notification was posted
        // above. The vibrate flags are not checked here.
        AbsRinger absRinger = this.dialerService.ringer;
        if (absRinger != null) {
            absRinger.startVibration(this.callerName);
        }
    }
}
