package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.repo.ProcessedNumberNamePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


import dbutil.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

import sqltext.QueryText;

import strings.StringUtil;

/**
 * Room data access for subscriber_sender_entity. Every write runs in its own transaction. Every
 * read closes its cursor and releases its pooled query in finally, even when the body throws.
 */
public final class SubscriberSenderEntityDao_Impl implements SubscriberSenderEntityDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SubscriberSenderEntity> __insertionAdapterOfSubscriberSenderEntity;
    private final EntityDeletionOrUpdateAdapter<SubscriberSenderEntity> __deletionAdapterOfSubscriberSenderEntity;
    private final EntityDeletionOrUpdateAdapter<SubscriberSenderEntity> __updateAdapterOfSubscriberSenderEntity;
    /**
     * Shared statements are compiled once and reused. Each acquire must be paired with a release,
     * or the next acquire compiles a fresh statement.
     */
    private final SharedSQLiteStatement __preparedStmtOfHandlerForSendSubscriberNumberDeleted;
    private final SharedSQLiteStatement __preparedStmtOfHandlerForNumberDeleted;
    private final SharedSQLiteStatement __preparedStmtOfSentMessageForCallerId;
    private final SharedSQLiteStatement __preparedStmtOfReceivedSubscriberMessage;
    private final SharedSQLiteStatement __preparedStmtOfReceivedSubscriberMessageError;
    private final SharedSQLiteStatement __preparedStmtOfResetAllSubscriberStatus;
    private final SharedSQLiteStatement __preparedStmtOfReceivedUnSubscriberMessage;

    public SubscriberSenderEntityDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfSubscriberSenderEntity = new SubscriberSenderEntityInsertAdapter(this, roomDatabase);
        this.__deletionAdapterOfSubscriberSenderEntity = new SubscriberSenderEntityDeleteAdapter(this, roomDatabase);
        this.__updateAdapterOfSubscriberSenderEntity = new SubscriberSenderEntityUpdateAdapter(this, roomDatabase);
        this.__preparedStmtOfHandlerForSendSubscriberNumberDeleted = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This only touches rows that were marked as in native contacts, had subscriber
                // status 1, and whose number is gone from CONTACTS. Setting
                // un_subscriber_sending_status to 0 and clearing caller_id puts the row back into
                // the unsubscribe allocation query. Status -1 keeps it out of the subscribe
                // queries, which need 0. If any CONTACTS processed_number is null, NOT IN is never
                // true and nothing changes.
                return "Update subscriber_sender_entity set is_number_in_native_db=0,un_subscriber_sending_status=0,subscriber_sending_status=-1,caller_id=null  where is_number_in_native_db=1 and subscriber_sending_status=1 and processed_number not in (SELECT processed_number FROM CONTACTS)";
            }
        };
        this.__preparedStmtOfHandlerForNumberDeleted = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This does the same cleanup for any subscriber status, but leaves
                // un_subscriber_sending_status as it is. These rows are picked up for unsubscribe
                // allocation only if that status is already 0.
                return "Update subscriber_sender_entity set is_number_in_native_db=0,subscriber_sending_status=-1,caller_id=null  where is_number_in_native_db=1 and processed_number not in (SELECT processed_number FROM CONTACTS)";
            }
        };
        this.__preparedStmtOfSentMessageForCallerId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // This updates every row sharing the caller id. The packet queries then skip that
                // caller id until the gap from the caller's clock passes 30000.
                return "UPDATE subscriber_sender_entity set last_send_time=? where caller_id = ?";
            }
        };
        this.__preparedStmtOfReceivedSubscriberMessage = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A null callerId binds NULL, and caller_id = NULL matches no row. Status 1 drops
                // these rows from getCallerIdForSubscriberPacket.
                return "UPDATE subscriber_sender_entity set subscriber_sending_status=1 where caller_id = ?";
            }
        };
        this.__preparedStmtOfReceivedSubscriberMessageError = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Status 0 makes the caller id eligible again in getCallerIdForSubscriberPacket
                // once its 30000 gap has passed.
                return "UPDATE subscriber_sender_entity set subscriber_sending_status=0 where caller_id = ?";
            }
        };
        this.__preparedStmtOfResetAllSubscriberStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Only status 1 becomes 0. Rows at -1 stay out of the subscribe queries.
                return "UPDATE subscriber_sender_entity set subscriber_sending_status=0 where subscriber_sending_status = 1";
            }
        };
        this.__preparedStmtOfReceivedUnSubscriberMessage = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Status 1 drops the caller id from getCallerIdForUnSubscriberPacket.
                return "UPDATE subscriber_sender_entity set un_subscriber_sending_status=1 where caller_id = ?";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void handlerForNumberDeleted() {
        // Room throws here if this is called inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfHandlerForNumberDeleted.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Ending the transaction before the release returns the statement even if the update
            // threw. Without setTransactionSuccessful the update is rolled back.
            this.__db.endTransaction();
            this.__preparedStmtOfHandlerForNumberDeleted.release(acquire);
        }
    }

    @Override
    public void handlerForSendSubscriberNumberDeleted() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfHandlerForSendSubscriberNumberDeleted.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfHandlerForSendSubscriberNumberDeleted.release(acquire);
        }
    }

    @Override
    public void sentMessageForCallerId(String callerId, long sendTime) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfSentMessageForCallerId.acquire();
        acquire.bindLong(1, sendTime);
        if (callerId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, callerId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfSentMessageForCallerId.release(acquire);
        }
    }

    @Override
    public void receivedSubscriberMessage(String callerId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfReceivedSubscriberMessage.acquire();
        if (callerId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, callerId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfReceivedSubscriberMessage.release(acquire);
        }
    }

    @Override
    public void receivedSubscriberMessageError(String callerId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfReceivedSubscriberMessageError.acquire();
        if (callerId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, callerId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfReceivedSubscriberMessageError.release(acquire);
        }
    }

    @Override
    public void receivedUnSubscriberMessage(String callerId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfReceivedUnSubscriberMessage.acquire();
        if (callerId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, callerId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfReceivedUnSubscriberMessage.release(acquire);
        }
    }

    @Override
    public void resetAllSubscriberStatus() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfResetAllSubscriberStatus.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfResetAllSubscriberStatus.release(acquire);
        }
    }

    @Override
    public void setCallerId(String callerId, List<String> processedNumbers) {
        // caller_id is parameter 1 and the numbers follow at 2..n+1. For 3 numbers there are three
        // placeholders, bound at 2, 3 and 4. last_send_time=0 makes the new caller id due at once,
        // since now minus 0 exceeds 30000 for any clock past that. An empty list gives an empty IN
        // list, which SQLite accepts and which matches no row.
        StringBuilder builder = QueryText.newBuilder(this.__db, "UPDATE subscriber_sender_entity SET caller_id=?,last_send_time=0 WHERE processed_number in (");
        // one "?" per processed number
        StringUtil.appendPlaceholders(processedNumbers.size(), builder);
        builder.append(")");
        // This is compiled per call because the placeholder count varies with the list size.
        SupportSQLiteStatement compileStatement = this.__db.compileStatement(builder.toString());
        if (callerId == null) {
            compileStatement.bindNull(1);
        } else {
            compileStatement.bindString(1, callerId);
        }
        // Index 1 already holds callerId.
        int i = 2;
        for (String processedNumber : processedNumbers) {
            if (processedNumber == null) {
                compileStatement.bindNull(i);
            } else {
                compileStatement.bindString(i, processedNumber);
            }
            i++;
        }
        this.__db.beginTransaction();
        try {
            compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<SubscriberSenderEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Under INSERT OR REPLACE, a row conflicting on a unique key is replaced, not
            // rejected. Ids come back in list order, and the whole batch commits or none of it
            // does.
            List<Long> ids = this.__insertionAdapterOfSubscriberSenderEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(SubscriberSenderEntity subscriberSenderEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfSubscriberSenderEntity.insertAndReturnId(subscriberSenderEntity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(SubscriberSenderEntity subscriberSenderEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Number of rows deleted: 0 if no row has this processed_number.
            int handle = this.__deletionAdapterOfSubscriberSenderEntity.handle(subscriberSenderEntity) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(SubscriberSenderEntity subscriberSenderEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Number of rows updated: 0 if no row has this processed_number.
            int handle = this.__updateAdapterOfSubscriberSenderEntity.handle(subscriberSenderEntity) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<String> getCallerIdForSubscriberPacket(long now) {
        // DISTINCT is needed because setCallerId gives one caller id to several numbers. The gap
        // is strict: with now=100000, last_send_time=70000 gives 30000 and is skipped, while 69999
        // gives 30001 and is returned. Rows with status -1 or 1 are never returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT distinct caller_id FROM subscriber_sender_entity WHERE caller_id is not null and subscriber_sending_status=0 and (?-last_send_time) > 30000", 1);
        query.bindLong(1, now);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            // getCount only sizes the list. The WHERE clause already excludes a NULL caller_id.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getCallerIdForUnSubscriberPacket(long now) {
        // This uses the same 30000 gap as the subscribe query, keyed on the unsubscribe status
        // instead.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT distinct caller_id FROM subscriber_sender_entity WHERE caller_id is not null and un_subscriber_sending_status=0 and (?-last_send_time) > 30000", 1);
        query.bindLong(1, now);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getSubscriberProcessedNumberForCallerIdAllocation(int limit) {
        // These are rows still waiting for a caller id. There is no ORDER BY, so SQLite decides
        // which rows fill the limit. A negative limit means no limit in SQLite.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT processed_number from subscriber_sender_entity where caller_id is null and subscriber_sending_status=0 limit ?", 1);
        query.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getUnSubscriberProcessedNumberForCallerIdAllocation(int limit) {
        // Rows reset by handlerForSendSubscriberNumberDeleted are picked up here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT processed_number from subscriber_sender_entity where caller_id is null and un_subscriber_sending_status=0 limit ?", 1);
        query.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ProcessedNumberNamePair> getNewNumberList() {
        // Returns contacts not yet in subscriber_sender_entity (sn is null) or whose name changed.
        // A contact with a null name against a stored name compares as NULL and is left out.
        // Contacts without a processed number are skipped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT cpn as processed_number, cn as name FROM(SELECT c.processed_number as cpn, c.name as cn, s.name as sn FROM contacts c left join subscriber_sender_entity s on c.processed_number=s.processed_number)WHERE cpn not null and (sn is null or sn<>cn)", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ProcessedNumberNamePair processedNumberNamePair = new ProcessedNumberNamePair();
                processedNumberNamePair.setProcessedNumber(cursor.isNull(0) ? null : cursor.getString(0));
                processedNumberNamePair.setName(cursor.isNull(1) ? null : cursor.getString(1));
                arrayList.add(processedNumberNamePair);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<ProcessedNumberNamePair> getNameAndNumberPairForCallerId(String callerId) {
        // A null callerId matches no row and yields an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT processed_number, name FROM subscriber_sender_entity WHERE caller_id=?", 1);
        if (callerId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, callerId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = ActivityRouter.query(this.__db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ProcessedNumberNamePair processedNumberNamePair = new ProcessedNumberNamePair();
                processedNumberNamePair.setProcessedNumber(cursor.isNull(0) ? null : cursor.getString(0));
                processedNumberNamePair.setName(cursor.isNull(1) ? null : cursor.getString(1));
                arrayList.add(processedNumberNamePair);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
