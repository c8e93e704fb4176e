/*
 * Removes one GoogleInAppPurchaseLog row, matched only by its _id, for
 * GoogleInAppPurchaseDao_Impl.delete. The other fields of the log passed in play no part in which
 * row is removed.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

import com.solnetro.base.data.db.entities.GoogleInAppPurchaseLog;

import androidx.sqlite.db.SupportSQLiteStatement;

class GoogleInAppPurchaseDeletionAdapter extends EntityDeletionOrUpdateAdapter<GoogleInAppPurchaseLog> {
    public GoogleInAppPurchaseDeletionAdapter(GoogleInAppPurchaseDao_Impl dao_Impl, RoomDatabase database) {
        super(database);
        this.this$0 = dao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    final GoogleInAppPurchaseDao_Impl this$0;

    @Override
    public String createQuery() {
        // SQLite table names ignore case, so `googleinapppurchase` is the same table the DAO's own
        // queries call GOOGLEINAPPPURCHASE.
        final String _query = "DELETE FROM `googleinapppurchase` WHERE `_id` = ?";
        return _query;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final GoogleInAppPurchaseLog value) {
        statement.bindLong(1, value._id);
    }
}
