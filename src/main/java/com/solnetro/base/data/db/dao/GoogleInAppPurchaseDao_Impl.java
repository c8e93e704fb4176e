/*
 * Keeps purchase log rows in the GOOGLEINAPPPURCHASE table behind GoogleInAppPurchaseDao. The
 * constructor builds an insertion adapter, a deletion adapter, an update adapter and a shared
 * delete-by-token statement, all on the same RoomDatabase. Each write runs inside a begin,
 * set-successful, end transaction, so an exception rolls it back. Each read takes a pooled query,
 * runs it through ActivityRouter.query, and closes the cursor and releases the query in a finally
 * block. Every method first asserts that it is not running inside a suspending transaction.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import roomquery.QueryPool;

import router.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class GoogleInAppPurchaseDao_Impl implements GoogleInAppPurchaseDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfGoogleInAppPurchaseLog;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGoogleInAppPurchaseLog;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfGoogleInAppPurchaseLog;

    /**
     * The statement is compiled once per DAO and reused, so each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGoogleInAppPurchase;

    public GoogleInAppPurchaseDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGoogleInAppPurchaseLog = new GoogleInAppPurchaseInsertionAdapter(this, __db);
        this.__deletionAdapterOfGoogleInAppPurchaseLog = new GoogleInAppPurchaseDeletionAdapter(this, __db);
        this.__updateAdapterOfGoogleInAppPurchaseLog = new GoogleInAppPurchaseUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteGoogleInAppPurchase = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM GOOGLEINAPPPURCHASE WHERE token =?";
                return _query;
            }
        };
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteGoogleInAppPurchase(final String token) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGoogleInAppPurchase.acquire();
        int _argIndex = 1;
        // A null token is bound as SQL NULL, and token = NULL is never true in SQL, so a null
        // token deletes no rows.
        if (token == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, token);
        }
        // setTransactionSuccessful is reached only when executeUpdateDelete does not throw;
        // otherwise endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released in finally, after the transaction ends, so it goes back to
            // the shared slot on both success and failure.
            __preparedStmtOfDeleteGoogleInAppPurchase.release(_stmt);
        }
    }

    @Override
    public List<GoogleInAppPurchaseLog> getAllGoogleInAppPurchase() {
        final String _sql = "SELECT * FROM GOOGLEINAPPPURCHASE";
        final RoomSQLiteQuery _statement = QueryPool.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            // Column indices are looked up by name once, before the loop, so each row is read by
            // position whatever order the table's columns are in.
            final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfAmount = CursorColumnHelper.getColumnIndex(_cursor, "amount");
            final int _cursorIndexOfToken = CursorColumnHelper.getColumnIndex(_cursor, "token");
            final int _cursorIndexOfProductId = CursorColumnHelper.getColumnIndex(_cursor, "product_id");
            // The list is sized to the row count, so an empty table gives an empty list, not null.
            final List<GoogleInAppPurchaseLog> _result = new ArrayList<GoogleInAppPurchaseLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GoogleInAppPurchaseLog _item;
                _item = new GoogleInAppPurchaseLog();
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                _item._id = _tmp;
                // amount, token and product_id are nullable text columns, so each isNull check
                // maps SQL NULL to a Java null instead of reading a string.
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _item.amount = null;
                } else {
                    _item.amount = _cursor.getString(_cursorIndexOfAmount);
                }
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    _item.token = null;
                } else {
                    _item.token = _cursor.getString(_cursorIndexOfToken);
                }
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _item.product_id = null;
                } else {
                    _item.product_id = _cursor.getString(_cursorIndexOfProductId);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if building
            // an item throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean hasGoogleInAppPurchase() {
        // count(*) with no GROUP BY returns exactly one row, so moveToFirst normally succeeds and
        // the false branch covers only an empty cursor.
        final String _sql = "select count(*) from GOOGLEINAPPPURCHASE";
        final RoomSQLiteQuery _statement = QueryPool.acquire(0, _sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                // The row count, for example 0 or 3, is passed to RoomBoolIntConverter.toBoolean,
                // and the result is whatever that converter maps the number to.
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
    public List<Long> insertAll(final List<GoogleInAppPurchaseLog> googleInAppPurchaseLog) {
        __db.assertNotSuspendingTransaction();
        // The whole list is inserted in one transaction, so if any element fails, none of them
        // stays inserted.
        __db.beginTransaction();
        try {
            // One row id comes back for each element, in the same order as the input list.
            List<Long> _result = __insertionAdapterOfGoogleInAppPurchaseLog.insertAndReturnIdsList(googleInAppPurchaseLog);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final GoogleInAppPurchaseLog element) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is 0 when no row has the element's
            // _id.
            _total +=__deletionAdapterOfGoogleInAppPurchaseLog.handle(element);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final GoogleInAppPurchaseLog googleInAppPurchaseLog) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter's insert returns the row id of the new or replacing row.
            long _result = __insertionAdapterOfGoogleInAppPurchaseLog.insertAndReturnId(googleInAppPurchaseLog);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final GoogleInAppPurchaseLog element) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // The row is matched by the element's _id, and the count of changed rows is 0 when no
            // row has that _id.
            _total +=__updateAdapterOfGoogleInAppPurchaseLog.handle(element);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }
}
