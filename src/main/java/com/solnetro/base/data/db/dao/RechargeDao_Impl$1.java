/*
 * Maps a Recharge onto the INSERT OR REPLACE statement that RechargeDao_Impl uses for insert and
 * insertAll. Room calls createQuery once to compile the statement, then calls bind for each entity
 * before running it. Bind positions 1 to 7 must follow the column order in the query text, and a
 * null string field is bound as SQL NULL.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.recharge.Recharge;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class RechargeDao_Impl$1 extends EntityInsertionAdapter {
    final RechargeDao_Impl owner;

    public RechargeDao_Impl$1(RechargeDao_Impl rechargeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = rechargeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        // A non-Recharge entity fails this cast with ClassCastException before anything is bound.
        bind(sqlStatement, (Recharge) entity);
    }

    public void bind(SupportSQLiteStatement sqlStatement, Recharge recharge) {
        // nullif(?, 0) in the query turns an _id of 0 into NULL, so a new Recharge with _id 0 gets
        // a fresh key, while an _id of 5 replaces any row with key 5.
        sqlStatement.bindLong(1, recharge._id);
        String str = recharge.amount;
        if (str == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, str);
        }
        String str2 = recharge.currencyCode;
        if (str2 == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, str2);
        }
        String str3 = recharge.transactionId;
        if (str3 == null) {
            sqlStatement.bindNull(4);
        } else {
            sqlStatement.bindString(4, str3);
        }
        String str4 = recharge.paymentMethod;
        if (str4 == null) {
            sqlStatement.bindNull(5);
        } else {
            sqlStatement.bindString(5, str4);
        }
        // status is a primitive, so it is never null and is bound directly.
        sqlStatement.bindLong(6, recharge.status);
        String str5 = recharge.refundText;
        if (str5 == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, str5);
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `recharge_table` (`_id`,`amount`,`currency_code`,`transaction_id`,`payment_method`,`status`,`refund_text`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
