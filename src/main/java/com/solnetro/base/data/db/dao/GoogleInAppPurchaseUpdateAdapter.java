/*
 * Rewrites every column of the purchase row whose _id matches the log passed in, for
 * GoogleInAppPurchaseDao_Impl.update. bind fills the four SET values first and then the WHERE key,
 * so the same _id fills both the first and the fifth placeholders.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import androidx.sqlite.db.SupportSQLiteStatement;

class GoogleInAppPurchaseUpdateAdapter extends EntityDeletionOrUpdateAdapter<GoogleInAppPurchaseLog> {
    public GoogleInAppPurchaseUpdateAdapter(GoogleInAppPurchaseDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GoogleInAppPurchaseDao_Impl this$0;

    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes that statement's
        // changes.
        final String _query = "UPDATE OR ABORT `googleinapppurchase` SET `_id` = ?,`amount` = ?,`token` = ?,`product_id` = ? WHERE `_id` = ?";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GoogleInAppPurchaseLog value) {
        statement.bindLong(1, value._id);
        if (value.amount == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.amount);
        }
        if (value.token == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.token);
        }
        if (value.product_id == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.product_id);
        }
        // The fifth placeholder is the WHERE clause, so a log with _id 5 updates only the row
        // whose _id is already 5.
        statement.bindLong(5, value._id);
    }
}
