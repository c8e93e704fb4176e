/*
 * Implements the history-fetch callbacks by handing work to the message and group repositories,
 * preferences, end-to-end decryption and the app's task executors, and it also serves other roles
 * picked by the constructor. Each method casts the held object b to the type it needs, so a method
 * only works in the role whose object has that type. Writes go through Executor.ex or
 * Gui.get().run, and queries call the repositories directly on the caller's thread. The static a()
 * and the instance b() are a matching pair of character shifts keyed to the stored user name.
 */
package com.koushikdutta.async;

import android.content.Context;

import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData;
import app.filetransfer.FileTransferHelper;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
import app.chat.model.MessageEntry;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.other.helper_chat.ChatProperties;
import com.elvalio.itelmobiledialer.e2eencryption.End2EndEncryption;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;
import com.elvalio.itelmobiledialer.imbackend.imHistoryFetch.model.WSMessage;
import com.elvalio.itelmobiledialer.imbackend.listeners.HistoryFetchListeners;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.service.MessageService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;
import e2e.ExchangeParams;
import e2e.ThreadRegistry;
import group.event.BlockState;
import group.event.BlockStateBuilder;
import permissions.StoragePermissionHelper;
import app.signup.SignupVerifier;
import app.sms.DbActionTask;
import app.dialer.task.CreateGroupTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * The listener methods that cast b to DialerService (downloadFile, getConext,
 * hasStoragePermission, isFileAutoDownloadEnabled) need an instance built with a DialerService.
 */
public final class v_2 implements HistoryFetchListeners {
    // selects the role of this instance; only 1 changes toString()
    public int a_3;
    /**
     * The role object, cast to a different type by different methods, so a cast that does not
     * match the role throws ClassCastException.
     */
    public final Object b;

    /**
     * The caller picks the role. Role 0 wraps a FilteredDataEmitter and role 1 an l_2, as the
     * methods casting b show.
     */
    public v_2(Object obj, int i) {
        this.a_3 = i;
        this.b = obj;
    }

    // Reverses b(): shifts every character down by the user name's character sum modulo 71.
    public static String a(String str) {
        StringBuilder sb = new StringBuilder();
        String userName = PreferenceDataManager.getUserName();
        int i = 0;
        // An empty user name gives a sum of 0 and so a shift of 0, which leaves the string
        // unchanged.
        for (int i2 = 0; i2 < userName.length(); i2++) {
            i += userName.charAt(i2);
        }
        // With the user name "ab", 97 + 98 = 195 and 195 % 71 = 53, so 'v' (118) becomes 'A' (65);
        // the (char) cast wraps modulo 65536, so a(b(s)) returns s for any s while the user name
        // stays the same.
        int shift = i % 71;
        for (int i3 = 0; i3 < str.length(); i3++) {
            sb.append((char) (str.charAt(i3) - shift));
        }
        Timber.d("decodeString: %s", sb.toString());
        return sb.toString();
    }

    public static void c() {
        // Listeners receive the drive backup progress event first and then the backup status
        // event.
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.DriveBackupProgress, new DriveChatBackupProgressData(true, false, 0));
        BlockStateBuilder builder = BlockState.builder();
        builder.isBlocked = false;
        builder.isPending = true;
        builder.status = 0;
        builder.isSynced = true;
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.BackUpOperationStatus, builder.build());
    }

    @Override
    public final void CreateHistoryFetchMessageForGroup(ArrayList arrayList) {
        // The lambda captures the list itself, so changes made to it before the executor runs the
        // task are what gets stored.
        Executor.ex(() -> storeHistory(arrayList));
    }

    @Override
    public final void CreateHistoryFetchMessageForUser(ArrayList arrayList) {
        Executor.ex(() -> storeHistory(arrayList));
    }

    // Stores each fetched history message as a message row.
    private static void storeHistory(ArrayList entries) {
        for (Object entry : entries) {
            // A non-MessageEntry element throws ClassCastException, which ends the loop after the
            // earlier rows are already stored.
            MessageRepo.get().createMessageLog((MessageEntry) entry);
        }
    }

    @Override
    public final Boolean alreadyGotFromMainHistory(Long l, Long l2, String str) {
        // A positive l2 selects the group check on (l, l2), and zero or a negative value selects
        // the IM check on (l, str); a null l2 throws when it is unboxed.
        return l2.longValue() > 0 ? MessageRepo.get().isGroupFetchedWithMainHistory(l, l2) : MessageRepo.get().isIMFetchedWithMainHistory(l, str);
    }

    // Shifts every character up by the user name's character sum modulo 71.
    public final String b(String str) {
        StringBuilder sb = new StringBuilder();
        String userName = PreferenceDataManager.getUserName();
        int i = 0;
        for (int i2 = 0; i2 < userName.length(); i2++) {
            i += userName.charAt(i2);
        }
        int shift = i % 71;
        for (int i3 = 0; i3 < str.length(); i3++) {
            // Example: with a shift of 53, 'A' (65) becomes 'v' (118).
            sb.append((char) (str.charAt(i3) + shift));
        }
        Timber.d("encodeString: %s", sb.toString());
        return sb.toString();
    }

    @Override
    public final Boolean checkForGroup(String str) {
        return GroupRepo.get().checkForGroup(str);
    }

    @Override
    public final void createGroup(String str, String str2, String str3, String str4, String str5, int i, String str6, int i2) {
        // Moves i and i2 to the front and inserts the constant 2 before the strings, which is the
        // order CreateGroupTask takes them.
        Executor.ex(new CreateGroupTask(i, i2, 2, str, str2, str3, str4, str5, str6));
    }

    /**
     * In role 0, errors from the emitter attached in FilteredDataEmitter.setDataEmitter() are
     * reported through it here.
     */
    public final void d(Exception exc) {
        ((FilteredDataEmitter) this.b).report(exc);
    }

    @Override
    public final void downloadFile(String str, File file, String str2, boolean z, boolean z2) {
        // The service is passed twice, and z2 sets both the boolean argument and the final code (3
        // when true, 1 when false).
        FileTransferHelper.startDownload(str, file, str2, z, (DialerService) this.b, (DialerService) this.b, z2, z2 ? 3 : 1);
    }

    @Override
    public final Long getAdjustedTime() {
        return PreferenceDataManager.getTimeAdjustment();
    }

    @Override
    public final String getAppName() {
        return AppContext.getAccess().getName();
    }

    @Override
    public final Context getConext() {
        return ((DialerService) this.b).getApplicationContext();
    }

    @Override
    public final String getDecryptedMessageForGroup(String str, String str2) {
        ((MessageService) SIPProvider.serviceHolder.messageService).getClass();
        ExchangeParams e2EPublicKeySeedAndPrivateKeyHolderForGroup = GroupRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForGroup(str2);
        // If either the challenge or the nonce is missing, the method returns "" without trying to
        // decrypt.
        if (e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge == null || e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce == null) {
            return "";
        }
        ByteArray byteArray = new ByteArray(str);
        try {
            // The decrypted bytes are read as UTF-8; on an exception, decrypt runs again and the
            // result is decoded with the platform default charset.
            return new String(End2EndEncryption.decrypt(byteArray.arr, e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge, e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce), Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new String(End2EndEncryption.decrypt(byteArray.arr, e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge, e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce));
        }
    }

    @Override
    public final String getDecryptedMessageForUser(String str) {
        // Uses the process-wide ThreadRegistry key pair rather than a per-conversation one.
        if (ThreadRegistry.localUser == null || ThreadRegistry.localKey == null) {
            return "";
        }
        Timber.v("IM_HISTORY", "Decrypt group e2e message");
        ByteArray byteArray = new ByteArray(str);
        try {
            return new String(End2EndEncryption.decrypt(byteArray.arr, ThreadRegistry.localUser, ThreadRegistry.localKey), Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new String(End2EndEncryption.decrypt(byteArray.arr, ThreadRegistry.localUser, ThreadRegistry.localKey));
        }
    }

    @Override
    public final WSMessage getMessagebyCallID(String str) {
        Message messageByCallId = MessageRepo.get().getMessageByCallId(str);
        if (messageByCallId == null) {
            return null;
        }
        WSMessage wSMessage = new WSMessage();
        // Only these two fields are copied, and every other WSMessage field keeps its default.
        wSMessage.deliveryStatus = messageByCallId.deliveryStatus;
        wSMessage.filePath = messageByCallId.filePath;
        return wSMessage;
    }

    @Override
    public final Long getOldestMessageDateForGroup(String str) {
        return MessageRepo.get().getOldestMessageDateForGroup(str);
    }

    @Override
    public final Long getOldestMessageDateForUser(String str) {
        return MessageRepo.get().getOldestMessageDate(str);
    }

    // copies up to i bytes that follow "orgmessage=" (11 characters)
    @Override
    public final String getQuoteData(String str, int i) {
        ByteArray byteArray = new ByteArray(str);
        // This 1024-byte scratch buffer caps the length of the result.
        ByteArray byteArray2 = new ByteArray(1024);
        int marker = byteArray.iTelStrstr("orgmessage=");
        if (marker < 0 || i < 0) {
            return "";
        }
        int iTelStrstr = marker + 11;
        // Example: for "orgmessage=hello" with i = 3, the marker is 0, the start is 11 and the
        // remaining length is 5, so count = min(3, 5, 1024) = 3 and "hel" is returned; the max(0,
        // …) keeps count from going negative.
        int count = Math.max(0, Math.min(i, Math.min(byteArray.length - iTelStrstr, byteArray2.arr.length)));
        System.arraycopy(byteArray.arr, byteArray.offset + iTelStrstr, byteArray2.arr, 0, count);
        byteArray2.offset = 0;
        byteArray2.length = count;
        return byteArray2.toString();
    }

    @Override
    public final void queryGroupInfo(String str) {
        DialerService.sipProvider.sendBroadcastWithArray(SIPProvider.getInstance().e2eSupport, str);
    }

    @Override
    public final Boolean hasStoragePermission() {
        Context applicationContext = ((DialerService) this.b).getApplicationContext();
        return ((StoragePermissionHelper) new WeakReference(new StoragePermissionHelper(applicationContext)).get()).isGranted();
    }

    @Override
    public final Boolean isActive(String str, String str2, int i) {
        return ChatProperties.isActive(str, str2, i);
    }

    @Override
    public final Boolean isFileAutoDownloadEnabled() {
        return Util.isFileAutoDownloadEnabled(((DialerService) this.b).getApplicationContext());
    }

    @Override
    public final Boolean isMessageAlreadyInDb(String str) {
        return MessageRepo.get().isMessageAlreadyInDb(str);
    }

    @Override
    public final Boolean isMessageExistsForGroup(String str) {
        return MessageRepo.get().isMessageExistsForGroup(str);
    }

    @Override
    public final Boolean isMessageExistsForUser(String str) {
        return MessageRepo.get().isMessageExistsForNumber(str);
    }

    @Override
    public final void markAsDeleted(String str) {
        Executor.ex(new CallIdActionTask(str, 25));
    }

    public final void e(String str) {
        // Unlike markAsDeleted, this runs its task through Gui.get().run rather than Executor.ex.
        Gui.get().run(new DbActionTask(str, 3));
    }

    @Override
    public final void updateDeliveryStatus(String str, Short sh) {
        Executor.ex(new ImBackendTask(17, str, sh));
    }

    public v_2(SignupVerifier signupVerifier) {
        // This constructor sets role 5, and none of the methods shown cast b to SignupVerifier.
        this.a_3 = 5;
        this.b = signupVerifier;
    }
}
