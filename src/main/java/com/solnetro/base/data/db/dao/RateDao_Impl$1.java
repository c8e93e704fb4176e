/*
 * Turns a Rate into the parameters of an INSERT OR REPLACE on rate_table. RateDao_Impl.insert and
 * insertAll run it inside their own transactions.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.Rate;

import androidx.sqlite.db.SupportSQLiteStatement;

class RateDao_Impl$1 extends EntityInsertionAdapter<Rate> {
    final RateDao_Impl rateDao;

    public RateDao_Impl$1(RateDao_Impl impl, RoomDatabase __db) {
        super(__db);
        this.rateDao = impl;
    }

    @Override
    public String createQuery() {
        // nullif binds a Rate whose _id is 0 as NULL rather than as key 0. OR REPLACE drops any
        // row that clashes on a unique key and writes this one in its place.
        return "INSERT OR REPLACE INTO `rate_table` (`_id`,`country`,`operator`,`call_rate`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Rate entity) {
        // Parameter slots are 1-based and follow the column order of the query. Each String field
        // is checked so that a null is bound explicitly as NULL.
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
    }
}
