/*
 * Implements LocalUserDataDao as a key-value store on the local_user_data table of one
 * RoomDatabase. Writes go through the three adapter classes, each inside its own transaction, and
 * the two reads run the same SELECT on value and differ only in how they convert the first column.
 * Each read closes its cursor and releases its query in a finally block.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elvalio.itelmobiledialer.imbackend.database.entities.LocalUserData;

import java.util.Collections;
import java.util.List;
import androidx.room.util.DBUtil;



public final class LocalUserDataDao_Impl implements LocalUserDataDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfLocalUserData;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalUserData;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalUserData;

    /**
     * Creates the insert, delete and update adapters once; they are reused for every later write
     * on this DAO.
     */
    public LocalUserDataDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocalUserData = new LocalUserDataDao_Impl$1(this, __db);
        this.__deletionAdapterOfLocalUserData = new LocalUserDataDao_Impl$2(this, __db);
        this.__updateAdapterOfLocalUserData = new LocalUserDataDao_Impl$3(this, __db);
    }

    /**
     * Writes all entries in one transaction and returns their row ids in list order. A failure
     * part way skips setTransactionSuccessful, so endTransaction rolls back every entry in the
     * batch.
     */
    @Override
    public List<Long> insertAll(final List<LocalUserData> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfLocalUserData.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns 1 when a row with the entity's key was overwritten and 0 when no such key exists.
     * Unlike insert, it never creates a row.
     */
    @Override
    public int update(final LocalUserData list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__updateAdapterOfLocalUserData.handle(list);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts or replaces one key-value pair and returns its row id.
     */
    @Override
    public long insert(final LocalUserData list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfLocalUserData.insertAndReturnId(list);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes the row with this entity's key and returns the count removed, which is 0 when the
     * key is absent or null.
     */
    @Override
    public int delete(final LocalUserData list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__deletionAdapterOfLocalUserData.handle(list);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns null both when the key has no row and when its stored value is NULL.
     */
    @Override
    public String getStringValue(final String key) {
        final String _sql = "Select value FROM local_user_data where `key`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Runs the same query as getStringValue but reads the first column with getInt. A key that has
     * no row gives null rather than 0, which is why the return type is a boxed Integer.
     */
    @Override
    public Integer getIntValue(final String key) {
        final String _sql = "Select value FROM local_user_data where `key`=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, key);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO needs no type converters, since both columns are plain strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
