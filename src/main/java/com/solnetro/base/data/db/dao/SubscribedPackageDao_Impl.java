/*
 * Implements SubscribedPackageDao against the subscribed_packages table. Writes go through the
 * three adapters and the shared delete-all statement built in the constructor, and reads map rows
 * back by hand from a cursor. Every write first checks that it is not inside a suspending
 * transaction, then opens its own transaction. It marks the transaction successful only after the
 * statement returns and ends it in finally, so a thrown error rolls the change back. Reads copy
 * each of the fourteen columns into a fresh SubscribedPackage, keep SQL NULL as Java null, and
 * close the cursor and release the query whatever happens.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.solnetro.base.data.db.entities.subscribe.SubscribedPackage;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import queries.QueryFactory;

import routing.ActivityRouter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscribedPackageDao_Impl implements SubscribedPackageDao {
    /**
     * Database that every method here runs against and that each adapter and the shared statement
     * were built with.
     */
    private final RoomDatabase __db;

    /**
     * Adapter from SubscribedPackageDao_Impl$1 issuing INSERT OR REPLACE; shared by insert and
     * insertAll.
     */
    private final EntityInsertionAdapter __insertionAdapterOfSubscribedPackage;

    /**
     * Adapter from SubscribedPackageDao_Impl$2 that deletes by _id.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubscribedPackage;

    /**
     * Adapter from SubscribedPackageDao_Impl$3 that rewrites every column of the row with the same
     * _id.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubscribedPackage;

    /**
     * Reusable compiled statement that empties the whole table; each use must acquire it first and
     * release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds all four statement holders against the same database, passing this DAO to each
     * adapter as its owner.
     */
    public SubscribedPackageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscribedPackage = new SubscribedPackageDao_Impl$1(this, __db);
        this.__deletionAdapterOfSubscribedPackage = new SubscribedPackageDao_Impl$2(this, __db);
        this.__updateAdapterOfSubscribedPackage = new SubscribedPackageDao_Impl$3(this, __db);
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite ignores case in table names, so SUBSCRIBED_PACKAGES is the same table as
                // subscribed_packages.
                final String query = "DELETE FROM SUBSCRIBED_PACKAGES";
                return query;
            }
        };
    }

    /**
     * No type converters are needed, because every column is read and written as a number or a
     * string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Room's guard against running this blocking call inside a suspending transaction; the
        // other methods open with the same check.
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, so it has to be handed back with
        // release below.
        SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Marked successful only after the delete returns; if executeUpdateDelete throws,
            // endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, and on failure too, so the shared statement is
            // free for the next deleteAll.
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public int delete(SubscribedPackage subscribedPackage) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed: 1 when a row with this _id exists, 0 when none
            // does.
            int result = this.__deletionAdapterOfSubscribedPackage.handle(subscribedPackage);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(List<SubscribedPackage> subscribedPackage) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go through INSERT OR REPLACE in one transaction, and the ids come back
            // in input order, so the third id belongs to the third entity. If any insert throws,
            // none of them are kept.
            List<Long> result = this.__insertionAdapterOfSubscribedPackage.insertAndReturnIdsList(subscribedPackage);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(SubscribedPackage subscribedPackage) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the row written, which under INSERT OR REPLACE may be a row
            // that replaced an older one.
            long result = this.__insertionAdapterOfSubscribedPackage.insertAndReturnId((Object)subscribedPackage);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(SubscribedPackage subscribedPackage) {
        this.__db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the number of rows changed, 0 when no row has the entity's _id; no row is
            // inserted in that case.
            int result = this.__updateAdapterOfSubscribedPackage.handle(subscribedPackage);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SubscribedPackage> getAll() {
        // No ORDER BY, so the list comes back in whatever order the database yields.
        final String _sql = "SELECT * FROM subscribed_packages";
        final RoomSQLiteQuery _statement = QueryFactory.create(0, _sql);
        this.__db.assertNotSuspendingTransaction();
        // Runs outside any transaction; the cursor and the query are freed in the finally block.
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            // Column positions are looked up by name once, before the loop, so each row is read
            // through these stored indexes.
            final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfPackageId = CursorColumnHelper.getColumnIndex(_cursor, "package_id");
            final int _cursorIndexOfPackageName = CursorColumnHelper.getColumnIndex(_cursor, "package_name");
            final int _cursorIndexOfPackageValue = CursorColumnHelper.getColumnIndex(_cursor, "package_value");
            final int _cursorIndexOfPackageActivationTime = CursorColumnHelper.getColumnIndex(_cursor, "package_activation_time");
            final int _cursorIndexOfPackageDeactivationTime = CursorColumnHelper.getColumnIndex(_cursor, "package_deactivation_time");
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfThumbnail = CursorColumnHelper.getColumnIndex(_cursor, "thumbnail");
            final int _cursorIndexOfValidTill = CursorColumnHelper.getColumnIndex(_cursor, "valid_till");
            final int _cursorIndexOfSubtitle = CursorColumnHelper.getColumnIndex(_cursor, "subtitle");
            final int _cursorIndexOfUnusedBalance = CursorColumnHelper.getColumnIndex(_cursor, "unused_balance");
            final int _cursorIndexOfAvailableMinutes = CursorColumnHelper.getColumnIndex(_cursor, "available_minutes");
            final int _cursorIndexOfPackageType = CursorColumnHelper.getColumnIndex(_cursor, "package_type");
            final int _cursorIndexOfUnusedMinutes = CursorColumnHelper.getColumnIndex(_cursor, "unused_minutes");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<SubscribedPackage> _result = new ArrayList<SubscribedPackage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SubscribedPackage _item;
                _item = new SubscribedPackage();
                _item._id = _cursor.getInt(_cursorIndexOfId);
                // isNull is tested first so that a SQL NULL column becomes a Java null field; the
                // same test guards each string column below.
                if (_cursor.isNull(_cursorIndexOfPackageId)) {
                    _item.packageId = null;
                } else {
                    _item.packageId = _cursor.getString(_cursorIndexOfPackageId);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _item.packageName = null;
                } else {
                    _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfPackageValue)) {
                    _item.packageValue = null;
                } else {
                    _item.packageValue = _cursor.getString(_cursorIndexOfPackageValue);
                }
                if (_cursor.isNull(_cursorIndexOfPackageActivationTime)) {
                    _item.packageActivationTime = null;
                } else {
                    _item.packageActivationTime = _cursor.getString(_cursorIndexOfPackageActivationTime);
                }
                if (_cursor.isNull(_cursorIndexOfPackageDeactivationTime)) {
                    _item.packageDeactivationTime = null;
                } else {
                    _item.packageDeactivationTime = _cursor.getString(_cursorIndexOfPackageDeactivationTime);
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _item.groupId = null;
                } else {
                    _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _item.thumbnail = null;
                } else {
                    _item.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                if (_cursor.isNull(_cursorIndexOfValidTill)) {
                    _item.validTill = null;
                } else {
                    _item.validTill = _cursor.getString(_cursorIndexOfValidTill);
                }
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _item.subtitle = null;
                } else {
                    _item.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                if (_cursor.isNull(_cursorIndexOfUnusedBalance)) {
                    _item.unusedBalance = null;
                } else {
                    _item.unusedBalance = _cursor.getString(_cursorIndexOfUnusedBalance);
                }
                if (_cursor.isNull(_cursorIndexOfAvailableMinutes)) {
                    _item.availableMinutes = null;
                } else {
                    _item.availableMinutes = _cursor.getString(_cursorIndexOfAvailableMinutes);
                }
                if (_cursor.isNull(_cursorIndexOfPackageType)) {
                    _item.packageType = null;
                } else {
                    _item.packageType = _cursor.getString(_cursorIndexOfPackageType);
                }
                if (_cursor.isNull(_cursorIndexOfUnusedMinutes)) {
                    _item.unusedMinutes = null;
                } else {
                    _item.unusedMinutes = _cursor.getString(_cursorIndexOfUnusedMinutes);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen whether the mapping finished or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public SubscribedPackage getSubscribedPackageInfoByID(String packageId) {
        // The table name in capitals names the same table, since SQLite ignores case in names.
        final String _sql = "SELECT * FROM SUBSCRIBED_PACKAGES WHERE package_id=?";
        final RoomSQLiteQuery _statement = QueryFactory.create(1, _sql);
        // A null packageId binds NULL, and package_id = NULL is never true in SQL, so a null
        // argument always leads to a null result.
        if (packageId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, packageId);
        }
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = ActivityRouter.query(__db, _statement);
        try {
            final int _cursorIndexOfId = CursorColumnHelper.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfPackageId = CursorColumnHelper.getColumnIndex(_cursor, "package_id");
            final int _cursorIndexOfPackageName = CursorColumnHelper.getColumnIndex(_cursor, "package_name");
            final int _cursorIndexOfPackageValue = CursorColumnHelper.getColumnIndex(_cursor, "package_value");
            final int _cursorIndexOfPackageActivationTime = CursorColumnHelper.getColumnIndex(_cursor, "package_activation_time");
            final int _cursorIndexOfPackageDeactivationTime = CursorColumnHelper.getColumnIndex(_cursor, "package_deactivation_time");
            final int _cursorIndexOfGroupId = CursorColumnHelper.getColumnIndex(_cursor, "group_id");
            final int _cursorIndexOfThumbnail = CursorColumnHelper.getColumnIndex(_cursor, "thumbnail");
            final int _cursorIndexOfValidTill = CursorColumnHelper.getColumnIndex(_cursor, "valid_till");
            final int _cursorIndexOfSubtitle = CursorColumnHelper.getColumnIndex(_cursor, "subtitle");
            final int _cursorIndexOfUnusedBalance = CursorColumnHelper.getColumnIndex(_cursor, "unused_balance");
            final int _cursorIndexOfAvailableMinutes = CursorColumnHelper.getColumnIndex(_cursor, "available_minutes");
            final int _cursorIndexOfPackageType = CursorColumnHelper.getColumnIndex(_cursor, "package_type");
            final int _cursorIndexOfUnusedMinutes = CursorColumnHelper.getColumnIndex(_cursor, "unused_minutes");
            final SubscribedPackage _result;
            // Only the first matching row is mapped; if several rows share a package_id, which one
            // comes first is not fixed, as the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new SubscribedPackage();
                _result._id = _cursor.getInt(_cursorIndexOfId);
                if (_cursor.isNull(_cursorIndexOfPackageId)) {
                    _result.packageId = null;
                } else {
                    _result.packageId = _cursor.getString(_cursorIndexOfPackageId);
                }
                if (_cursor.isNull(_cursorIndexOfPackageName)) {
                    _result.packageName = null;
                } else {
                    _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
                }
                if (_cursor.isNull(_cursorIndexOfPackageValue)) {
                    _result.packageValue = null;
                } else {
                    _result.packageValue = _cursor.getString(_cursorIndexOfPackageValue);
                }
                if (_cursor.isNull(_cursorIndexOfPackageActivationTime)) {
                    _result.packageActivationTime = null;
                } else {
                    _result.packageActivationTime = _cursor.getString(_cursorIndexOfPackageActivationTime);
                }
                if (_cursor.isNull(_cursorIndexOfPackageDeactivationTime)) {
                    _result.packageDeactivationTime = null;
                } else {
                    _result.packageDeactivationTime = _cursor.getString(_cursorIndexOfPackageDeactivationTime);
                }
                if (_cursor.isNull(_cursorIndexOfGroupId)) {
                    _result.groupId = null;
                } else {
                    _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
                }
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _result.thumbnail = null;
                } else {
                    _result.thumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                if (_cursor.isNull(_cursorIndexOfValidTill)) {
                    _result.validTill = null;
                } else {
                    _result.validTill = _cursor.getString(_cursorIndexOfValidTill);
                }
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _result.subtitle = null;
                } else {
                    _result.subtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                if (_cursor.isNull(_cursorIndexOfUnusedBalance)) {
                    _result.unusedBalance = null;
                } else {
                    _result.unusedBalance = _cursor.getString(_cursorIndexOfUnusedBalance);
                }
                if (_cursor.isNull(_cursorIndexOfAvailableMinutes)) {
                    _result.availableMinutes = null;
                } else {
                    _result.availableMinutes = _cursor.getString(_cursorIndexOfAvailableMinutes);
                }
                if (_cursor.isNull(_cursorIndexOfPackageType)) {
                    _result.packageType = null;
                } else {
                    _result.packageType = _cursor.getString(_cursorIndexOfPackageType);
                }
                if (_cursor.isNull(_cursorIndexOfUnusedMinutes)) {
                    _result.unusedMinutes = null;
                } else {
                    _result.unusedMinutes = _cursor.getString(_cursorIndexOfUnusedMinutes);
                }
            } else {
                // No row has this package_id, so the caller gets null rather than an empty object.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
