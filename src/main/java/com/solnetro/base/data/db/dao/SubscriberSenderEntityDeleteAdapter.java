package com.solnetro.base.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import com.solnetro.base.data.db.entities.subscribe.SubscriberSenderEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes by processed_number only; the entity's other fields are ignored.
 */
class SubscriberSenderEntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<SubscriberSenderEntity> {
    final SubscriberSenderEntityDao_Impl dao;

    public SubscriberSenderEntityDeleteAdapter(SubscriberSenderEntityDao_Impl subscriberSenderEntityDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = subscriberSenderEntityDao_Impl;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public void bind(SupportSQLiteStatement sqlStatement, SubscriberSenderEntity subscriberSenderEntity) {
        // A null number binds NULL, which = never matches, so nothing is deleted.
        if (subscriberSenderEntity.processedNumber == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, subscriberSenderEntity.processedNumber);
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `subscriber_sender_entity` WHERE `processed_number` = ?";
    }
}
