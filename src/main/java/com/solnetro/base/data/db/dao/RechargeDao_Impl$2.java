/*
 * Builds the statement RechargeDao_Impl.delete runs. It binds only the Recharge's _id, so the row
 * is removed by key whatever its other fields hold.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.recharge.Recharge;

import kotlin.jvm.internal.Intrinsics;

import androidx.sqlite.db.SupportSQLiteStatement;

class RechargeDao_Impl$2 extends EntityDeletionOrUpdateAdapter {
    final RechargeDao_Impl owner;

    public RechargeDao_Impl$2(RechargeDao_Impl rechargeDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.owner = rechargeDao_Impl;
    }

    @Override
    public void bind(SupportSQLiteStatement sqlStatement, Object entity) {
        bind(sqlStatement, (Recharge) entity);
    }

    public void bind(SupportSQLiteStatement sqlStatement, Recharge recharge) {
        sqlStatement.bindLong(1, recharge._id);
    }

    @Override
    public String createQuery() {
        // handle reports how many rows were deleted, so a Recharge whose _id matches no row yields
        // 0.
        return "DELETE FROM `recharge_table` WHERE `_id` = ?";
    }
}
