/*
 * Room entity recording a caller id plus delivery and seen times for a number; instances come
 * either from the no-arg constructor with the field defaults or from the nested Builder via
 * newBuilder().
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * The unique index on number allows at most one row per number.
 */
@Entity(indices = {@Index(value = "number", unique = true)})
public class MessageStatus {

    // Room generates the key on insert when _id is left at 0.
    @PrimaryKey(autoGenerate = true)
    public int _id;

    public String callerId="defaultCallerId";
    public String number="";
    public long deliveryTime=0;
    public long seenTime=0;

    public MessageStatus(){

    }

    // Copies every builder field as is, so a value never set on the builder stays null or 0 rather
    // than taking the field defaults above.
    private MessageStatus(Builder b) {
        _id = b._id;
        callerId = b.callerId;
        number = b.number;
        deliveryTime = b.deliveryTime;
        seenTime = b.seenTime;
    }

    public static final class Builder {
        private int _id;
        private String callerId;
        private String number;
        private long deliveryTime;
        private long seenTime;

        public Builder() {
        }

        public final Builder _id(int val) {
            _id = val;
            return this;
        }

        public final Builder callerId(String val) {
            callerId = val;
            return this;
        }

        public final Builder number(String val) {
            number = val;
            return this;
        }

        public final Builder deliveryTime(long val) {
            deliveryTime = val;
            return this;
        }

        public final Builder seenTime(long val) {
            seenTime = val;
            return this;
        }

        public final MessageStatus build() {
            return new MessageStatus(this);
        }
    }

    public static Builder newBuilder(){
        return new Builder();
    }
}
