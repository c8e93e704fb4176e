/*
 * Binds SDKMessageEntry objects into Room's shared delete and update statements on the `messages`
 * table, with kind choosing which one. Room gets the SQL from createQuery and calls bind once per
 * entity. bind passes the entry to bindEntry. For the update, bindEntry first calls bindColumns
 * for the 39 SET placeholders and then binds the WHERE key. Message type and status are stored as
 * names from static MessageType and MessageStatus lookups, but bindColumns first checks the
 * factory's two converter fields, so both must be set before any update is bound.
 */
package app.history;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.sdkdb.entities.SDKMessageEntry;
import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;

import app.misc.AppHelper;
import app.misc.BuildConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MessageEntryAdapter extends EntityDeletionOrUpdateAdapter {
    // 0 deletes a message by callID, any other value updates the whole row
    public final int kind;
    /**
     * Held by reference; bindColumns reads its converter fields each time an update row is bound,
     * so later changes to those fields are seen.
     */
    public final MessagingComponentFactory ref;

    public MessageEntryAdapter(MessagingComponentFactory factory, SDKDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.ref = factory;
        // Throws if database is null; kind and factory are already stored by then.
        Intrinsics.checkNotNullParameter(database, "database");
    }

    /**
     * Fills the placeholders of the statement chosen by kind: kind 0 fills the single DELETE
     * placeholder, and any other kind fills all 40 UPDATE placeholders. A null string is bound as
     * SQL NULL, never passed to bindString.
     */
    public final void bindEntry(SupportSQLiteStatement statement, SDKMessageEntry entry) {
        switch (this.kind) {
            case 0:
                // With a null callID the DELETE compares `callID = NULL`, which matches no row in
                // SQL, so nothing is removed; with callID "abc" only rows keyed "abc" are deleted.
                if (entry.getCallID() == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindString(1, entry.getCallID());
                    return;
                }
            default:
                // Placeholders 1 to 39 are the SET values; placeholder 40, bound next, is the
                // WHERE key.
                bindColumns(statement, entry);
                // The WHERE key is the same callID bound at placeholder 1, so the update rewrites
                // the row that already holds this entry's callID; a null key updates no row.
                if (entry.getCallID() == null) {
                    statement.bindNull(40);
                    return;
                } else {
                    statement.bindString(40, entry.getCallID());
                    return;
                }
        }
    }

    /**
     * Binds the 39 columns at placeholders 1 to 39, in the column order of the update in
     * createQuery; the insert of EntityAdapter lists the same columns in the same order.
     */
    public final void bindColumns(SupportSQLiteStatement statement, SDKMessageEntry entry) {
                if (entry.getCallID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entry.getCallID());
                }
                if (entry.getFromUser() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entry.getFromUser());
                }
                if (entry.getUser() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entry.getUser());
                }
                if (entry.getBranch() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entry.getBranch());
                }
                if (entry.getFromTag() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entry.getFromTag());
                }
                if (entry.getToTag() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entry.getToTag());
                }
                if (entry.getMsgContent() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entry.getMsgContent());
                }
                if (entry.getGroupId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entry.getGroupId());
                }
                if (entry.getGroupName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entry.getGroupName());
                }
                if (entry.getGroupType() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entry.getGroupType());
                }
                if (entry.getFilePath() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entry.getFilePath());
                }
                if (entry.getGroupMembers() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entry.getGroupMembers());
                }
                // Numeric columns are bound as longs; the int getters at placeholders 16, 31 and
                // 35 to 38 are widened, so no value is cut short.
                statement.bindLong(13, entry.getTimeStamp());
                statement.bindLong(14, entry.getSendInFutureTimeStamp());
                statement.bindLong(15, entry.getOldTimeStamp());
                statement.bindLong(16, (long) entry.getEditCount());
                statement.bindLong(17, entry.getE2E());
                statement.bindLong(18, entry.getSequenceNumber());
                // Booleans are stored as 1 for true and 0 for false, here and at placeholders 22,
                // 24, 33 and 39.
                statement.bindLong(19, entry.isSuccessful() ? 1 : 0);
                MessagingComponentFactory messagingComponentFactory = this.ref;
                AppHelper appHelper = (AppHelper) messagingComponentFactory.messageTypeConverter;
                MessageType msgType = entry.getMsgType();
                // Throws NullPointerException if messageTypeConverter is unset; the name itself
                // comes from the static MessageType lookup, not from the converter object.
                appHelper.getClass();
                String nameFromType = MessageType.getNameFromType(msgType);
                // Throws if the lookup returns null, so msgType is never bound as NULL;
                // placeholders 1 to 19 are already bound when this fails.
                Intrinsics.checkNotNullExpressionValue(nameFromType, "getNameFromType(value)");
                statement.bindString(20, nameFromType);
                BuildConfig buildConfig = (BuildConfig) messagingComponentFactory.messageStatusConverter;
                MessageStatus msgStatus = entry.getMsgStatus();
                // Same check for messageStatusConverter; the cast above fails first if the field
                // holds something other than a BuildConfig.
                buildConfig.getClass();
                String nameFromStatus = MessageStatus.getNameFromStatus(msgStatus);
                // Throws on a null status name, so msgStatus is never bound as NULL either.
                Intrinsics.checkNotNullExpressionValue(nameFromStatus, "getNameFromStatus(value)");
                statement.bindString(21, nameFromStatus);
                statement.bindLong(22, entry.isMultiPart() ? 1 : 0);
                // multiPartNumber is a string column, bound as text, not as a number.
                if (entry.getMultiPartNumber() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, entry.getMultiPartNumber());
                }
                statement.bindLong(24, entry.isDecrypted() ? 1 : 0);
                if (entry.getOcid() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, entry.getOcid());
                }
                if (entry.getOrgmessage() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, entry.getOrgmessage());
                }
                if (entry.getQcid() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, entry.getQcid());
                }
                if (entry.getQMIMEType() == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, entry.getQMIMEType());
                }
                if (entry.getMsgOriginator() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, entry.getMsgOriginator());
                }
                statement.bindLong(30, entry.getLastSentTime());
                statement.bindLong(31, (long) entry.getMulticast());
                statement.bindLong(32, entry.getBroadCastID());
                statement.bindLong(33, entry.isConfideChat() ? 1 : 0);
                if (entry.getConfideFileName() == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, entry.getConfideFileName());
                }
                statement.bindLong(35, (long) entry.getSendOriginalTimestampFlag());
                statement.bindLong(36, (long) entry.getRetransmissionCount());
                statement.bindLong(37, (long) entry.getBurnTimerMillis());
                statement.bindLong(38, (long) entry.getFullMessageAvailable());
                statement.bindLong(39, (long) (entry.isMultipartLong() ? 1 : 0));
    }

    /**
     * Both kinds go to bindEntry, which makes the kind-specific choice itself; an object that is
     * not an SDKMessageEntry fails the cast.
     */
    @Override  // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object entry) {
        switch (this.kind) {
            case 0:
                bindEntry(statement, (SDKMessageEntry) entry);
                return;
            default:
                bindEntry(statement, (SDKMessageEntry) entry);
                return;
        }
    }

    /**
     * The kind fixed at construction picks the SQL, so each instance serves exactly one statement.
     */
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `messages` WHERE `callID` = ?";
            default:
                // UPDATE OR ABORT makes SQLite abort this statement and undo its changes if a
                // constraint fails, and the error reaches the caller; the SET column order must
                // stay in step with bindColumns' placeholder numbers.
                return "UPDATE OR ABORT `messages` SET `callID` = ?,`fromUser` = ?,`user` = ?,`branch` = ?,`fromTag` = ?,`toTag` = ?,`msgContent` = ?,`groupId` = ?,`groupName` = ?,`groupType` = ?,`filePath` = ?,`groupMembers` = ?,`timeStamp` = ?,`sendInFutureTimeStamp` = ?,`oldTimeStamp` = ?,`editCount` = ?,`e2E` = ?,`sequenceNumber` = ?,`successful` = ?,`msgType` = ?,`msgStatus` = ?,`multiPart` = ?,`multiPartNumber` = ?,`decrypted` = ?,`ocid` = ?,`orgmessage` = ?,`qcid` = ?,`qMIMEType` = ?,`msgOriginator` = ?,`lastSentTime` = ?,`multicast` = ?,`broadCastID` = ?,`confideChat` = ?,`confideFileName` = ?,`sendOriginalTimestampFlag` = ?,`retransmissionCount` = ?,`burnTimerMillis` = ?,`fullMessageAvailable` = ?,`isMultipartLong` = ? WHERE `callID` = ?";
        }
    }
}
