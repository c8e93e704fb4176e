/*
 * Writes and reads message rows through the DAO that SDKDatabase returns from
 * getMessageHistoryTimelineDao. insertMessage maps a MessageState into a MultipartMessage and
 * inserts it, deleteByCallerId runs the DAO's shared delete statement bound to a caller id, and
 * the two getters each read one column from the first matching MULTIPARTMESSAGES row.
 */
package app.util;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.elvalio.itelmobiledialer.sdkdb.SDKDatabase;
import com.elvalio.itelmobiledialer.signalling.newMessaging.MessageState;

import app.history.ViewHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ContactRecord;
import model.MultipartMessage;
import querypool.RoomQueries;
import router.ActivityRouter;

import java.util.Date;

public abstract class MultipartMessageHelper {

    /**
     * Copies fields first into a ContactRecord and then into the MultipartMessage, so the default
     * caller ids and empty tags set first are always overwritten. Empty or null recipient, user
     * and body become empty strings, while groupName is copied unchanged and may be null.
     */
    public static void insertMessage(MessageState messageState) {
        ContactRecord contactRecord = new ContactRecord();
        contactRecord.callerId = messageState.from;
        contactRecord.callerIdLocal = messageState.callId;
        contactRecord.fromTag = TextUtils.isEmpty(messageState.recipient) ? "" : messageState.recipient;
        contactRecord.date = new Date(messageState.timestamp);
        contactRecord.toTag = TextUtils.isEmpty(messageState.user) ? "" : messageState.user;
        contactRecord.messageId = messageState.attempts;
        String body = TextUtils.isEmpty(messageState.body) ? "" : messageState.body;
        int chunkCount = messageState.chunkCount;
        // Only the value 1 counts as true for both flags; e.g. a sentFlag of 2 stores outgoing as
        // false.
        boolean sent = messageState.sentFlag == 1;
        boolean retried = messageState.retryCount == 1;
        String groupName = messageState.groupName;
        MultipartMessage messageRecord = new MultipartMessage();
        messageRecord.callerId = "defaultCallerId";
        messageRecord.callerIdLocal = "defaultCallerId";
        messageRecord.fromTag = "";
        messageRecord.groupId = "";
        messageRecord.callerId = contactRecord.callerId;
        messageRecord.callerIdLocal = contactRecord.callerIdLocal;
        messageRecord.fromTag = contactRecord.fromTag;
        messageRecord.number = contactRecord.toTag;
        messageRecord.groupId = groupName;
        messageRecord.date = contactRecord.date;
        messageRecord.multipartNumber = contactRecord.messageId;
        messageRecord.outgoing = sent;
        messageRecord.totalParts = chunkCount;
        messageRecord.decrypted = retried;
        messageRecord.messageContent = body;
        ViewHelper dao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.database).beginTransaction();
        // The generated row id is discarded; an exception skips setTransactionSuccessful, so
        // endTransaction rolls the insert back.
        try {
            ((EntityInsertionAdapter) dao.insertionAdapter).insertAndReturnId(messageRecord);
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
        }
    }

    public static void deleteByCallerId(String callerId) {
        ViewHelper dao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) dao.deleteStatement).acquire();
        if (callerId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, callerId);
        }
        ((RoomDatabase) dao.database).beginTransaction();
        // The statement is released in finally after the transaction ends, so it returns to the
        // DAO's pool whether or not the update succeeds.
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) dao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.database).endTransaction();
            ((SharedSQLiteStatement) dao.deleteStatement).release(statement);
        }
    }

    /**
     * LIMIT 1 returns only the first matching row in whatever order SQLite yields; the result is
     * null when no row matches or its from_tag is NULL, and a null callerId, bound as NULL,
     * matches no row.
     */
    public static String getFromTagByCallerId(String callerId) {
        ViewHelper dao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
        RoomSQLiteQuery query = RoomQueries.acquire(1, "SELECT from_tag FROM MULTIPARTMESSAGES WHERE callerid=? LIMIT 1");
        if (callerId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, callerId);
        }
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.queryCursor((RoomDatabase) dao.database, query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            // Both the cursor and the pooled query are released even if reading throws.
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches the stored date exactly against the given long, so the caller must pass the same
     * value that was stored; returns null when no row matches or the column is NULL.
     */
    public static String getCallerIdLocalByDate(long date) {
        ViewHelper dao = SDKDatabase.getInstance().getMessageHistoryTimelineDao();
        RoomSQLiteQuery query = RoomQueries.acquire(1, "SELECT calleridlocal FROM MULTIPARTMESSAGES WHERE date=? LIMIT 1");
        query.bindLong(1, date);
        ((RoomDatabase) dao.database).assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.queryCursor((RoomDatabase) dao.database, query);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
