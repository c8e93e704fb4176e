/*
 * Implements the group distribution DAO over a Room database. Each write runs its adapter in its
 * own transaction, marks it successful only after the adapter returns, and ends it in a finally
 * block, so an exception rolls the write back. The read binds the group id into a pooled query,
 * reads at most the first row and then releases the cursor and statement.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import com.elvalio.itelmobiledialer.imbackend.database.entities.GroupDistribution;

import java.util.Collections;
import java.util.List;
import androidx.room.util.DBUtil;



@SuppressWarnings({"unchecked", "deprecation"})
public final class E2EGroupDao_Impl implements E2EGroupDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GroupDistribution> __insertionAdapterOfGroupDistribution;

    private final EntityDeletionOrUpdateAdapter<GroupDistribution> __deletionAdapterOfGroupDistribution;

    private final EntityDeletionOrUpdateAdapter<GroupDistribution> __updateAdapterOfGroupDistribution;

    public E2EGroupDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupDistribution = new GroupDistributionInsertionAdapter(this, __db);
        this.__deletionAdapterOfGroupDistribution = new GroupDistributionDeletionAdapter(this, __db);
        this.__updateAdapterOfGroupDistribution = new GroupDistributionUpdateAdapter(this, __db);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public String getDistributionId(final String groupId) {
        final String _sql = "SELECT distribution_id from group_distribution where group_id=?";
        // Acquires a pooled statement with one argument slot; the finally block must release it so
        // it goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null group id binds NULL, and group_id = NULL is never true in SQL, so no row matches
        // and the method returns null.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // Only the first row is read, so any other rows with the same group id are ignored; a
            // stored NULL and a missing row both give null.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getString(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(final List<GroupDistribution> groupDistributionList) {
        __db.assertNotSuspendingTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // the whole batch, so no part of the list is saved.
        __db.beginTransaction();
        try {
            // Row ids come back in list order, and an existing row with the same key is
            // overwritten rather than causing a failure.
            final List<Long> _result = __insertionAdapterOfGroupDistribution.insertAndReturnIdsList(groupDistributionList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final GroupDistribution data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final int _total = __deletionAdapterOfGroupDistribution.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final GroupDistribution data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfGroupDistribution.insertAndReturnId(data);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final GroupDistribution data) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns how many rows changed, which is 0 when no row has the entity's group id; a
            // constraint conflict throws and the write is rolled back.
            final int _total = __updateAdapterOfGroupDistribution.handle(data);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
