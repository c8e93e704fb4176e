/*
 * Maps each MessageStatus constant, by its ordinal, to a fixed case number from 1 to 12 so a
 * switch can use those numbers whatever the enum order is. The table is filled once in the static
 * initializer, and a status with no entry reads 0.
 */
package app.signalling.map;

import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;

public abstract class MessageStatusMap {
    /**
     * Sized from MessageStatus.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus = new int[MessageStatus.values().length];

    static {
        // Each assignment has its own try, so a constant absent at runtime raises NoSuchFieldError
        // that skips just that entry instead of failing class initialization.
        try {
            // For example, if IM_RECV had ordinal 4, slot 4 would hold 1.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_RECV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_TRYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_SUCCESSFUL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_SEEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_NOT_FOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_CREATE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_LEAVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_ADD.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_REMOVE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // IM_GROUP_QUERY takes 12, the highest number used.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_QUERY.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
