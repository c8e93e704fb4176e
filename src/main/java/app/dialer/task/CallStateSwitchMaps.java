/*
 * Builds three lookup tables that turn the ordinal of a CallState, CallStatus or DisplayStatus
 * constant into a small case number, so a switch over those enums can pick its branch by array
 * index. Each table is sized to its enum's full constant count when the class initializes, and any
 * entry not listed stays 0, which matches no numbered case. Each assignment is guarded on its own,
 * so if a named constant is absent from the enum at run time, the NoSuchFieldError is swallowed
 * and only that entry stays 0.
 */
package app.dialer.task;

import com.elvalio.itelmobiledialer.signalling.data.CallState;
import com.elvalio.itelmobiledialer.signalling.data.CallStatus;
import com.elvalio.itelmobiledialer.signalling.data.DisplayStatus;

public abstract class CallStateSwitchMaps {

    /**
     * Only _200_OK, _180_RING and _183_PROGRESS are mapped, to 1, 2 and 3; every other call state
     * reads 0.
     */
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallState = new int[CallState.values().length];
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallStatus;
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus;

    static {
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallState[CallState._200_OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallState[CallState._180_RING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallState[CallState._183_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // This table is created only after the CallState entries are filled, and only OnProgress
        // is set, to 1.
        $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallStatus = new int[CallStatus.values().length];
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$CallStatus[CallStatus.OnProgress.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // The seven DisplayStatus constants from Registered to SIM_Card_Needed map to 1 through 7
        // in that order, the same seven that showDisplayStatus handles; any other status reads 0.
        $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus = new int[DisplayStatus.values().length];
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.Registered.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.Unregistered.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.Registering.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.InvalidCode.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.InvalidLogin.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.Restricted.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$signalling$data$DisplayStatus[DisplayStatus.SIM_Card_Needed.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
