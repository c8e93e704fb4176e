/*
 * Holds one SMS log record (name, number, content, time, futureTime, group id, status and message
 * type) plus request and query ids. Entries come only from the nested Builder through
 * newBuilder(), since both constructors are private. build() copies all eleven builder fields into
 * a new entry.
 */
package com.solnetro.base.data.db.entities.sms;

/**
 * SMS log entry, created through its builder.
 */

public class SmsLogEntry {

    /**
     * Each setter returns this for chaining, and a second call to a setter keeps the last value. A
     * Builder can be built again to produce another entry with the same field values.
     */
    public static final class Builder {

        private String request_id;
        private String query_id;

        private long id;

        private String name;
        private String number;
        private long time;
        private long futureTime;
        private String content;
        private String groupId;

        /**
         * status and messagetype are shorts, so an int literal needs a cast when passed, for
         * example status((short) 1).
         */
        private short status;
        private short messagetype;

        private Builder() {
        }

        public Builder request_id(String request_id) {
            this.request_id = request_id;
            return this;
        }

        public Builder query_id(String query_id) {
            this.query_id = query_id;
            return this;
        }

        public Builder id(long iD) {
            this.id = iD;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder number(String number) {
            this.number = number;
            return this;
        }

        public Builder time(long time) {
            this.time = time;
            return this;
        }
        public Builder futureTime(long futureTime) {
            this.futureTime = futureTime;
            return this;
        }


        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder status(short status) {
            this.status = status;
            return this;
        }

        public Builder messagetype(short messagetype) {
            this.messagetype = messagetype;
            return this;
        }

        public SmsLogEntry build() {
            return new SmsLogEntry(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String request_id;
    public String query_id;

    public long id;

    public String name;
    public String number;
    public long time;
    public long futureTime;
    public String content;

    /**
     * These initializers never survive construction, because the private constructor overwrites
     * groupId, status and messagetype. An entry built without setting them has a null groupId,
     * status 0 and messagetype 0, not 3.
     */
    public String groupId= "";

    public short status= 0;
    public short messagetype= 3;

    private SmsLogEntry(Builder builder) {
        this.name = builder.name;
        this.number = builder.number;
        this.content = builder.content;
        this.status = builder.status;
        this.messagetype = builder.messagetype;
        this.id = builder.id;
        this.time = builder.time;
        this.futureTime = builder.futureTime;
        this.request_id = builder.request_id;
        this.query_id = builder.query_id;
        this.groupId = builder.groupId;
    }

}
