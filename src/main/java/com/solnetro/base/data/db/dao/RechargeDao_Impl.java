/*
 * Runs the SQL behind RechargeDao against recharge_table through a RoomDatabase. The three
 * adapters hold the insert, delete and update statements and bind a Recharge into them. Each write
 * method opens a transaction, runs one adapter, and marks the transaction successful only after
 * the adapter returns, so a throw rolls the change back. getAll reads every row through a pooled
 * RoomSQLiteQuery and maps each cursor row into a Recharge.
 */
package com.solnetro.base.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.solnetro.base.data.db.entities.recharge.Recharge;

import cursors.CursorColumnHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dbaccess.ActivityRouter;


public final class RechargeDao_Impl implements RechargeDao {

    /**
     * This one database owns every statement and transaction used here.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfRecharge;
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRecharge;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfRecharge;

    /**
     * All three adapters are built once and reused, so each statement is compiled lazily and
     * shared across calls.
     */
    public RechargeDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfRecharge = new RechargeDao_Impl$1(this, database);
        this.__deletionAdapterOfRecharge = new RechargeDao_Impl$2(this, database);
        this.__updateAdapterOfRecharge = new RechargeDao_Impl$3(this, database);
    }

    /**
     * Recharge needs no type converters, because its columns are plain strings and integers.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Recharge> getAll() {
        int columnIndex;
        // The second argument is the number of bind arguments, and this query takes none.
        RoomSQLiteQuery obtain = RoomSQLiteQuery.acquire("SELECT * FROM recharge_table", 0);
        // Room throws here if the call is made from inside a coroutine-based transaction on this
        // database.
        this.__db.assertNotSuspendingTransaction();
        Cursor query = ActivityRouter.query(this.__db, obtain);
        try {
            // Columns are looked up by name, so the mapping does not depend on column order in
            // SELECT *.
            int columnIndex2 = CursorColumnHelper.getColumnIndex(query, "_id");
            int columnIndex3 = CursorColumnHelper.getColumnIndex(query, "amount");
            int columnIndex4 = CursorColumnHelper.getColumnIndex(query, "currency_code");
            int columnIndex5 = CursorColumnHelper.getColumnIndex(query, "transaction_id");
            int columnIndex6 = CursorColumnHelper.getColumnIndex(query, "payment_method");
            int columnIndex7 = CursorColumnHelper.getColumnIndex(query, "status");
            int columnIndex8 = CursorColumnHelper.getColumnIndex(query, "refund_text");
            // getCount sizes the list up front, so an empty table returns an empty list rather
            // than null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string2 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                String string3 = query.isNull(columnIndex5) ? null : query.getString(columnIndex5);
                String string4 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                // The constructor takes amount, currency code, transaction id, payment method and
                // status. _id and refundText are assigned after construction.
                Recharge recharge = new Recharge(string, string2, string3, string4, query.getInt(columnIndex7));
                recharge._id = query.getInt(columnIndex2);
                if (query.isNull(columnIndex8)) {
                    columnIndex = columnIndex2;
                    recharge.refundText = null;
                } else {
                    columnIndex = columnIndex2;
                    recharge.refundText = query.getString(columnIndex8);
                }
                arrayList.add(recharge);
                columnIndex2 = columnIndex;
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping throws.
            query.close();
            obtain.release();
        }
    }

    @Override
    public List<Long> insertAll(List<Recharge> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per entity, in list order. Because the insert uses REPLACE, an
            // existing key is overwritten rather than causing a failure.
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfRecharge.insertAndReturnIdsList(list);
            // Without this call, endTransaction rolls back, so a throw from the adapter leaves the
            // table unchanged.
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(Recharge recharge) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The result is the number of rows deleted: 0 if the _id is absent, 1 if present.
            int handle = this.__deletionAdapterOfRecharge.handle(recharge);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(Recharge recharge) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The returned id is the row id SQLite assigned. For an entity with _id 0, it is the
            // newly generated key.
            long insertAndReturnId = this.__insertionAdapterOfRecharge.insertAndReturnId(recharge);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(Recharge recharge) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The result is the number of rows updated, matched by _id.
            int handle = this.__updateAdapterOfRecharge.handle(recharge);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }
}
