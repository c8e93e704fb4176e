/*
 * DownloadProfilePicture maps to 1 and AddSubscriber to 2, and every other constant keeps the
 * default 0. The array is sized from values(), so each ordinal has a slot.
 */
package selvatra;

import com.elvalio.itelmobiledialer.service.dialerService.DialerServiceTasks;

// Maps DialerServiceTasks ordinals to switch case indices.
public abstract class DialerTasksSwitchMap {
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$service$dialerService$DialerServiceTasks;

    static {
        int[] switchMap = new int[DialerServiceTasks.values().length];
        // A NoSuchFieldError leaves that slot at 0 instead of failing class initialisation.
        try {
            switchMap[DialerServiceTasks.DownloadProfilePicture.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[DialerServiceTasks.AddSubscriber.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$elvalio$itelmobiledialer$service$dialerService$DialerServiceTasks = switchMap;
    }
}
