/*
 * Implements insert, bulk insert, delete and update for Persistent key-value rows in the
 * persistent table, handing each call to one of three adapters built in the constructor. Each call
 * checks it is not inside a suspending transaction, opens a transaction, runs the adapter, marks
 * success and ends the transaction in finally. An exception from an adapter therefore leaves the
 * table unchanged.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Persistent;

import java.util.Collections;
import java.util.List;

public final class PersistentDao_Impl implements PersistentDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfPersistent;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPersistent;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfPersistent;

    public PersistentDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPersistent = new PersistentInsertAdapter(this, __db);
        this.__deletionAdapterOfPersistent = new PersistentDeleteAdapter(this, __db);
        this.__updateAdapterOfPersistent = new PersistentUpdateAdapter(this, __db);
    }

    @Override
    public long insert(final Persistent obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the row id SQLite reports. Because the insert uses OR REPLACE, a clash on a
            // uniqueness constraint replaces the old row rather than failing.
            long _result = this.__insertionAdapterOfPersistent.insertAndReturnId(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertAll(final List<Persistent> obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One transaction covers the whole list, so a throw partway through keeps none of the
            // rows. Ids come back in list order.
            List<Long> _result = this.__insertionAdapterOfPersistent.insertAndReturnIdsList(obj);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(final Persistent obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows removed. A null key matches no row, so the result is 0.
            int _total = this.__deletionAdapterOfPersistent.handle(obj);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final Persistent obj) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed. A result of 0 means no row had this key, and
            // unlike insert, update never creates a row.
            int _total = this.__updateAdapterOfPersistent.handle(obj);
            this.__db.setTransactionSuccessful();
            return _total;
        } finally {
            this.__db.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
