/*
 * Turns outgoing message bags and string-array commands into send, upload and download work,
 * mostly by handing tasks to Executor.ex or by calling ChatRefresher, SIPProvider and
 * FileTransferHelper. The static methods handle files and plain sends: downloads resolve a file
 * name under the received-media directory and drop any name whose path lands outside it, while
 * uploads go either to the group image upload or become a stored file message. The instance
 * methods, reached through a lazily created shared instance, use the sipProvider field and the
 * pendingMessages queue, which is locked while it is iterated or changed. Every bag-based send
 * first requires a good bag that OutGoingMessageMemory accepts, and several then refuse a
 * translated destination equal to the user's own name.
 */
package app.dialer.task;

import android.content.Intent;
import android.text.TextUtils;

import com.alaap.app.R;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.apputil.dialer.OutGoingMessageMemory;
import com.solnetro.base.apputil.utils.number.PhoneNumberUtil;
import com.solnetro.base.apputil.utils.services.MessageBag;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.api.json.JsonFileMessage;
import com.solnetro.base.data.api.json.JsonFileStatus;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.mime.MimeTypeUtil;
import com.solnetro.base.data.model.MessagesToCallID;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.data.websocketim.fileExchange.E2EFileExchangeInterface;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileTransferViaHTTPHelper;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import com.elvalio.itelmobiledialer.util.ChatRefresher;

import app.chat.model.MessageEntry;
import app.state.AppGlobals;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.PriorityBlockingQueue;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Dispatches outgoing messages and file transfers and keeps the queue of pending messages.
 */
public final class OutgoingMessageDispatcher {

    /**
     * Assigned from outside this class; sendFutureMessage, sendFutureGroupMessage and both quoted
     * send methods dereference it, so it must be set before any of them runs.
     */
    public SIPProvider sipProvider;

    /**
     * Holds the shared dispatcher that getInstance creates on first use; it is public, so other
     * code can also replace it.
     */
    public static OutgoingMessageDispatcher instance;

    /**
     * Creates the dispatcher on the first call and returns that same object on every later call
     * while the field stays set.
     */
    public static OutgoingMessageDispatcher getInstance() {
        if (instance == null)
            instance = new OutgoingMessageDispatcher();
        return instance;
    }

    /**
     * Execute download pending file tasks. Considers encryption on pending tasks.
     *
     * @param appContext The dialer service on which tasks are to be executed.
     * @param arg        The dialer service passed on to the download.
     */
    public static void downloadPendingFiles(DialerService appContext, DialerService arg) {
        // Each message that still has a data-usage-restricted file is resolved to a local target,
        // marked in the database, and then has its download started.
        for (Message message : MessageRepo.get().
                getMessagesWithPendingDataUsageRestrictedFiles()) {
            // A message counts as end-to-end encrypted only when its content contains the text
            // ",fileType"; this flag drives both the isE2e argument and the last argument, 3 when
            // encrypted and 1 otherwise.
            boolean isE2e = false;
            if (message.content.contains(",fileType"))
                isE2e = true;
            String originalFileName = FileTransferViaHTTPHelper.getFileNameFromIncomingMessage(message.content);
            // The local name is the lowercased server name placed in the received-media directory,
            // so a name "Photo.JPG" is stored as "photo.jpg" there.
            File dwnStorageLoc = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(),
                    originalFileName.toLowerCase());
            // A name that resolves outside the received-media directory, such as "../x", is logged
            // and skipped, and the loop goes on to the next message.
            if (!isInReceivedMediaDirectory(dwnStorageLoc)) {
                Timber.e("downloadPendingFiles: file name not resolved for %s", message.callerId);
                continue;
            }
            String localFilePath = dwnStorageLoc.getAbsolutePath();
            // The record gets its local path and delivery status 2 before the download starts, so
            // the database already points at the target file while the transfer runs.
            MessageRepo.get().updateFilePathDeliveryStatus(message.callerId,
                    localFilePath,
                    2);

            // The server name keeps its original case, while only the local file name is
            // lowercased.
            String serverFilePath = originalFileName;
            // The one-to-one flag is true exactly when the message has an empty or null group id.
            FileTransferHelper.startDownload(serverFilePath, dwnStorageLoc,
                    message.callerId,
                    TextUtils.isEmpty(message.groupId),
                    appContext,
                    arg,
                    isE2e,
                    isE2e ? 3 : 1);
        }
    }

    /**
     * Retry a file download.
     */
    public static void retryFileDownload(String[] args, DialerService appContext, DialerService arg) {
        // Expects args in the order number, group id, local file path, caller id.
        Timber.d("RetryingDownload");
        // Fewer than four entries shows the error text and queues nothing.
        if(args == null || args.length < 4) {
            I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
        } else {
            String number = args[0];
            if (number == null) {
                number = null;
            }
            String groupId = args[1];
            if (groupId == null) {
                groupId = null;
            }
            String localFilePath = args[2];
            if (localFilePath == null) {
                localFilePath = null;
            }
            String callerId = args[3];
            if (callerId == null) {
                callerId = null;
            }

            // If any of the four entries is null, the error is shown and a CallIdActionTask with
            // code 26 is queued for the caller id, which itself may be null here.
            if (number == null || groupId == null || localFilePath == null || callerId == null) {
                I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
                Executor.ex(new CallIdActionTask(callerId, 26));
            } else {
                // The stored user name and password are read here and handed to the download task.
                String userName = PreferenceDataManager.getUserName();
                String userPassword = PreferenceDataManager.getUserPassword();
                // The server file name is taken from the third argument in the same way
                // downloadPendingFiles reads it from message content.
                String serverFilePath = FileTransferViaHTTPHelper.getFileNameFromIncomingMessage
                        (localFilePath + "");
                // The local target is built as in downloadPendingFiles: the lowercased name inside
                // the received-media directory.
                File dwnStorageLoc = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(),
                        serverFilePath.toLowerCase());
                // A name resolving outside the received-media directory ends the retry with the
                // same error text and code 26 task as missing arguments, and no download is
                // queued.
                if (!isInReceivedMediaDirectory(dwnStorageLoc)) {
                    I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
                    Executor.ex(new CallIdActionTask(callerId, 26));
                    return;
                }
                // The download itself runs later on the executor; this method returns right after
                // queuing it.
                Executor.ex(new FileDownloadTask(
                        callerId,
                        serverFilePath,
                        dwnStorageLoc,
                        groupId,
                        appContext,
                        arg,
                        userName,
                        userPassword));
                // The debug log lists the number, group id, caller id and both paths, so a retry
                // can be matched to its record.
                StringBuilder sb = new StringBuilder();
                sb.append("number: ").append(number);
                sb.append("\n groupID: ").append(groupId);
                sb.append("\n callerID: ").append(callerId)
                        .append("\n Local filepath:").append(localFilePath);
                sb.append("\n Server filepath:").append(serverFilePath);
                Timber.d(sb.toString());
            }
        }
    }

    /**
     * Checks that a file lies strictly inside the received-media directory by comparing canonical
     * paths, so ".." steps and symbolic links are resolved before the check.
     */
    private static boolean isInReceivedMediaDirectory(File file) {
        try {
            String base = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(), "")
                    .getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator stops a sibling such as "media2" from passing as a child of
            // "media".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            // The length check rejects the directory itself; for a base "/data/media",
            // "/data/media/a.jpg" passes, while "/data/media/../a.jpg", which becomes
            // "/data/a.jpg", fails.
            return path.startsWith(prefix) && path.length() > prefix.length();
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so callers skip it.
            return false;
        }
    }

    /**
     * Forward a file of any kind to its target one to one chat or group.
     */
    public static void forwardFile(final MessageBag bag, final DialerService appContext,
                                   DialerService arg) {
        // Only a good bag that OutGoingMessageMemory accepts is forwarded; any other bag is just
        // logged.
        if (bag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(bag)) {
            // Null bag fields become empty strings, so startUpload never gets null for number,
            // group, path or call id.
            String targetNumber = bag.getNumber() == null ? "" : bag.getNumber();
            String targetGroup = bag.getGroupId() == null ? "" : bag.getGroupId();
            String txFilePath = bag.getFilePath() == null ? "" : bag.getFilePath();
            String filename = bag.getFileName() == null ? "" : bag.getFileName();
            String callId = bag.getCallId() == null ? "" : bag.getCallId();
            String caption = bag.getCaption() == null ? "" : bag.getCaption();

            // The e2e value comes from the bag when the bag carries one, and from Util.e2e()
            // otherwise.
            Boolean isE2E = bag.gotE2EInBag();
            int isE2EInt;
            if (isE2E)
                isE2EInt = bag.getE2e();
            else
                isE2EInt = Util.e2e();

            // The forwarded file is uploaded again to its new target; the upload request carries
            // neither the file name nor the caption.
            FileTransferHelper.startUpload(targetNumber, targetGroup, txFilePath,
                    callId, isE2EInt, null, appContext, arg);
        } else {
            Timber.e("forwardFile error: target %s", bag.getNumber());
        }
    }

    /**
     * Upload the file of a bag: a group profile picture goes to the group image upload, any other
     * file is stored as a file message and sent to its one to one chat or group.
     */
    public static void sendFileUpload(final MessageBag bag) {
        // Picks between the group profile picture path and the ordinary file message path by the
        // bag's call id.
        Timber.d("processFileUploadBag is %s", bag.toString());
        // The call id is read here without the null default used further down, so this method
        // needs a non-null call id.
        if (bag.getCallId().contains("GROUP_PROFILE_PICTURE_INDICATOR")) {
            try {
                // On this path a bag that is not good does nothing at all, with no failure
                // broadcast.
                if (bag.isGoodBag()) {
                    String targetGroup = bag.getGroupId() == null ? "" : bag.getGroupId();
                    String txFilePath = bag.getFilePath() == null ? "" : bag.getFilePath();

                    // Encrypted pictures go through the E2E upload API with a notify listener;
                    // plain ones go through the websocket upload.
                    if (bag.isEncrypted()) {
                        // Encrypted file upload
                        File file = new File(txFilePath);
                        FileTransferHelper.e2eFileUploadApi("",
                                targetGroup, "", txFilePath, false,
                                null,
                                new GroupImageUploadNotifyListener(
                                        targetGroup, file));
                    }
                    else {
                        String targetNumber = bag.getNumber() == null ? "" : bag.getNumber();
                        String callId = bag.getCallId() == null ? "" : bag.getCallId();
                        String fileCaption = bag.getCaption() == null ? "" : bag.getCaption();
                        // An empty group id cannot take a group picture, so a failure broadcast
                        // limited to this app's package is sent and no upload starts.
                        if (TextUtils.isEmpty(targetGroup)) {
                            Intent messageintent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                            messageintent.putExtra("GROUP_CHAT_GROUP_IMAGE_PATH", "FAILED");
                            messageintent.setPackage(AppContext.getAccess().getContext().getPackageName());
                            AppContext.getAccess().getContext().sendBroadcast(messageintent);
                        }
                        else {
                            // The websocket upload sends a copy made in the native directory,
                            // while the listener receives the original file.
                            String txFilePathCopied = E2EFileExchangeInterface.Companion.copyFileToNativeDir(txFilePath);
                            File file = new File(txFilePath);
                            FileTransferHelper.wsFileUploadApi("",
                                    targetGroup, "", txFilePathCopied, false,
                                    new GroupImageUploadListener(
                                            targetGroup, file));
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception on the group picture path ends in the same package-limited failure
                // broadcast as an empty group id.
                Intent messageintent = new Intent("com.elvalio.itelmobiledialer.messageintent");
                messageintent.putExtra("GROUP_CHAT_GROUP_IMAGE_PATH", "FAILED");
                messageintent.setPackage(AppContext.getAccess().getContext().getPackageName());
                AppContext.getAccess().getContext().sendBroadcast(messageintent);
            }
        } else {
            if (bag.isGoodBag()) {
                String targetNumber = bag.getNumber() == null ? "" : bag.getNumber();
                String targetGroup = bag.getGroupId() == null ? "" : bag.getGroupId();
                String txFilePath = bag.getFilePath() == null ? "" : bag.getFilePath();
                String callId = bag.getCallId() == null ? "" : bag.getCallId();
                String fileCaption = bag.getCaption() == null ? "" : bag.getCaption();

                // A non-empty group id makes this a group message; otherwise it is a one-to-one
                // message to the bag's number.
                boolean isGroup = !TextUtils.isEmpty(targetGroup);
                try {
                    Boolean isE2E = bag.gotE2EInBag();
                    int isE2EInt;
                    // Here the e2e value is 1 only if the bag carries e2e and it equals 1; any
                    // other case gives 0, with no fallback to Util.e2e().
                    if (isE2E && bag.getE2e() == 1)
                        isE2EInt = 1;
                    else
                        isE2EInt = 0;

                    JsonFileMessage fileMessage = new JsonFileMessage();
                    File file = new File(txFilePath);
                    // The limit is 50 × 1024 × 1024 = 52,428,800 bytes; a larger file shows a
                    // toast and nothing is stored. File.length() returns 0 for a missing file, so
                    // a missing file passes this check.
                    if (file.length() > (50 * 1024 * 1024)) {
                        I.toast(Supplier.getString(R.string.too_big_file));
                        return;
                    }
                    // The file metadata starts with no key, no initialization vector and no server
                    // path, in the PROCESSING state.
                    fileMessage.originalFileName = file.getName();
                    fileMessage.caption = TextUtils.isEmpty(fileCaption) ? "" : fileCaption;
                    fileMessage.encryptionKey = "";
                    fileMessage.fileStatus = JsonFileStatus.Companion.getPROCESSING();
                    fileMessage.initializeVector = "";
                    fileMessage.localFilePath = txFilePath;
                    fileMessage.serverFilePath = "";
                    fileMessage.length = file.length();
                    Date now = new Date();

                    MessageEntry messageEntry = new MessageEntry();
                    // If building the JSON fails, the error is printed and the entry is still
                    // stored and sent with content left unset.
                    try {
                        messageEntry.content = JsonMessageBuilder.getE2EFileMessage(fileMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Number and group id are exclusive: a group entry keeps an empty number and a
                    // direct entry keeps an empty group id.
                    messageEntry.number = "";
                    if (!isGroup) {
                        messageEntry.number = targetNumber;
                    }
                    messageEntry.time = now.getTime();
                    messageEntry.type = 0;
                    messageEntry.status = 0;
                    messageEntry.deliveryStatus = -1;
                    messageEntry.callerId = callId;
                    messageEntry.groupId = "";
                    if (isGroup) {
                        messageEntry.groupId = targetGroup;
                    }
                    messageEntry.editCount = 0;
                    messageEntry.isEncrypted = isE2EInt;
                    // The call id doubles as the ocid, so the stored entry and the upload share
                    // one identifier.
                    messageEntry.ocid = callId;
                    messageEntry.qcid = "";
                    messageEntry.quoteData = "";
                    messageEntry.burnTimerMillis = 0;
                    // The future send time comes from the bag, so a scheduled file message keeps
                    // its scheduled time.
                    messageEntry.futureSendTime = bag.getFutureMessageTimeMillis();
                    messageEntry.sendOriginalTimestampFlag = 0;
                    messageEntry.isGroup = isGroup;
                    messageEntry.filePath = txFilePath;
                    messageEntry.mimeType = MimeTypeUtil.getMimeTypeFromFilePath(txFilePath).name();
                    messageEntry.isReadyForView = 1;
                    // The send task receives the e2e value as a boolean, true for any non-zero
                    // value.
                    Executor.ex(new MessageEntrySendTask(messageEntry, isE2EInt != 0, callId, txFilePath,
                            isGroup, 0));

                } catch (Exception e) {
                    // Any exception while building the entry shows the path error, and no task is
                    // queued.
                    I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
                }
            } else {
                I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
            }
        }
    }

    /**
     * Upload a file to server.
     */
    public static void uploadFile(String[] args, DialerService appContext, DialerService arg) {
        String caption;
        String number;
        String groupId;
        String localFilePath;
        String callerId;
        // The e2e value starts as the default from Util.e2e() as text and can be replaced by a
        // sixth argument.
        String e2e = Util.e2e() + "";
        // With fewer than four arguments, the error is shown and a CallIdActionTask with code 28
        // is queued with no caller id.
        if (args == null || args.length < 4) {
            I.tooooooast(Supplier.getString(R.string.error_file_path_not_resolved));
            Executor.ex(new CallIdActionTask(null, 28));
        }
        else {
            caption = "";
            number = args[0];
            if (number == null) {
                number = null;
            }
            groupId = args[1];
            if (groupId == null) {
                groupId = null;
            }
            localFilePath = args[2];
            if (localFilePath == null) {
                localFilePath = null;
            }
            callerId = args[3];
            if (callerId == null) {
                callerId = null;
            }
            // An optional fifth argument becomes the caption; when it is present but null, the
            // caption stays empty.
            if (args.length >= 5 && (caption = args[4]) == null) {
                caption = "";
            }
            // A non-null sixth argument replaces the e2e text, and a value that is not an integer
            // makes Integer.parseInt throw NumberFormatException below.
            if (args.length >= 6 && args[5] != null) {
                e2e = args[5];
            }

            // Only with all four required values present is a code 27 task queued and the upload
            // started; if any is null, the method returns with no message or task.
            if (number != null && groupId != null && localFilePath != null && callerId != null) {
                Executor.ex(new CallIdActionTask(callerId, 27));
                FileTransferHelper.startUpload(number, groupId, localFilePath, callerId,
                        Integer.parseInt(e2e), null, appContext, arg);
                Timber.i("caption: " + caption + "  filepath:" + localFilePath + " callerID: "
                        + callerId + " groupID: " + groupId);
            }
        }
    }

    /**
     * Check the existing of a file on the storage, check if it's readable, and get file length.
     */
    public static void checkLocalFile(String[] args) {
        String size, filePath, threadKey;
        if (args != null) {
            // The first argument must have more than one character before the second is read as a
            // file path.
            if ((threadKey = args[0]) != null && threadKey.length() > 1) {
                filePath = args[1];
                File file = new File(filePath);
                // The size is read only for a file that exists and can be read.
                if (file.exists() && file.canRead()) {
                    size = file.length() + "";
                }
            }
        }
    }

    /**
     * Send an accepted message bag.
     */
    public static void sendMessageWithCallLog(MessageBag messageBag) {
        // Whatever e2e value this method works out, the bag itself is what goes to ChatRefresher.
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            boolean isE2E = false;
            int isE2EInt = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                try {
                    // If reading the bag's e2e value throws, the error is printed and the default
                    // from Util.e2e() is kept.
                    isE2EInt = messageBag.getE2e();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = true;
            }
            int isMulticast = messageBag.getIsMulticast();
            Timber.d(messageBag.toString());

            ChatRefresher.getInstance().sendMessage(messageBag);
        }
    }

    /**
     * Send message to a destination group.
     */
    public static void sendGroupMessage(MessageBag messageBag) {
        // A bag must be good and accepted by OutGoingMessageMemory before anything is sent.
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            // The group id is translated before it is compared to the user's name, and a match
            // stops the send with a toast.
            String destination = PhoneNumberUtil.translateNumber(messageBag.getGroupId());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (!destination.equals(PreferenceDataManager.getUserName())) {
                Timber.d(messageBag.toString());

                ChatRefresher.getInstance().sendMessage(messageBag);
            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    /**
     * Send direct message to destination phone number.
     */
    public static void sendDirectMessage(MessageBag messageBag) {
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            // The number is translated before the self check, and a number equal to the user's own
            // name shows a toast and sends nothing.
            String to = PhoneNumberUtil.translateNumber(messageBag.getNumber());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (!to.equals(PreferenceDataManager.getUserName())) {
                Timber.d(messageBag.toString());
                ChatRefresher.getInstance().sendMessage(messageBag);
            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    /**
     * Send direct message to destination phone number again.
     */
    public static void sendDirectMessageAgain(MessageBag messageBag) {
        // Goes through the same checks and ChatRefresher call as sendDirectMessage.
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            String to = PhoneNumberUtil.translateNumber(messageBag.getNumber());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (!to.equals(PreferenceDataManager.getUserName())) {
                Timber.d(messageBag.toString());
                ChatRefresher.getInstance().sendMessage(messageBag);
            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    /**
     * The queue (list) of pending messages.
     */
    public final PriorityBlockingQueue pendingMessages = new PriorityBlockingQueue<>();

    /**
     * Queues the same GroupUpdateTask2 as sendUrgent and sendDefault; they differ only in the last
     * argument, which is 1 here.
     */
    public final void sendStandard(final String[] args) {
        Executor.ex(new GroupUpdateTask2(this, args, 1));
    }

    /**
     * Same as sendStandard but with 2 as the last argument.
     */
    public final void sendUrgent(final String[] args) {
        Executor.ex(new GroupUpdateTask2(this, args, 2));
    }

    /**
     * Remove pending calls from the task queue only for a specific user.
     *
     * @param argv username
     */
    public final void removePendingForUser(final String argv) {
        // The queue is locked for the whole pass, so code that also locks it cannot change it
        // while this iterator removes entries.
        synchronized (pendingMessages) {
            final Iterator<MessagesToCallID> iterator = pendingMessages.iterator();
            while (iterator.hasNext()) {
                // Matching ignores case, so "Alice" removes entries queued for "alice".
                MessagesToCallID calls = iterator.next();
                if (calls == null || calls.getUserNameOrGroupID() == null
                        || calls.getUserNameOrGroupID().equalsIgnoreCase(argv))
                    iterator.remove();
            }
        }
    }

    /**
     * Returns the position of the first pending entry whose callID equals the given text, or -1
     * when the text is null or empty or no entry matches.
     */
    public final int indexOfPendingCall(final String str) {
        if (TextUtils.isEmpty(str))
            return -1;
        int i = -1;
        synchronized (pendingMessages) {
            for (Object pending : pendingMessages) {
                // The position counts in the queue's iterator order, which for a
                // PriorityBlockingQueue is not priority order; a match on the third element
                // visited returns 2.
                i++;
                if (((MessagesToCallID) pending).callID.equals(str)) return i;
            }

            return -1;
        }
    }

    public final void sendWithTimestamp(MessageBag messageBag) {
        // The flag is 1 when the bag asks for the current timestamp and 0 otherwise, and it goes
        // to the resend task with the e2e value.
        final short sendOriginalTimeStampFlag;
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            // The e2e value starts from Util.e2e(), takes the bag's value if it has one, and is
            // forced to 1 when AppGlobals says e2e is enabled, so the global switch wins.
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (messageBag.isSendingCurrentTimeStamp()) {
                sendOriginalTimeStampFlag = 1;
            } else {
                sendOriginalTimeStampFlag = 0;
            }
            Executor.ex(new MessageResendTask(this, messageBag,
                    sendOriginalTimeStampFlag, isE2E));
        }
    }

    /**
     * Sends through a MessageBagTask that gets the bag before the translated number.
     */
    public final void sendDirectMessageWithE2e(MessageBag messageBag) {
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            String to = PhoneNumberUtil.translateNumber(messageBag.getNumber());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag())
                isE2E = messageBag.getE2e();
            if (AppGlobals.isE2eEnabled())
                isE2E = 1;

            if (!to.equals(PreferenceDataManager.getUserName())) {
                Executor.ex(new MessageBagTask(this, messageBag, to, isE2E));
            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    /**
     * Unlike the direct send methods, this one does not compare any destination with the user's
     * name before queuing.
     */
    public final void sendBagWithE2e(MessageBag bag) {
        if (bag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(bag)) {
            int isE2E = Util.e2e();
            if (bag.gotE2EInBag())
                isE2E = bag.getE2e();
            if (AppGlobals.isE2eEnabled())
                isE2E = 1;
            Executor.ex(new androidx.camera.camera2.internal.compat.f_2(
                    this, bag, isE2E, 5));
        }
    }

    /**
     * Same checks as sendDirectMessageWithE2e, but the task is built with the translated number
     * before the bag, which is a different constructor.
     */
    public final void sendDirectMessageSwapped(MessageBag messageBag) {
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            String to = PhoneNumberUtil.translateNumber(messageBag.getNumber());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (!to.equals(PreferenceDataManager.getUserName())) {
                Executor.ex(
                        new MessageBagTask(this, to, messageBag,
                                isE2E));
            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    public final void sendFutureMessage(final MessageBag messageBag) {
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            // The translated number is used only for the self check; the scheduled tasks receive
            // the bag's number as given.
            String to = PhoneNumberUtil.translateNumber(messageBag.getNumber());
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                isE2E = messageBag.getE2e();
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            if (!to.equals(PreferenceDataManager.getUserName())) {
                final short sendOriginalTimeStampFlag;
                if (messageBag.isSendingCurrentTimeStamp()) {
                    sendOriginalTimeStampFlag = 1;
                } else {
                    sendOriginalTimeStampFlag = 0;
                }
                // The provider is read once into a local, so all tasks of this call use the
                // pushers of that same provider.
                final SIPProvider sp = sipProvider;
                final String number = messageBag.getNumber();
                final String messageData = messageBag.getMessageData();
                final String callId = messageBag.getCallId();
                final long futureTimeMillis = messageBag.getFutureMessageTimeMillis();
                final long burnTimerMillis = messageBag.getBurnTimeInMillies();

                // One FutureMessageTask is queued per pusher, marked as not a group and with no
                // file path; with no pushers, nothing is scheduled.
                for (final Object pusher : sp.messagePushers) {
                    Timber.d("pushSendInFutureMessage(String receiver, String msg, long futureTimeStamp, boolean isGroup, String filePath, short sendOriginalTimeStampFlag, long burnTimerMillis, int e2e)");
                    Executor.ex(new FutureMessageTask((MessagePusher) pusher, number, messageData, callId, futureTimeMillis,
                            false, null, sendOriginalTimeStampFlag, burnTimerMillis, isE2E));
                }

            } else {
                I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
            }
        }
    }

    /**
     * Has no self check, unlike sendFutureMessage, and its tasks receive the translated group id
     * and are marked as a group.
     */
    public final void sendFutureGroupMessage(final MessageBag messageBag) {
        if (messageBag.isGoodBag() && OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(
                messageBag)) {
            int isE2E = Util.e2e();
            if (messageBag.gotE2EInBag()) {
                try {
                    // If reading the bag's e2e value throws, the error is printed and the default
                    // is kept, as in sendMessageWithCallLog.
                    isE2E = messageBag.getE2e();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (AppGlobals.isE2eEnabled()) {
                isE2E = 1;
            }
            final short sendOriginalTimeStampFlag;
            if (messageBag.isSendingCurrentTimeStamp()) {
                sendOriginalTimeStampFlag = 1;
            } else {
                sendOriginalTimeStampFlag = 0;
            }
            final SIPProvider sp = sipProvider;
            final String to = PhoneNumberUtil.translateNumber(messageBag.getGroupId());
            final String messageData = messageBag.getMessageData();
            final String callId = messageBag.getCallId();
            final long futureTimeMillis = messageBag.getFutureMessageTimeMillis();
            final long burnTimerMillis = messageBag.getBurnTimeInMillies();

            // One FutureMessageTask is queued per pusher of the provider read above, each carrying
            // the same data and flags.
            for (final Object pusher : sp.messagePushers) {
                Timber.d("pushSendInFutureMessage(String receiver, String msg, long futureTimeStamp, boolean isGroup, String filePath, short sendOriginalTimeStampFlag, long burnTimerMillis, int e2e)");
                Executor.ex(new FutureMessageTask((MessagePusher) pusher, to, messageData, callId, futureTimeMillis,
                        true, null, sendOriginalTimeStampFlag, burnTimerMillis, isE2E));
            }

        }
    }

    /**
     * Sends the quoted group message straight through the provider on the calling thread, with the
     * quote text wrapped in a ByteArray and the group flag set.
     */
    public final void sendQuotedGroupMessage(final MessageBag messageBag) {
        if (!messageBag.isGoodBag()) return;
        if (!OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(messageBag)) return;
        final String destination = PhoneNumberUtil.translateNumber(messageBag.getGroupId());
        int isE2E = Util.e2e();
        if (messageBag.gotE2EInBag()) isE2E = messageBag.getE2e();
        if (AppGlobals.isE2eEnabled()) isE2E = 1;
        if (!destination.equals(PreferenceDataManager.getUserName()))
            sipProvider.sendMessage(destination,
                    messageBag.getMessageData(), messageBag.getCallId(), messageBag.getTimeStamp(),
                    messageBag.getEditCount(), true, isE2E,
                    new ByteArray(messageBag.getQuoteMessageData()),
                    messageBag.getQuoteFromUser(), messageBag.getQcid(),
                    null, messageBag.getBurnTimeInMillies());
        else
            I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
    }

    /**
     * The direct form of sendQuotedGroupMessage: it uses the translated number and sends with the
     * group flag false.
     */
    public final void sendQuotedDirectMessage(MessageBag bag) {
        if (!bag.isGoodBag()) return;
        if (!OutGoingMessageMemory.getAccess().shouldAcceptMessageBag(bag)) return;
        String destination = PhoneNumberUtil.translateNumber(bag.getNumber());
        int isE2E = Util.e2e();
        if (bag.gotE2EInBag()) isE2E = bag.getE2e();
        if (AppGlobals.isE2eEnabled()) isE2E = 1;
        if (!destination.equals(PreferenceDataManager.getUserName()))
            sipProvider.sendMessage(
                    destination, bag.getMessageData(), bag.getCallId(), bag.getTimeStamp(),
                    bag.getEditCount(), false, isE2E,
                    new ByteArray(bag.getQuoteMessageData() + ""),
                    bag.getQuoteFromUser(), bag.getQcid(), null, bag.getBurnTimeInMillies());
        else
            I.toast(Supplier.getString(R.string.you_shall_not_be_able_send_message_to_yourself));
    }

    /**
     * Same task as sendStandard with 0 as the last argument.
     */
    public final void sendDefault(final String[] args) {
        Executor.ex(new GroupUpdateTask2(this, args, 0));
    }

    /**
     * Set the message text of the pending messages with the given call id.
     */
    public final void updatePendingMessage(final String message, final String callId) {
        // Under the queue lock, every pending entry with the given call id gets the new text, not
        // only the first; a null call id matches none.
        synchronized (pendingMessages) {
            for (Object pending : pendingMessages) {
                final MessagesToCallID m = (MessagesToCallID) pending;
                if (m.callID.equals(callId))
                    m.message = message;
            }
        }
    }
}
