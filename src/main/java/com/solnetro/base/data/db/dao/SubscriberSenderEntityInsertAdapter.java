package com.solnetro.base.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;
import com.solnetro.base.data.db.typeConverter.RoomBoolIntConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds an entity for insertion. The parameter order must match the column list in createQuery.
 */
class SubscriberSenderEntityInsertAdapter extends EntityInsertionAdapter<SubscriberSenderEntity> {
    final SubscriberSenderEntityDao_Impl dao;

    public SubscriberSenderEntityInsertAdapter(SubscriberSenderEntityDao_Impl subscriberSenderEntityDao_Impl, RoomDatabase database) {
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
        // The deleted-number handlers only touch rows stored as 1 in this column.
        sqlStatement.bindLong(4, RoomBoolIntConverter.toInt(subscriberSenderEntity.isNumberInNativeContact));
        sqlStatement.bindLong(5, subscriberSenderEntity.subscriberSendingStatus);
        sqlStatement.bindLong(6, subscriberSenderEntity.unSubscriberSendingStatus);
        sqlStatement.bindLong(7, subscriberSenderEntity.lastSendTime);
    }

    @Override
    public String createQuery() {
        // An existing row with the same unique key is replaced, so insert also acts as an upsert.
        return "INSERT OR REPLACE INTO `subscriber_sender_entity` (`processed_number`,`name`,`caller_id`,`is_number_in_native_db`,`subscriber_sending_status`,`un_subscriber_sending_status`,`last_send_time`) VALUES (?,?,?,?,?,?,?)";
    }
}
