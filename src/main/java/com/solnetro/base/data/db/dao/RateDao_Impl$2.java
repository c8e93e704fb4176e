/*
 * Deletes one rate_table row, chosen only by the Rate's _id, for RateDao_Impl.delete; the other
 * fields play no part.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Rate;

import androidx.sqlite.db.SupportSQLiteStatement;

class RateDao_Impl$2 extends EntityDeletionOrUpdateAdapter<Rate> {
    final RateDao_Impl rateDao;

    public RateDao_Impl$2(RateDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.rateDao = impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `rate_table` WHERE `_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Rate entity) {
        // This is the single WHERE slot, and an _id that matches no row deletes nothing.
        statement.bindLong(1, entity._id);
    }
}
