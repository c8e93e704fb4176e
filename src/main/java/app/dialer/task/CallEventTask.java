/*
 * Runnable that handles one dialer service event, chosen by an integer code, for a call id, group
 * id or phone number carried in callId. It updates repositories, sends broadcasts or service
 * intents and dispatches app-wide events. The cases cover a conference start, delivery of a
 * message with media scanning, group member or name changes, and a remote account's deletion; any
 * other code starts a pending file download. Each case returns after its own work, and the
 * account-deletion case holds its thread for three seconds before its last contact refresh.
 */
package app.dialer.task;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.chat.model.MessageEntry;
import app.helper.MediaScanListener;
import app.state.AppGlobals;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.module_contractor.callEvent.AbsCallStates;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.api.json.JsonMessageBuilder;
import com.solnetro.base.data.api.json.JsonMessageContentProvider;
import com.solnetro.base.data.api.json.JsonUserDeleteMessage;
import com.solnetro.base.data.db.entities.Group;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.ContactRepo;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import com.solnetro.base.data.db.repo.SubscriberRepo;
import com.solnetro.base.data.db.repo.SubscriberSenderEntityRepo;
import com.solnetro.base.data.helper.ProfilePicUploadDownloadHelper;
import com.solnetro.base.data.mime.MimeType;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.solnetro.base.other.helper_chat.ChatWindowEventHook;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.helper.FileTransferViaHTTPHelper;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.types.ChatWindowEvent;
import com.elvalio.itelmobiledialer.types.DialerServiceEvent;
import com.elvalio.itelmobiledialer.util.AppConstants;
import chathelper.CursorColumnHelper;
import dashboard.DashboardBinding;
import app.call.counter.CallSession;
import app.call.counter.SessionCache;
import util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public final class CallEventTask implements Runnable
{
    /**
     * Selects the case in run: 0 to 6 name specific events, and every other value starts a pending
     * download.
     */
    public final int eventType;
    public final DialerService service;
    /**
     * Holds a call id, group id or phone number, depending on eventType.
     */
    public final String callId;

    public CallEventTask(DialerService service, String callId, int eventType)
    {
        this.eventType = eventType;
        this.service = service;
        this.callId = callId;
    }

    @Override
    public final void run()
    {
        switch(eventType)
        {
        case 0: // conference started

            String callerId = callId;
            // With exactly one cached session, that session's key replaces callId as the
            // conference id; the keys are copied first, and with one entry the loop leaves
            // callerId equal to that key.
            if(SessionCache.count() == 1)
            {
                for(String id : new ArrayList<String>(SessionCache.instance.sessions.keySet()))
                    callerId = id;
            }

            // The member set is copied once, so the call-state rebuild, the broadcast and the
            // participant count all see the same array.
            String[] conferenceCallParticipants = DialerService.conferenceMembers.toArray(new String[]{});
            Timber.d("conferenceCallParticipants: " + String.valueOf(Arrays.asList(conferenceCallParticipants)));
            if(AbsCallStates.callStates != null) {
                AbsCallStates.callStates.destroyOldCallInfoDataAndCreateNewForConference(callerId,
                    conferenceCallParticipants);
            }
            Intent intent = new Intent("com.elvalio.dialer.broadcastfromdialer");
            intent.putExtra("conference_started", conferenceCallParticipants);
            intent.putExtra("callid", callerId);
            intent.setPackage(service.getPackageName());
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
            // The participant count leaves out the current user: members [me, a, b] give 2, and
            // members [a, b] also give 2.
            boolean flagCurrentUserIsInConferenceMember = false;
            for(String participant : conferenceCallParticipants)
            {
                if(PreferenceDataManager.getUserName().equals(participant))
                    flagCurrentUserIsInConferenceMember = true;
            }
            if(AbsCallStates.callStates != null)
            {
                if(flagCurrentUserIsInConferenceMember)
                    AbsCallStates.callStates.participantCount = conferenceCallParticipants.length - 1;
                else
                    AbsCallStates.callStates.participantCount = conferenceCallParticipants.length;
            }
            CallSession session = SessionCache.instance.getSession(callerId);
            // The session for the resolved id, if it is cached, is marked as on hold.
            if(session != null) session.hold = true;
            return;

        case 1: // message delivered

            // The status is written before the message is read back, so any document view
            // refreshed below sees the new value.
            MessageRepo.get().updateMessageDeliveryStatus(callId, 200);
            Message message = MessageRepo.get().getMessageByCallId(callId);
            if(message != null && message.mimeType == MimeType.Document)
            {
                DashboardBinding doc = CursorColumnHelper.getViewHolder(message);
                if(doc != null) doc.refresh();
            }

            String filePath = MessageRepo.get().getMessageFilePath(callId);

            Context context = service.getApplicationContext();
            // Asks the system to scan the stored path through the scan broadcast; the
            // MediaScannerConnection call below scans again with a MIME type, but only when the
            // file exists.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + filePath)));

            String mimeType = null;
            File f = new File(StringUtil.orDefault(filePath, ""));
            Timber.d("filePath: %s", f.getAbsoluteFile());
            if(f.exists()) {
                try {
                    final String localUrl = f.toURI().toURL().toString();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(localUrl).toLowerCase();
                    // When MimeTypeMap finds no extension, the text after the last '.' in the URL
                    // is used instead. With no dot, lastIndexOf gives -1 and the whole URL becomes
                    // the extension, and this fallback is not lowercased.
                    if(TextUtils.isEmpty(extension)) {
                        //some times mime type resolution fails
                        int index = localUrl.lastIndexOf('.');
                        extension = localUrl.substring(index + 1);
                    }
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    mimeType = mime.getMimeTypeFromExtension(extension);
                } catch(MalformedURLException e) {
                    Timber.e("Exception in determineFileMimeType");
                    e.printStackTrace();
                } catch(NullPointerException e) {
                    e.printStackTrace();
                    Timber.e("Exception in determineFileMimeType");
                }
                Timber.d("mimeType: %s", mimeType);
                MediaScannerConnection.scanFile(context, new String[]{f.getAbsolutePath()},
                    new String[]{mimeType}, new MediaScanListener());
            }
            return;

        case 2: // notifyNewGroupMembers

            // Broadcast groups are skipped here and in the other group cases (3, 5 and 6).
            if(!GroupRepo.get().isBroadCastGroup(callId))
            {
                Timber.i("notifyNewGroupMembers " + " groupId " + callId);
                // Each group case both dispatches an app-wide service event and sends a service
                // intent whose action string names the change.
                ServiceEventDispatcher.dispatchServiceEvent(DialerServiceEvent.GroupLeftOrJoined, callId);
                service.sendMessageIntent("update_group_members", callId);
            }
            return;

        case 3: // notifyNewGroupName

            if(!GroupRepo.get().isBroadCastGroup(callId))
            {
                Timber.i("notifyNewGroupName" + " groupId " + callId);
                ServiceEventDispatcher.dispatchServiceEvent(DialerServiceEvent.GroupInfoUpdate, callId);
                service.sendMessageIntent("update_group_name", callId);
            }
            return;

        case 4: // account deleted

            // The contact is refreshed once for the raw number here, and again for the processed
            // number at the end of the case.
            AppConstants.refreshContact(service, callId);

            String nameByNumber = ContactRepo.get().getNameByNumber(callId);
            // A number with no saved contact name is reported as "user".
            String callerName = nameByNumber == null ? "user" : nameByNumber;
            SubscriberSenderEntityRepo.get().generateAndSendSubscriber(callerName, callId);

            final String phoneNumber = callId;
            boolean hasAnyOldMessageWithThisNumber = MessageRepo.get().hasAnyMessage(phoneNumber);
            final JsonUserDeleteMessage deleteMessage = new JsonUserDeleteMessage(phoneNumber);
            // A delete notice is logged only when messages with this number already exist; its
            // caller id is built from the number, and it is marked encrypted when E2E is on.
            if(hasAnyOldMessageWithThisNumber)
            {
                final MessageEntry e = new MessageEntry();
                e.number = deleteMessage.getNumber();
                e.time = System.currentTimeMillis();
                e.isGroup = false;
                e.groupId = "";
                e.status = 0;
                e.content = JsonMessageBuilder.getJsonUserDeleteMessage(deleteMessage);
                e.type = 1;
                e.callerId = "user-delete-message-" + deleteMessage.getNumber();
                e.deliveryStatus = 3210;
                e.filePath = null;
                if(AppGlobals.isE2eEnabled())
                {
                    e.isEncrypted = 1;
                }
                MessageRepo.get().createMessageLog(e);
            }
            SubscriberRepo.get().deleteSubscriber(phoneNumber);
            // Each group's members form a ';'-joined string; removing the number rewrites it, e.g.
            // "a;b;c" minus "b" becomes "a;c". List.remove drops only the first match, and groups
            // without the number are left untouched.
            for(Group group : GroupRepo.get().getAll())
            {
                List<String> temp = new ArrayList<>();
                String[] list = group.number.split(";");
                if(list != null)
                    for(String x : list)
                        temp.add(x);
                if(temp.remove(phoneNumber))
                {
                    Timber.i("*** found group with deleted number " + phoneNumber);
                    GroupRepo.get().updateGroupMembers(group.groupId, Util.join(";",
                        temp.toArray(new String[temp.size()])));
                    List<String> l = Collections.singletonList(phoneNumber);
                    String removeMessage = JsonMessageBuilder.getJsonSystemMessageOnGroupMemberRemove(phoneNumber, l);
                    // The id joins a fixed prefix, the group id and the current time, so removals
                    // made at different times get distinct system messages.
                    String messageId = "group-leave-delete-account" + group.groupId + System.currentTimeMillis();
                    MessageRepo.get().createSystemMessage(messageId, group.groupId, removeMessage,
                        System.currentTimeMillis(), (short) 0, 0);
                    // The notification text is the readable form of the same removal JSON stored
                    // just above.
                    service.showGroupNotification(phoneNumber, JsonMessageContentProvider
                        .getReadableMessage(removeMessage), group.groupId);
                }
            }
            String processedNumber = ContactRepo.get().getContactProcessedNumberByPhoneNumber(phoneNumber);
            Timber.i(" processedNumber " + processedNumber);
            ContactRepo.get().updatePhoneNumber(processedNumber, processedNumber);

            // An open chat with this number is told that its target account changed.
            if(ChatProperties.isActive(phoneNumber, null, 0)) {

                ChatWindowEventHook.dispatchEvent(ChatWindowEvent.ChatTargetAccountChanged);
            }
            try {
                // Blocks this thread for three seconds before the final refresh; an interrupt only
                // prints its trace, and the refresh still runs.
                Thread.sleep(3000);
            } catch(InterruptedException e) {
                e.printStackTrace();
            }
            AppConstants.refreshContact(service, processedNumber);
            return;

        case 5: // notifyNewGroupLeft

            if(!GroupRepo.get().isBroadCastGroup(callId))
            {
                Timber.i("notifyNewGroupLeft " + callId);
                ServiceEventDispatcher.dispatchServiceEvent(DialerServiceEvent.GroupLeftOrJoined, callId);
                service.sendMessageIntent("group_left", callId);
            }
            return;

        case 6: // notifyNewGroupJoined

            if(!GroupRepo.get().isBroadCastGroup(callId))
            {
                Timber.i("notifyNewGroupJoined" + " groupId " + callId);
                ServiceEventDispatcher.dispatchServiceEvent(DialerServiceEvent.GroupLeftOrJoined, callId);
                service.sendMessageIntent("group_joined", callId);
            }
            return;

        default: // download pending file

            Message msg = MessageRepo.get().getMessageWithPendingDataUsageRestrictedFile(callId);
            // The ",fileType" marker in the content decides the last startDownload argument: 3
            // when present, 1 otherwise.
            boolean hasFileType = msg.content.contains(",fileType");
            String fName = FileTransferViaHTTPHelper.getFileNameFromIncomingMessage(msg.content);
            // The file name is lowercased and resolved inside the received-media directory.
            File file = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(),
                fName.toLowerCase());
            File mediaDirectory = new File(ProfilePicUploadDownloadHelper.getReceivedMediaDirectory(), ".");
            // A name that resolves outside that directory, such as "../x", is logged, and nothing
            // is written to the repository or downloaded.
            if(!isInsideDirectory(file, mediaDirectory))
            {
                Timber.w("download path outside media directory: %s", fName);
                return;
            }
            // The target path and status 2 are saved before the download starts; the fourth
            // startDownload argument is true when msg.groupId is empty.
            MessageRepo.get().updateFilePathDeliveryStatus(msg.callerId, file.getAbsolutePath(), 2);
            FileTransferHelper.startDownload(fName, file, msg.callerId, TextUtils.isEmpty(msg.groupId),
                service, service, hasFileType, hasFileType ? 3 : 1);
            return;
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first.
     * The appended separator stops "/media" from matching "/media2/a", and any IOException counts
     * as outside.
     */
    private static boolean isInsideDirectory(File file, File directory)
    {
        try {
            String dirPath = directory.getCanonicalPath();
            if(!dirPath.endsWith(File.separator))
                dirPath = dirPath + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch(IOException e) {
            return false;
        }
    }
}
