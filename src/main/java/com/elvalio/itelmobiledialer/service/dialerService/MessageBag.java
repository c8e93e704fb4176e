/*
 * Carries one outgoing message, with its destination number or group, text, file, quote,
 * encryption and timing settings, as a Parcelable that can be passed between Android components.
 * New bags come only from MessageBagBuilder via builder(), whose build() calls the private
 * constructor that copies the builder's fields and stamps a messageBagId. Bags rebuilt from a
 * Parcel take every field from the stream, the id included, so a bag keeps its id after a round
 * trip. writeToParcel and the Parcel constructor handle the same 21 values in the same order,
 * because a Parcel is read by position.
 */
package com.elvalio.itelmobiledialer.service.dialerService;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class MessageBag implements Parcelable {
    /**
     * CREATOR is the static field the Android Parcelable contract requires; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<MessageBag> CREATOR = new Creator<MessageBag>() {
        @Override
        public MessageBag createFromParcel(Parcel source) {
            return new MessageBag(source);
        }

        @Override
        public MessageBag[] newArray(int size) {
            return new MessageBag[size];
        }
    };
    public String number;
    public String groupId;
    public String messageData;
    public String filePath;
    public String caption;
    public boolean isGroup;
    public String quoteFromUser;
    public String quoteMessageData;
    public boolean isSendingCurrentTimeStamp;
    /**
     * isMulticast
     * Variable to track whether a multicast message was sent successfully.
     */
    public int isMulticast;
    public String qcid;
    public String callId;
    public long timeStamp;
    private boolean isEncrypted;
    public int e2eMode;
    public int editCount;
    public long futureMessageTimeMillis;
    private String groupType = "1";
    public boolean isE2ESettedByCode = false;
    public long burnTimeMillis = -1l;

    /**
     * Session Id for unique message bag
     */
    private String messageBagId;

    private MessageBag(MessageBagBuilder messageBagBuilder) {
        number = messageBagBuilder.number;
        groupId = messageBagBuilder.groupId;
        messageData = messageBagBuilder.messageData;
        filePath = messageBagBuilder.filePath;
        caption = messageBagBuilder.caption;
        isGroup = messageBagBuilder.isGroup;
        isEncrypted = messageBagBuilder.isEncrypted;
        e2eMode = messageBagBuilder.e2eMode;
        quoteFromUser = messageBagBuilder.quoteFromUser;
        quoteMessageData = messageBagBuilder.quoteMessageData;
        qcid = messageBagBuilder.qcid;
        callId = messageBagBuilder.callId;
        timeStamp = messageBagBuilder.timeStamp;
        editCount = messageBagBuilder.editCount;
        groupType = messageBagBuilder.groupType;
        isE2ESettedByCode = messageBagBuilder.isE2ESettedByCode;
        burnTimeMillis = messageBagBuilder.burnTimeMillis;
        futureMessageTimeMillis = messageBagBuilder.futureMessageTimeMillis;
        isSendingCurrentTimeStamp = messageBagBuilder.isSendingCurrentTimeStamp;
        isMulticast = messageBagBuilder.isMulticast;

        // The id joins creation time, timeStamp, number and groupId with "__". For example, millis
        // 5000, timeStamp 42, number "123" and a null groupId give "5000__42__123__null". Two bags
        // built in the same millisecond with the same three fields get equal ids.
        long messageBagGeneratedTimeMills = System.currentTimeMillis();
        this.messageBagId = messageBagGeneratedTimeMills + "__" + timeStamp + "__" + number + "__" + groupId;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; booleans arrive as bytes, and
     * any non-zero byte means true.
     */
    protected MessageBag(Parcel source) {
        number = source.readString();
        groupId = source.readString();
        messageData = source.readString();
        filePath = source.readString();
        caption = source.readString();
        isGroup = source.readByte() != 0;
        isEncrypted = source.readByte() != 0;
        e2eMode = source.readInt();
        quoteFromUser = source.readString();
        quoteMessageData = source.readString();
        qcid = source.readString();
        callId = source.readString();
        timeStamp = source.readLong();
        editCount = source.readInt();
        groupType = source.readString();
        isE2ESettedByCode = source.readByte() != 0;
        burnTimeMillis = source.readLong();
        futureMessageTimeMillis = source.readLong();
        isSendingCurrentTimeStamp = source.readByte() != 0;
        isMulticast = source.readInt();
        // The id is read rather than regenerated, so an unparcelled bag keeps the id it got when
        // it was built.
        this.messageBagId = source.readString();

    }

    @Override
    public String toString() {
        return "MessageBag{" +
                "number='" + number + '\'' +
                ", groupId='" + groupId + '\'' +
                ", messageData='" + messageData + '\'' +
                ", filePath='" + filePath + '\'' +
                ", caption='" + caption + '\'' +
                ", isGroup=" + isGroup +
                ", isEncrypted=" + isEncrypted +
                ", e2e=" + e2eMode +
                ", quoteFromUser='" + quoteFromUser + '\'' +
                ", quoteMessageData='" + quoteMessageData + '\'' +
                ", qcid='" + qcid + '\'' +
                ", callId='" + callId + '\'' +
                ", timeStamp=" + timeStamp +
                ", editCount=" + editCount +
                ", groupType='" + groupType + '\'' +
                ", isE2ESettedByCode=" + isE2ESettedByCode +
                ", burnTimeInMillies=" + burnTimeMillis +
                ", futureMessageTimeMillis=" + futureMessageTimeMillis +
                ", isSendingCurrentTimeStamp=" + isSendingCurrentTimeStamp +
                ", isMulticast=" + isMulticast +
                ", messageBagId='" + messageBagId + '\'' +
                '}';
    }

    /**
     * The only way to obtain a builder, since the builder's constructor is private.
     */
    public static MessageBagBuilder builder() {
        return new MessageBagBuilder();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(groupId);
        dest.writeString(messageData);
        dest.writeString(filePath);
        dest.writeString(caption);
        // Booleans go out as bytes 1 or 0, matching the readByte() != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (isGroup ? 1 : 0));
        dest.writeByte((byte) (isEncrypted ? 1 : 0));
        dest.writeInt(e2eMode);
        dest.writeString(quoteFromUser);
        dest.writeString(quoteMessageData);
        dest.writeString(qcid);
        dest.writeString(callId);
        dest.writeLong(timeStamp);
        dest.writeInt(editCount);
        dest.writeString(groupType);
        dest.writeByte((byte) (isE2ESettedByCode ? 1 : 0));

        // A new field must be added at the same position here and in the Parcel constructor, or
        // every later value is read into the wrong field.
        dest.writeLong(burnTimeMillis);
        dest.writeLong(futureMessageTimeMillis);
        dest.writeByte((byte) (isSendingCurrentTimeStamp ? 1 : 0));
        dest.writeInt(isMulticast);
        dest.writeString(messageBagId);

    }

    public final boolean hasDestination() {
        // True when number or groupId is non-null and non-empty. TextUtils.isEmpty treats null and
        // "" alike, so a bag with both unset, or both "", has no destination.
        return !TextUtils.isEmpty(number) || !TextUtils.isEmpty(groupId);
    }

    /**
     * Most fields are public and set directly, and the setters return the builder for chaining.
     * isEncrypted and groupType have no setter here and can be reached only from this package.
     */
    public static final class MessageBagBuilder {
        public String number;
        public String groupId;
        public String messageData;
        public String filePath;
        public String caption;
        public boolean isGroup;
        public String quoteFromUser;
        public String quoteMessageData;
        public boolean isSendingCurrentTimeStamp;
        /**
         * isMulticast
         * Variable to track whether a multicast message was sent successfully.
         */
        public int isMulticast;
        public String qcid;
        public String callId;
        public long timeStamp;
        /**
         * Stays false unless setE2E runs, which lets consumers tell an explicitly chosen e2eMode
         * from the default 0.
         */
        boolean isE2ESettedByCode = false;

        boolean isEncrypted;
        int e2eMode;
        String groupType;
        public int editCount;
        public long burnTimeMillis;
        public long futureMessageTimeMillis;

        private MessageBagBuilder() {
        }

        public final MessageBagBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public final MessageBagBuilder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * One-way: no setter clears isGroup again, short of assigning the public field.
         */
        public final MessageBagBuilder setGroup() {
            this.isGroup = true;
            return this;
        }

        public final MessageBagBuilder setE2E(int e2eMode) {
            this.e2eMode = e2eMode;
            this.isE2ESettedByCode = true;
            return this;
        }


        public final MessageBagBuilder setCallId(String callId) {
            this.callId = callId;
            return this;
        }

        /**
         * Each call makes a new bag with a fresh messageBagId, so one builder can yield several
         * bags whose ids differ when they are built in different milliseconds.
         */
        public final MessageBag build() {
            return new MessageBag(this);
        }
    }

}
