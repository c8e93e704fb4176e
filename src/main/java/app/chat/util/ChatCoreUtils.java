/*
 * Static helpers for the chat code. They cover flow-control counters on AtomicLong that add to or
 * subtract from a requested amount and saturate at Long.MAX_VALUE, null checks that throw with
 * this class's frames cut from the stack trace, and binary chat packet encoders that read the SIP
 * account from SIPProvider.state. There are also GOST key descriptions, compressed curve point
 * decoding and a history sync. The sync reads the messageHistoryTimeline table, rebuilds
 * StackRegistry.registry and requests history for the top of StackRegistry.stack. The encoders,
 * the sync and getSipUserName all need SIPProvider.state and its infoProvider set up before they
 * run.
 */
package app.chat.util;

import util.StringUtil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import org.bouncycastle.math.ec.ECFieldElement;

import com.elvalio.api.fileApi.imageProcessors.DateConverter;
import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import org.bouncycastle.math.ec.ECConstants;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import app.signalling.DynamicDataHook;

import cursors.CursorColumnHelper;

import app.model.TimedRecord;
import app.queue.StackItem;
import app.queue.StackRegistry;
import app.util.AutoStartHelper;
import app.interop.CallbackHub;
import routing.ActivityRouter;
import app.util6.HexDigest;
import app.common.MiscUtils;
import app.history.ConfigPacketHandler;
import query.QueryFactory;
import kotlin.jvm.functions.Function2;
import org.bouncycastle.jce.spec.GOST3410PublicKeyParameterSetSpec;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.internal.ThreadContextKt;

import kotlin.jvm.internal.TypeIntrinsics;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import org.bouncycastle.util.Fingerprint;
import org.bouncycastle.util.Strings;

import timber.log.Timber;

public abstract class ChatCoreUtils {
    public static SIPProvider sipProvider;

    /**
     * Returns left * right, or Long.MAX_VALUE when the multiplication overflowed. When both
     * operands fit in 31 bits, their OR shifted right by 31 is zero and no overflow is possible,
     * so no check is needed. Otherwise dividing the product back by left must give right. Example:
     * 3_000_000_000L * 4_000_000_000L wraps, product / left no longer equals right, and the result
     * is Long.MAX_VALUE.
     */
    public static final long multiplyClamped(long left, long right) {
        long product = left * right;
        if (((left | right) >>> 31 == 0 || left == 0 || product / left == right) ? false : true) {
            return Long.MAX_VALUE;
        }
        return product;
    }

    /**
     * Derives the public value from the private one and prints only that. The private value itself
     * never appears in the text. The fingerprint covers the bytes ActivityRouter.concatenate
     * builds from Y, p and a, in that order.
     */
    public static String describeGostPrivateKey(BigInteger privateValue, GOST3410PublicKeyParameterSetSpec params) {
        StringBuffer buffer = new StringBuffer();
        String newLine = Strings.lineSeparator();
        buffer.append("GOST3410 Private Key [");
        // Y = a^x mod p. Example: a = 2, x = 5, p = 11 gives 32 mod 11 = 10, printed below as hex
        // "a".
        BigInteger publicValue = params.getA().modPow(privateValue, params.getP());
        buffer.append(new Fingerprint(ActivityRouter.concatenate(publicValue.toByteArray(), params.getP().toByteArray(), params.getA().toByteArray())).toString());
        buffer.append("]");
        buffer.append(newLine);
        buffer.append("                  Y: " + publicValue.toString(16) + newLine);
        return buffer.toString();
    }

    /**
     * Subtracts produced from a request counter and returns what remains. Long.MAX_VALUE marks an
     * unbounded request and is returned without change. Example: counter 10, produced 3 stores and
     * returns 7. Counter 2, produced 5 gives -3, which is reported through DateConverter.onError
     * and stored as 0.
     */
    public static final long produceRequested(AtomicLong requestedState, long produced) {
        long newValue;
        long current;
        do {
            current = requestedState.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            newValue = current - produced;
            if (newValue < 0) {
                DateConverter.onError(new IllegalStateException(StringUtil.concatLong("More produced than requested: ", newValue)));
                newValue = 0;
            }
        } while (!requestedState.compareAndSet(current, newValue));
        return newValue;
    }

    /**
     * Same as produceRequested, but Long.MIN_VALUE is also a marker that is returned unchanged and
     * never decremented.
     */
    public static final long produceRequestedBounded(AtomicLong requestedState, long produced) {
        long newValue;
        long current;
        do {
            current = requestedState.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            newValue = current - produced;
            if (newValue < 0) {
                DateConverter.onError(new IllegalStateException(StringUtil.concatLong("More produced than requested: ", newValue)));
                newValue = 0;
            }
        } while (!requestedState.compareAndSet(current, newValue));
        return newValue;
    }

    /**
     * Same layout as describeGostPrivateKey, but Y is given directly instead of being derived. The
     * label indent is one space shorter, matching the one-character-shorter header.
     */
    public static String describeGostPublicKey(BigInteger publicValue, GOST3410PublicKeyParameterSetSpec params) {
        StringBuffer buffer = new StringBuffer();
        String newLine = Strings.lineSeparator();
        buffer.append("GOST3410 Public Key [");
        buffer.append(new Fingerprint(ActivityRouter.concatenate(publicValue.toByteArray(), params.getP().toByteArray(), params.getA().toByteArray())).toString());
        buffer.append("]");
        buffer.append(newLine);
        buffer.append("                 Y: " + publicValue.toString(16) + newLine);
        return buffer.toString();
    }

    /**
     * Deletes children before their parent, because File.delete does not remove a non-empty
     * directory. The boolean results of delete are ignored, so a failed deletion goes unnoticed.
     */
    public static final void deleteRecursively(File file) {
        if (file.exists()) {
            File[] filesList = file.listFiles();
            int index = 0;
            // listFiles returns null for a plain file or when the directory cannot be read; then
            // only the final delete runs.
            if (filesList != null) {
                int length = filesList.length;
                while (index < length) {
                    File child = filesList[index];
                    index++;
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.delete();
                    }
                }
            }
        }
        // Also runs when the file does not exist, and for a directory it succeeds only once every
        // child is gone.
        file.delete();
    }

    /**
     * Copies src[0..8] into dst[offset..offset+8], the same nine-element layout isAllZero checks.
     * src needs at least 9 entries and dst at least offset + 9.
     */
    public static final void copyNineLongs(long[] src, long[] dst, int offset) {
        dst[offset] = src[0];
        dst[offset + 1] = src[1];
        dst[offset + 2] = src[2];
        dst[offset + 3] = src[3];
        dst[offset + 4] = src[4];
        dst[offset + 5] = src[5];
        dst[offset + 6] = src[6];
        dst[offset + 7] = src[7];
        dst[offset + 8] = src[8];
    }

    // Drops all frames up to and including the last frame of the given class.
    public static final void trimStackTrace(String className, RuntimeException exception) {
        StackTraceElement[] trace = exception.getStackTrace();
        int length = trace.length;
        int index = -1;
        // The scan keeps overwriting index, so it ends at the last matching frame. Example: frames
        // [ChatCoreUtils, ChatCoreUtils, Caller, Other] give index 1 and a new trace [Caller,
        // Other]. With no match index stays -1 and the whole trace is kept.
        for (int i = 0; i < length; i++) {
            if (className.equals(trace[i].getClassName())) {
                index = i;
            }
        }
        exception.setStackTrace((StackTraceElement[]) Arrays.copyOfRange(trace, index + 1, length));
    }

    public static final boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal, and null never equals a non-null value. Otherwise first.equals
        // decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Sends one copy of the intent to each resolved receiver, each copy restricted to that
     * receiver's resolvePackageName. A null receiver list counts as empty. When nothing matched,
     * it throws ShortcutBadgeException instead of broadcasting.
     */
    public static void sendImplicitBroadcast(Context context, Intent intent) throws ShortcutBadgeException {
        List<ResolveInfo> queryBroadcastReceivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (queryBroadcastReceivers == null) {
            queryBroadcastReceivers = Collections.emptyList();
        }
        if (queryBroadcastReceivers.size() != 0) {
            for (ResolveInfo resolveInfo : queryBroadcastReceivers) {
                // A new copy per receiver keeps the package set for one receiver from carrying
                // over to the next.
                Intent explicitIntent = new Intent(intent);
                if (resolveInfo != null) {
                    String className = resolveInfo.resolvePackageName;
                    explicitIntent.setPackage(className);
                    context.sendBroadcast(explicitIntent);
                }
            }
            return;
        }
        throw new ShortcutBadgeException("unable to resolve intent: " + intent.toString());
    }

    public static void sendHistoryRequest(long since, String group) {
        if (group.equalsIgnoreCase("-1")) {
            CallbackHub.getInstance();
            Long.toString(since);
            return;
        }
        CallbackHub.getInstance();
        Long.toString(since);
    }

    public static String stringPlus(Object value, String prefix) {
        // The prefix comes first in the result even though it is the second argument. A null on
        // either side is printed as "null".
        return prefix + value;
    }

    // Writes header, user name and group into the buffer and returns the packet length.
    public static final int encodeSimplePacket(String groupName, byte[] buffer) {
        // Bytes 0-3 are the header. Each field after it is a record: a two-byte tag with high byte
        // 0, a two-byte length with high byte 0, then the raw bytes. The user name record has tag
        // 1 at bytes 4-5.
        buffer[0] = 0;
        buffer[1] = 110;
        buffer[4] = 0;
        buffer[5] = 1;
        String userName = getSipUserName();
        // getBytes uses the platform default charset, and the length written is the byte count,
        // not the character count.
        byte[] userNameBytes = userName.getBytes();
        buffer[6] = 0;
        // Only one length byte is stored, so each string must encode to at most 255 bytes. The
        // buffer must also be large enough for every record, or indexing throws.
        buffer[7] = (byte) userNameBytes.length;
        int offset = 8;
        for (int i = 0; i < userNameBytes.length; i++) {
            buffer[offset] = userNameBytes[i];
            offset++;
        }
        buffer[offset] = 0;
        buffer[offset + 1] = -96;
        byte[] groupNameBytes = groupName.getBytes();
        buffer[offset + 2] = 0;
        buffer[offset + 3] = (byte) groupNameBytes.length;
        int dataOffset = offset + 4;
        for (int i = 0; i < groupNameBytes.length; i++) {
            buffer[dataOffset] = groupNameBytes[i];
            dataOffset++;
        }
        int totalLen = dataOffset;
        // The total is known only after the last field, so bytes 2 and 3 are written last, high
        // byte first. Example: user "bob" and group "team" give 8 + 3 + 4 + 4 = 19, so bytes 2-3
        // are 0 and 19.
        buffer[2] = (byte) ((totalLen >> 8) & 255);
        buffer[3] = (byte) (totalLen & 255);
        return totalLen;
    }

    /**
     * Identical to encodeSimplePacket except that the group record's tag byte is 63.
     */
    public static final int encodeSimplePacketAlt(String groupName, byte[] buffer) {
        buffer[0] = 0;
        buffer[1] = 110;
        buffer[4] = 0;
        buffer[5] = 1;
        String userName = getSipUserName();
        byte[] userNameBytes = userName.getBytes();
        buffer[6] = 0;
        buffer[7] = (byte) userNameBytes.length;
        int offset = 8;
        for (int i = 0; i < userNameBytes.length; i++) {
            buffer[offset] = userNameBytes[i];
            offset++;
        }
        buffer[offset] = 0;
        buffer[offset + 1] = 63;
        byte[] groupNameBytes = groupName.getBytes();
        buffer[offset + 2] = 0;
        buffer[offset + 3] = (byte) groupNameBytes.length;
        int dataOffset = offset + 4;
        for (int i = 0; i < groupNameBytes.length; i++) {
            buffer[dataOffset] = groupNameBytes[i];
            dataOffset++;
        }
        int totalLen = dataOffset;
        buffer[2] = (byte) ((totalLen >> 8) & 255);
        buffer[3] = (byte) (totalLen & 255);
        return totalLen;
    }

    /**
     * Writes four records in order: user name (tag 1), group name (tag 5), digest (tag 2) and
     * message. The length is 4 + 4 * 4 + the four data sizes. The account password is not written,
     * only the digest output computed from it.
     */
    public static final int encodeSignedPacket(String groupName, String message, byte[] buffer) {
        buffer[0] = 0;
        buffer[1] = 110;
        buffer[4] = 0;
        buffer[5] = 1;
        String userName = getSipUserName();
        byte[] userNameBytes = userName.getBytes();
        buffer[6] = 0;
        buffer[7] = (byte) userNameBytes.length;
        int offset = 8;
        for (int i = 0; i < userNameBytes.length; i++) {
            buffer[offset] = userNameBytes[i];
            offset++;
        }
        buffer[offset] = 0;
        buffer[offset + 1] = 5;
        byte[] groupNameBytes = groupName.getBytes();
        buffer[offset + 2] = 0;
        buffer[offset + 3] = (byte) groupNameBytes.length;
        int dataOffset = offset + 4;
        for (int i = 0; i < groupNameBytes.length; i++) {
            buffer[dataOffset] = groupNameBytes[i];
            dataOffset++;
        }
        buffer[dataOffset] = 0;
        buffer[dataOffset + 1] = 2;
        ByteArray hashBuffer = new ByteArray(100);
        ByteArray dataBuffer = new ByteArray(100);
        // The digest input is group name, user name and password appended in that order. Changing
        // the order changes the digest bytes.
        dataBuffer.append(groupName).append(getSipUserName()).append(((DynamicDataHook) SIPProvider.state.infoProvider).buildAccountInfo().password);
        HexDigest.digestToHex(hashBuffer, dataBuffer);
        byte[] hashBytes = hashBuffer.getBytes();
        int hashOffset = dataOffset + 2;
        buffer[hashOffset] = 0;
        buffer[hashOffset + 1] = (byte) hashBytes.length;
        int hashDataOffset = hashOffset + 2;
        for (int i = 0; i < hashBytes.length; i++) {
            buffer[hashDataOffset] = hashBytes[i];
            hashDataOffset++;
        }
        buffer[hashDataOffset] = 0;
        buffer[hashDataOffset + 1] = -96;
        byte[] messageBytes = message.getBytes();
        buffer[hashDataOffset + 2] = 0;
        buffer[hashDataOffset + 3] = (byte) messageBytes.length;
        int finalOffset = hashDataOffset + 4;
        for (int i = 0; i < messageBytes.length; i++) {
            buffer[finalOffset] = messageBytes[i];
            finalOffset++;
        }
        int totalLen = finalOffset;
        buffer[2] = (byte) ((totalLen >> 8) & 255);
        buffer[3] = (byte) (totalLen & 255);
        return totalLen;
    }

    /**
     * Identical to encodeSignedPacket except that the message record's tag byte is 63.
     */
    public static final int encodeSignedPacketAlt(String groupName, String message, byte[] buffer) {
        buffer[0] = 0;
        buffer[1] = 110;
        buffer[4] = 0;
        buffer[5] = 1;
        String userName = getSipUserName();
        byte[] userNameBytes = userName.getBytes();
        buffer[6] = 0;
        buffer[7] = (byte) userNameBytes.length;
        int offset = 8;
        for (int i = 0; i < userNameBytes.length; i++) {
            buffer[offset] = userNameBytes[i];
            offset++;
        }
        buffer[offset] = 0;
        buffer[offset + 1] = 5;
        byte[] groupNameBytes = groupName.getBytes();
        buffer[offset + 2] = 0;
        buffer[offset + 3] = (byte) groupNameBytes.length;
        int dataOffset = offset + 4;
        for (int i = 0; i < groupNameBytes.length; i++) {
            buffer[dataOffset] = groupNameBytes[i];
            dataOffset++;
        }
        buffer[dataOffset] = 0;
        buffer[dataOffset + 1] = 2;
        ByteArray hashBuffer = new ByteArray(100);
        ByteArray dataBuffer = new ByteArray(100);
        dataBuffer.append(groupName).append(getSipUserName()).append(((DynamicDataHook) SIPProvider.state.infoProvider).buildAccountInfo().password);
        HexDigest.digestToHex(hashBuffer, dataBuffer);
        byte[] hashBytes = hashBuffer.getBytes();
        int hashOffset = dataOffset + 2;
        buffer[hashOffset] = 0;
        buffer[hashOffset + 1] = (byte) hashBytes.length;
        int hashDataOffset = hashOffset + 2;
        for (int i = 0; i < hashBytes.length; i++) {
            buffer[hashDataOffset] = hashBytes[i];
            hashDataOffset++;
        }
        buffer[hashDataOffset] = 0;
        buffer[hashDataOffset + 1] = 63;
        byte[] messageBytes = message.getBytes();
        buffer[hashDataOffset + 2] = 0;
        buffer[hashDataOffset + 3] = (byte) messageBytes.length;
        int finalOffset = hashDataOffset + 4;
        for (int i = 0; i < messageBytes.length; i++) {
            buffer[finalOffset] = messageBytes[i];
            finalOffset++;
        }
        int totalLen = finalOffset;
        buffer[2] = (byte) ((totalLen >> 8) & 255);
        buffer[3] = (byte) (totalLen & 255);
        return totalLen;
    }

    public static final byte[] copyOrEmpty(byte[] input) {
        // A null input gives a new empty array. Otherwise the result is a copy, so later writes to
        // either array do not affect the other.
        return input == null ? new byte[0] : (byte[]) input.clone();
    }

    /**
     * Never returns normally. It builds the lateinit message, cuts this class's frames from the
     * trace and throws.
     */
    public static final void throwUninitialized(String propertyName) {
        String message = StringUtil.concatThree("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException ex = new UninitializedPropertyAccessException(message);
        trimStackTrace(ChatCoreUtils.class.getName(), ex);
        throw ex;
    }

    /**
     * Does nothing unless SIPProvider.state.enabled. First it stamps every timeline name with the
     * given time. Then it rebuilds StackRegistry.registry with every name mapped to false. Finally
     * it pushes a "-1" item and sends a history request for whatever sits on top of
     * StackRegistry.stack.
     */
    public static final void checkForHistorySync(final long time) {
        if (SIPProvider.state.enabled) {
            Timber.i(StringUtil.concatLong("checkForHistorySync: ", time));

            ConfigPacketHandler dao = SDKDatabase.getInstance().getMessageDao();
            // The grouped query returns one row per group_or_user, so each name gets a single
            // saveEntry call below.
            RoomSQLiteQuery query = QueryFactory.acquire(0, "SELECT * FROM messageHistoryTimeline group by group_or_user");
            ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
            Cursor cursor = ActivityRouter.query((RoomDatabase) dao.database, query);
            ArrayList<TimedRecord> messageList;
            try {
                // Column indexes are looked up by name once, before the loop. The finally block
                // closes the cursor and releases the pooled query even when a read throws.
                // messageList is used only after that.
                int idIndex = CursorColumnHelper.getColumnIndex(cursor, "id");
                int nameIndex = CursorColumnHelper.getColumnIndex(cursor, "group_or_user");
                int fromIndex = CursorColumnHelper.getColumnIndex(cursor, "from_date");
                int toIndex = CursorColumnHelper.getColumnIndex(cursor, "to_date");
                int groupChatIndex = CursorColumnHelper.getColumnIndex(cursor, "is_group_chat");
                messageList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    TimedRecord record = new TimedRecord();
                    record.id = cursor.getLong(idIndex);
                    if (cursor.isNull(nameIndex)) {
                        record.name = null;
                    } else {
                        record.name = cursor.getString(nameIndex);
                    }
                    // A null from_date or to_date column reaches DateConverter.fromTimestamp as
                    // null instead of 0.
                    record.startDate = DateConverter.fromTimestamp(cursor.isNull(fromIndex) ? null : Long.valueOf(cursor.getLong(fromIndex)));
                    record.endDate = DateConverter.fromTimestamp(cursor.isNull(toIndex) ? null : Long.valueOf(cursor.getLong(toIndex)));
                    // The integer is_group_chat column becomes the active flag, true for any
                    // nonzero value.
                    record.active = MiscUtils.isNonZero(cursor.getInt(groupChatIndex));
                    messageList.add(record);
                }
            } finally {
                cursor.close();
                query.release();
            }

            for (final TimedRecord messageHistoryTimelineSdkEntity : messageList) {
                String groupOrUser = messageHistoryTimelineSdkEntity.name;

                // The same time value is passed for both time arguments.
                AutoStartHelper.saveEntry(
                        messageHistoryTimelineSdkEntity.active,
                        groupOrUser,
                        time,
                        time
                );
            }

            // Clearing first keeps names no longer in the table from staying in the registry.
            StackRegistry.registry.clear();
            Timber.i("UserOrGroupIDToHistoryCheckedHashMap Cleared");

            // Checks the flag again. When it was turned off in the meantime, the registry stays
            // empty and no request is sent.
            if (SIPProvider.state.enabled) {
                ConfigPacketHandler dao2 = SDKDatabase.getInstance().getMessageDao();
                RoomSQLiteQuery query2 = QueryFactory.acquire(0, "SELECT * FROM messageHistoryTimeline");
                ((RoomDatabase) dao2.database).assertNotSuspendingTransaction();
                Cursor cursor2 = ActivityRouter.query((RoomDatabase) dao2.database, query2);
                ArrayList<TimedRecord> messageList2;
                try {
                    int idIndex = CursorColumnHelper.getColumnIndex(cursor2, "id");
                    int nameIndex = CursorColumnHelper.getColumnIndex(cursor2, "group_or_user");
                    int fromIndex = CursorColumnHelper.getColumnIndex(cursor2, "from_date");
                    int toIndex = CursorColumnHelper.getColumnIndex(cursor2, "to_date");
                    int groupChatIndex = CursorColumnHelper.getColumnIndex(cursor2, "is_group_chat");
                    // This query is not grouped, so a name on several rows is put several times;
                    // the map keeps one false entry per name.
                    messageList2 = new ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        TimedRecord record = new TimedRecord();
                        record.id = cursor2.getLong(idIndex);
                        if (cursor2.isNull(nameIndex)) {
                            record.name = null;
                        } else {
                            record.name = cursor2.getString(nameIndex);
                        }
                        record.startDate = DateConverter.fromTimestamp(cursor2.isNull(fromIndex) ? null : Long.valueOf(cursor2.getLong(fromIndex)));
                        record.endDate = DateConverter.fromTimestamp(cursor2.isNull(toIndex) ? null : Long.valueOf(cursor2.getLong(toIndex)));
                        record.active = MiscUtils.isNonZero(cursor2.getInt(groupChatIndex));
                        messageList2.add(record);
                    }
                } finally {
                    cursor2.close();
                    query2.release();
                }

                for (final TimedRecord messageGroupOrUser : messageList2) {
                    final String groupOrUser;
                    groupOrUser = messageGroupOrUser.name;
                    Timber.i("UserOrGroupIDToHistoryCheckedHashMap Added: " + groupOrUser + " value: false");
                    StackRegistry.registry.put(groupOrUser, Boolean.FALSE);
                }

                // "-1" is the group value that sendHistoryRequest tests with equalsIgnoreCase.
                StackRegistry.push(new StackItem(0L, 0L, "-1", false));
                StackItem queObject = null;
                Stack stack = StackRegistry.stack;

                // Stack.pop throws EmptyStackException on an empty stack, so the emptiness check
                // comes first.
                if (!stack.isEmpty()) {
                    queObject = (StackItem) stack.pop();
                }
                if (queObject != null) {
                    Timber.i("sendUserOrGroupHistoryRequest from sendIMMainHistoryRequestForAllMessageListEntry for :" + queObject.name + " from: " + queObject.startTime);
                    String userOrGroupID = queObject.name;
                    sendHistoryRequest(queObject.startTime, userOrGroupID);
                }
            }
        }
    }

    /**
     * Throws a NullPointerException without a message, with this class's frames removed from its
     * trace.
     */
    public static final void checkNotNullValue(Object param) {
        if (param == null) {
            NullPointerException exception = new NullPointerException();
            trimStackTrace(ChatCoreUtils.class.getName(), exception);
            throw exception;
        }
    }

    // Builds the message naming the first caller outside this class.
    public static final String buildNullMessage(String paramName) {
        // The first loop skips frames before this class, such as Thread.getStackTrace. The second
        // skips every consecutive frame of this class, landing on the caller of the check.
        // Example: [getStackTrace, buildNullMessage, checkNotNullParam, Foo.bar] yields Foo.bar.
        // It must be called from within this class, or the first loop runs past the end of the
        // array.
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String checkmethod = ChatCoreUtils.class.getName();
        int i = 0;
        while (!trace[i].getClassName().equals(checkmethod)) {
            i++;
        }
        while (trace[i].getClassName().equals(checkmethod)) {
            i++;
        }
        StackTraceElement element = trace[i];
        return "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + paramName;
    }

    /**
     * The message names the method that called the check, as found by buildNullMessage. When
     * minusKey calls this, the method named is minusKey's caller's frame outside this class.
     */
    public static final void checkNotNullParam(Object param, String paramName) {
        if (param == null) {
            NullPointerException exception = new NullPointerException(buildNullMessage(paramName));
            trimStackTrace(ChatCoreUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Uses the given message verbatim, with no lookup of the calling method.
     */
    public static final void checkNotNullWithMessage(Object param, String message) {
        if (param == null) {
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(ChatCoreUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Same message as checkNotNullParam, but throws IllegalArgumentException instead.
     */
    public static final void checkNotNullArgument(Object param, String paramName) {
        if (param == null) {
            IllegalArgumentException exception = new IllegalArgumentException(buildNullMessage(paramName));
            trimStackTrace(ChatCoreUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The message is the hint followed by " must not be null".
     */
    public static final void checkNotNullLabelled(Object param, String paramHint) {
        if (param == null) {
            NullPointerException exception = new NullPointerException(paramHint.concat(" must not be null"));
            trimStackTrace(ChatCoreUtils.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Runs bits - 1 times, with bits taken from element.getFieldSize(); when it is 1 or less the element is
     * returned as is.
     */
    public static final ECFieldElement normalizeElement(ECFieldElement element) {
        ECFieldElement result = element;
        int i = 1;
        int bits = element.getFieldSize();
        while (i < bits) {
            i++;
            // Over a binary field squaring distributes over addition, so after k steps the result
            // is x + x^2 + ... + x^(2^(k-1)), and the final value is the trace, 0 or 1. Example:
            // field size 3 runs twice, giving x^2 + x and then x^4 + x^2 + x.
            result = result.square().add(element);
        }
        return result;
    }

    public static final int compareInts(int lhs, int rhs) {
        // Returns exactly -1, 0 or 1, so callers may compare the result with those values
        // directly.
        return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
    }

    public static final int compareLongs(long lhs, long rhs) {
        return lhs < rhs ? -1 : lhs == rhs ? 0 : 1;
    }

    public static final long saturatedAdd(long value, long delta) {
        // Expects non-negative inputs; an overflow then wraps to a negative sum, which is reported
        // as Long.MAX_VALUE. Example: (Long.MAX_VALUE - 1) + 5 wraps, so the result is
        // Long.MAX_VALUE. A negative delta that drives the sum below zero also gives
        // Long.MAX_VALUE.
        long result = value + delta;
        if (result < 0) {
            return Long.MAX_VALUE;
        }
        return result;
    }

    /**
     * Adds to the request counter with saturation and returns the value from before the add, not
     * the new one. Example: counter 5, produced 3 stores 8 and returns 5. A counter already at
     * Long.MAX_VALUE is left as is.
     */
    public static final long addRequested(AtomicLong requestedState, long produced) {
        long current;
        do {
            current = requestedState.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requestedState.compareAndSet(current, saturatedAdd(current, produced)));
        return current;
    }

    /**
     * Same as addRequested, but Long.MIN_VALUE is also a marker left unchanged and returned.
     */
    public static final long addRequestedBounded(AtomicLong requestedState, long produced) {
        long current;
        do {
            current = requestedState.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
        } while (!requestedState.compareAndSet(current, saturatedAdd(current, produced)));
        return current;
    }

    // The collector's continuation: it runs in the given context and resumes the caller's.
    private static final class StackFrameContinuation implements Continuation<Object> {
        /**
         * The caller's continuation; every result is forwarded to it unchanged.
         */
        private final Continuation<Object> uCont;
        /**
         * Reported from getContext in place of uCont's own context.
         */
        private final CoroutineContext context;

        StackFrameContinuation(Continuation<Object> uCont, CoroutineContext context) {
            this.uCont = uCont;
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            uCont.resumeWith(result);
        }
    }

    /**
     * Installs the thread context for the given context and $second, then calls collector with
     * $first and a continuation that reports context but resumes $completion. The finally block
     * restores the previous thread context on return, on exception and when the collector
     * suspends. COROUTINE_SUSPENDED is passed back so the caller suspends too.
     */
    public static final Object collectWithContext(CoroutineContext context, Object $first, Object $second, Function2 collector, Continuation $completion) {
        Object oldValue = ThreadContextKt.updateThreadContext(context, $second);
        try {
            StackFrameContinuation collectorAndContinuation = new StackFrameContinuation($completion, context);
            // A Kotlin intrinsic that throws ClassCastException unless collector is a function
            // taking two arguments.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(collector, 2);
            Object result = collector.invoke($first, collectorAndContinuation);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                checkNotNullParam($completion, "frame");
            }
            return result;
        } finally {
            ThreadContextKt.restoreThreadContext(context, oldValue);
        }
    }

    /**
     * Treats the element as a context holding only itself. Removing its own key leaves the empty
     * context, and any other key returns the element unchanged.
     */
    public static final CoroutineContext minusKey(CoroutineContext.Element $this$minusKey, CoroutineContext.Key key) {
        checkNotNullParam(key, "key");
        return equalsNullable($this$minusKey.getKey(), key) ? EmptyCoroutineContext.INSTANCE : $this$minusKey;
    }

    /**
     * Returns the element itself when its key equals key, otherwise null.
     */
    public static final CoroutineContext.Element getElementOrNull(CoroutineContext.Element $this$getElementOrNullImpl, CoroutineContext.Key key) {
        checkNotNullParam(key, "key");
        if (!equalsNullable($this$getElementOrNullImpl.getKey(), key)) {
            $this$getElementOrNullImpl = null;
        }
        return $this$getElementOrNullImpl;
    }

    public static final String getSipUserName() {
        // The cast throws ClassCastException if infoProvider is not a DynamicDataHook.
        return ((DynamicDataHook) SIPProvider.state.infoProvider).buildAccountInfo().username;
    }

    // Decodes a compressed curve point; the lowest bit of the encoding selects the root.
    public static final ECPoint decodePoint(ECCurve curve, byte[] encoded) {
        ECFieldElement rootBit = curve.fromBigInteger(BigInteger.valueOf(encoded[encoded.length - 1] & 1));
        // x is read as an unsigned big-endian integer from all bytes of the encoding.
        ECFieldElement x = curve.fromBigInteger(new BigInteger(1, encoded));
        // When the trace of x differs from the curve's a coefficient, one is added to x.
        if (!normalizeElement(x).equals(curve.getA())) {
            x = x.addOne();
        }
        ECFieldElement y;
        if (x.isZero()) {
            // With x = 0 the binary curve equation y^2 + xy = x^3 + a x^2 + b leaves y^2 = b, so y
            // is the square root of b.
            y = curve.getB().sqrt();
        } else {
            // Dividing the curve equation by x^2 and writing z = y / x gives z^2 + z = b / x^2 + a
            // + x, which is the value built here.
            ECFieldElement rhsx = x.square().invert().multiply(curve.getB()).add(curve.getA()).add(x);
            // Randomized search for a root of z^2 + z = rhsx; null when there is none.
            solve:
            {
                // A zero right side skips the search; zero is then its own root and is used as is.
                if (!rhsx.isZero()) {
                    ECFieldElement one = curve.fromBigInteger(ECConstants.ONE);
                    Random random = new Random();
                    int bits = rhsx.getFieldSize();
                    ECFieldElement w;
                    do {
                        ECFieldElement beta = curve.fromBigInteger(new BigInteger(bits, random));
                        ECFieldElement z = rhsx;
                        w = one;
                        // Runs bits - 1 times. w gathers a candidate root weighted by the random
                        // beta, while z ends as the trace of rhsx.
                        for (int i = 1; i <= bits - 1; i++) {
                            ECFieldElement z2 = z.square();
                            w = w.square().add(z2.multiply(beta));
                            z = z2.add(rhsx);
                        }
                        // A nonzero trace means z^2 + z = rhsx has no solution. null then leaves
                        // through rhsx, and the point is rejected below.
                        if (!z.isZero()) {
                            rhsx = null;
                            break solve;
                        }
                    } while (w.square().add(w).isZero());
                    rhsx = w;
                }
            }
            if (rhsx != null) {
                // Of the two roots z and z + 1, z + 1 is used when the trace of z differs from
                // rootBit. Multiplying by x undoes z = y / x.
                y = x.multiply(!normalizeElement(rhsx).equals(rootBit) ? rhsx.addOne() : rhsx);
            } else {
                y = null;
            }
        }
        if (y == null) {
            throw new IllegalArgumentException("Invalid point compression");
        }
        return curve.createPoint(x.toBigInteger(), y.toBigInteger());
    }

    public static final boolean isAllZero(long[] values) {
        // Checks only the first nine entries, the layout copyNineLongs writes; the array must have
        // at least nine.
        for (int i = 0; i < 9; i++) {
            if (values[i] != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing unless SIPProvider.state.enabled. When LAST_ONLINE_TIME is set, it saves an
     * entry for the name. When it is 0, it deletes the stored row for the name, or saves a new
     * entry if there is none.
     */
    public static final void updateRegistrationRecord(long time, String userName, String groupName) {
        if (!SIPProvider.state.enabled) {
            return;
        }

        long mLastOnline = AutoStartHelper.prefs.getLong("LAST_ONLINE_TIME", 0L);

        if (mLastOnline != 0) {
            // A non-empty group name wins and marks the entry as a group. TextUtils.isEmpty treats
            // null as empty, so a null group falls back to the user name.
            String userOrGroup = !TextUtils.isEmpty(groupName) ? groupName : userName;
            boolean IsGroup = !TextUtils.isEmpty(groupName);

            AutoStartHelper.saveEntry(IsGroup, userOrGroup, time, time);

            Timber.i("Updating last registration time to: 0");
        } else {
            String userOrGroup = !TextUtils.isEmpty(groupName) ? groupName : userName;
            boolean IsGroup = !TextUtils.isEmpty(groupName);

            Cursor groupEntry = null;
            try {
                groupEntry = AutoStartHelper.queryHistoryByGroup(userOrGroup);

                // moveToFirst returns false on an empty cursor, so an empty result takes the save
                // path, just like a null cursor.
                if (groupEntry != null && groupEntry.moveToFirst()) {
                    AutoStartHelper.deleteEntry(time, groupEntry.getString(groupEntry.getColumnIndex("id")));
                } else {
                    AutoStartHelper.saveEntry(IsGroup, userOrGroup, time, time);
                }
                if (groupEntry != null) {
                    groupEntry.close();
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        }

    }

    public static final void unsupportedReified() {
        // Always throws; it never returns a value.
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }
}
