/*
 * Runnable that performs one of several unrelated jobs chosen by taskId, reading its input from
 * payload after casting it to the type that job expects. Most jobs write through repositories or
 * AppDatabase; cases 1 and 3 reach the UI through Gui.get().run and postValue, while case 8
 * changes views directly. A payload of the wrong type for its id fails with ClassCastException.
 * Every Throwable, checked ones such as JSONException included, is passed out of run() unchanged
 * through sneakyThrow.
 */
package com.elvalio.itelmobiledialer.ui.feature.topup.confirm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.calllog.CallLogTabsFragment;
import app.chat.ChatStarter2;
import app.dashboard.ActivityTimer;
import app.dashboard.DashboardActivity;
import app.dashboard.VirtualNumberListener;
import logging.LogManager;
import topuplog.ListViewModel;
import util.StringUtil;

import com.alaap.app.R;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageData;
import com.solnetro.base.data.api.voicemail.VoiceMailModel;
import com.solnetro.base.data.api.voicemail.VoiceResponseData;
import com.solnetro.base.data.db.AppDatabase;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.VoiceMail;
import com.solnetro.base.data.db.entities.burn.BurnTimer;
import com.solnetro.base.data.db.entities.topup.TopUpLog;
import com.solnetro.base.data.db.repo.BurnMessageInfoRepo;
import com.solnetro.base.data.db.repo.BurnTimerRepo;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupMessageEligibleRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.HiddenMessageRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.MessageStatusRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.TopUpRepo;
import com.solnetro.base.data.db.repo.VoiceMailRepo;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupCreationOrInfoFetchResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSGroupRequestResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.ConcurrentMessageBody;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerSyncCallback;
import com.elvalio.itelmobiledialer.ui.feature.topup.mobile.MobileTopUpActivity;
import com.elvalio.itelmobiledialer.ui.feature.topup.report.TopUpLogReportActivity;
import com.elvalio.itelmobiledialer.ui.fragment.more.MoreNavigator;
import com.elvalio.itelmobiledialer.ui.fragment.voicemail.VoiceMailViewModel;
import com.elvalio.itelmobiledialer.ui2.callog.callLogDetails.UserWiseFullCallLogActivity;
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import timber.log.Timber;

public final class ActionTask implements Runnable {
    /**
     * Selects the job in run(). Ids 0 to 15 have their own case, and any other id falls to the
     * default, which returns without doing anything.
     */
    public final int taskId;
    /**
     * Input for the chosen job; its required type depends on taskId, for example TopUpLog for 0,
     * ListViewModel for 1 and JSONObject for 14.
     */
    public final Object payload;

    /**
     * The arguments come in the order payload first, then id.
     */
    public ActionTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskId) {
                case 0: {
                    // Stores the given top-up log row through TopUpRepo; nothing is handed back to
                    // the caller.
                    TopUpLog log = (TopUpLog) this.payload;
                    TopUpRepo.get().createTopUpLog(log);
                    return;
                }

                // The add button: tries to connect once if disconnected, then opens a new top-up
                // when connected, or tells the user it is not connected.
                case 1: {
                    ListViewModel listViewModel = (ListViewModel) this.payload;
                    TopUpLogReportActivity reportActivity = listViewModel.reportActivity;
                    if (reportActivity != null) {
                        // createConnection is tried at most once. The second isConnected check,
                        // made right after it with no retry, decides which branch runs.
                        if (reportActivity.connector.isConnected() == false) {
                            reportActivity.connector.createConnection();
                        }
                        if (reportActivity.connector.isConnected() == true) {
                            // Both the activity start and the toast are handed to Gui.get().run
                            // instead of running on the current thread.
                            Gui.get().run(() -> reportActivity.startActivity(new Intent(reportActivity, MobileTopUpActivity.class)));
                        } else {
                            Gui.get().run(() -> I.toast(reportActivity.getString(R.string.not_connected_to_server), true));
                        }
                    } else {
                        Timber.e("javaClass is null");
                    }
                    return;
                }

                case 2: {
                    // Zips the files in the "Log" folder under the external files directory and
                    // shares the zip through a multiple-send intent. The intent is addressed to
                    // the share_log_email_addresses array, with a fixed subject and an empty body.
                    MoreNavigator navigator = (MoreNavigator) this.payload;
                    ExecutorService executor = LogManager.executor;
                    Fragment fragment = navigator.moreFragment;
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. That exception is not inside the inner try, so it leaves through
                    // sneakyThrow.
                    Context context = fragment.requireActivity();
                    String[] emailAddress = fragment.getResources().getStringArray(R.array.share_log_email_addresses);
                    String app_name = fragment.getResources().getString(R.string.app_name);

                    File loggingDirectory = new File(context.getExternalFilesDir(null), "/Log");
                    try {
                        File logsZipFile = LogManager.zipLogs(context, app_name, true, loggingDirectory);
                        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                        String text = "";
                        emailIntent.setType("text/plain");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, emailAddress);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Dialer log to developer");
                        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

                        ArrayList<Uri> files = new ArrayList<Uri>();

                        // The authority is the package name plus ".logprovider". getUriForFile
                        // throws when no FileProvider matches it. That failure, a zipping error or
                        // having no activity to handle the intent is only logged as a warning, and
                        // the task returns.
                        Uri u = FileProvider.getUriForFile(context, context.getPackageName() + ".logprovider", logsZipFile);

                        files.add(u);

                        emailIntent.setType("text/plain");
                        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

                        context.startActivity(emailIntent);
                    } catch (Exception ex) {
                        Timber.w(ex);
                    }

                    return;
                }

                case 3: {
                    // Reads the stored voicemails and turns each one into a VoiceMailModel via
                    // clone on a fresh model, then posts the list. With none stored, it first
                    // posts TRUE to the MutableLiveData held as the value of
                    // visibleProgressBarVoiceMail, and an empty list is still posted.
                    VoiceMailViewModel voiceMailViewModel = (VoiceMailViewModel) this.payload;
                    List<VoiceMail> allVoiceMails = VoiceMailRepo.get().getStaticVoiceMails();
                    if (allVoiceMails.size() <= 0) {
                        ((MutableLiveData) voiceMailViewModel.visibleProgressBarVoiceMail.getValue()).postValue(Boolean.TRUE);
                    }
                    ArrayList arrayList = new ArrayList();
                    for (VoiceMail voiceMail : allVoiceMails) {
                        VoiceMailModel model = new VoiceMailModel();
                        VoiceMailModel clone = model.clone(voiceMail);
                        arrayList.add(clone);
                        Timber.e("Voicemail " + voiceMail);
                    }
                    voiceMailViewModel.voiceMailsLiveData.postValue(arrayList);
                    return;
                }

                case 4: {
                    VoiceResponseData voiceResponseData = (VoiceResponseData) this.payload;
                    // Inserts the voicemail sets from the response as they arrived.
                    VoiceMailRepo.get().insert(voiceResponseData.getVoiceMailSets());
                    return;
                }

                case 5: {
                    JsonMessageData homeResponse = (JsonMessageData) this.payload;

                    // A null response writes nothing. Otherwise six repositories receive their
                    // lists in this order: burn info, groups, group eligibility, hidden messages,
                    // messages, then statuses.
                    if (homeResponse != null) {
                        BurnMessageInfoRepo.get().insertAll(homeResponse.burnMessageInfoList);
                        GroupRepo.get().insertAll(homeResponse.groupList);
                        GroupMessageEligibleRepo.get().insertAll(homeResponse.groupMessageEligibleList);
                        HiddenMessageRepo.get().insertAll(homeResponse.hiddenMessageList);
                        MessageRepo.get().insertAll(homeResponse.messageList);
                        MessageStatusRepo.get().insertAll(homeResponse.messageStatusList);
                    }
                    return;
                }

                case 6: {
                    // Opens a chat on the number as translated by PhoneNumberUtil. The fifth
                    // argument is true when SubscriberRepo does not list that number as a
                    // subscriber.
                    UserWiseFullCallLogActivity callLogActivity = (UserWiseFullCallLogActivity) this.payload;

                    int defaultType = UserWiseFullCallLogActivity.defaultType;
                    boolean isNonPBXUser = !SubscriberRepo.get().isSubscriber(callLogActivity.number);
                    ChatStarter2.openChat(callLogActivity, PhoneNumberUtil.translateNumber(callLogActivity.number), false, false, isNonPBXUser, false);
                    return;
                }

                case 7: {
                    CallLogTabsFragment callLogTabsFragment = (CallLogTabsFragment) this.payload;

                    // Tab index 1 clears only missed calls; every other tab clears the whole call
                    // log.
                    if (callLogTabsFragment.currentTab == 1) {
                        AppDatabase.get().callLogDao().deleteAllMissedCAlls();
                    } else {
                        AppDatabase.get().callLogDao().deleteAll();
                    }
                    return;
                }

                case 8: {
                    AgniDashboardActivity dashboardActivity = (AgniDashboardActivity) this.payload;
                    // Hides the running-call indicator, blanks the duration text and, when a
                    // call-state object exists, destroys it now. These are direct view changes, so
                    // Android requires this id to run on the main thread.
                    dashboardActivity.runningCallIndicator.setVisibility(View.GONE);
                    dashboardActivity.callDurationView.setText("");
                    AbsCallStates callStates = dashboardActivity.callStates;
                    if (callStates != null) {
                        callStates.destroyCallStateNow();
                    }
                    return;
                }

                case 9: {
                    // Ids 9 and 12 run the same single step, showIfAllowed on the timer.
                    ActivityTimer activityTimer = (ActivityTimer) this.payload;
                    int defaultMode = ActivityTimer.DEFAULT_MODE;
                    activityTimer.showIfAllowed();
                    return;
                }

                case 10: {
                    PrepareDialerSyncCallback syncCallback = (PrepareDialerSyncCallback) this.payload;
                    // Deletes the contacts other than the dashboard's pendingItems.
                    // syncCallback.target must be a DashboardActivity, or the cast throws.
                    ContactRepo.get().deleteOtherContacts(((DashboardActivity) syncCallback.target).pendingItems);
                    return;
                }

                case 11:
                    // Shows the somethingWentWrong string, read from the listener's activity, as a
                    // toast.
                    I.toast(((VirtualNumberListener) this.payload).activity.getString(R.string.somethingWentWrong), true);
                    return;

                case 12: {
                    ActivityTimer activityTimer = (ActivityTimer) this.payload;
                    int defaultMode = ActivityTimer.DEFAULT_MODE;
                    activityTimer.showIfAllowed();
                    return;
                }

                case 13: {
                    ChatRefresher chatRefresher = (ChatRefresher) this.payload;

                    // Writes the stored burn time for targetId back into the refresher, or 0 when
                    // no timer row exists for that target.
                    BurnTimer burnTimer = BurnTimerRepo.get().getBurnTimerForTarget(chatRefresher.targetId);
                    chatRefresher.burnTimeMillis = (burnTimer != null) ? burnTimer.getBurnTimeMillis() : 0L;

                    return;
                }

                case 14: {
                    // Needs msgId and a concLoc object holding lat, lng, live_location and live. A
                    // missing or mistyped key throws JSONException. Example:
                    // {"msgId":"m1","concLoc":{"lat":1.5,"lng":2.5,"live_location":true,"live":false}}
                    // builds a body with those four values, and the text JsonMessageBuilder makes
                    // from it becomes the content of message m1.
                    JSONObject body = (JSONObject) this.payload;
                    String msgId = body.getString("msgId");
                    Timber.Forest forest = Timber.Forest;
                    forest.d(StringUtil.concat("handleLocationMessage InterUserCommunicationBody : ", msgId));

                    JSONObject jsonObject = body.getJSONObject("concLoc");
                    forest.d("handleLocationMessage InterUserCommunicationBody :" + jsonObject);
                    ConcurrentMessageBody concurrentMessageBody = new ConcurrentMessageBody();
                    concurrentMessageBody.setLatitude(jsonObject.getDouble("lat"));
                    concurrentMessageBody.setLongitude(jsonObject.getDouble("lng"));

                    concurrentMessageBody.setLiveLocation(jsonObject.getBoolean("live_location"));
                    concurrentMessageBody.setLiveLocationRunning(jsonObject.getBoolean("live"));

                    String friendlyName = JsonMessageBuilder.getConcurrentMessage(concurrentMessageBody);
                    MessageRepo.get().updateMessageContent(msgId, friendlyName);
                    forest.d("handleLocationMessage Message updated successfully \uD83D\uDE01");
                    return;
                }

                case 15: {
                    // The payload must be a WSGroupCreationOrInfoFetchResponse, though only its
                    // WSGroupRequestResponse view is used. Its id is turned into a string, so 42
                    // becomes "42", and the one-item list is used only while
                    // SIPProvider.hideDeletedForMyself is on.
                    WSGroupRequestResponse response = (WSGroupCreationOrInfoFetchResponse) this.payload;
                    ArrayList groupIdList = new ArrayList();
                    groupIdList.add("" + response.getGroupId());
                    if (SIPProvider.hideDeletedForMyself) {
                        MessageRepo.get().hideDeletedForMyselfThreadGroups(groupIdList);
                    }
                    return;
                }

                // Any id not listed above, including ids over 15, came with a RadialPickerLayout
                // payload.
                default: {
                    // The picker's own redraw of its pressed AM/PM circle: the served RadialPickerLayout
                    // runs it itself, on fields it keeps private.
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Catches whatever any case throws and rethrows that same object, so callers see the
            // original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)", and no value
        // is ever actually returned.
        throw (T) thrown;
    }
}
