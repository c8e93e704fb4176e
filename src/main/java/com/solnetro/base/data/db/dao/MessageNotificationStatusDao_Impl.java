/*
 * Implements the Room data-access object for the message_notification_status table, keyed by
 * number_group_id with an int notification_status. The constructor builds insert, delete and
 * update adapters over one RoomDatabase, and each write runs in its own transaction that commits
 * only after setTransactionSuccessful. getNotificationStatus reads a single int and falls back to
 * 0 when no row matches. setNotificationStatus reuses the INSERT OR REPLACE adapter, so it both
 * creates and overwrites a key's status.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.message.MessageNotificationStatus;

import java.util.Collections;
import java.util.List;

import router.ActivityRouter;

public final class MessageNotificationStatusDao_Impl implements MessageNotificationStatusDao {
    private final RoomDatabase db;
    private final EntityDeletionOrUpdateAdapter<MessageNotificationStatus> deletionAdapter;
    private final EntityInsertionAdapter<MessageNotificationStatus> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<MessageNotificationStatus> updateAdapter;

    public MessageNotificationStatusDao_Impl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new MessageNotificationStatusInsertionAdapter(this, roomDatabase);
        // All three adapters share this DAO's RoomDatabase, so their statements join the
        // transactions opened by the methods below.
        this.deletionAdapter = new MessageNotificationStatusDeletionAdapter(this, roomDatabase);
        this.updateAdapter = new MessageNotificationStatusUpdateAdapter(this, roomDatabase);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int delete(MessageNotificationStatus messageNotificationStatus) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the number of rows deleted for this entity's number_group_id, which is 0
            // when none matched.
            int handle = this.deletionAdapter.handle(messageNotificationStatus);
            // Success must be marked before endTransaction in finally, or the delete is rolled
            // back.
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int getNotificationStatus(String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT notification_status from message_notification_status where number_group_id=?", 1);
        // A null key binds NULL, which matches no row, so the method then returns 0.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.db, acquire);
        try {
            // Only the first row is read; with no row the result is 0, so a missing entry and a
            // stored 0 look the same to callers.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            // The cursor is closed and the query object released on every exit, including
            // exceptions.
            query.close();
            acquire.release();
        }
    }

    @Override
    public long insert(MessageNotificationStatus messageNotificationStatus) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new row id; INSERT OR REPLACE means an existing row with a conflicting
            // key is replaced rather than raising an error.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(messageNotificationStatus);
            this.db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<MessageNotificationStatus> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The whole batch shares one transaction, so one failure rolls back every insert in
            // the list.
            List<Long> insertAndReturnIdsList = this.insertionAdapter.insertAndReturnIdsList(list);
            this.db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void setNotificationStatus(MessageNotificationStatus messageNotificationStatus) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Same INSERT OR REPLACE as insert, but the row id is not returned; a second call for
            // the same key overwrites the stored status.
            this.insertionAdapter.insert(messageNotificationStatus);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(MessageNotificationStatus messageNotificationStatus) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when no row has the entity's
            // number_group_id.
            int handle = this.updateAdapter.handle(messageNotificationStatus);
            this.db.setTransactionSuccessful();
            return handle;
        } finally {
            this.db.endTransaction();
        }
    }
}
