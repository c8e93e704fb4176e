package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Rewrites every column of the row found by processed_number.
 */
class SubscriberSenderEntityUpdateAdapter extends EntityDeletionOrUpdateAdapter<SubscriberSenderEntity> {
    final SubscriberSenderEntityDao_Impl dao;

    public SubscriberSenderEntityUpdateAdapter(SubscriberSenderEntityDao_Impl subscriberSenderEntityDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = subscriberSenderEntityDao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement sqlStatement, SubscriberSenderEntity subscriberSenderEntity) {
        if (subscriberSenderEntity.processedNumber == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, subscriberSenderEntity.processedNumber);
        }
        if (subscriberSenderEntity.name == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, subscriberSenderEntity.name);
        }
        if (subscriberSenderEntity.callerId == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, subscriberSenderEntity.callerId);
        }
        sqlStatement.bindLong(4, RoomBoolIntConverter.toInt(subscriberSenderEntity.isNumberInNativeContact));
        sqlStatement.bindLong(5, subscriberSenderEntity.subscriberSendingStatus);
        sqlStatement.bindLong(6, subscriberSenderEntity.unSubscriberSendingStatus);
        sqlStatement.bindLong(7, subscriberSenderEntity.lastSendTime);
        // Parameter 8 is the WHERE key, taken from the same field as parameter 1. So this update
        // never changes the key itself.
        if (subscriberSenderEntity.processedNumber == null) {
            sqlStatement.bindNull(8);
        } else {
            sqlStatement.bindString(8, subscriberSenderEntity.processedNumber);
        }
    }

    @Override
    public String createQuery() {
        // Under OR ABORT, a constraint conflict throws. The throw skips setTransactionSuccessful
        // in update(), so the transaction rolls back.
        return "UPDATE OR ABORT `subscriber_sender_entity` SET `processed_number` = ?,`name` = ?,`caller_id` = ?,`is_number_in_native_db` = ?,`subscriber_sending_status` = ?,`un_subscriber_sending_status` = ?,`last_send_time` = ? WHERE `processed_number` = ?";
    }
}
