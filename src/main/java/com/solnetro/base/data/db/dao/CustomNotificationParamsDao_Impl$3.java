/*
 * Binds a CustomNotificationParam to a Room update that rewrites all ten columns of the row whose
 * target matches the entity's target. Indices 1 to 10 follow the SET list, and index 11 is the
 * WHERE value. Both take their value from the same target field, so an update keeps the row's
 * target and rewrites only the other columns. CustomNotificationParamsDao_Impl runs it inside a
 * transaction for its update method.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class CustomNotificationParamsDao_Impl$3 extends EntityDeletionOrUpdateAdapter<CustomNotificationParam> {
    final CustomNotificationParamsDao_Impl owner;

    public CustomNotificationParamsDao_Impl$3(CustomNotificationParamsDao_Impl customNotificationParamsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = customNotificationParamsDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw, rather than
        // replacing another row.
        return "UPDATE OR ABORT `custom_notification_param` SET `target` = ?,`call_ring_tone` = ?,`call_vibration` = ?,`popup_notification` = ?,`message_ring_tone` = ?,`message_vibration` = ?,`notification_id` = ?,`custom_notification_enable` = ?,`group_notification_allowed` = ?,`call_sound` = ? WHERE `target` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, CustomNotificationParam customNotificationParam) {
        String str = customNotificationParam.target;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        str = customNotificationParam.callRingTone;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        // Vibration modes are ints bound directly. The flags are converted through
        // RoomBoolIntConverter, so these columns are never bound as NULL here.
        supportSQLiteStatement.bindLong(3, customNotificationParam.callVibrationMode);
        supportSQLiteStatement.bindLong(4, RoomBoolIntConverter.toInt(customNotificationParam.popUpNotification));
        str = customNotificationParam.messageRingTone;
        if (str == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str);
        }
        supportSQLiteStatement.bindLong(6, customNotificationParam.messageVibrationMode);
        str = customNotificationParam.notificationChannelID;
        if (str == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str);
        }
        supportSQLiteStatement.bindLong(8, RoomBoolIntConverter.toInt(customNotificationParam.isCustomNotificationEnable));
        supportSQLiteStatement.bindLong(9, RoomBoolIntConverter.toInt(customNotificationParam.isGroupNotificationEnabled));
        supportSQLiteStatement.bindLong(10, RoomBoolIntConverter.toInt(customNotificationParam.isCallSoundEnable));
        // Index 11 is the WHERE value. A null target matches no row, so handle returns zero.
        str = customNotificationParam.target;
        if (str == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str);
        }
    }
}
