/*
 * Runs one of several unrelated deferred jobs, picked by an action id fixed at construction. The
 * jobs include replacing a notification channel, parsing a rate response, storing a message,
 * reporting a JSON failure, showing dialogs, relaying dialer and backup events, uploading or
 * checking backup data, handling a chat history fetch response and sending a quoted reply. The
 * constructor stores a receiver and two arguments in untyped fields, and run() casts them to the
 * types the chosen case expects. Several cases do repository or database work on the calling
 * thread and then post UI work through Gui.get().run. The history case reads and writes shared
 * caches and preferences while holding a lock on the service object.
 */
package androidx.camera.camera2.internal;

import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.chat.ui.GlobalState;
import app.dialer.task.DialerServiceEventListener;
import app.dialer.task.ServiceEventDispatcher;
import app.dialpad.CallingDialogRunnable;
import app.drivebackup.BackupFileInfo;
import app.drivebackup.BackupResultListener;
import app.drivebackup.DriveBackupManager;
import app.drivebackup.RestoreResultListener;
import app.drivebackup.UpdateBackupTask;
import app.listeners2.CallLogClickListener;
import app.mpesa.TaskRunner;
import app.notification.NotificationHelper;
import app.notification2.ChatNotificationManager;
import callback.ResultCallback;
import channels.ChannelConfigurator;
import topuplog.ContactListPresenter;
import topuplog.ContactViewHolder;
import group.event.BlockState;
import ui.settings.notification.GenericDismissListener;
import util.StringUtil;

import com.alaap.app.R;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.EventData;
import com.solnetro.base.apputil.dialog.DialogFactory;
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData;
import com.solnetro.base.apputil.utils.image.imageListDialog.ImageListAdapter;
import com.solnetro.base.data.NameResolver;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.api.rates.RateApi;
import com.solnetro.base.data.api.rates.RateDataFetchResponseListener;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.ImTimePairRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.util.ChatUtil;
import com.solnetro.base.data.db.entities.message.Message;
import com.elvalio.itelmobiledialer.dialer.dialpad.DialpadFragment;
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.IMHistoryApi;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.listeners.ResponseListener;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSIMHistoryFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSMessageBody;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.WSSingleMessageData;
import com.elvalio.itelmobiledialer.types.DialerServiceEvent;
import com.elvalio.itelmobiledialer.ui2.backup.AutoBackUpWorker;
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupSettingsActivity;
import com.elvalio.itelmobiledialer.ui2.backup.DriveBackupCallback;
import com.elvalio.itelmobiledialer.ui2.backup.GoogleSignInListener;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;
import com.elvalio.itelmobiledialer.util.ChatRefresher;
import com.elvalio.itelmobiledialer.util.FetchTimeCache;
import com.elvalio.itelmobiledialer.util.GuiAction;
import com.elvalio.itelmobiledialer.util.HistoryMessageHandler;
import com.elvalio.itelmobiledialer.util.MessageStatusCache;
import com.elvalio.itelmobiledialer.util.MessageStatusNotifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds one deferred action whose fields are final, so running the same instance again repeats the
 * same action with the same objects.
 */
public final class i_2 implements Runnable {

    /**
     * Selects the case in run(). The types of b, c and d must match what that case casts them to,
     * or run() throws ClassCastException.
     */
    public final int a_3;
    /**
     * Object the action works on, for example the NotificationHelper for id 17 or the
     * ChatBackupSettingsActivity for id 20.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The parameter order differs from the field order: the receiver comes first and the action id
     * second.
     */
    public i_2(Object receiver, int actionId, Object argument, Object extra) {
        this.a_3 = actionId;
        this.b = receiver;
        this.c = argument;
        this.d = extra;
    }

    /**
     * Replaces the notification channel that a custom notification param points to. Android fixes
     * a channel's sound and vibration once it is created, so new settings need a channel with a
     * new id. It cancels chat notifications, creates the new channel, saves its id to the database
     * row and then deletes the old channel.
     */
    private final void j() {
        NotificationHelper helper = (NotificationHelper) this.b;
        CustomNotificationParam param = (CustomNotificationParam) c;
        String channelName = (String) this.d;
        NotificationManager manager = helper.notificationManager;
        try {
            ChatNotificationManager.cancelAll();
            // The old id is captured before the param is changed, because the field is overwritten
            // below and the old id is still needed for deleteNotificationChannel.
            String oldChannelId = param.notificationChannelID;
            String channelId = NotificationHelper.nextChannelId(param.notificationChannelID);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                // 4 and 5 are the AudioAttributes constants CONTENT_TYPE_SONIFICATION and
                // USAGE_NOTIFICATION, so the ringtone plays as a notification sound.
                AudioAttributes attributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
                channel.setSound(Uri.parse(param.messageRingTone), attributes);
                // Only a vibration mode of 0 turns vibration off; any other value turns it on.
                if (param.messageVibrationMode == 0) {
                    channel.enableVibration(false);
                } else {
                    channel.enableVibration(true);
                }
                ChannelConfigurator.applyCommonSettings(channel);
                manager.createNotificationChannel(channel);
            }
            // The id is saved before the old channel is deleted, so a failure earlier in the try
            // leaves the database row holding the old, still existing channel id.
            param.notificationChannelID = channelId;
            AppDatabase.get().customNotificationParamsDao().update(param);
            // Below API 26 no channel was created or deleted, so only the id stored in the
            // database row changes.
            if (Build.VERSION.SDK_INT >= 26) {
                manager.deleteNotificationChannel(oldChannelId);
            }
        } catch (Exception e) {
            // Every exception is logged and swallowed, so the caller gets no signal. A failure
            // after the database update but before the delete leaves the old channel in place
            // while the row already holds the new id.
            Timber.e(e, "notification channel replacement failed");
        }
    }

    @Override
    public final void run() {
        // An unlisted id does nothing.
        switch (this.a_3) {
            case 11:
                // Forwards the ion response, the listener and the string to the static rate
                // parser.
                RateApi.parseRateResponse((com.koushikdutta.ion.Response) this.b, (RateDataFetchResponseListener) c, (String) this.d);
                return;
            case 12:
                // Hands the message and its entry to the repository's static store method, with
                // the repository instance as its first argument.
                MessageRepo.storeMessage((MessageRepo) this.b, (Message) c, (app.chat.model.MessageEntry) this.d);
                return;
            case 14: {
                ResultCallback resultCallback = (ResultCallback) this.b;
                JSONException error = (JSONException) c;
                String tag = (String) this.d;
                // Reports the failure through both onFailed overloads: first with only the
                // exception message, then with the exception and the tag.
                resultCallback.onFailed(error.getMessage());
                resultCallback.onFailed(error, tag);
                return;
            }
            case 15: {
                String processedNumber = (String) this.b;
                DialpadFragment view = (DialpadFragment) c;
                String number = (String) this.d;
                // These checks throw NullPointerException if any captured value is null, before
                // any lookup runs.
                Intrinsics.checkNotNullParameter(processedNumber, "$processedNumber");
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                Intrinsics.checkNotNullParameter(number, "$number");
                // The subscriber lookup runs on the calling thread, and only the dialog is posted
                // to the GUI thread together with its result.
                boolean subscriber = SubscriberRepo.get().isSubscriber(processedNumber);
                Gui.get().run(new CallingDialogRunnable(view, number, subscriber, 1));
                return;
            }
            case 17:
                j();
                return;
            case 18: {
                DialerServiceEventListener listener = (DialerServiceEventListener) this.b;
                DialerServiceEvent event = (DialerServiceEvent) c;
                String dialerExtra = (String) this.d;
                ArrayList listeners = ServiceEventDispatcher.listeners;
                // Delivers the event and its extra string to this one listener only, not to the
                // dispatcher's list.
                listener.onDialerServiceEvent(event, dialerExtra);
                return;
            }
            case 19: {
                ContactListPresenter presenter = (ContactListPresenter) this.b;
                String number = (String) c;
                ContactViewHolder holder = (ContactViewHolder) this.d;
                int count = ContactListPresenter.flags;
                presenter.getClass();
                // The name lookup runs on the calling thread, and the holder update is posted to
                // the GUI thread with the resolved name and the number.
                String nameByNumber = ContactRepo.get().getNameByNumber(number);
                Gui.get().run(new t_2(presenter, holder, nameByNumber, number, 20));
                return;
            }
            case 20: {
                ChatBackupSettingsActivity activity = (ChatBackupSettingsActivity) this.b;
                DialerEvent event = (DialerEvent) c;
                EventData data = (EventData) this.d;
                String backupFileName = ChatBackupSettingsActivity.backupFileName;
                activity.getClass();
                // Handles a backup status event. 8 is View.GONE and 0 is View.VISIBLE, so the info
                // banner and the connection check indicator are hidden first and shown again only
                // for the error states below.
                if (event == DialerEvent.BackUpOperationStatus) {
                    activity.backupInfoView.setVisibility(8);
                    activity.backupInfoView.setVisibility(8);
                    activity.findViewById(R.id.checkingGoogleDriveConnection).setVisibility(8);
                    BlockState blockState = (BlockState) data;
                    // A status of -1 leaves the backup-now row as it was; any other status enables
                    // it.
                    if (blockState.status != -1) {
                        activity.findViewById(R.id.rl_backup_now).setEnabled(true);
                    }
                    BackupFileInfo info = blockState.blockInfo;
                    // Backup file details are cached only when no manual backup is waiting. The
                    // activity fields, the preferences and the view are all updated from the same
                    // modifiedTime and size.
                    if (info != null && !activity.backupRequested) {
                        long time = activity.lastBackupTime = info.modifiedTime;
                        activity.lastBackupSize = info.size;
                        PreferenceDataManager.setLastBackupTime(time);
                        PreferenceDataManager.setLastBackupSize(activity.lastBackupSize);
                        activity.updateView();
                    }
                    boolean pending = blockState.isPending;
                    boolean synced = blockState.isSynced;
                    // The flags are tested in order. pending false shows the unreachable message.
                    // pending true with synced false shows the permission message and switches
                    // auto backup off. Only when both are true can a requested backup be started.
                    if (!pending) {
                        activity.backupInfoView.setVisibility(0);
                        activity.backupInfoText.setText(activity.getString(R.string.google_drive_not_reachable));
                    } else if (!synced) {
                        activity.backupInfoView.setVisibility(0);
                        activity.backupInfoText.setText(activity.getString(R.string.no_drive_permission));
                        activity.signedIn = false;
                        // Index 3 is written to the preference and also read from the options
                        // array, so the stored selection and the label shown stay in step.
                        PreferenceDataManager.quickPut("AUTO_BACKUP_SELECTION_POSITION", 3);
                        activity.cancelPeriodicBackupWork();
                        String s = activity.getResources().getStringArray(R.array.auto_backup_options)[3];
                        activity.autoBackUpOptionView.setText(s);
                    } else if (activity.backupRequested && pending && synced) {
                        activity.findViewById(R.id.rl_backup_now).setEnabled(false);
                        // A requested backup is run once by enqueuing AutoBackUpWorker through
                        // WorkManager. The button is disabled and the request flag cleared, so the
                        // next status event does not enqueue it again.
                        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(AutoBackUpWorker.class).build();
                        androidx.work.WorkManager.getInstance(activity).enqueue(Collections.singletonList(request));
                        activity.backupRequested = false;
                    }
                    // Change detection on the two flags. Example: the stored flags are false,false
                    // and an event brings true,true, so both are stored, the checking indicator is
                    // shown and checkPreviousBackupStatus runs. A later identical event only
                    // refreshes the view, and only if isBlocked is set.
                    if (pending == activity.hasPendingChatBackup && synced == activity.hasPendingLocalBackup) {
                        if (blockState.isBlocked) {
                            activity.updateView();
                        }
                    } else {
                        activity.hasPendingChatBackup = pending;
                        activity.hasPendingLocalBackup = synced;
                        if (pending && synced) {
                            activity.findViewById(R.id.checkIngPreviousBack).setVisibility(0);
                            activity.checkPreviousBackupStatus();
                        }
                    }
                }
                if (event == DialerEvent.DriveBackupProgress) {
                    DriveChatBackupProgressData progress = (DriveChatBackupProgressData) data;
                    // Progress events carry different data and are passed to the GUI thread
                    // through TaskRunner rather than handled here.
                    Gui.get().run(new TaskRunner(2, activity, progress));
                }
                return;
            }
            case 21: {
                com.koushikdutta.async.v_2 bridge = (com.koushikdutta.async.v_2) this.b;
                String text = (String) c;
                DriveBackupCallback callback = (DriveBackupCallback) this.d;
                bridge.getClass();
                Gson gson = new Gson();
                // Message data is loaded from the database and serialized with Gson on the calling
                // thread. Only the upload itself is submitted to the manager's executor.
                JsonMessageData data = new JsonMessageData();
                data.initializeFromDatabase();
                String json = gson.toJson(data);
                DriveBackupManager manager = (DriveBackupManager) bridge.b;
                String encoded = bridge.b(json);
                // Tasks.call runs UpdateBackupTask on manager.executor. A failure goes to
                // RestoreResultListener and a success goes to BackupResultListener, which also
                // receives the callback.
                Tasks.call(manager.executor, new UpdateBackupTask(manager, encoded, text, callback)).addOnFailureListener(new RestoreResultListener(bridge, 1)).addOnSuccessListener(new BackupResultListener(bridge, callback));
                return;
            }
            case 22: {
                com.koushikdutta.async.v_2 bridge = (com.koushikdutta.async.v_2) this.b;
                GoogleSignInListener listener = (GoogleSignInListener) c;
                String expected = (String) this.d;
                bridge.getClass();
                Gson gson = new Gson();
                JsonMessageData data = new JsonMessageData();
                data.initializeFromDatabase();
                // Rebuilds the same serialized data as case 21 and posts whether bridge.b of it
                // equals the expected string. A null expected string throws NullPointerException
                // here.
                listener.postSignInStatus(expected.equals(bridge.b(gson.toJson(data))));
                return;
            }
            case 23: {
                Context context = (Context) this.b;
                ImageListAdapter adapter = (ImageListAdapter) c;
                String number = (String) this.d;
                CallSessionUtil.CallType callType = CallSessionUtil.callType;
                try {
                    // Uses Cancel as the positive button, and a tap on an adapter item goes to
                    // CallLogClickListener with the number.
                    DialogFactory.getDialogBuilder(context).setTitle(context.getString(R.string.select_call_type)).setPositiveButton(context.getString(R.string.cancel), new GenericDismissListener(26)).setAdapter(adapter, new CallLogClickListener(context, 2, number)).show();
                } catch (Exception e) {
                    // Any exception while building or showing the dialog is logged and not
                    // rethrown.
                    Timber.e("showJoinConferenceDialog error: %s", e.getMessage());
                }
                return;
            }
            case 24: {
                WSIMHistoryFetchResponse response = (WSIMHistoryFetchResponse) this.b;
                Object service = c;
                WebSocketManager wsCallManager = (WebSocketManager) this.d;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(service, "$service");
                Intrinsics.checkNotNullParameter(wsCallManager, "$wsCallManager");
                // The branch depends on toTimeStamp. Example: -2 takes the first branch, where
                // only future messages are processed. -1, 0 or any real timestamp takes the full
                // history path.
                long toTimeStamp = response.getToTimeStamp();
                // -1 is written as the group id whenever no group id can be read.
                Long noValue = -1L;
                if (toTimeStamp < -1L) {
                    HashMap statusCache = MessageStatusCache.cache;
                    try {
                        MessageStatusNotifier.processFutureMessages(response.getFutureMessages());
                    } catch (Exception e) {
                        Timber.Forest.e(e);
                    }
                } else {
                    Timber.Tree log = Timber.Forest;
                    ImTimePairRepo repo = ImTimePairRepo.INSTANCE;
                    log.e(StringUtil.concat("ObservingTimePair Response from ", repo.get().getFormat().format(Long.valueOf(response.getFromTimeStamp())), " to ", repo.get().getFormat().format(Long.valueOf(response.getToTimeStamp()))));
                    HashMap statusCache = MessageStatusCache.cache;
                    MessageStatusNotifier.processHistory(response);
                    ArrayList<com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message> messages = response.getMessages();
                    // Thread bookkeeping is skipped only when toUser is exactly "-1"; a null
                    // toUser still enters. The total counts both lists. Example: groupID 42 with
                    // both lists empty stores "42-true", and user "bob" with an empty total stores
                    // "bob-false". Both keys are written when both values are present.
                    if (response.getToUser() == null || !Intrinsics.areEqual(response.getToUser(), "-1")) {
                        int size = response.getMessages().size();
                        int total = response.getFutureMessages().size() + size;
                        Number groupID = response.getGroupID();
                        if (groupID != null) {
                            long longValue = groupID.longValue();
                            if (total <= 0) {
                                PreferenceDataManager.setIMFetchFinished(longValue + "-true");
                            }
                            MessageStatusNotifier.markThreadFetched(String.valueOf(longValue));
                        }
                        String toUser = response.getToUser();
                        if (toUser != null) {
                            if (total <= 0) {
                                PreferenceDataManager.setIMFetchFinished(toUser.concat("-false"));
                            }
                            MessageStatusNotifier.markThreadFetched(toUser);
                        }
                    }
                    // The lock on service stops two responses handled with the same service object
                    // from interleaving the per-message handling and the cache and pair updates
                    // below.
                    synchronized (service) {
                        Object iterator = messages.iterator();
                        // empty stays true only if no message has an editCount of at least 0.
                        // oldestTime ends as the largest time of at least 1; for example, times
                        // 500, 300 and 0 give 500.
                        boolean empty = true;
                        long oldestTime = 0;
                        Object nextIterator;
                        for (; ((Iterator) iterator).hasNext(); iterator = nextIterator) {
                            com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message message = (com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) ((Iterator) iterator).next();
                            Exception e;
                            try {
                                Timber.Tree logTree = Timber.Forest;
                                String contactNameFromNumberOrEmail = NameResolver.getContactNameFromNumberOrEmail(message.getSender());
                                WSSingleMessageData messageContentJson = message.getMessageContentJson();
                                String text;
                                WSMessageBody msgData;
                                if (messageContentJson != null
                                        && (msgData = messageContentJson.getMsgData()) != null) {
                                    text = msgData.getText();
                                } else {
                                    text = null;
                                }
                                String formattedTime = ImTimePairRepo.INSTANCE.getFormat().format(Long.valueOf(message.getTime()));
                                int editCount = message.getEditCount();
                                StringBuilder builder = new StringBuilder();
                                // nextIterator keeps the real iterator, because the iterator
                                // variable is reused for the log arguments below. The loop's
                                // update step restores it before the next hasNext call.
                                nextIterator = iterator;
                                try {
                                    String line = builder.append("IMParserHF ").append(contactNameFromNumberOrEmail).append(" ::: ").append(text).append(" ").append(formattedTime).append(" ").append(editCount).toString();
                                    Object[] args = new Object[0];
                                    iterator = args;
                                    logTree.d(line, args);
                                    if (message.getEditCount() >= 0) {
                                        empty = false;
                                    }
                                    if (oldestTime < message.getTime() && message.getTime() >= 1) {
                                        oldestTime = message.getTime();
                                    }
                                    HashMap unusedMap = FetchTimeCache.lastFetchTimes;
                                    HistoryMessageHandler.handle(message, response, false, wsCallManager);
                                    // A handled message skips the error log below; only the catch
                                    // paths reach it.
                                    continue;
                                } catch (Exception e1) {
                                    e = e1;
                                    // fall through
                                }
                            } catch (Exception e1) {
                                e = e1;
                                nextIterator = iterator;
                                // fall through
                            }
                            // A failure on one message is logged with its sender and time, and the
                            // loop carries on with the next message.
                            Timber.Forest.e(e, "fatal error in fetching " + message.getSender() + " , " + message.getTime());
                        }
                        // Stored even when every message failed, in which case it is 0.
                        PreferenceDataManager.setOldestMessageThreadTime(oldestTime);
                        try {
                            // Asks again only when messages came back but none had an editCount of
                            // at least 0. The key joins toUser and groupID, for example
                            // "null--42".
                            if (response.getMessages().size() > 0 && empty) {
                                String key = response.getToUser() + "--" + response.getGroupID();
                                HashMap timePairs = FetchTimeCache.lastFetchTimes;
                                // A missing key counts as Long.MAX_VALUE, so the first time a key
                                // is seen it always triggers a fetch. Afterwards a fetch happens
                                // only for a last-message time strictly earlier than the one
                                // recorded. Example: T is recorded, and a later response ending at
                                // T again is skipped.
                                Object orDefault = timePairs.getOrDefault(key, Long.MAX_VALUE);
                                Intrinsics.checkNotNullExpressionValue(orDefault, "getOrDefault(...)");
                                long longValue = ((Number) orDefault).longValue();
                                long time = ((com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) kotlin.collections.CollectionsKt.last(response.getMessages())).getTime();
                                if (time < longValue) {
                                    Timber.Tree logTree = Timber.Forest;
                                    ImTimePairRepo pairRepo = ImTimePairRepo.INSTANCE;
                                    logTree.d("FetchingAgain key:" + key + " TOTS " + pairRepo.getFormat().format(Long.valueOf(((com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) kotlin.collections.CollectionsKt.last(response.getMessages())).getTime())) + " Found " + pairRepo.getFormat().format(Long.valueOf(response.getToTimeStamp())));
                                    boolean enabled = GlobalState.enabled;
                                    // The page before the last message is asked for; its answer
                                    // comes back through this handler. The slot without a target
                                    // is sent as "-1".
                                    IMHistoryApi.INSTANCE.fetchIMHistory(time, response.getToUser() == null ? "-1" : response.getToUser(), response.getGroupID() == null ? "-1" : String.valueOf(response.getGroupID()), new ResponseListener() {
                                        @Override
                                        public void onSuccess(String responseString) {
                                        }

                                        @Override
                                        public void onFailed(String responseString) {
                                            Timber.i("IMHistoryFetch Response Failed: %s", responseString);
                                        }
                                    });
                                    // The time is recorded right after the request is sent, so a
                                    // reply ending at the same point takes the skip branch.
                                    timePairs.put(key, time);
                                } else {
                                    Timber.Tree logTree = Timber.Forest;
                                    ImTimePairRepo pairRepo = ImTimePairRepo.INSTANCE;
                                    logTree.e("FetchingAgain key:" + key + " SKIP " + pairRepo.getFormat().format(Long.valueOf(((com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) kotlin.collections.CollectionsKt.last(response.getMessages())).getTime())) + " Found " + pairRepo.getFormat().format(Long.valueOf(response.getToTimeStamp())));
                                }
                            }
                        } catch (Exception e) {
                            Timber.Forest.e(e, "fatal fetching error");
                        }
                        // With neither group nor user set, the group id comes from the first
                        // message. A null id or any failure stores -1.
                        if (response.getGroupID() == null && response.getToUser() == null && response.getMessages().size() > 0) {
                            Long groupIdValue;
                            try {
                                Integer groupID = ((com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) kotlin.collections.CollectionsKt.first(response.getMessages())).getGroupID();
                                Intrinsics.checkNotNull(groupID);
                                groupIdValue = (long) groupID.intValue();
                            } catch (Exception e) {
                                groupIdValue = noValue;
                            }
                            response.setGroupID(groupIdValue);
                        }
                        // With more than one message, a fromTimeStamp of 0 or less is replaced by
                        // the last message's time before the pair is stored. With one message or
                        // none, -1 is stored as the start instead.
                        if (response.getMessages().size() > 1) {
                            if (response.getFromTimeStamp() <= 0) {
                                response.setFromTimeStamp(((com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message) kotlin.collections.CollectionsKt.last(response.getMessages())).getTime());
                            }
                            ImTimePairRepo.INSTANCE.get().insertNewPair(response.getFromTimeStamp(), response.getGroupID() != null ? response.getGroupID() : noValue, response.getToUser() == null ? "-1" : response.getToUser(), response.getToTimeStamp());
                        } else {
                            ImTimePairRepo.INSTANCE.get().insertNewPair(-1L, response.getGroupID() != null ? response.getGroupID() : noValue, response.getToUser() == null ? "-1" : response.getToUser(), response.getToTimeStamp());
                        }
                    }
                    // The lock is taken again so the future messages are also handled without
                    // interleaving with other responses on the same service.
                    synchronized (service) {
                        long maxTime = 0;
                        for (com.elvalio.itelmobiledialer.imbackend.wsdto.models.Message message : response.getFutureMessages()) {
                            if (maxTime < message.getTime() && message.getTime() >= 1) {
                                maxTime = message.getTime();
                            }
                            try {
                                HashMap timePairs = FetchTimeCache.lastFetchTimes;
                                // The flag passed is true only for messages the current user sent
                                // whose send-in-future time is still later than the adjusted
                                // current time. Each failure is logged and does not stop the loop.
                                HistoryMessageHandler.handle(message, response, PreferenceDataManager.getAdjustedTime() < message.getSendInFutureTime() && Intrinsics.areEqual(message.getSender(), PreferenceDataManager.getUserName()), wsCallManager);
                            } catch (Exception e) {
                                Timber.Forest.e(e);
                            }
                        }
                    }
                }
                return;
            }
            case 25: {
                ChatRefresher utils = (ChatRefresher) this.b;
                String messageId = (String) c;
                String quoteText = (String) this.d;
                int unused = ChatRefresher.flags;
                utils.getClass();
                // This lookup is outside the try, so any exception it throws leaves run() and no
                // GuiAction is posted.
                com.solnetro.base.data.db.entities.message.Message messagesByOcid = MessageRepo.get().getMessagesByOcid(messageId);
                JSONException error;
                try {
                    // Builds the quote payload: a marker key, the reply text, the quoted message
                    // id, the quoted user when the lookup returns a non-empty value, and the
                    // quoted message's data.
                    JSONObject object = new JSONObject();
                    object.put("jsonKeyString", "__yes__this_contains__json");
                    object.put("text", quoteText);
                    object.put("qcid", messageId);
                    try {
                        String quoteUserFromMessageId = MessageRepo.get().getQuoteUserFromMessageId(messageId);
                        if (!TextUtils.isEmpty(quoteUserFromMessageId)) {
                            object.put("quoteFromUser", quoteUserFromMessageId);
                        }
                    } catch (Exception e1) {
                        // A failed quoted-user lookup is logged at warning level, and the payload
                        // is still sent without that key.
                        Timber.w(e1);
                    }
                    object.put("qcid_data", ChatUtil.getQuoteMessageData(messagesByOcid));
                    utils.sendText(object.toString());
                } catch (JSONException e2) {
                    // On a JSONException nothing is sent. GuiAction 11 is posted before the
                    // warning and 12 after it, while a successful send posts only 12. Other
                    // exceptions from sendText propagate and post neither.
                    error = e2;
                    Gui.get().run(new GuiAction(11));
                    Timber.w(error);
                    Gui.get().run(new GuiAction(12));
                    return;
                }
                Gui.get().run(new GuiAction(12));
                return;
            }
        }
    }
}
