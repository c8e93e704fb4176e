/*
 * Packs the arguments of one of seven deferred actions into generic slots and replays them when
 * run is called, so the action can be posted elsewhere and executed later. Each constructor sets
 * type and fills p1 to p6 in its own order. run switches on type and casts the slots back, so
 * every cast in a branch must match the slot that branch's constructor wrote, and the two must
 * change together. The actions send a VoIP SMS request, call an ApiClient with retry, upload a
 * file, enqueue an outgoing signalling message, prompt to add a contact, mark a file message as
 * uploaded and resend it, or share a zipped log by email.
 */
package app.call

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.alaap.app.R
import com.solnetro.base.apputil.dialog.DialogFactory
import com.solnetro.base.data.api.json.JsonFileMessage
import com.solnetro.base.data.api.json.JsonFileStatus
import com.solnetro.base.data.api.json.JsonMessageBuilder
import com.solnetro.base.data.db.repo.MessageRepo
import com.solnetro.base.data.mime.MimeType
import com.solnetro.base.data.preference.PreferenceDataManager
import com.solnetro.base.data.util.ims.IMUtil.VoipSmsRequestUtil
import com.elvalio.api.fileApi.ApiClient
import com.elvalio.api.fileApi.FormDataType
import com.elvalio.api.fileApi.UploadManager
import com.elvalio.itelmobiledialer.signalling.SIPProvider
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus
import com.elvalio.itelmobiledialer.signalling.data.MessageType
import com.elvalio.itelmobiledialer.signalling.message.Message
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessagingManager
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray
import com.elvalio.itelmobiledialer.ui.fragment.settings.SettingsListenerHolder
import com.elvalio.itelmobiledialer.util.BurnNoticeSender
import app.dialer.task.MessagePusher
import app.chat.ChatStarter2
import app.listeners2.DialogActionClickListener
import app.listeners2.CallLogClickListener
import ui.settings.notification.GenericDismissListener
import logging.LogDirCleaner
import callback.ResultCallback
import transfer.FileProgressCallback
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Runs one of several deferred tasks; [type] selects which one and how the stored values are read.
 */
class TaskRunnable : Runnable {
    /**
     * Values: 0 VoipSmsRequestUtil request, 1 ApiClient request, 2 upload, 3 outgoing Message, 4
     * add-contact prompt, 5 file message update, 6 log share.
     */
    val type: Int

   
    /**
     * Untyped slots whose meaning depends on type. Most branches of run cast them to non-null
     * types, so a slot may hold null only where its constructor's parameter is nullable.
     */
    val p1: Any?
    val p2: Any?
    val p3: Any?
    val p4: Any?
    val p5: Any?
    val p6: Boolean


    /**
     * Type 1: the url goes to p1 and the api to p2, so the slot order differs from the parameter
     * order. retry becomes the last argument of requestWithRetry.
     */
    constructor(
        api: ApiClient,
        url: String,
        map1: HashMap<*, *>,
        map2: HashMap<*, *>?,
        callback: ResultCallback?,
        retry: Boolean
    ) {
        type = 1
        p2 = api
        p1 = url
        p3 = map1
        p4 = map2
        p5 = callback
        p6 = retry
    }

    /**
     * Type 6 is handled by the else branch of run, so any type outside 0 to 5 would also be
     * treated as a log share. cleanUp decides whether the log directory is handed to LogDirCleaner
     * after sharing.
     */
    constructor(
        callback: SettingsListenerHolder,
        emailAddresses: Array<String>,
        context: Context,
        zipFile: File,
        cleanUp: Boolean,
        logDirectory: File
    ) {
        type = 6
        p1 = callback
        p2 = emailAddresses
        p5 = context
        p3 = zipFile
        p6 = cleanUp
        p4 = logDirectory
    }

    /**
     * Type 3. The parameter named type shadows the field, which is why this.type is assigned here.
     */
    constructor(
        mCallBack: MessagePusher,
        destination: String,
        callId: String,
        response: Boolean,
        type: MessageType?,
        status: MessageStatus?
    ) {
        this.type = 3
        p3 = mCallBack
        p1 = destination
        p2 = callId
        p6 = response
        p4 = type
        p5 = status
    }

    /**
     * Type 2: p6 is always true here and is passed as the last argument of uploadFile.
     */
    constructor(
        callback: FileProgressCallback,
        url: String,
        map1: HashMap<*, *>,
        map2: HashMap<*, *>,
        map3: HashMap<*, *>?
    ) {
        type = 2
        p1 = url
        p2 = map1
        p3 = map2
        p4 = map3
        p5 = callback
        p6 = true
    }

    /**
     * Type 4: the number passed as to is kept in p3 and becomes myNumber in run. A null url
     * selects the add-contact dialog.
     */
    constructor(
        url: String?,
        context: Context,
        processedNumber: String,
        callConnected: Boolean,
        to: String?,
        targetUserName: String
    ) {
        type = 4
        p1 = url
        p5 = context
        p2 = processedNumber
        p6 = callConnected
        p3 = to
        p4 = targetUserName
    }

    /**
     * Type 0: run passes the slots back to sendRequest in the same order as this constructor's
     * parameters.
     */
    constructor(
        messageType: String,
        intent: Intent,
        notifyRead: Boolean,
        organization: String,
        callId: String,
        context: Context
    ) {
        type = 0
        p1 = messageType
        p4 = intent
        p6 = notifyRead
        p2 = organization
        p3 = callId
        p5 = context
    }

    /**
     * Type 5: run stores the loaded message row in this ObjectRef, so a caller holding the same
     * ref can read the updated row after run.
     */
    constructor(
        message: Ref.ObjectRef<*>,
        messageId: String,
        jsonFileMessage: JsonFileMessage,
        serverFilePath: String,
        nativeSrcFile: String,
        isGroupMsg: Boolean
    ) {
        type = 5
        p4 = message
        p1 = messageId
        p5 = jsonFileMessage
        p2 = serverFilePath
        p3 = nativeSrcFile
        p6 = isGroupMsg
    }

    
    /**
     * Branches 4 and 6 build a dialog or start an activity from the stored Context. Branches 0 to
     * 3 hand the stored values to other components.
     */
    override fun run() {
        when (type) {
            0 -> {
                VoipSmsRequestUtil.sendRequest(p1 as String, p4 as Intent, p6, p2 as String, p3 as String, p5 as Context)
            }
            // p3 becomes the first map and p4 the second. BODY_FORM_DATA, null and 0 are fixed for
            // every request made through this runnable.
            1 -> (p2 as ApiClient).requestWithRetry(p1 as String, p3 as HashMap<String, String?>?, FormDataType.BODY_FORM_DATA, p4 as HashMap<String, String?>?, null, p5 as ResultCallback?, 0, p6)
            // The fourth argument is always null. p2 and p3 are passed as plain maps.
            2 -> UploadManager.uploadFile(p1 as String, p2 as Map<*, *>, p3 as Map<*, *>, null, p5 as FileProgressCallback, p6)
            3 -> {
                val pusher = p3 as MessagePusher
                val userName = p1 as String
                val callID = p2 as String
                val isGroup = p6
                val msgType = p4 as MessageType?
                val msgStatus = p5 as MessageStatus?
                val manager: MessagingManager = pusher.dialerService.messagingManager
                // Pre-increments the manager's shared counter, so this message carries the new
                // value and the next message built from the same manager gets a higher one.
                val seq = ++manager.sequenceCounter
                val test = Message()
                test.setCallID(callID)
                test.setFromUser(SIPProvider.getUserName())
                // The from tag is the decimal hash of the call ID without its first character. A
                // hash of -123456 gives 123456, a hash of 98765 gives 8765, and a single-digit
                // hash gives an empty tag.
                test.setFromTag(("" + callID.hashCode()).substring(1))
                if (msgStatus != null) test.setMsgStatus(msgStatus)
                if (msgType != null) test.setMsgType(msgType)
                test.setSequenceNumber(seq)
                // Local clock shifted by the stored time adjustment
                test.setTimeStamp(
                    System.currentTimeMillis() + PreferenceDataManager.getTimeAdjustment()
                )
                // The to tag is the SIP provider's current local tag as text.
                test.setToTag(manager.sipProvider.localTag.toString())
                test.setUser(userName)
                // For a group message, the user name also serves as the group ID.
                if (isGroup) test.setGroupId(userName)
                val branch = ByteArray()
                // The branch starts with a fixed prefix, and SIPProvider appends to it before it
                // is turned into a string.
                branch.append("z-andrd-21584")
                SIPProvider.appendBranch(branch)
                test.setBranch(branch.toString())
                // The message is queued first and the worker is woken afterwards, so the worker
                // finds it when it runs.
                manager.enqueueOutgoing(test)
                manager.notifyWorker()
            }
            4 -> {
                val path = p1 as String?
                val context = p5 as Context
                val processedNumber = p2 as String
                val myNumber = p3 as String?
                val targetUserName = p4 as String
                val callConnected = p6
                // With a path the contact's details open (as the contact list's rows open them).
                // Otherwise the user is asked whether to add the contact, with a call-log choice
                // only once the call connected.
                if (path != null) {
                    ChatStarter2.openContactDetails(context, processedNumber)
                } else {
                    val builder: AlertDialog.Builder = DialogFactory.getDialogBuilder(context)
                    builder.setMessage(R.string.do_you_want_to_add_contact)
                    // Yes hands the number, the contact name and the context to
                    // DialogActionClickListener. No uses a GenericDismissListener.
                    builder.setPositiveButton(R.string.yes_button, DialogActionClickListener(myNumber, 3, context, targetUserName))
                    builder.setNegativeButton(R.string.no_button, GenericDismissListener(19))
                    if (callConnected) {
                        builder.setNeutralButton(R.string.show_call_log, CallLogClickListener(context, myNumber))
                    }
                    builder.show()
                }
            }
            5 -> {
                val msgEntity = p4 as Ref.ObjectRef<com.solnetro.base.data.db.entities.message.Message?>
                val messageId = p1 as String
                val jsonFileMessage = p5 as JsonFileMessage
                val serverFilePath = p2 as String
                val nativeSrcFile = p3 as String
                val isGroupMsg = p6
                // Loads the stored row by the message's call ID. If no row is found, the first !!
                // below throws before the row is changed or the file is deleted.
                msgEntity.element = MessageRepo.get().getMessageByCallId(messageId)
                jsonFileMessage.serverFilePath = serverFilePath
                // The server path and the SUCCESSFUL status are set on the JSON object before it
                // is serialized into the row's content, so both the saved content and the resent
                // content carry them.
                jsonFileMessage.fileStatus = JsonFileStatus.SUCCESSFUL
                msgEntity.element!!.content = JsonMessageBuilder.getE2EFileMessage(jsonFileMessage)
                MessageRepo.get().updateMessage(msgEntity.element)
                val deleteNativePath = File(nativeSrcFile)
                // The local source file is removed once the row is updated, whether or not a send
                // follows. The return value of delete is not checked.
                deleteNativePath.delete()
                // Mime type is compared by reference. The message goes to one number or to the
                // group, depending on isGroupMsg, end-to-end when the row is.
                if (msgEntity.element!!.isReadyToView && msgEntity.element!!.mimeType !== MimeType.Deleted && msgEntity.element!!.editCount >= 0) {
                    if (!isGroupMsg) {
                        BurnNoticeSender.getInstance().sendMessage(msgEntity.element!!.number, msgEntity.element!!.content, messageId, msgEntity.element!!.editCount, msgEntity.element!!.isEncrypted, false)
                    } else {
                        // The group send also passes the row's broadcast flag. Both paths pass
                        // false as a fixed flag.
                        BurnNoticeSender.getInstance().sendGroupMessage(msgEntity.element!!.groupId, msgEntity.element!!.content, msgEntity.element!!.isEncrypted, messageId, msgEntity.element!!.editCount, false, msgEntity.element!!.isBroadcastMessage)
                    }
                }
            }
            else -> {
                val callback = p1 as SettingsListenerHolder
                val email = p2 as Array<String>
                val context = p5 as Context
                val zipFile = p3 as File
                val toBeZippedDirLocation = p4 as File

                // The settings screen's progress indicator is dismissed before the send intent is
                // started.
                callback.listener.fragment.dismissProgress()
                val i = Intent(Intent.ACTION_SEND_MULTIPLE)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_EMAIL, email)
                i.putExtra(Intent.EXTRA_SUBJECT, "Dialer log to developer")
                i.putExtra(Intent.EXTRA_TEXT, "")
                val uris = ArrayList<Uri?>()
                // The zip is shared as a content URI from the provider registered under the
                // package name plus ".logprovider". FileProvider throws IllegalArgumentException
                // if the file lies outside the paths that provider serves.
                val contentUri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".logprovider",
                    zipFile
                )
                uris.add(contentUri)
                i.type = "text/plain"
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                context.startActivity(i)
                // Hand the log directory to LogDirCleaner shortly after the share intent is started
                if (p6) {
                    try {
                        // Posted to the main looper with a 500 ms delay and 0 as LogDirCleaner's
                        // second argument. Any exception while posting is logged as a warning, and
                        // the share already started is not affected.
                        Handler(Looper.getMainLooper()).postDelayed(
                            LogDirCleaner(toBeZippedDirLocation, 0),
                            500L
                        )
                    } catch (ex: Exception) {
                        Timber.w(ex)
                    }
                }
            }
        }
    }
}
