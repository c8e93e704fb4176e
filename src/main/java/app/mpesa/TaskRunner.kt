/*
 * Runs one of eighteen small jobs selected by an integer id, each working on two untyped arguments
 * that the chosen case casts to the types it expects. The jobs cover top-up requests, chat backup
 * progress and file comparison, restoring backed-up chat data into the database, call-duration and
 * roaming screens, burn-timer notices, delivery and seen receipts, buddy presence updates, quote
 * lookups and group message resends. Only run holds logic; no state is kept between runs beyond
 * the three constructor values. A few cases hand further work to Gui.get().run or to an activity
 * handler, and one case, 16, posts another TaskRunner, id 17, before it sends.
 */
package app.mpesa

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.alaap.app.R
import com.google.gson.Gson
import com.koushikdutta.async.v_2
import com.solnetro.base.apputil.arch.Supplier
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventData
import com.solnetro.base.apputil.module_contractor.callEvent.CallEventDurationData
import com.solnetro.base.data.NameResolver
import com.solnetro.base.data.api.did.Connector
import com.solnetro.base.data.api.json.JsonMessageData
import com.solnetro.base.data.api.topup.TopUpEngine
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.entities.burn.BurnTimer
import com.solnetro.base.data.db.entities.message.Message
import com.solnetro.base.data.db.repo.BurnMessageInfoRepo
import com.solnetro.base.data.db.repo.BurnTimerRepo
import com.solnetro.base.data.db.repo.GroupMessageEligibleRepo
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.HiddenMessageRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.db.repo.MessageStatusRepo
import com.solnetro.base.data.db.repo.SubscriberRepo
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper
import com.solnetro.base.data.mime.MimeTypeUtil
import com.solnetro.base.data.preference.PreferenceDataManager
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSSendPublishRequest
import com.elvalio.itelmobiledialer.imbackend.wsdto.WsDeliveryPendingMessageE2E
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BuddyInfoBody
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.BurnMessageBody
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.signalling.data.PresenceState
import com.elvalio.itelmobiledialer.ui.feature.roaming.RoamingActivity
import com.elvalio.itelmobiledialer.ui.feature.roaming.schedule_roaming_list.ScheduledRoamingListFragment
import com.elvalio.itelmobiledialer.ui.feature.roaming.scheduling_roaming.ScheduleRoamingFragment
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupSettingsActivity
import com.elvalio.itelmobiledialer.ui2.backup.ChatBackupRunnable
import com.elvalio.itelmobiledialer.ui2.backup.BackupAlertRunnable
import com.elvalio.itelmobiledialer.ui2.dashboard.AgniDashboardActivity
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity
import com.elvalio.itelmobiledialer.util.ChatBackupHelper
import com.elvalio.itelmobiledialer.util.BurnNoticeSender
import com.elvalio.itelmobiledialer.util.MessageStatusCache
import com.elvalio.itelmobiledialer.util.MessageStatusNotifier

import app.topup.CountryRequestTask
import app.topup.TopUpRequestTask
import app.topup.TopUpScreenState
import app.ui.binding.MpesaRechargeDialog
import app.layout.DashboardContentBinding

import io.MediaExtensionUtil

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import group.event.GroupEmptyEvent

import org.json.JSONObject

import timber.log.Timber

/**
 * taskId selects the case inside run, and arg1 and arg2 must match the types that case casts them
 * to, or the cast throws ClassCastException. An id with no matching case does nothing, because the
 * when has no else branch.
 */
class TaskRunner(val taskId: Int, val arg1: Any?, val arg2: Any?) : Runnable {
    /**
     * Each case reads only arg1, arg2 and shared singletons and repositories, so the same instance
     * can be run again with the same result for the same stored data.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Case 0 hides the dialog's progress bar before showing the prepared builder, so
                // the spinner and the new dialog are not both visible.
                val d = arg1 as MpesaRechargeDialog
                val progressDialog = arg2 as AlertDialog.Builder
                d.progressBar.visibility = View.GONE
                // Any exception thrown by show, for instance when the window can no longer take a
                // dialog, is caught and ignored, leaving the progress bar hidden.
                try {
                    progressDialog.show()
                } catch (e: java.lang.Exception) {
                }
            }
            1 -> {
                // Case 1 asks for the amount list of the operator whose name equals item, using
                // the connector held by the screen state's activity.
                val state = arg1 as TopUpScreenState
                val item = arg2 as String?
                val activity = state.activity
                // Without an activity nothing at all is done, not even the top-up request task.
                if (activity != null) {
                    // The top-up request task is queued first, before any connection check, so it
                    // runs whether or not the socket comes up below.
                    Gui.get().run(TopUpRequestTask(activity, state))
                    // A connection is created only when one is missing, and isConnected is checked
                    // again afterwards because creation may not succeed.
                    if (!activity.connector.isConnected()) {
                        activity.connector.createConnection()
                    }
                    if (activity.connector.isConnected()) {
                        // position of the selected operator in the operator list
                        var index = 0
                        // The loop counts entries before the first operator whose name equals
                        // item. With names A, B, C and item B, index ends at 1 and that operator's
                        // id is sent.
                        for (nameId in activity.connector.operatorListResponse
                            .getOperatorList()) {
                            if (nameId.getName() == item) break
                            index++
                        }
                        // The request carries the chosen operator id, the connector's user id and
                        // the value MediaExtensionUtil.join builds from the country list
                        // response's password and the stored user id and password.
                        TopUpEngine.sendAmountListRequest(
                            activity.connector.socket,
                            activity.connector.operatorListResponse.getOperatorList()
                                .get(index).getId(),
                            Connector.userID,
                            MediaExtensionUtil.join(
                                activity.connector.countryListResponse.getPassword(),
                                Connector.userID,
                                Connector.password
                            )
                        )
                    } else {
                        // When the socket is still not connected, a country request task with the
                        // value 5 is queued instead of sending the amount list request.
                        Gui.get().run(CountryRequestTask(activity, 5))
                    }
                }
            }

            2 -> {
                // Case 2 turns one progress report of a chat backup upload into the settings
                // screen's bar and status text.
                val settingsActivity = arg1 as ChatBackupSettingsActivity
                val progressData = arg2 as DriveChatBackupProgressData
                // Failure is tested before completion, so a report marked both failed and
                // completed is shown as a failure.
                if (progressData.isFailed) {
                    settingsActivity.progressBar.setVisibility(View.GONE)
                    settingsActivity.backupNowText
                        .setText(R.string.uploading_chat_back_failed)
                    // After three seconds ChatBackupRunnable with 1 runs on the activity's handler
                    // for a failure; the success branch posts it with 2 instead.
                    settingsActivity.handler
                        .postDelayed(ChatBackupRunnable(settingsActivity, 1), 3000)
                } else if (progressData.completed) {
                    settingsActivity.backupNowText
                        .setText(R.string.chat_backup_uploaded_successfully)
                    settingsActivity.handler
                        .postDelayed(ChatBackupRunnable(settingsActivity, 2), 3000)
                } else {
                    // While uploading, the bar leaves indeterminate mode so the numeric progress
                    // can be drawn, and setProgress with true animates the step.
                    settingsActivity.progressBar.setIndeterminate(false)
                    settingsActivity.progressBar
                        .setProgress(progressData.progress, true)
                    settingsActivity.backupNowText
                        .setText(settingsActivity.getString(R.string.uploading_chat_backup))
                }
            }

            3 -> {
                // Case 3 compares the existing backup file with finalFile and writes the new
                // content only when they differ or no file exists yet.
                val settingsActivity = arg1 as ChatBackupSettingsActivity
                val finalFile = arg2 as String?
                try {
                    Timber.d("backup check  $finalFile")
                    val backupFile: File =
                        ProfilePicUploadDownloadHelper.getBackupFile(ChatBackupSettingsActivity.backupFileName)
                    // Three outcomes follow: same content shows alert 0 with no write; different
                    // content deletes, rewrites and shows alert 1; no file writes with no alert at
                    // all.
                    if (backupFile.exists()) {
                        Timber.d("lala source " + backupFile.lastModified())
                        if (ChatBackupSettingsActivity.fileContentEquals(
                                backupFile,
                                finalFile
                            )
                        ) {
                            Timber.d(" eexception for same")
                            // Alerts are sent to the UI thread through runOnUiThread, since this
                            // case may be running off it.
                            settingsActivity.runOnUiThread(BackupAlertRunnable(settingsActivity, 0))
                        } else {
                            // The old file is deleted before writeBackupFile is called, so a
                            // failed write can leave no backup file behind.
                            backupFile.delete()
                            settingsActivity.writeBackupFile(finalFile)
                            Timber.d(" eexception for not same")
                            settingsActivity.runOnUiThread(BackupAlertRunnable(settingsActivity, 1))
                        }
                    } else {
                        settingsActivity.writeBackupFile(finalFile)
                    }
                } catch (e: Exception) {
                    // Any exception in the check, delete or write is logged and ends the case
                    // without an alert.
                    Timber.e(e)
                }
            }

            4 -> {
                val chatHistoryBridge = arg1 as v_2
                // Case 4 restores a parsed chat backup into the local database, one repository per
                // list in the backup data.
                val jsonMessageData = arg2 as JsonMessageData?
                if (jsonMessageData != null) {
                    // Lists are inserted in a fixed order: burn info, groups, group eligibility,
                    // hidden messages, messages, then message statuses, so groups exist before
                    // messages and messages before their statuses.
                    BurnMessageInfoRepo.get().insertAll(jsonMessageData.burnMessageInfoList)
                    GroupRepo.get().insertAll(jsonMessageData.groupList)
                    GroupMessageEligibleRepo.get()
                        .insertAll(jsonMessageData.groupMessageEligibleList)
                    HiddenMessageRepo.get().insertAll(jsonMessageData.hiddenMessageList)
                    MessageRepo.get().insertAll(jsonMessageData.messageList)
                    MessageStatusRepo.get().insertAll(jsonMessageData.messageStatusList)
                } else {
                    // A null backup passes the backUpNotFound string to the bridge's e method and
                    // inserts nothing.
                    chatHistoryBridge.e(Supplier.getString(R.string.backUpNotFound))
                }
            }

            5 -> {
                val agniDashboardActivity = arg1 as AgniDashboardActivity
                // Case 5 shows a call duration on the dashboard; the event data must be a
                // CallEventDurationData or the cast throws.
                val callEventData = arg2 as CallEventData?
                val callEventDurationData: CallEventDurationData =
                    callEventData as CallEventDurationData
                val callStates = agniDashboardActivity.callStates
                // The text is set only while the activity reports an active call, so a late
                // duration event after hang-up is dropped.
                if (callStates != null && callStates.hasActiveCall) {
                    agniDashboardActivity.callDurationView
                        .setText(callEventDurationData.duration)
                }
            }

            6 -> {
                // Case 6 opens the roaming screen, choosing the fragment by whether any scheduled
                // roaming entries exist.
                val scheduledRoamingDTOS = arg1 as List<*>
                val context = arg2 as Context
                // A non-empty list opens the list of schedules; an empty list opens the screen for
                // making a new schedule. Both pass the fragment's class name under the
                // fragment_class_name extra.
                if (scheduledRoamingDTOS.size > 0) {
                    val intentToList = Intent(context, RoamingActivity::class.java)
                    intentToList.putExtra(
                        "fragment_class_name",
                        ScheduledRoamingListFragment::class.java.name
                    )
                    context.startActivity(intentToList)
                } else {
                    val intentToSchedule = Intent(context, RoamingActivity::class.java)
                    intentToSchedule.putExtra(
                        "fragment_class_name",
                        ScheduleRoamingFragment::class.java.name
                    )
                    context.startActivity(intentToSchedule)
                }
            }

            7 -> {
                // Case 7 makes the dashboard duration row visible and shows the given duration
                // string, which may be null.
                val activity = arg1 as SaluteCybTelDashboardActivity
                val duration = arg2 as String?
                ((activity.binding.content as DashboardContentBinding).durationContainer as LinearLayout)
                    .visibility = View.VISIBLE
                ((activity.binding.content as DashboardContentBinding).durationText as TextView)
                    .text = duration
            }

            8 -> {
                // Case 8 hands both arguments straight to ChatBackupHelper.uploadBackup.
                ChatBackupHelper.uploadBackup(arg1 as ChatBackupHelper, arg2 as String?)
            }

            9 -> {
                // Case 9 sends a publish request through the burn notice sender only when its web
                // socket manager is set; otherwise the request is dropped.
                val burnNoticeSender = arg1 as BurnNoticeSender
                val wsSendPublishRequest = arg2 as WSSendPublishRequest?
                if (burnNoticeSender.webSocketManager != null) {
                    try {
                        burnNoticeSender.send(wsSendPublishRequest)
                    } catch (e: java.lang.Exception) {
                        // Send errors are printed and not rethrown, so a failed send ends the task
                        // quietly.
                        e.printStackTrace()
                    }
                }
            }

            10 -> {
                // Case 10 clears the messages returned by getAllNoSessionMessages for cid, then
                // deletes the one whose call id is cid followed by __e2e__failed_s. Only arg2 is
                // read here.
                val cid = arg2 as String?
                val messages = MessageRepo.get()
                    .getAllNoSessionMessages(cid)
                BurnNoticeSender.removeMessages(messages)
                MessageRepo.get().deleteMessageByCallID(cid + "__e2e__failed_s")
            }

            11 -> {
                // Case 11 applies a batch of delivery or seen receipts to stored messages and then
                // sends back a reply carrying the same sessions.
                val pendingMessage = arg1 as WsDeliveryPendingMessageE2E
                val wsDeliveryPendingMessageE2E = arg2 as WsDeliveryPendingMessageE2E
                // The reply takes its subject from pendingMessage, has no target user and starts
                // with an empty session list that the loop fills.
                val resultMessage = WsDeliveryPendingMessageE2E()
                resultMessage.setToUser(null)
                resultMessage.setSubject(pendingMessage.getSubject())
                resultMessage.setSessionList(ArrayList())
                // A subject of exactly delivered means delivery receipts; any other subject is
                // handled as seen receipts.
                val isDelivery: Boolean =
                    wsDeliveryPendingMessageE2E.getSubject() == "delivered"
                // Each session is added to the reply before its message is looked up, so sessions
                // whose message is missing or whose update throws are still echoed back.
                for (session in wsDeliveryPendingMessageE2E.getSessionList()) {
                    try {
                        resultMessage.getSessionList().add(session)
                        val sender = session.getReceiver()
                        // The adjusted time is the fallback used when a session carries no
                        // positive delivery or seen time.
                        val adjustedTime: Long = PreferenceDataManager.getAdjustedTime()
                        val message = MessageRepo.get()
                            .getMessageByCallId(session.getMessageid())
                        if (message == null) {
                            Timber.e("MySessionList Message Not Found " + session.getMessageid())
                            continue
                        }
                        Timber.d("MySessionList " + message.content + " " + Gson().toJson(session) + ")")
                        // 200 = delivered, 3210 = seen
                        if (isDelivery && message.deliveryStatus
                                .toShort() != 200.toShort() &&
                            message.deliveryStatus
                                .toShort() != 3210.toShort()
                        ) {
                            // Example: a session with delivery time 0 stores the adjusted time;
                            // one with a positive time stores that time as sent.
                            MessageStatusRepo.get().delivered(
                                message.callerId,
                                sender,
                                if (session.getDeliveryTime() > 0) session.getDeliveryTime() else adjustedTime
                            )
                            MessageStatusNotifier.notifyStatus(
                                200,
                                message.groupId,
                                message.callerId
                            )
                        } else if (!isDelivery && message.deliveryStatus
                                .toShort() != 3210.toShort()
                        ) {
                            MessageStatusRepo.get().seen(
                                message.callerId,
                                sender,
                                if (session.getSeenTime() > 0) session.getSeenTime() else adjustedTime
                            )
                            MessageStatusNotifier.notifyStatus(
                                3210,
                                message.groupId,
                                message.callerId
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        // An error in one session is logged and the loop carries on with the next
                        // session.
                        Timber.e(e)
                    }
                }
                pendingMessage.setToUser(null)
                // The reply is sent once, after all sessions, through the shared BurnNoticeSender
                // instance.
                BurnNoticeSender.getInstance().send(resultMessage)
            }

            12 -> {
                // Case 12 applies a burn timer notice: it stores or removes the timer, builds the
                // notice text into finalMessage and saves it as a system message.
                val burnMessageBody = arg1 as BurnMessageBody
                @Suppress("UNCHECKED_CAST")
                val finalMessage = arg2 as Ref.ObjectRef<String?>
                val ownNum = PreferenceDataManager.getUserName()
                // burnTaker is the other party of a one-to-one chat: the sender, or the receiving
                // user when the sender is this account's own user name.
                var burnTaker = burnMessageBody.getFrom()
                if (burnTaker == ownNum) {
                    burnTaker = burnMessageBody.getToUser()
                }
                // A positive burn time sets a timer; zero or below turns the timer off in the else
                // branch.
                if (burnMessageBody.getBurnTimeInMs() > 0) {
                    // The timer targets the group id in a group and burnTaker otherwise, with
                    // selection index -1 and the given milliseconds.
                    val burnTimer: BurnTimer = BurnTimer.BurnTimerBuilder.newBuilder()
                        .withTarget(
                            if (TextUtils.isEmpty(burnMessageBody.getGroupId())) burnTaker else burnMessageBody.getGroupId()
                        )
                        .withBurnTimerSelectionIndex(-1)
                        .withBurnTimeMillis(burnMessageBody.getBurnTimeInMs())
                        .build()
                    BurnTimerRepo.get().insert(burnTimer)
                    val userGotBurnToggleText =
                        Supplier.getString(R.string.user_has_set_burn_message_timer)
                    val contactName =
                        NameResolver.getContactNameFromNumberOrEmail(burnMessageBody.getFrom())
                    // largest fitting unit of the burn time as text
                    val burnTimeInMs = burnMessageBody.getBurnTimeInMs()
                    val burnTimeText: String
                    // The text names the largest unit that is at least one, truncating the rest.
                    // Example: 3 days give days 3, years 0, months 0, weeks 0, so the days string
                    // with 3.
                    if (burnTimeInMs < 0) {
                        burnTimeText = "Long Long"
                    } else {
                        val unit = TimeUnit.MILLISECONDS
                        val days = unit.toDays(burnTimeInMs)
                        if (days >= 1) {
                            // Years and months use 365 and 30 day lengths. Example: 45 days give
                            // months 1 and one_month; 14 days give weeks 2 and the weeks string.
                            val years = days / 365
                            if (years == 1L) {
                                burnTimeText = Supplier.getString(R.string.one_year)
                            } else if (years > 1) {
                                burnTimeText = String.format(Supplier.getString(R.string.years), years)
                            } else {
                                val months = days / 30
                                if (months == 1L) {
                                    burnTimeText = Supplier.getString(R.string.one_month)
                                } else if (months > 1) {
                                    burnTimeText = String.format(Supplier.getString(R.string.months), months)
                                } else {
                                    val weeks = days / 7
                                    if (weeks == 1L) {
                                        burnTimeText = Supplier.getString(R.string.one_week)
                                    } else if (weeks > 1) {
                                        burnTimeText = String.format(Supplier.getString(R.string.weeks), weeks)
                                    } else if (days == 1L) {
                                        burnTimeText = Supplier.getString(R.string.one_day)
                                    } else {
                                        burnTimeText = String.format(Supplier.getString(R.string.days), days)
                                    }
                                }
                            }
                        } else {
                            // Below one day, hours are tried, then minutes, then seconds. Example:
                            // 90 minutes give hours 1 and one_hour, since the extra half hour is
                            // dropped.
                            val hours = unit.toHours(burnTimeInMs)
                            if (hours == 1L) {
                                burnTimeText = Supplier.getString(R.string.one_hour)
                            } else if (hours > 1) {
                                burnTimeText = String.format(Supplier.getString(R.string.hours), hours)
                            } else {
                                val minutes = unit.toMinutes(burnTimeInMs)
                                if (minutes == 1L) {
                                    burnTimeText = Supplier.getString(R.string._1_minute)
                                } else if (minutes > 1) {
                                    burnTimeText = String.format(Supplier.getString(R.string.minutes), minutes)
                                } else {
                                    val seconds = unit.toSeconds(burnTimeInMs)
                                    if (seconds == 1L) {
                                        burnTimeText = Supplier.getString(R.string._1_second)
                                    } else if (seconds > 1) {
                                        burnTimeText = String.format(Supplier.getString(R.string.seconds), seconds)
                                    } else {
                                        // Under one second, such as 500 ms, every unit truncates
                                        // to 0 and this fixed text is used.
                                        burnTimeText = "0 Seconds"
                                    }
                                }
                            }
                        }
                    }
                    // The notice text is filled with the sender's resolved contact name and the
                    // unit text.
                    finalMessage.element = String.format(
                        userGotBurnToggleText,
                        contactName,
                        burnTimeText
                    )
                } else {
                    // The delete uses the same target rule as the insert above: group id in a
                    // group, burnTaker in a one-to-one chat.
                    if (TextUtils.isEmpty(burnMessageBody.getGroupId())) {
                        // Here the timer is removed under burnTaker, the same id used when it is
                        // set.
                        BurnTimerRepo.get().deleteBurnTimerForTargetIfExists(burnTaker)
                    } else {
                        BurnTimerRepo.get().deleteBurnTimerForTargetIfExists(burnMessageBody.getGroupId())
                    }
                    val userTurnedOffBurnText =
                        Supplier.getString(R.string.user_has_turned_off_burn)
                    finalMessage.element = String.format(
                        userTurnedOffBurnText,
                        NameResolver.getContactNameFromNumberOrEmail(burnMessageBody.getFrom())
                    )
                }
                // The system message id joins a fixed prefix, the current time in whole seconds
                // and the sender, so it changes from one second to the next.
                if (TextUtils.isEmpty(burnMessageBody.getGroupId())) {
                    // One-to-one notices go to burnTaker's chat and pass e2e as a Boolean tested
                    // against 1; group notices below pass the raw e2e value and a status of 0 to
                    // the method that keeps the given time.
                    MessageRepo.get().createSystemMessageForSingleUser(
                        "_burn_message_" + System.currentTimeMillis() / 1000 + "_" + burnMessageBody.getFrom(),
                        burnTaker,
                        finalMessage.element!!,
                        burnMessageBody.getTimeStamp(),
                        burnMessageBody.isE2e() == 1
                    )
                } else {
                    MessageRepo.get().createSystemMessageWithNoTimeShifting(
                        "_burn_message_" + System.currentTimeMillis() / 1000 + "_" + burnMessageBody.getFrom(),
                        burnMessageBody.getGroupId(),
                        finalMessage.element!!,
                        burnMessageBody.getTimeStamp(),
                        0.toShort(),
                        burnMessageBody.isE2e()
                    )
                }
            }

            13 -> {
                // Case 13 merges a buddy info update into the stored subscriber, then publishes
                // the new presence and notifies listeners.
                val buddyInfoBody = arg1 as BuddyInfoBody
                val buddyInfoListener = arg2 as MessageStatusCache.BuddyInfoListener
                var subscriber = SubscriberRepo.get().getSubscriberByNumber(buddyInfoBody.getUserId())
                // A missing subscriber is created from the user id and then read back, so the rest
                // of the case works on a stored row.
                if (subscriber == null) {
                    Timber.i("WSS  PresenceState  NO SUB FOUND")
                    SubscriberRepo.get().createSubscriber(buddyInfoBody.getUserId())
                    subscriber = SubscriberRepo.get().getSubscriberByNumber(buddyInfoBody.getUserId())
                }
                subscriber.number = buddyInfoBody.getUserId()!!
                val newImageHash: String? = buddyInfoBody.getPHash()
                // The image hash changes only when a non-null hash differs from the stored one;
                // then a subscriber-updated event is sent and the listener gets the hash and user
                // id.
                if (newImageHash != null && newImageHash != subscriber.subscriberImageHash) {
                    subscriber.subscriberImageHash = newImageHash
                    PresenceState.getState(subscriber.presencesState)
                    if (subscriber.lastOnlineTime != null) {
                        subscriber.lastOnlineTime.time
                    }
                    val dialerEvent = GroupEmptyEvent()
                    DialerEventHook.getInstance()
                        .dispatchEvent(DialerEvent.SubscriberUpdatedEvent, dialerEvent)
                    val userId = buddyInfoBody.getUserId()
                    if (userId != null) {
                        buddyInfoListener.onImageHashChanged(newImageHash, userId)
                    }
                }
                buddyInfoBody.getStatus()
                // Presence starts as Online and is replaced by the reported availability when
                // present.
                subscriber.presencesState = PresenceState.Online.value
                if (buddyInfoBody.getAvailability() != null) {
                    subscriber.presencesState =
                        PresenceState.getState(buddyInfoBody.getAvailability()).value
                }
                // A status of 0 turns Online into Offline, but leaves any other availability as it
                // is. Example: no availability and status 0 give Offline.
                if (buddyInfoBody.getStatus() == 0 && subscriber.presencesState == PresenceState.Online.value) {
                    subscriber.presencesState = PresenceState.Offline.value
                }
                // The stored last-seen time is the reported registration time if present, else the
                // subscriber's last online time, else 0.
                SubscriberRepo.get().updateSubscriber(
                    buddyInfoBody.getUserId(),
                    subscriber.presencesState,
                    if (buddyInfoBody.getLastRegisteredTime() != null) buddyInfoBody.getLastRegisteredTime()
                        .toLong() else if (subscriber.lastOnlineTime != null) subscriber.lastOnlineTime.time else 0L
                )
                // The shared status map is updated by number so code reading it sees the new
                // presence.
                SIPProvider.statusMap.put(
                    subscriber.number,
                    PresenceState.getState(subscriber.presencesState)
                )
                PresenceState.getState(subscriber.presencesState)
                // The subscriber-updated event is sent here on every run, a second time when the
                // image hash also changed.
                val dialerEvent = GroupEmptyEvent()
                DialerEventHook.getInstance()
                    .dispatchEvent(DialerEvent.SubscriberUpdatedEvent, dialerEvent)
                buddyInfoListener.onBuddyUpdated()
            }

            14 -> {
                // Case 14 adds the quoted message's sender to json under quoteFromUser when a
                // non-empty sender is found for messageId.
                val messageId = arg1 as String?
                val json = arg2 as JSONObject?
                try {
                    val from = MessageRepo.get()
                        .getQuoteUserFromMessageId(messageId)
                    if (!TextUtils.isEmpty(from)) {
                        json!!.put("quoteFromUser", from)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            15 -> {
                // Case 15 does the same as case 14, but takes the quoted id from the message's
                // qcid field.
                val message = arg1 as Message?
                val json = arg2 as JSONObject?
                try {
                    val from = MessageRepo.get()
                        .getQuoteUserFromMessageId(message!!.qcid)
                    if (!TextUtils.isEmpty(from)) {
                        json!!.put("quoteFromUser", from)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

            16 -> {
                // Case 16 resends a stored group message, but only when its group exists and this
                // user is still a member.
                val callId = arg1 as String
                val resendCount = arg2 as Ref.IntRef
                try {
                    // A missing message, a message with no group id or a group the user has left
                    // ends the case without sending.
                    val messageToResend = MessageRepo.get().getMessageByCallId(callId)
                    if (messageToResend != null) {
                        val messageGroupId = messageToResend.groupId
                        if (messageGroupId != null) {
                            val group = GroupRepo.get().getGroupById(messageGroupId)
                            if (group != null && group.isMember) {
                                // Task 17 is queued first to log this resend attempt with the
                                // shared resend count.
                                Gui.get().run(
                                    TaskRunner(
                                        17,
                                        messageToResend,
                                        resendCount
                                    )
                                )
                                // This blocks the thread running the case for two seconds before
                                // the send.
                                Thread.sleep(2000)
                                // The send reuses the stored call id, edit count and broadcast
                                // flag, and marks the content as plain text or not from its mime
                                // type.
                                BurnNoticeSender.getInstance().sendGroupMessage(
                                    messageToResend.groupId,
                                    messageToResend.content,
                                    true,
                                    callId,
                                    messageToResend.editCount,
                                    MimeTypeUtil.isPlainText(messageToResend.mimeType),
                                    messageToResend.isBroadcastMessage
                                )
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // A lookup, sleep or send error is logged and the case ends.
                    Timber.e(e)
                }
            }

            17 -> {
                // Case 17 only logs a resend, with the message content and the count held in
                // resendCount, and changes nothing.
                val messageToResend = arg1 as Message
                val resendCount = arg2 as Ref.IntRef
                Timber.w("E2EGroup Resending " + messageToResend.content + " for " + resendCount.element + "th time E2EGroup_RCV")
            }
        }
    }

}
