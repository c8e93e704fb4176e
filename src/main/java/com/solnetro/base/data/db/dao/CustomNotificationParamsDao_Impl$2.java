/*
 * Deletes custom_notification_param rows whose target equals the entity's target.
 * CustomNotificationParamsDao_Impl runs it inside a transaction for its delete method.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.CustomNotificationParam;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class CustomNotificationParamsDao_Impl$2 extends EntityDeletionOrUpdateAdapter<CustomNotificationParam> {
    final CustomNotificationParamsDao_Impl owner;

    public CustomNotificationParamsDao_Impl$2(CustomNotificationParamsDao_Impl customNotificationParamsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = customNotificationParamsDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // Only target decides which row is removed; the other fields of the entity are ignored.
        return "DELETE FROM `custom_notification_param` WHERE `target` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CustomNotificationParam customNotificationParam) {
        String str = customNotificationParam.target;
        // A null target binds NULL, which `=` never matches, so nothing is deleted and handle
        // reports zero rows.
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }
}
