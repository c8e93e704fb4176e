/*
 * Room-style implementation of the signed prekey DAO over the signed_prekey table. The constructor
 * builds the three entity adapters and a shared delete statement once. The write methods send
 * entities through these inside a transaction that commits only if the adapter call returns
 * normally. The read methods acquire a pooled RoomSQLiteQuery, bind the id, read the cursor's
 * first column, and then close the cursor and release the query in a finally block. Each method
 * first asserts that it is not running inside a suspending transaction.
 */
package com.elvalio.itelmobiledialer.imbackend.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;


import com.elvalio.itelmobiledialer.imbackend.database.entities.SignedPreKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;



@SuppressWarnings("unchecked")
public final class SignedPreKeyDao_Impl implements SignedPreKeyDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfSignedPreKey;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSignedPreKey;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSignedPreKey;
    /**
     * Pooled statement reused across deleteFromTable calls; each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFromTable;

    public SignedPreKeyDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSignedPreKey = new SignedPreKeyDao_Impl$1(this, __db);
        this.__deletionAdapterOfSignedPreKey = new SignedPreKeyDao_Impl$2(this, __db);
        this.__updateAdapterOfSignedPreKey = new SignedPreKeyDao_Impl$3(this, __db);
        this.__preparedStmtOfDeleteFromTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from signed_prekey where signed_prekey_id=?";
            }
        };
    }

    /**
     * No type converters are needed, since the id is bound as an integer and the other columns as
     * text.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the new row id from the insert-or-replace. A row that already has the same id is
     * replaced rather than rejected.
     */
    @Override
    public long insert(final SignedPreKey arg0) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfSignedPreKey.insertAndReturnId(arg0);
            // Without this mark, endTransaction in the finally block rolls the insert back. An
            // exception from the adapter skips this line and so also rolls back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All inserts share one transaction, so a single failure rolls back the whole list. The ids
     * come back in list order.
     */
    @Override
    public List<Long> insertAll(final List<SignedPreKey> arg0) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfSignedPreKey.insertAndReturnIdsList(arg0);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows the update changed, which is 0 when no row has the entity's id.
     */
    @Override
    public int update(final SignedPreKey arg0) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfSignedPreKey.handle(arg0);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the count of rows removed by matching the entity's id; 0 if none match.
     */
    @Override
    public int delete(final SignedPreKey arg0) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfSignedPreKey.handle(arg0);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes by a raw id without needing an entity, running the same WHERE match as delete.
     */
    @Override
    public void deleteFromTable(final int arg0) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins. The finally block returns it to
        // the shared slot even if execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromTable.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, arg0);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFromTable.release(_stmt);
        }
    }

    /**
     * Returns the record text for an id. It gives null both when no row matches and when the
     * stored record is null, so callers cannot tell these two cases apart.
     */
    @Override
    public String getSignedPreKeyRecord(final int arg0) {
        final String _sql = "SELECT record from signed_prekey where signed_prekey_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, arg0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
     * Lists every record and keeps null entries for rows whose record is null. An empty table
     * gives an empty list.
     */
    @Override
    public List<String> getAllSignedPreKeyRecords() {
        final String _sql = "SELECT record from signed_prekey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * MAX over an empty table yields one row holding NULL, so the result is null when no keys
     * exist. For example, ids 3 and 7 give 7.
     */
    @Override
    public Integer getLastSignedPreKeyId() {
        final String _sql = "SELECT MAX(signed_prekey_id) from signed_prekey";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if(_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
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
     * EXISTS always yields one row of 0 or 1, so the result is true or false in practice. The null
     * branches only cover a missing row or a null value.
     */
    @Override
    public Boolean containsSignedPreKey(final int arg0) {
        final String _sql = "SELECT EXISTS (SELECT 1 from signed_prekey where signed_prekey_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, arg0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if(_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                if (_tmp == null) {
                    _result = null;
                } else {
                    _result = _tmp != 0;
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
}
