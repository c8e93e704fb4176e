package com.koushikdutta.async;

import android.content.Context;

import com.koushikdutta.async.http.j0_2;
import com.solnetro.base.apputil.Util;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.dialer.DialerEvent;
import com.solnetro.base.apputil.dialer.DialerEventHook;
import com.solnetro.base.apputil.eventlistener.DriveChatBackupProgressData;
import com.solnetro.base.data.api.UploadDownloadApi;
import com.solnetro.base.data.api.did.api.CallIdActionTask;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.entities.message.Message;
import com.solnetro.base.data.db.repo.GroupRepo;
import com.solnetro.base.data.db.repo.MessageRepo;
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
import app.common.MiscUtils;
import e2e.ExchangeParams;
import e2e.ThreadRegistry;
import group.event.BlockState;
import io.StringJoin;
import keys.KeyParams;
import permissions.StoragePermissionHelper;
import app.signup.SignupVerifier;
import app.sms.DbActionTask;
import steps.StepContext;
import app.dialer.task.CreateGroupTask;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Serves several unrelated roles. Each method casts b to the object its own role holds, so calling
 * a method that belongs to another role fails with ClassCastException.
 */
public final class v_2 implements oe.a, oe.c_2, a0_2, com.koushikdutta.async.future.e_2, HistoryFetchListeners {
    // selects the role of this instance; only 1 changes toString()
    public int a_3;
    public final Object b;

    /**
     * Role 9 holds a connection pool.
     */
    public v_2(okhttp3.internal.connection.RealConnectionPool pool) {
        this.a_3 = 9;
        this.b = pool;
    }

    /**
     * The caller picks the role. Role 0 wraps a w_2 and role 1 an l_2, as the methods casting b
     * show.
     */
    public v_2(Object obj, int i) {
        this.a_3 = i;
        this.b = obj;
    }

    // Reverses b(): shifts every character down by the user name's character sum modulo 71.
    public static String a(String str) {
        // The shift is the sum of the user name's characters modulo 71, so it lies in 0..70. For
        // the name "ab" it is (97 + 98) % 71 = 53. An empty name gives shift 0, so the input comes
        // back unchanged.
        StringBuilder sb = new StringBuilder();
        String userName = PreferenceDataManager.getUserName();
        int i = 0;
        for (int i2 = 0; i2 < userName.length(); i2++) {
            i += userName.charAt(i2);
        }
        int shift = i % 71;
        for (int i3 = 0; i3 < str.length(); i3++) {
            // The char cast wraps modulo 65536, so a(b(s)) returns s for any s as long as the user
            // name stays the same in between.
            sb.append((char) (str.charAt(i3) - shift));
        }
        Timber.d("decodeString: %s", sb.toString());
        return sb.toString();
    }

    /**
     * Publishes zero progress first, then a status that is pending, unblocked and synced.
     */
    public static void c() {
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.DriveBackupProgress, new DriveChatBackupProgressData(true, false, 0));
        DialerEventHook.getInstance().dispatchEvent(DialerEvent.BackUpOperationStatus, BlockState.builder().isBlocked(false).isPending(true).status(0).isSynced(true).build());
    }

    /**
     * Both history-fetch callbacks only queue work on Executor and return at once. The group
     * variant passes 7 and the user variant passes 6.
     */
    @Override
    public final void CreateHistoryFetchMessageForGroup(ArrayList arrayList) {
        Executor.ex(new androidx.fragment.app.d_2(7, arrayList));
    }

    @Override
    public final void CreateHistoryFetchMessageForUser(ArrayList arrayList) {
        Executor.ex(new androidx.fragment.app.d_2(6, arrayList));
    }

    @Override
    public final Boolean alreadyGotFromMainHistory(Long l, Long l2, String str) {
        // A positive l2 selects the group check on l and l2. Otherwise the user check on l and str
        // runs. A null l2 throws on unboxing.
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
            // Uses the same shift as a(). With shift 53, 'A' (65) becomes 'v' (118).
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
        // The task takes the two ints first, then the constant 2, then the strings.
        Executor.ex(new CreateGroupTask(i, i2, 2, str, str2, str3, str4, str5, str6));
    }

    // compares the received little-endian checksum with the running CRC
    @Override
    public final void v(Object obj) {
        // The cast to short keeps only the low 16 bits of the running value, so a CRC of
        // 0x1234ABCD is compared as 0xABCD. On a mismatch the filter fails with an IOException and
        // is not resumed.
        if (com.koushikdutta.async.http.filter.e_2.o((byte[]) obj, ByteOrder.LITTLE_ENDIAN) != (short) (int) ((com.koushikdutta.async.http.filter.e_2) ((StepContext) this.b).owner).k.getValue()) {
            ((com.koushikdutta.async.http.filter.e_2) ((StepContext) this.b).owner).m(new IOException("CRC mismatch"));
            return;
        }
        ((com.koushikdutta.async.http.filter.e_2) ((StepContext) this.b).owner).k.reset();
        StepContext context = (StepContext) this.b;
        com.koushikdutta.async.http.filter.e_2 filter = (com.koushikdutta.async.http.filter.e_2) context.owner;
        // j is cleared before n() hands the source back to the filter.
        filter.j = false;
        filter.n((r_2) context.source);
    }

    /**
     * In role 0, errors from the emitter attached in w_2.n() reach w_2.m() here.
     */
    @Override
    public final void d(Exception exc) {
        ((w_2) this.b).m(exc);
    }

    @Override
    public final void downloadFile(String str, File file, String str2, boolean z, boolean z2) {
        // The service serves as both callback arguments. The last argument is 3 when z2 is set and
        // 1 otherwise.
        UploadDownloadApi.downloadFile(str, file, str2, z, (DialerService) this.b, (DialerService) this.b, z2, z2 ? 3 : 1);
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

    /**
     * The getClass() call only throws if messageService is null. Returns "" when the group has no
     * challenge or nonce.
     */
    @Override
    public final String getDecryptedMessageForGroup(String str, String str2) {
        ((MessageService) SIPProvider.serviceHolder.messageService).getClass();
        ExchangeParams e2EPublicKeySeedAndPrivateKeyHolderForGroup = GroupRepo.get().getE2EPublicKeySeedAndPrivateKeyHolderForGroup(str2);
        if (e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge == null || e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce == null) {
            return "";
        }
        ByteArray byteArray = new ByteArray(str);
        // If decryption or UTF-8 decoding throws, decryption runs again and is decoded with the
        // platform default charset. An exception from that second attempt reaches the caller.
        try {
            return new String(End2EndEncryption.decrypt(byteArray.arr, e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge, e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce), Charset.forName("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new String(End2EndEncryption.decrypt(byteArray.arr, e2EPublicKeySeedAndPrivateKeyHolderForGroup.challenge, e2EPublicKeySeedAndPrivateKeyHolderForGroup.nonce));
        }
    }

    @Override
    public final String getDecryptedMessageForUser(String str) {
        // Without both the local user and the local key, nothing is decrypted and "" is returned.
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

    /**
     * Returns null when no message has this call id. Only the delivery status and file path are
     * carried over.
     */
    @Override
    public final WSMessage getMessagebyCallID(String str) {
        Message messageByCallId = MessageRepo.get().getMessageByCallId(str);
        if (messageByCallId == null) {
            return null;
        }
        WSMessage wSMessage = new WSMessage();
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
        ByteArray byteArray2 = new ByteArray(1024);
        int marker = byteArray.iTelStrstr("orgmessage=");
        // A missing marker or a negative i yields "".
        if (marker < 0 || i < 0) {
            return "";
        }
        int iTelStrstr = marker + 11;
        // The count is clamped to i, to the bytes left after the marker and to the 1024-byte
        // buffer, and never drops below 0. With 30 bytes, the marker at 4 and i = 100, copying
        // starts at 15 with 15 bytes left, so 15 are copied.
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
        // Builds a new helper on the application context on every call.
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

    @Override
    public final void onCompleted(Exception exc, Object obj) {
        com.koushikdutta.ion.m_2 imageViewFuture = (com.koushikdutta.ion.m_2) this.b;
        com.koushikdutta.ion.q_2.a(imageViewFuture.p, imageViewFuture.n, exc, obj);
    }

    public final void e(String str) {
        // Runs through Gui, while the other tasks in this class go to Executor.
        Gui.get().run(new DbActionTask(str, 3));
    }

    @Override
    public final void updateDeliveryStatus(String str, Short sh) {
        Executor.ex(new ImBackendTask(17, str, sh));
    }

    /**
     * Reads exactly four bytes into a fresh array. k and c are in place before j() runs.
     */
    @Override
    public final void h(r_2 emitter, q_2 list) {
        j0_2 owner = (j0_2) this.b;
        byte[] bytes = new byte[4];
        owner.k = bytes;
        list.d(0, bytes.length, bytes);
        j0_2 owner2 = (j0_2) this.b;
        owner2.c = 4;
        owner2.j();
    }

    @Override
    public final String toString() {
        // Role 1 joins b, the target and a with spaces. Locale.ENGLISH keeps the output
        // independent of the device locale.
        switch (this.a_3) {
            default:
                return super.toString();
            case 1:
                com.koushikdutta.async.http.l_2 request = (com.koushikdutta.async.http.l_2) this.b;
                // When h is set, the whole c is used instead of path plus query.
                if (request.h != null) {
                    return String.format(Locale.ENGLISH, "%s %s %s", request.b, request.c, request.a);
                }
                String encodedPath = request.c.getEncodedPath();
                // An empty path becomes "/", so an empty path with query "a=1" gives "/?a=1". An
                // empty query adds no "?".
                if (encodedPath == null || encodedPath.length() == 0) {
                    encodedPath = "/";
                }
                String encodedQuery = request.c.getEncodedQuery();
                String path = encodedQuery != null && encodedQuery.length() != 0 ? StringJoin.concat(encodedPath, "?", encodedQuery) : encodedPath;
                return String.format(Locale.ENGLISH, "%s %s %s", request.b, path, request.a);
        }
    }

    /**
     * Same role 9 as the pool constructor. Builds an OkHttp pool that keeps up to i idle
     * connections alive for j in timeUnit.
     */
    public v_2(int i, long j, TimeUnit timeUnit) {
        this.a_3 = 9;
        yd.a.m(timeUnit, "timeUnit");
        this.b = new okhttp3.internal.connection.RealConnectionPool(en.f_2.h, i, j, timeUnit);
    }

    /**
     * Role 10. Every check runs before b is set, so a rejected key never yields an instance. The
     * array needs exactly params.keyCount entries, each exactly params.keyLength bytes long.
     */
    public v_2(KeyParams params, byte[][] publicKey) {
        this.a_3 = 10;
        if (params == null) {
            throw new NullPointerException("params == null");
        }
        if (MiscUtils.hasNullElement(publicKey)) {
            throw new NullPointerException("publicKey byte array == null");
        }
        if (publicKey.length != params.keyCount) {
            throw new IllegalArgumentException("wrong publicKey size");
        }
        for (int i = 0; i < publicKey.length; i++) {
            if (publicKey[i].length != params.keyLength) {
                throw new IllegalArgumentException("wrong publicKey format");
            }
        }
        this.b = MiscUtils.cloneByteArrays(publicKey);
    }

    /**
     * Role 5.
     */
    public v_2(SignupVerifier signupVerifier) {
        this.a_3 = 5;
        this.b = signupVerifier;
    }

    /**
     * Keeps at most 5 idle connections, each for up to 5 minutes.
     */
    public v_2() {
        this(5, 5L, TimeUnit.MINUTES);
    }
}
