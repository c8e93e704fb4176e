/*
 * Shows the incoming-call notification for DialerService and then starts vibration. The captured
 * call data goes into a q2_2 object, and CallNotification is built from it. CallNotification
 * supplies the context, service, avatar, flags and the accept, dismiss and details intents used
 * below. On API 31 and newer a platform CallStyle notification is built; older releases use
 * NotificationCompat with explicit buttons, plus a second copy when a wearable is connected. The
 * result becomes the service's foreground notification, with a plain post as the fallback.
 */
package app.dialer.task;

import android.app.Notification;
import android.app.Person;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.camera.camera2.internal.q2_2;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.notification.NotificationHelper;
import app.notification2.CallNotification;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsRinger;
import com.elvalio.itelmobiledialer.service.DialerService;

import timber.log.Timber;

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
        // Without the notification permission nothing is
        // posted, but vibration below still starts.
        if (ContextCompat.checkSelfPermission(AppContext.getAccess().getContext(), "android.permission.POST_NOTIFICATIONS")
                == PackageManager.PERMISSION_GRANTED) {
            // The notification is skipped only when a call state exists and reports a call that is
            // both active and connected. A missing state, or a ringing call that has not
            // connected, still shows it.
            if (callStates != null && callStates.getHasActiveCall() && callStates.getIsCallConnected()) {
                Timber.d("CallStates.getCallStates().callConnected ...Return without showing notification");
            } else {
                Context context = callNotification.context;
                boolean wearableWatchConnected = Util.isWearableWatchConnected(context);
                // CallNotification's isIncoming flag alone picks the vibrating channel or the low
                // channel. On older releases it also sets the priority and the full-screen intent
                // further down.
                boolean withVibration = callNotification.isIncoming;
                String channelId;
                if (!withVibration) {
                    channelId = "low-incoming_call_notification_channel";
                } else {
                    channelId = "incoming_call_notification_channel_with_vibra";
                }
                int sdkInt = Build.VERSION.SDK_INT;
                boolean videoCall = callNotification.isVideo;
                boolean groupCall = callNotification.isGroupCall;
                Notification notification;
                // Notification.CallStyle exists only from API 31, so only this branch uses the
                // system call template with its own answer and decline buttons. This branch builds
                // no wearable copy and sets no group or priority.
                if (sdkInt >= 31) {
                    Person person = new Person.Builder().setName(callNotification.name)
                            .setIcon(Icon.createWithBitmap(callNotification.avatar)).build();
                    Notification.CallStyle style = Notification.CallStyle.forIncomingCall(person,
                            callNotification.dismissIntent, callNotification.acceptIntent).setIsVideo(videoCall);
                    // The content intent and the full-screen intent both open the details screen.
                    // Ongoing keeps the user from swiping the notification away while the call
                    // rings.
                    notification = new Notification.Builder(context, channelId).setContentIntent(callNotification.detailsIntent)
                            .setSmallIcon(R.drawable.ic_notification_small)
                            .setStyle(style).setOngoing(true).setFullScreenIntent(callNotification.detailsIntent, true)
                            .setContentText(videoCall
                            ? groupCall ? context.getString(R.string.incoming_group_video_call)
                            : context.getString(R.string.incoming_video_call)
                            : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call))
                            .addPerson(person)
                            .build();
                } else {
                    // On older releases the main notification is ongoing and not auto-cancelled.
                    // It is the summary of missed_call_group, with sort key 2.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                    builder.setSmallIcon(R.drawable.ic_notification_small);
                    builder.setColor(context.getResources().getColor(R.color.primary));
                    builder.setContentTitle(callNotification.name);
                    // Text choice: video with group gives the group video string, video alone the
                    // video string, group alone the group call string, and neither the plain
                    // incoming-call string. The API 31 branch and the wearable copy choose the
                    // same way.
                    builder.setContentText(videoCall
                            ? groupCall ? context.getString(R.string.incoming_group_video_call)
                            : context.getString(R.string.incoming_video_call)
                            : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call));
                    builder.setLargeIcon(callNotification.avatar);
                    builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                    builder.setContentIntent(callNotification.detailsIntent);
                    builder.setAutoCancel(false);
                    builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                    builder.setGroup("missed_call_group");
                    builder.setGroupSummary(true);
                    builder.setSortKey("2");
                    builder.setOngoing(true);
                    // A second notification is posted for a connected wearable
                    NotificationCompat.Builder wearBuilder;
                    // The wearable copy shares the channel, texts and actions, but it is a
                    // non-summary member of the same group with sort key 1. It is not ongoing and
                    // alerts on every update.
                    if (wearableWatchConnected) {
                        wearBuilder = new NotificationCompat.Builder(context, channelId);
                        wearBuilder.setSmallIcon(R.drawable.ic_notification_small);
                        wearBuilder.setColor(context.getResources().getColor(R.color.primary));
                        wearBuilder.setContentTitle(callNotification.name);
                        wearBuilder.setContentText(videoCall
                                ? context.getString(groupCall ? R.string.incoming_group_video_call : R.string.incoming_video_call)
                                : context.getString(groupCall ? R.string.incoming_group_call : R.string.incoming_call));
                        wearBuilder.setLargeIcon(callNotification.avatar);
                        wearBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                        wearBuilder.setContentIntent(callNotification.detailsIntent);
                        wearBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                        wearBuilder.setGroup("missed_call_group");
                        wearBuilder.setGroupSummary(false);
                        wearBuilder.setOnlyAlertOnce(false);
                        wearBuilder.setSortKey("1");
                        wearBuilder.setOngoing(false);
                    } else {
                        wearBuilder = null;
                    }
                    // Group calls label the buttons ignore and join; one-to-one calls use reject
                    // and answer. Both sets link to the same dismiss and accept intents, and each
                    // action is copied to the wearable notification when one exists.
                    if (groupCall) {
                        builder.addAction(R.drawable.ic_call_end_24, callNotification.getStyledText(R.string.ignore_call, R.color.red), callNotification.dismissIntent);
                        builder.addAction(R.drawable.ic_call, callNotification.getStyledText(R.string.join_call, R.color.green), callNotification.acceptIntent);
                        if (wearBuilder != null) {
                            wearBuilder.addAction(R.drawable.ic_call_end_24, callNotification.getStyledText(R.string.ignore_call, R.color.red), callNotification.dismissIntent);
                            wearBuilder.addAction(R.drawable.ic_call, callNotification.getStyledText(R.string.join_call, R.color.green), callNotification.acceptIntent);
                        }
                    } else {
                        builder.addAction(R.drawable.ic_call_end_24, callNotification.getStyledText(R.string.reject, R.color.red), callNotification.dismissIntent);
                        builder.addAction(R.drawable.ic_call, callNotification.getStyledText(R.string.answer, R.color.green), callNotification.acceptIntent);
                        if (wearBuilder != null) {
                            wearBuilder.addAction(R.drawable.ic_call_end_24, callNotification.getStyledText(R.string.reject, R.color.red), callNotification.dismissIntent);
                            wearBuilder.addAction(R.drawable.ic_call, callNotification.getStyledText(R.string.answer, R.color.green), callNotification.acceptIntent);
                        }
                    }
                    // Priority 1 is PRIORITY_HIGH and -1 is PRIORITY_LOW; either replaces the
                    // default set earlier. Only the vibrating case adds a full-screen intent.
                    if (withVibration) {
                        builder.setPriority(1);
                        builder.setFullScreenIntent(callNotification.detailsIntent, true);
                        if (wearBuilder != null) {
                            wearBuilder.setPriority(1);
                            wearBuilder.setFullScreenIntent(callNotification.detailsIntent, true);
                        }
                        Timber.i("Full screen intent should show!!!");
                    } else {
                        builder.setPriority(-1);
                        if (wearBuilder != null) {
                            wearBuilder.setPriority(-1);
                        }
                    }
                    builder.setCategory("call");
                    if (wearBuilder != null) {
                        wearBuilder.setCategory("call");
                    }
                    if (wearBuilder != null) {
                        // The wearable copy is posted directly under ID 40001 before the main
                        // notification is built, so it appears even if the foreground start below
                        // fails.
                        NotificationHelper.instance.notificationManager.notify(40001, wearBuilder.build());
                    }
                    notification = builder.build();
                }
                // startForeground posts the notification under ID 40002 and ties it to the
                // service's foreground state.
                Service service = callNotification.service;
                try {
                    // On API 30 the service is started in the foreground with the phone-call
                    // type its manifest entry declares.
                    if (sdkInt == 30) {
                        service.startForeground(40002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
                    } else {
                        service.startForeground(40002, notification);
                    }
                } catch (Exception e) {
                    // If the foreground start throws, the same notification is still posted under
                    // 40002, but the service is not in the foreground.
                    Timber.w(e);
                    NotificationHelper.instance.notificationManager.notify(40002, notification);
                }
                Timber.d("showNotification --");
            }
        }

        // Vibration follows every path: a missing permission, a notification skipped for a
        // connected call, or a posted one. It is skipped only when the service has no ringer.
        AbsRinger absRinger = this.dialerService.ringer;
        if (absRinger != null) {
            absRinger.startVibration(this.callerName);
        }
    }
}
