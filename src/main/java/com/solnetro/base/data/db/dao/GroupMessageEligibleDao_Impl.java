/*
 * Reads and writes GroupMessageEligible rows in group_message_eligible_table for
 * GroupMessageEligibleDao. The constructor builds an insertion adapter, a deletion adapter and an
 * update adapter on the shared RoomDatabase. Each write runs inside a begin, set-successful, end
 * transaction, so a thrown exception rolls it back. Each read binds its arguments to a pooled
 * query, runs it through ActivityRouter.query, and closes the cursor and releases the query in a
 * finally block.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.GroupMessageEligible;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roomquery.QueryPool;

import router.ActivityRouter;

public final class GroupMessageEligibleDao_Impl implements GroupMessageEligibleDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfGroupMessageEligible;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupMessageEligible;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroupMessageEligible;

    public GroupMessageEligibleDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGroupMessageEligible = new GroupMessageEligibleInsertionAdapter(this, __db);
        this.__deletionAdapterOfGroupMessageEligible = new GroupMessageEligibleDeletionAdapter(this, __db);
        this.__updateAdapterOfGroupMessageEligible = new GroupMessageEligibleUpdateAdapter(this, __db);
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int eligiblePersonCountByCallId(final String callId) {
        // The value comes from the first matching row, and with no ORDER BY, which row comes first
        // is not fixed when several rows share a caller id.
        final String _sql = "SELECT eligibleCount FROM GROUP_MESSAGE_ELIGIBLE_TABLE WHERE callerid=?";
        final RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        // A null callId binds NULL, which never equals any callerid in SQL, so the method then
        // returns 0.
        if (callId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final int _result;
            // When no row matches, the result is 0, the same as a stored eligibleCount of 0, so a
            // caller cannot tell the two apart.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean checkIfDataExists(final String groupId, final String callerId, final int eligibleCount) {
        // All three values must match the same row. For example, groupid "g", callerid "c" and
        // eligibleCount 2 count only rows holding all three.
        final String _sql = "SELECT COUNT(*) FROM GROUP_MESSAGE_ELIGIBLE_TABLE WHERE groupid=? AND callerid=? AND eligibleCount=?";
        final RoomSQLiteQuery _statement = QueryPool.acquire(3, _sql);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Placeholders are numbered from 1 in the order they appear in the SQL: group id, then
        // caller id, then count.
        _argIndex = 2;
        if (callerId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, callerId);
        }
        _argIndex = 3;
        // The int count is widened to a long for binding, so a count of 2 matches a stored 2.
        _statement.bindLong(_argIndex, eligibleCount);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                // The matching row count is passed to RoomBoolIntConverter.toBoolean, and the
                // result is whatever that converter gives for numbers such as 0 or 2.
                _result = RoomBoolIntConverter.toBoolean(_cursor.getInt(0));
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<GroupMessageEligible> getAll() {
        final String _sql = "SELECT * from group_message_eligible_table";
        final RoomSQLiteQuery _statement = QueryPool.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            // Indices are resolved by name once before the loop, so the later reads do not depend
            // on the table's column order.
            final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfCallId = CursorColumnHelper.getColumnIndex(_cursor, "callerid");
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "groupid");
            final int _cursorIndexOfEligibleCount = CursorColumnHelper.getColumnIndex(_cursor, "eligibleCount");
            // The list is sized to the row count, so an empty table gives an empty list.
            final List<GroupMessageEligible> _result = new ArrayList<GroupMessageEligible>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GroupMessageEligible _item;
                _item = new GroupMessageEligible();
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _item._id = _tmp;
                // The caller id is read from the callerid column into the callId field. The isNull
                // check maps SQL NULL to a Java null.
                if (_cursor.isNull(_cursorIndexOfCallId)) {
                    _item.callId = null;
                } else {
                    _item.callId = _cursor.getString(_cursorIndexOfCallId);
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null;
                } else {
                    _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                // eligibleCount is read with getInt and has no null check, unlike the two text
                // columns.
                _item.eligibleCount = _cursor.getInt(_cursorIndexOfEligibleCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insertAll(final List<GroupMessageEligible> elements) {
        __db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction, so a failure on any element leaves none
        // of them inserted, and ids come back in input order.
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfGroupMessageEligible.insertAndReturnIdsList(elements);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final GroupMessageEligible element) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted by _id, which is 0 when no row has that
            // _id.
            _total +=__deletionAdapterOfGroupMessageEligible.handle(element);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final GroupMessageEligible element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's insert returns the row id of the new or replacing row.
            long _result = __insertionAdapterOfGroupMessageEligible.insertAndReturnId(element);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final GroupMessageEligible element) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The row is matched by _id, and the count of changed rows is 0 when no row has that
            // _id.
            _total +=__updateAdapterOfGroupMessageEligible.handle(element);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
