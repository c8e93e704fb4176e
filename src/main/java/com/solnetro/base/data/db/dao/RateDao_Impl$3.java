/*
 * Overwrites every column of the rate_table row whose _id equals the Rate's, for
 * RateDao_Impl.update. OR ABORT makes a constraint clash fail the statement and undo its change.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Rate;

import androidx.sqlite.db.SupportSQLiteStatement;

class RateDao_Impl$3 extends EntityDeletionOrUpdateAdapter<Rate> {
    final RateDao_Impl rateDao;

    public RateDao_Impl$3(RateDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.rateDao = impl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `rate_table` SET `_id` = ?,`country` = ?,`operator` = ?,`call_rate` = ? WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Rate entity) {
        // Slots 1 to 4 fill the SET list in column order, and null strings bind as NULL.
        statement.bindLong(1, entity._id);
        if (entity.country == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.country);
        }
        if (entity.operator == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.operator);
        }
        if (entity.callRate == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.callRate);
        }
        // The same _id fills the WHERE slot. A Rate with _id 7 puts 7 in both slot 1 and slot 5,
        // so row 7 is rewritten in place with its key unchanged.
        statement.bindLong(5, entity._id);
    }
}
