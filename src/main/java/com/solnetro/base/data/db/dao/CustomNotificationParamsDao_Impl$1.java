/*
 * Binds a CustomNotificationParam to a Room insert that writes its ten columns into
 * custom_notification_param, replacing any row that conflicts on a unique constraint. Room takes
 * the SQL from createQuery and calls bind per entity, so the bind indices must follow the column
 * order of the query string. Text fields may be bound as NULL. The two vibration modes are bound
 * as plain numbers and the four flags go through RoomBoolIntConverter.
 */
package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.solnetro.base.data.db.entities.CustomNotificationParam;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

class CustomNotificationParamsDao_Impl$1 extends EntityInsertionAdapter<CustomNotificationParam> {
    final CustomNotificationParamsDao_Impl owner;

    public CustomNotificationParamsDao_Impl$1(CustomNotificationParamsDao_Impl customNotificationParamsDao_Impl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = customNotificationParamsDao_Impl;
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
    }

    @Override
    public String createQuery() {
        // Column notification_id is filled from the notificationChannelID field at index 7.
        // Because column and field names differ, only the order ties them together.
        return "INSERT OR REPLACE INTO `custom_notification_param` (`target`,`call_ring_tone`,`call_vibration`,`popup_notification`,`message_ring_tone`,`message_vibration`,`notification_id`,`custom_notification_enable`,`group_notification_allowed`,`call_sound`) VALUES (?,?,?,?,?,?,?,?,?,?)";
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
        // callVibrationMode is bound directly with bindLong, widening the int, with no null check
        // or conversion. The same holds for messageVibrationMode at index 6.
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
        // Indices 8 to 10 take the last three flags in the same order as the last three columns of
        // the query.
        supportSQLiteStatement.bindLong(8, RoomBoolIntConverter.toInt(customNotificationParam.isCustomNotificationEnable));
        supportSQLiteStatement.bindLong(9, RoomBoolIntConverter.toInt(customNotificationParam.isGroupNotificationEnabled));
        supportSQLiteStatement.bindLong(10, RoomBoolIntConverter.toInt(customNotificationParam.isCallSoundEnable));
    }
}
