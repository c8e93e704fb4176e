/*
 * Writes a GoogleInAppPurchaseLog into the purchase table for the DAO's insert and insertAll. bind
 * fills the four placeholders in the column order of the SQL. With INSERT OR REPLACE, a row that
 * clashes on a unique key is removed and the new row takes its place.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import androidx.sqlite.db.SupportSQLiteStatement;

class GoogleInAppPurchaseInsertionAdapter extends EntityInsertionAdapter<GoogleInAppPurchaseLog> {
    public GoogleInAppPurchaseInsertionAdapter(GoogleInAppPurchaseDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GoogleInAppPurchaseDao_Impl this$0;

    @Override
    public String createQuery() {
        // nullif(?, 0) sends an _id of 0 as NULL: a log with _id 0 is written with a NULL _id,
        // while _id 7 is written as 7.
        final String _query = "INSERT OR REPLACE INTO `googleinapppurchase` (`_id`,`amount`,`token`,`product_id`) VALUES (nullif(?, 0),?,?,?)";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GoogleInAppPurchaseLog value) {
        statement.bindLong(1, value._id);
        // Null strings are bound with bindNull, so a missing amount, token or product_id is stored
        // as SQL NULL.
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
    }
}
