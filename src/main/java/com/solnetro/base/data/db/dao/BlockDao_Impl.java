/*
 * Implements the block-list DAO against one Room database. Each write opens a transaction and
 * hands the Block to one of three statement adapters built on that same database. Each read
 * acquires a RoomSQLiteQuery, binds its arguments and maps the cursor rows to values. Reads that
 * return a Cursor hand it to the caller open, and the LiveData check is re-run whenever the block
 * table changes.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.Block;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import app.common.PlaceholderWriter;
import routing.ActivityRouter;
import androidx.sqlite.db.SupportSQLiteStatement;
import util.QueryStringUtil;

public final class BlockDao_Impl implements BlockDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Block> __insertionAdapterOfBlock;
    private final EntityDeletionOrUpdateAdapter<Block> __deletionAdapterOfBlock;
    private final EntityDeletionOrUpdateAdapter<Block> __updateAdapterOfBlock;

    /**
     * Builds the insert, delete and update adapters once, each on the same database, so the write
     * methods only delegate to them.
     */
    public BlockDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlock = new BlockInsertionAdapter(this, __db);
        this.__deletionAdapterOfBlock = new BlockDeletionAdapter(this, __db);
        this.__updateAdapterOfBlock = new BlockUpdateAdapter(this, __db);
    }

    /**
     * Static accessor for the database held by the given instance.
     */
    public static RoomDatabase getDatabase(BlockDao_Impl blockDao_Impl) {
        return blockDao_Impl.__db;
    }

    @Override
    public void deleteBlockContactsNotINMap(HashSet<String> chatNumberList) {
        // Builds the DELETE with one placeholder per set element, then binds the elements in the
        // set's iteration order starting at index 1. A null element is bound as NULL, and under
        // SQL rules a NULL inside NOT IN makes the test NULL for every row, so nothing would be
        // deleted.
        StringBuilder __stringBuilder = QueryStringUtil.startQuery(__db, "DELETE FROM BLOCK WHERE number NOT IN (");
        PlaceholderWriter.appendPlaceholders(chatNumberList.size(), __stringBuilder);
        __stringBuilder.append(")");
        String __sql = __stringBuilder.toString();
        SupportSQLiteStatement __stmt = __db.compileStatement(__sql);
        int __argIndex = 1;
        for (String _item : chatNumberList) {
            if (_item == null) {
                __stmt.bindNull(__argIndex);
            } else {
                __stmt.bindString(__argIndex, _item);
            }
            __argIndex++;
        }
        // The delete runs in its own transaction: it is committed only if executeUpdateDelete
        // returns, otherwise endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<String> getAllBlockedNumbers() {
        final String _sql = "SELECT number from block";
        // No arguments, so the query is acquired with zero bind slots; it goes back to the pool in
        // the finally block together with the closed cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // A row whose number is NULL yields a null entry rather than being skipped, so the
                // list size equals the row count.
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

    @Override
    public LiveData<Boolean> isBlockedContactLive(String number) {
        // Same count query as isBlockedContact, but this statement stays acquired for the lifetime
        // of the LiveData and is released only when the callable is finalized.
        final String _sql = "select count(*) from block where number=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (number == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, number);
        }
        // The invalidation tracker re-runs call whenever the block table is modified, so observers
        // see the flag change after inserts or deletes.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"block"}, new Callable<Boolean>() {
            @Override
            public void finalize() {
                _statement.release();
            }
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // A count of 0 maps to false and any positive count, e.g. 2 rows holding
                        // the same number, maps to true; a missing row or NULL value gives null.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public int delete(final Block block) {
        // Each write follows this pattern: the adapter runs inside a transaction that is committed
        // only when it returns normally, and its row count or row id is returned.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes every row whose number matches the Block's number, whatever its _id.
            int _result = __deletionAdapterOfBlock.handle(block);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Declares that this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final Block obj) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id; because the insert uses OR REPLACE, a row conflicting
            // with the new one is replaced instead of raising an error.
            long _result = __insertionAdapterOfBlock.insertAndReturnId(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<Block> object) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All blocks go in one transaction, so a failure on any element rolls back the whole
            // list; ids come back in list order.
            List<Long> _result = __insertionAdapterOfBlock.insertAndReturnIdsList(object);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final Block block) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matches rows by number, so this call can change a Block's stored _id but never its
            // number; returns how many rows changed.
            int _result = __updateAdapterOfBlock.handle(block);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean isBlockedContact(String number) {
        final String _sql = "select count(*) from block where number=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (number == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
        try {
            final boolean _result;
            // COUNT(*) goes through RoomBoolIntConverter; with no row the result is false.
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

    @Override
    public List<Block> getAllBlockContact() {
        // Columns are found by name, so the mapping does not depend on the column order of SELECT
        // *.
        final String _sql = "SELECT * FROM BLOCK";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
        try {
            final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfNumber = CursorColumnHelper.getColumnIndex(_cursor, "number");
            final List<Block> _result = new ArrayList<Block>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Block _item;
                _item = new Block();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                // Only number is null-checked; _id is read as a plain int.
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _item.number = null;
                } else {
                    _item.number = _cursor.getString(_cursorIndexOfNumber);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getBlockContactCount() {
        final String _sql = "SELECT COUNT(*) FROM BLOCK";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.runQuery(__db, _statement);
        try {
            final int _result;
            // COUNT(*) yields one row; the 0 fallback covers a cursor with none.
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
    public Cursor getAllBlockContactCursor() {
        // The LEFT JOIN keeps blocked numbers that match no contact, with NULL contact columns;
        // GROUP BY block.number collapses several contacts sharing a processed number into one row
        // per blocked number.
        final String _sql = "SELECT block._id,block.number,contacts.name,contacts.processed_number,contacts.contact_id,contacts.photo_uri from block LEFT JOIN contacts ON block.number=contacts.processed_number group by block.number";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is returned open; the caller owns it and must close it.
        final Cursor _result = __db.query(_statement);
        return _result;
    }

    @Override
    public Cursor getAllBlockContactBySearch(final String searchPattern) {
        // One pattern fills both placeholders and no wildcards are added here: "%55%" matches any
        // entry whose contact name or number contains 55, while "55" matches only an exact value.
        // Unlike getAllBlockContactCursor, lookup_key is also selected.
        final String _sql = "SELECT * FROM (SELECT BLOCK._id, BLOCK.number,CONTACTS.name,CONTACTS.processed_number,CONTACTS.contact_id,CONTACTS.photo_uri,CONTACTS.lookup_key FROM BLOCK LEFT JOIN CONTACTS ON BLOCK.number = CONTACTS.processed_number )WHERE name LIKE ? OR number LIKE ? GROUP BY number";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        if (searchPattern == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, searchPattern);
        }
        if (searchPattern == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchPattern);
        }
        // Returned open, like the unfiltered cursor; closing it is the caller's job.
        final Cursor _result = __db.query(_statement);
        return _result;
    }

}
