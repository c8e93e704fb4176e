/*
 * Holds two lookup tables that turn an enum constant's ordinal into a small case number. One
 * covers six MessageStatus constants (1 to 6) and the other covers eighteen MessageType constants
 * (1 to 18). Each array is sized to its enum's full constant count, so ordinals not listed keep
 * the value 0. Both tables are filled once, in the static initializer, when the class is first
 * used.
 */
package com.elvalio.itelmobiledialer.signalling.newMessaging;

import com.elvalio.itelmobiledialer.signalling.data.MessageStatus;
import com.elvalio.itelmobiledialer.signalling.data.MessageType;

public abstract class MessageSwitchMaps {
    /**
     * Indexed by MessageStatus.ordinal(); e.g. IM_SEND_SEEN maps to 6, and a status not listed
     * maps to 0.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus = new int[MessageStatus.values().length];
    /**
     * Indexed by MessageType.ordinal(); e.g. IM_RECEIVE maps to 1 and IM_GROUP_INFO_SEND maps to
     * 18. It is assigned inside the static block, after the status table has been filled.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType;

    static {
        // Each assignment has its own try block. A constant absent from the enum at run time
        // throws NoSuchFieldError, so this leaves only that slot at 0 and lets the rest of the
        // table and the class initialization complete.
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_LEAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_ADD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_REMOVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_GROUP_UPDATE_SUBJECT_CHANGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageStatus[MessageStatus.IM_SEND_SEEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Sized from MessageType.values(), so every ordinal is a valid index.
        $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType = new int[MessageType.values().length];
        try {
            // Case numbers follow the order of these assignments and no two constants share one,
            // so a new constant needs the next free number here.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_RECEIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_100_TRYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_200_OK_RECV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_404_NOT_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_ACK_RECV.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_SUBSCRIBE_RECV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_UPDATE_RECV.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEEN_RECV.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.INVALID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEND.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_ACK_SEND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_SUBSCRIBE_SEND.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_UPDATE_SEND.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_EDIT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEND_IN_FUTURE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_FUTURE_EDIT.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEEN_SEND.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_INFO_SEND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
