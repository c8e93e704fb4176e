/*
 * Carries a message's delivery and seen timestamps for a caller id and number, set either through
 * the public fields or through the nested builder. The two paths give different defaults: the
 * no-argument constructor keeps the field initializers, while build() copies every builder field,
 * so builder strings that were never set become null and unset times become 0.
 */
package com.solnetro.base.data.db.entities.message;

public class MessageStatus {
    public static final class Builder {

        private int _id;
        private String callerId;
        private String number;
        private long deliveryTime;
        private long seenTime;

        public Builder() {
        }

        public Builder _id(int _id) {
            this._id = _id;
            return this;
        }

        public Builder callerId(String callerId) {
            this.callerId = callerId;
            return this;
        }

        public Builder number(String number) {
            this.number = number;
            return this;
        }

        public Builder deliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
            return this;
        }

        public Builder seenTime(long seenTime) {
            this.seenTime = seenTime;
            return this;
        }


        public MessageStatus build() {
            return new MessageStatus(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int _id;
    public String callerId = "defaultCallerId";
    public String number = "";
    public long deliveryTime = 0;
    public long seenTime = 0;

    public MessageStatus() {
    }

    /**
     * Field initializers run first and are then overwritten here, so callerId ends up null rather
     * than defaultCallerId unless the builder set it.
     */
    private MessageStatus(Builder builder) {
        this._id = builder._id;
        this.callerId = builder.callerId;
        this.number = builder.number;
        this.deliveryTime = builder.deliveryTime;
        this.seenTime = builder.seenTime;
    }

}
