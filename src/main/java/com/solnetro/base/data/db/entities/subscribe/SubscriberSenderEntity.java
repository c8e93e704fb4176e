package com.solnetro.base.data.db.entities.subscribe;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A number and the state of the subscribe and unsubscribe notices sent to it, a row of
 * subscriber_sender_entity.
 */
@Entity(tableName = "subscriber_sender_entity")
public class SubscriberSenderEntity {

    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "processed_number")
    public String processedNumber = "";

    public String name;

    @ColumnInfo(name = "caller_id")
    public String callerId;

    @ColumnInfo(name = "is_number_in_native_db")
    public boolean isNumberInNativeContact;

    @ColumnInfo(name = "subscriber_sending_status")
    public int subscriberSendingStatus;

    @ColumnInfo(name = "un_subscriber_sending_status")
    public int unSubscriberSendingStatus;

    @ColumnInfo(name = "last_send_time")
    public long lastSendTime;

    public SubscriberSenderEntity() {
    }
}
