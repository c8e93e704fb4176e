package com.solnetro.base.data.db.entities.subscribe;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A subscriber's number with the lookup key of its native contact, a row of
 * subscriber_lookup_table.
 */
@Entity(tableName = "subscriber_lookup_table")
public class SubscriberLookUp {

    @PrimaryKey(autoGenerate = true)
    public int _id;

    @NonNull
    public String number = "";

    @ColumnInfo(name = "lookup_key")
    public String lookUpKey;

    public SubscriberLookUp() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Fills number and lookUpKey of a new row; _id stays 0 for Room to assign.
     */
    public static final class Builder {
        private final SubscriberLookUp row = new SubscriberLookUp();

        public Builder number(String number) {
            row.number = number;
            return this;
        }

        public Builder lookUpKey(String lookUpKey) {
            row.lookUpKey = lookUpKey;
            return this;
        }

        public SubscriberLookUp build() {
            return row;
        }
    }
}
