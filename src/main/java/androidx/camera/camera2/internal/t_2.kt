/*
 * Runs one of several background jobs, selected by taskType, on four untyped argument slots whose
 * meaning changes from job to job. Each branch casts the slots it needs to concrete types, so a
 * caller must fill the positions in the order that branch reads them, or the cast throws
 * ClassCastException. Most branches do database or repository work on the running thread and post
 * any view work through Gui.get().run. Jobs 18 and 23 walk a page of synced contacts and pick the
 * next sync step from the page counters. Job 24 hands off to the else branch by posting a new
 * instance with taskType 25.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import app.helper.AppUtils
import app.block.BlockConfirmDialog
import app.block.BlockStatusObserver
import app.block.BlockStatusTimeoutTask
import app.block.BlockStatusViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.calllog.CallLogAdapter
import app.calllog.CallLogItem
import app.calllog.CallLogTask
import android.app.NotificationChannel
import android.app.NotificationManager
import channels.ChannelConfigurator
import com.alaap.app.R
import com.solnetro.base.apputil.Util
import com.solnetro.base.apputil.dialer.DialerEvent
import com.solnetro.base.apputil.dialer.DialerEventHook
import com.solnetro.base.apputil.eventlistener.BlockUnblockEventData
import com.solnetro.base.apputil.eventlistener.GroupInfoFetchRequestData
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil
import com.solnetro.base.data.ProfilePictureDataProvider
import com.solnetro.base.data.api.json.JsonFileMessage
import com.solnetro.base.data.api.json.JsonMessageContentProvider
import com.solnetro.base.data.api.json.JsonNumberChangeMessage
import com.solnetro.base.data.api.rates.ReferralItemBinder
import com.solnetro.base.data.api.referral.ReferralDetailedReport
import com.solnetro.base.data.db.AppDatabase
import com.solnetro.base.data.db.Gui
import com.solnetro.base.data.db.entities.Contact
import com.solnetro.base.data.db.entities.CustomNotificationParam
import com.solnetro.base.data.db.repo.ContactRepo
import com.solnetro.base.data.db.repo.GroupRepo
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.db.repo.SubscriberRepo
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.other.helper_chat.ChatProperties
import com.solnetro.base.other.helper_chat.ChatWindowEventHook
import com.solnetro.base.util.ImageUtil
import com.elvalio.api.fileApi.FileTracker
import com.elvalio.api.fileApi.FileUploader
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncResponse
import com.elvalio.itelmobiledialer.imbackend.WebSocketManager
import com.elvalio.itelmobiledialer.service.DialerService
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.types.ChatWindowEvent
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerSyncCallback
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerCallback
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerViewModel
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralHistoryAdapter
import com.elvalio.itelmobiledialer.ui.feature.referral.ReferralHistoryViewHolder
import com.elvalio.itelmobiledialer.ui2.dashboard.SaluteCybTelDashboardActivity
import com.elvalio.itelmobiledialer.util.AppConstants
import com.elvalio.itelmobiledialer.util.CallLauncher
import topuplog.ContactListPresenter
import topuplog.ContactViewHolder
import app.gps.GpsServiceProvider
import app.dashboard.DashboardActivity
import download.DownloadCallback
import transfer.FileProgressCallback
import app.notification.NotificationHelper
import com.elvalio.itelmobiledialer.imbackend.e2e.SessionManagement
import app.state.CallSettings

import java.io.File
import java.util.ArrayList
import java.util.Timer
import java.util.concurrent.Executor

import kotlin.jvm.internal.Ref
import kotlin.math.ceil

import timber.log.Timber

/**
 * The four constructor values are plain slots whose meaning depends on taskType. Values 11, 12 and
 * 14 through 24 have their own branches, and any other value, such as 13 or 25, runs the else
 * branch.
 */
class t_2(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val fourthArg: Any?, val taskType: Int) :
    Runnable {
    /**
     * Apart from the per-contact try blocks in jobs 18 and 23, no exception is caught here, so a
     * failed cast or repository call ends the run.
     */
    override fun run() {
        when (taskType) {
            11 -> {
                // Job 11 reads only the second and fourth slots.
                FileTracker.trackFile(secondArg as File, fourthArg as DownloadCallback)
            }
            12->{
                // Job 12 reads only the fourth slot.
                FileUploader.upload(fourthArg as FileProgressCallback)
            }
            14->{
                // Job 14 saves a custom notification setting and, on Android 8.0 and later,
                // creates the matching notification channel.
                val notificationHelper = firstArg as NotificationHelper
                val targetAccount = secondArg as String?
                val param = thirdArg as CustomNotificationParam
                val notificationTitle = fourthArg as String?
                if (!TextUtils.isEmpty(targetAccount) && !param.target.equals(
                        targetAccount
                    )
                ) {
                    param.notificationChannelID =
                        NotificationHelper.nextChannelId(param.notificationChannelID)
                    // The !! cannot fail, because TextUtils.isEmpty returns true for null and this
                    // block only runs when it returned false.
                    param.target = targetAccount!!
                }
                // The flag is set on the object even when the empty-target check below skips the
                // save.
                param.isCustomNotificationEnable = true
                // With an empty target nothing is stored and no channel is created, though the
                // param object has already been changed.
                if (!TextUtils.isEmpty(param.target)) {
                    AppDatabase.get().customNotificationParamsDao().insert(param)
                    // NotificationChannel exists only from API 26. On older versions only the
                    // database row is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationChannel = NotificationChannel(
                            param.notificationChannelID, notificationTitle, NotificationManager.IMPORTANCE_HIGH
                        )
                        val audioAttributes = AudioAttributes.Builder().setContentType(4)
                            .setUsage(5)
                            .build()
                        // The stored ringtone string is parsed as the channel's sound URI.
                        notificationChannel.setSound(
                            Uri.parse(param.messageRingTone),
                            audioAttributes
                        )
                        // Mode 0 turns vibration off. Any other mode is used as the key into
                        // vibrationPatterns, and the result is cast to a nullable LongArray.
                        if (param.messageVibrationMode == 0) {
                            notificationChannel.enableVibration(false)
                        } else {
                            notificationChannel.enableVibration(true)
                            notificationChannel.vibrationPattern =
                                NotificationHelper.vibrationPatterns.get(param.messageVibrationMode) as LongArray?
                        }
                        ChannelConfigurator.applyCommonSettings(notificationChannel)
                        // Common settings are applied before the channel is registered, so the
                        // created channel carries them.
                        notificationHelper.notificationManager.createNotificationChannel(notificationChannel)
                    }
                }
            }
            15->{
                // Job 15 moves an account from activeNumber to newNumber across subscribers,
                // groups, contacts, messages and an open chat window.
                val dialerService = firstArg as DialerService
                val activeNumber = secondArg as String
                val newNumber = thirdArg as String
                val numberChangeMessage = fourthArg as JsonNumberChangeMessage
                SubscriberRepo.get().deleteSubscriber(activeNumber)
                val itGrps = GroupRepo.get().all.iterator()
                while (itGrps.hasNext()) {
                    val grp = itGrps.next()
                    val membersList = ArrayList<String>()
                    // The member string is split on ";" and trailing empty pieces are dropped, so
                    // "a;b;" gives [a, b].
                    val members = grp.number.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (s in members) {
                        membersList.add(s)
                    }
                    // remove drops only the first match, and only groups that held the old number
                    // are rewritten. The new number goes at the end, so "a;old;c" becomes
                    // "a;c;new".
                    if (membersList.remove(activeNumber)) { // removed old id
                        membersList.add(newNumber) // added new id
                        GroupRepo.get()
                            .updateGroupMembers(grp.groupId, Util.join(";", membersList.toTypedArray()))
                        // Each changed group gets its own number-change log entry, tagged with
                        // that group's id.
                        DialerService.messageLogFromJson(numberChangeMessage).let {
                            it.isGroup = true
                            it.groupId = grp.groupId
                            MessageRepo.get().createMessageLog(it)
                        }
                        System.currentTimeMillis()
                    }
                }
                // The processed number is read by the old phone number before updatePhoneNumber
                // replaces it. After the update, a lookup by the old number would no longer find
                // this row.
                val processedNumber =
                    ContactRepo.get().getContactProcessedNumberByPhoneNumber(activeNumber)
                Timber.i(" processedNumber $processedNumber")
                // The DAO sets phoneNumber from its first argument on the row whose
                // processed_number is the second.
                ContactRepo.get().updatePhoneNumber(newNumber, processedNumber)
                // The contact is refreshed by processed number, which stays the same across the
                // change.
                AppConstants.refreshContact(dialerService, processedNumber)

                // A personal log entry and a notification are made only if messages already exist
                // under the old number.
                if (MessageRepo.get().hasAnyMessage(activeNumber)) {
                    val messageLog =
                        DialerService.messageLogFromJson(numberChangeMessage)
                    MessageRepo.get().createMessageLog(messageLog)
                    dialerService.showMessageNotification(
                        newNumber,
                        JsonMessageContentProvider.getReadableMessage(messageLog.content),
                        "",
                        messageLog.callerId
                    )
                    Timber.d(
                        "WebSocketSignallingManagerOKHttp Updating all messages %s -> %s",
                        activeNumber,
                        newNumber
                    )
                    // The new number is passed first and the old one second, matching the order
                    // printed in the log line above.
                    MessageRepo.get().updateAccordingToNumberChange(newNumber, activeNumber)
                }

                // The chat window is told only when it is showing the old number.
                if (ChatProperties.isActive(activeNumber, null, 0)) {
                    ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ChatTargetAccountChanged)
                }
            }
            16->{
                // Job 16 adds conference members to a running group call and then asks for fresh
                // group info.
                val membersInfo = secondArg as ArrayList<Any>
                val admin = thirdArg as String
                val groupId = fourthArg as String
                // All five conditions must hold: a non-empty list, the current user is the given
                // admin, WebSocket IM is on, conference is on, and the group has a call running.
                if (membersInfo.size > 0 && admin == PreferenceDataManager.getUserName() && SIPProvider.getInstance()
                        .isWebSocketIMEnabled &&
                    CallSettings.conferenceEnabled &&
                    WebSocketManager.runningGroupCalls.contains(groupId)
                ) {
                    PreferenceDataManager.getUserName()
                    DialerService.addConfGroupMembers(groupId, membersInfo)
                }
                // The group-info request is sent whether or not members were added.
                DialerEventHook.getInstance()
                    .dispatchEvent(DialerEvent.RequestToFetchGroupInfo, GroupInfoFetchRequestData(groupId))
            }
            17->{
                // Job 17 passes all four slots as strings, in constructor order.
                GroupRepo.get()
                    .updateE2EPublicKeySeedAndPrivateKeyForGroup(firstArg as String, secondArg as String, thirdArg as String, fourthArg as String)
            }
            18->{
                // Job 18 saves one page of synced contacts and picks the next sync step.
                val phoenyNumbers = firstArg as List<Contact>
                val response = secondArg as ContactSyncResponse
                val viewModel = thirdArg as PrepareDialerViewModel
                val callback = fourthArg as PrepareDialerCallback
                val newContacts = ArrayList<Contact>()
                for (contact in phoenyNumbers) {
                    // Deleted contacts and the user's own number are left out of the insert. The
                    // name and phone defaults below still apply to every contact in the page. For
                    // example, a contact with an empty name and processed number "123" gets the
                    // name "123".
                    if (!contact.isDeleted && PreferenceDataManager.getUserName() != contact.processedNumber) {
                        newContacts.add(contact)
                    }
                    if (TextUtils.isEmpty(contact.name)) {
                        contact.name = contact.processedNumber
                    }
                    if (TextUtils.isEmpty(contact.phoneNumber)) {
                        contact.phoneNumber = contact.processedNumber
                    }
                }
                // Contacts are inserted in one batch before any subscriber rows are made for them.
                val resulted = ContactRepo.get().insertAll(newContacts)
                Timber.d("loadAndSave saved " + resulted.size + " contacts")
                for (contact in newContacts) {
                    // Each contact has its own try, so one failing sanity check, subscriber insert
                    // or session request is logged and the loop continues with the next contact.
                    try {
                        contact.sanity()
                        SubscriberRepo.get().createSubscriber(
                            contact
                                .processedNumber,
                            contact.processedNumber
                        )
                        // An encryption session is requested only when Util.e2e() returns 1.
                        if (Util.e2e() == 1) {
                            SessionManagement.makeCreateSessionRequest(contact.processedNumber)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }

                // A pageSize of zero or less counts as an unpaged sync. The callback must then be
                // a PrepareDialerSyncCallback, or the cast throws, and it receives the response's
                // syncTime.
                if (response.pageSize > 0) {
                    // The 1.0 factor forces floating-point division. With total 250 and pageSize
                    // 100, ceil(2.5) gives 3 pages, so currentPage 2 loads more and currentPage 3
                    // does not. Integer division would give 2 pages.
                    val numberOfPages =
                        ceil(1.0 * response.total / response.pageSize).toInt()
                    // The next page is loaded only while currentPage is below the page count. On
                    // the last page neither onSyncFinished nor onSyncDone runs here.
                    if (numberOfPages > response.currentPage) {
                        viewModel.contactLoadCallback.onSyncFinished()
                    }
                } else {
                    val currentPageTime = response.syncTime
                    (callback as PrepareDialerSyncCallback).onSyncDone(currentPageTime)
                }
            }
            19-> {
                // Job 19 works out a friend's display name off the main thread, then binds the
                // referral row on Gui.
                val adapter = firstArg as ReferralHistoryAdapter
                val reportItem = secondArg as ReferralDetailedReport
                val holder = thirdArg as ReferralHistoryViewHolder
                val context = fourthArg as Context
                // The literal string "null" in friendPin selects friendContact. Otherwise the name
                // stored for the pin is used, or the pin itself when there is no name.
                val friendName: String? = if (reportItem.friendPin == "null") {
                    reportItem.friendContact
                } else {
                    ContactRepo.get()
                        .getNameByNumber(
                            reportItem.friendPin
                        ) ?: reportItem.friendPin
                }
                Gui.get().run(ReferralItemBinder(adapter, holder, friendName, reportItem, context))
            }
            20->{
                // Job 20 fills a contact row. The third slot goes to the name view, with
                // R.string.unknown when it is null or empty. The fourth slot fills the
                // phone_number view and is the key for the profile picture path.
                val presenter = firstArg as ContactListPresenter
                val holder = secondArg as ContactViewHolder
                val phoneNumber = thirdArg as String?
                val profileImagePath = fourthArg as String?
                holder.name.text =
                    if (phoneNumber == null || phoneNumber == "")
                        presenter.context.getString(R.string.unknown)
                    else
                        phoneNumber
                holder.phone_number.text = profileImagePath
                // The fallback image is drawn from the name text actually shown, so an unknown
                // number uses the unknown label.
                ImageUtil.setImageButTextImageOnException(
                    ProfilePictureDataProvider.getProfilePicturePath(profileImagePath), holder.profile_pic,
                    holder.name.text.toString()
                )
            }
            21->{
                // Job 21 flips a number's block state while showing a progress dialog.
                val dialog = firstArg as BlockConfirmDialog
                val rxVoipNumber = secondArg as String
                val pd = thirdArg as ProgressDialog
                val context = fourthArg as Activity
                // The current state is read once, before the request, and it decides both the
                // observer's starting value and which way the request goes.
                val blocked = ContactRepo.get().isBlockedContact(rxVoipNumber)
                // A new Timer hands the dialog to BlockStatusTimeoutTask after 3000 ms.
                Timer().schedule(BlockStatusTimeoutTask(pd), 3000)
                // The progress dialog also goes as soon as the number's block state changes.
                Gui.get().run(Runnable {
                    // LiveData.observe must be called on the main thread, hence Gui. The Activity
                    // must also be a LifecycleOwner and a ViewModelStoreOwner, or these casts
                    // throw.
                    ContactRepo.get().isBlockedContactLive(rxVoipNumber).observe(
                        context as LifecycleOwner,
                        BlockStatusObserver(
                            blocked, pd,
                            ViewModelProvider(context as ViewModelStoreOwner).get(BlockStatusViewModel::class.java),
                            rxVoipNumber, context
                        )
                    )
                })
                // The request always asks for the opposite of the current state: a blocked number
                // is sent false and an unblocked one true.
                if (blocked) {
                    DialerEventHook.getInstance().dispatchEvent(
                        DialerEvent.BlockUnblockContact,
                        BlockUnblockEventData(rxVoipNumber, false)
                    )
                } else {
                    DialerEventHook.getInstance().dispatchEvent(
                        DialerEvent.BlockUnblockContact,
                        BlockUnblockEventData(rxVoipNumber, true)
                    )
                }
            }
            22->{
                // Job 22 does the contact and block lookups on this thread, then posts CallLogTask
                // to Gui with the results.
                val logItem = firstArg as CallLogItem
                val logList = secondArg as ArrayList<CallLogItem>
                val adapter = thirdArg as CallLogAdapter
                val activity = fourthArg as androidx.appcompat.app.AlertDialog.Builder?
                val isRegisteredContact =
                    ContactRepo.get().isContact(
                        logItem.number
                    )
                val def = ContactRepo.get().isBlockedContact(
                    logItem.number
                )
                Gui.get().run(
                    CallLogTask(
                        logList,
                        adapter,
                        logItem,
                        isRegisteredContact,
                        def,
                        activity
                    )
                )
            }
            23->{
                // Job 23 follows the same steps as job 18. It also records each kept processed
                // number in the activity's pendingItems, and it reports through the activity's
                // contactLoadCallback instead of a view model. On the last page, neither callback
                // runs.
                val applicationScreenActivity = firstArg as DashboardActivity
                val phoenyNumbers = secondArg as List<Contact>
                val reponse = thirdArg as ContactSyncResponse
                val callback = fourthArg as PrepareDialerCallback
                val newContacts = ArrayList<Contact>()
                for (contact in phoenyNumbers) {
                    if (!contact.isDeleted && PreferenceDataManager.getUserName() != contact.processedNumber) {
                        applicationScreenActivity.pendingItems.add(
                            contact
                                .processedNumber
                        )
                        newContacts.add(contact)
                    }
                    if (TextUtils.isEmpty(contact.name)) {
                        contact.name = contact.processedNumber
                    }
                    if (TextUtils.isEmpty(contact.phoneNumber)) {
                        contact.phoneNumber = contact.processedNumber
                    }
                }
                val resulted =
                    ContactRepo.get().insertAll(newContacts)
                Timber.i("loadAndSave saved " + resulted.size + " contacts")
                for (contact in newContacts) {
                    try {
                        contact.sanity()
                        SubscriberRepo.get().createSubscriber(
                            contact
                                .processedNumber,
                            contact.processedNumber
                        )
                        if (Util.e2e() == 1) {
                            SessionManagement.makeCreateSessionRequest(contact.processedNumber)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                if (reponse.pageSize > 0) {
                    val numberOfPages =
                        ceil(1.0 * reponse.total / reponse.pageSize).toInt()
                    if (numberOfPages > reponse.currentPage) {
                        applicationScreenActivity.contactLoadCallback.onSyncFinished()
                    }
                } else {
                    val currentPageTime = reponse.syncTime
                    (callback as PrepareDialerSyncCallback).onSyncDone(currentPageTime)
                }
            }
            24->{
                // Job 24 writes result[0] into number[0], so the caller's array also sees the
                // chosen number.
                val number = firstArg as Array<String?>
                val result = secondArg as Array<String?>
                val accountID = thirdArg as String?
                val activity = fourthArg as SaluteCybTelDashboardActivity
                number[0] = result[0]
                Timber.d("userNumber " + number[0])
                // The number is translated and mapped to a subscriber number before the call is
                // placed. If number[0] is null, Kotlin's toString gives the text "null", and that
                // text is translated.
                val callee = SubscriberRepo.get().getSubscriberNumber(
                    PhoneNumberUtil.translateNumber(
                        number[0].toString()
                    )
                )
                Timber.d("subscriberNumber $callee")
                // Continues with the call action (task 25) through Gui
                Gui.get()
                    .run(t_2(accountID, activity, callee, number, 25))
            }
            else->{
                // The else branch, which also runs as job 25, treats the first slot as a mode
                // string and compares it ignoring case. From job 24, that slot holds accountID,
                // the third holds callee and the fourth holds the number array. A null mode
                // matches neither string and falls through to the GPS check.
                val error1 = firstArg as String?
                val activity = secondArg as SaluteCybTelDashboardActivity
                val number = thirdArg as String?
                val number2 = fourthArg as Array<String?>
                if (error1.equals("Free Call", ignoreCase = true)) {
                    // "Free Call" starts an audio call to the third slot.
                    CallLauncher.startAudioCall(activity, number)
                } else if (error1.equals("OutCall", ignoreCase = true)) {
                    // "OutCall" dials the first entry of the array, not the third slot.
                    CallLauncher.startOutCall(
                        activity,
                        number2[0]
                    )
                } else if (GpsServiceProvider.isCountryUndetected())
                    // The GPS alert shows only when neither mode matched and no country has been
                    // detected.
                    AppUtils.showGpsAlert(activity)
                else {
                    val isE2e = Util.e2e() == 1
                    val gpsRetry = false
                    // The call holder this ran is not in the tree: on Executor the number's
                    // subscriber entry picks a free call for an app user and a paid one otherwise.
                    com.solnetro.base.data.db.Executor.ex {
                        // The subscriber check runs inside the Executor block, not on the thread
                        // that runs this task.
                        CallLauncher.startCall(activity, number, SubscriberRepo.get().isSubscriber(number))
                    }
                }
            }
        }
    }
}
