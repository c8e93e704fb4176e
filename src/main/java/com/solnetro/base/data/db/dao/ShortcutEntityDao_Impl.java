/*
 * Stores, looks up and deletes ShortcutEntity rows in the shortcut_entity table of the
 * RoomDatabase given to the constructor. Entity-level insert, update and delete pass the whole
 * object to one of three adapter objects, and each adapter owns its SQL and its binding. The keyed
 * deletes reuse SharedSQLiteStatement instances created once in the constructor, while each lookup
 * builds a pooled query per call. Every write runs in its own transaction that commits only if no
 * exception escapes. Statements, cursors and pooled queries are released in finally blocks, so
 * they are handed back even when the SQL fails.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.ShortcutEntity;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.Collections;
import java.util.List;

import queries.QueryPool;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShortcutEntityDao_Impl implements ShortcutEntityDao {
    /**
     * Single database handle shared by every method; all transactions and queries go through it.
     */
    private final RoomDatabase __db;
    /**
     * Built once and reused by insert and insertAll; its INSERT OR REPLACE overwrites a
     * conflicting row instead of throwing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfShortcutEntity;
    /**
     * Matches rows by the entity's shortcut_id alone; the other fields of the passed entity play
     * no part in the delete.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfShortcutEntity;
    /**
     * Its WHERE clause binds the entity's own shortcut_id, so it can rewrite group_id and number
     * but never move a row to a new shortcut_id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfShortcutEntity;
    /**
     * Each shared statement is taken with acquire and given back with release, so the three keyed
     * deletes do not rebuild their SQL on every call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteShortcutEntityByGroupId;
    private final SharedSQLiteStatement __preparedStmtOfDeleteShortcutEntityByNumber;
    private final SharedSQLiteStatement __preparedStmtOfDeleteShortcutEntityByShortcutId;

    public ShortcutEntityDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfShortcutEntity = new ShortcutEntityInsertionAdapter(this, __db);
        this.__deletionAdapterOfShortcutEntity = new ShortcutEntityDeletionAdapter(this, __db);
        this.__updateAdapterOfShortcutEntity = new ShortcutEntityUpdateAdapter(this, __db);
        // The anonymous subclasses supply only the SQL text; the single ? is bound on each call.
        this.__preparedStmtOfDeleteShortcutEntityByGroupId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from shortcut_entity where group_id=?";
            }
        };
        this.__preparedStmtOfDeleteShortcutEntityByNumber = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from shortcut_entity where number=?";
            }
        };
        this.__preparedStmtOfDeleteShortcutEntityByShortcutId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from shortcut_entity where shortcut_id=?";
            }
        };
    }

    /**
     * Returns the number of rows whose shortcut_id matched the entity's, so 0 means nothing was
     * updated, for example an entity that was never inserted.
     */
    @Override
    public int update(final ShortcutEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped, and endTransaction in finally
            // rolls the change back while the exception propagates to the caller.
            final int _total = this.__updateAdapterOfShortcutEntity.handle(entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the rowid SQLite reports for the written row; because of OR REPLACE, a conflicting
     * existing row is replaced rather than causing a failure.
     */
    @Override
    public long insert(final ShortcutEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long _result = this.__insertionAdapterOfShortcutEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed. An entity with a null shortcut_id binds NULL, which
     * never equals anything in SQL, so it removes 0 rows.
     */
    @Override
    public int delete(final ShortcutEntity entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int _total = this.__deletionAdapterOfShortcutEntity.handle(entity);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The whole list goes in one transaction, so a failure part-way through also rolls back the
     * rows inserted before it; the returned ids follow the order of valueList.
     */
    @Override
    public List<Long> insertAll(final List<ShortcutEntity> valueList) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfShortcutEntity.insertAndReturnIdsList(valueList);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every row with this group_id, not just one, and discards the count of removed rows.
     * A null groupId binds NULL, which matches no row because NULL = NULL is not true in SQL.
     */
    @Override
    public void deleteShortcutEntityByGroupId(final String groupId) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens. The release in finally hands it
        // back even if the execution throws, so a later call can acquire it again.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteShortcutEntityByGroupId.acquire();
        int _argIndex = 1;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteShortcutEntityByGroupId.release(_stmt);
        }
    }

    /**
     * Removes all rows with this number in one transaction; null binds NULL and deletes nothing.
     */
    @Override
    public void deleteShortcutEntityByNumber(final String number) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteShortcutEntityByNumber.acquire();
        int _argIndex = 1;
        if (number == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, number);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteShortcutEntityByNumber.release(_stmt);
        }
    }

    /**
     * Removes rows by shortcut_id, the same column the entity-level delete and update match on;
     * null binds NULL and deletes nothing.
     */
    @Override
    public void deleteShortcutEntityByShortcutId(final String shortcutId) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteShortcutEntityByShortcutId.acquire();
        int _argIndex = 1;
        if (shortcutId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, shortcutId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteShortcutEntityByShortcutId.release(_stmt);
        }
    }

    /**
     * Counts the rows with this number and passes the count to RoomBoolIntConverter.toBoolean.
     * Unlike the writes, it opens no transaction.
     */
    @Override
    public boolean hasShortcutEntityByNumber(final String number) {
        final String _sql = "select count(*) from shortcut_entity where number=?";
        // The pooled query reserves one bind slot for the single ?, and it is released in finally
        // only after the cursor is closed.
        RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        // A null number binds NULL, which matches no row, so the count read back is 0.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final boolean _result;
            // When the cursor yields no row, the result is false without calling the converter.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = RoomBoolIntConverter.toBoolean(_tmp);
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same count-then-convert steps as hasShortcutEntityByNumber, keyed on group_id.
     */
    @Override
    public boolean hasShortcutEntityByGroupId(final String groupId) {
        final String _sql = "select count(*) from shortcut_entity where group_id=?";
        RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = RoomBoolIntConverter.toBoolean(_tmp);
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Maps the first matching row to a new ShortcutEntity, or returns null when none matches. If
     * several rows share the number, only the first row the cursor yields is returned.
     */
    @Override
    public ShortcutEntity getShortcutEntityByNumber(final String number) {
        final String _sql = "select * from shortcut_entity where number=?";
        RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            // Column indexes are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order that select * produces.
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfShortcutId = CursorColumnHelper.getColumnIndex(_cursor, "shortcut_id");
            final ShortcutEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new ShortcutEntity();
                final String _tmpGroupId;
                // Each column is null-checked so that a SQL NULL is stored on the entity as a Java
                // null through its setter.
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _result.setGroupId(_tmpGroupId);
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                _result.setNumber(_tmpNumber);
                final String _tmpShortcutId;
                if (_cursor.isNull(_cursorIndexOfShortcutId)) {
                    _tmpShortcutId = null;
                } else {
                    _tmpShortcutId = _cursor.getString(_cursorIndexOfShortcutId);
                }
                _result.setShortcutId(_tmpShortcutId);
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
     * Same mapping as getShortcutEntityByNumber, keyed on group_id; when a group holds several
     * rows, only the first cursor row comes back.
     */
    @Override
    public ShortcutEntity getShortcutEntityByGroupId(final String groupId) {
        final String _sql = "select * from shortcut_entity where group_id=?";
        RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfShortcutId = CursorColumnHelper.getColumnIndex(_cursor, "shortcut_id");
            final ShortcutEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new ShortcutEntity();
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _result.setGroupId(_tmpGroupId);
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                _result.setNumber(_tmpNumber);
                final String _tmpShortcutId;
                if (_cursor.isNull(_cursorIndexOfShortcutId)) {
                    _tmpShortcutId = null;
                } else {
                    _tmpShortcutId = _cursor.getString(_cursorIndexOfShortcutId);
                }
                _result.setShortcutId(_tmpShortcutId);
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
     * Same mapping, keyed on shortcut_id, which is the column the update and delete adapters also
     * match on.
     */
    @Override
    public ShortcutEntity getShortcutEntityByShortcutId(final String shortcutId) {
        final String _sql = "select * from shortcut_entity where shortcut_id=?";
        RoomSQLiteQuery _statement = QueryPool.acquire(1, _sql);
        int _argIndex = 1;
        if (shortcutId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, shortcutId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(this.__db, _statement);
        try {
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final int _cursorIndexOfShortcutId = CursorColumnHelper.getColumnIndex(_cursor, "shortcut_id");
            final ShortcutEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new ShortcutEntity();
                final String _tmpGroupId;
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _tmpGroupId = null;
                } else {
                    _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                _result.setGroupId(_tmpGroupId);
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                _result.setNumber(_tmpNumber);
                final String _tmpShortcutId;
                if (_cursor.isNull(_cursorIndexOfShortcutId)) {
                    _tmpShortcutId = null;
                } else {
                    _tmpShortcutId = _cursor.getString(_cursorIndexOfShortcutId);
                }
                _result.setShortcutId(_tmpShortcutId);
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
     * Returns an immutable empty list, so this DAO names no type converter classes that must be
     * supplied.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
