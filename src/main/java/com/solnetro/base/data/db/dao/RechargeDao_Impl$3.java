/*
 * Maps a Recharge onto the UPDATE statement RechargeDao_Impl.update runs. Positions 1 to 7 fill
 * the SET list in column order, and position 8 fills the WHERE key. The row is therefore found by
 * the entity's _id and every column is overwritten, including overwriting a stored value with NULL
 * when the field is null.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.recharge.Recharge;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class RechargeDao_Impl$3 extends EntityDeletionOrUpdateAdapter {
    final RechargeDao_Impl owner;

    public RechargeDao_Impl$3(RechargeDao_Impl rechargeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = rechargeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        bind(sqlStatement, (Recharge) entity);
    }

    /**
     * The _id is bound twice: here for SET and at position 8 for WHERE, so the key stays the same
     * and only the other columns change.
     */
    public void bind(SupportSQLiteStatement sqlStatement, Recharge recharge) {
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
        sqlStatement.bindLong(6, recharge.status);
        String str5 = recharge.refundText;
        if (str5 == null) {
            sqlStatement.bindNull(7);
        } else {
            sqlStatement.bindString(7, str5);
        }
        // The row is matched on the entity's current _id. An _id with no stored row updates
        // nothing, and handle then returns 0.
        sqlStatement.bindLong(8, recharge._id);
    }

    @Override
    public String createQuery() {
        // Under OR ABORT, a constraint violation aborts the statement and throws, so the caller's
        // transaction is never marked successful.
        return "UPDATE OR ABORT `recharge_table` SET `_id` = ?,`amount` = ?,`currency_code` = ?,`transaction_id` = ?,`payment_method` = ?,`status` = ?,`refund_text` = ? WHERE `_id` = ?";
    }
}
