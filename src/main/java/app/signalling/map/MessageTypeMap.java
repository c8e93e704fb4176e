/*
 * Gives a switch over MessageType stable case numbers: the static block writes 1 through 18 into
 * the slot of each listed constant's ordinal, one constant per number, and a lookup reads the slot
 * for a value's ordinal. Constants not listed, or missing when the class loads, leave their slot
 * at 0, which matches no listed case.
 */
package app.signalling.map;

import com.elvalio.itelmobiledialer.signalling.data.MessageType;

public abstract class MessageTypeMap {
    /**
     * One int per MessageType constant, all 0 until the static block runs.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType = new int[MessageType.values().length];

    static {
        // A NoSuchFieldError from a constant that no longer exists is swallowed per entry, so the
        // remaining numbers are still written.
        try {
            // IM_SEND gets 1; if it were the enum's third constant, slot 2 would read 1.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEND_IN_FUTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_FUTURE_EDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_RECEIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_100_TRYING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            // Send and receive variants of the same step get adjacent numbers, as IM_200_OK_SEND 7
            // and IM_200_OK_RECV 8 show.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_200_OK_SEND.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_200_OK_RECV.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEEN_SEND.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_SEEN_RECV.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_404_NOT_FOUND.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_ACK_SEND.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_ACK_RECV.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_SUBSCRIBE_SEND.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_SUBSCRIBE_RECV.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_UPDATE_SEND.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_UPDATE_RECV.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // IM_GROUP_INFO_SEND is the last entry at 18; the group subscribe, update and info
            // entries take 14 to 18.
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$MessageType[MessageType.IM_GROUP_INFO_SEND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
