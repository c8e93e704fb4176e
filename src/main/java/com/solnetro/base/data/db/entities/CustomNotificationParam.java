package com.solnetro.base.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The ring tones, vibration and notification channel for one chat or group (target), or for
 * every chat ("default"), a row of custom_notification_param.
 */
@Entity(tableName = "custom_notification_param")
public class CustomNotificationParam {

    public static final class Builder {

        private String target = "";
        private String callRingTone;
        private int callVibrationMode;
        private boolean popUpNotification;
        private String messageRingTone;
        private int messageVibrationMode;
        private String notificationChannelID;
        private boolean isGroupNotificationEnabled = true;
        private boolean isCallSoundEnable = true;

        public Builder() {
        }

        public Builder target(String target) {
            this.target = target;
            return this;
        }

        public Builder callRingTone(String callRingTone) {
            this.callRingTone = callRingTone;
            return this;
        }

        public Builder callVibrationMode(int callVibrationMode) {
            this.callVibrationMode = callVibrationMode;
            return this;
        }

        public Builder popUpNotification(boolean popUpNotification) {
            this.popUpNotification = popUpNotification;
            return this;
        }

        public Builder messageRingTone(String messageRingTone) {
            this.messageRingTone = messageRingTone;
            return this;
        }

        public Builder messageVibrationMode(int messageVibrationMode) {
            this.messageVibrationMode = messageVibrationMode;
            return this;
        }

        public Builder notificationChannelID(String notificationChannelID) {
            this.notificationChannelID = notificationChannelID;
            return this;
        }

        public Builder withGroupNotification(boolean isGroupNotificationEnabled) {
            this.isGroupNotificationEnabled = isGroupNotificationEnabled;
            return this;
        }

        public Builder withCallSound(boolean isCallSoundEnable) {
            this.isCallSoundEnable = isCallSoundEnable;
            return this;
        }

        public CustomNotificationParam build() {
            return new CustomNotificationParam(this);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Params for a channel that only shows: no tone, no vibration. */
    public static CustomNotificationParam createDumbNotificationParam(String channelId) {
        return newBuilder()
                .target(channelId)
                .notificationChannelID(channelId)
                .popUpNotification(true)
                .build();
    }

    @NonNull
    @PrimaryKey
    public String target = "";

    @ColumnInfo(name = "call_ring_tone")
    public String callRingTone;

    @ColumnInfo(name = "call_vibration")
    public int callVibrationMode;

    @ColumnInfo(name = "popup_notification")
    public boolean popUpNotification;

    @ColumnInfo(name = "message_ring_tone")
    public String messageRingTone;

    @ColumnInfo(name = "message_vibration")
    public int messageVibrationMode;

    @ColumnInfo(name = "notification_id")
    public String notificationChannelID;

    @ColumnInfo(name = "custom_notification_enable")
    public boolean isCustomNotificationEnable;

    @ColumnInfo(name = "group_notification_allowed", defaultValue = "1")
    public boolean isGroupNotificationEnabled = true;

    @ColumnInfo(name = "call_sound", defaultValue = "1")
    public boolean isCallSoundEnable = true;

    public CustomNotificationParam() {
    }

    private CustomNotificationParam(Builder builder) {
        target = builder.target;
        callRingTone = builder.callRingTone;
        callVibrationMode = builder.callVibrationMode;
        popUpNotification = builder.popUpNotification;
        messageRingTone = builder.messageRingTone;
        messageVibrationMode = builder.messageVibrationMode;
        notificationChannelID = builder.notificationChannelID;
        isGroupNotificationEnabled = builder.isGroupNotificationEnabled;
        isCallSoundEnable = builder.isCallSoundEnable;
    }
}
