package blocking;

import com.solnetro.base.apputil.dialer.EventData;

import timber.log.Timber;

/**
 * What a chat list does when a number's block status changes: the rows show no block state, so
 * the change is only logged.
 */
public final class BlockStatusHandler {

    private BlockStatusHandler() {
    }

    public static void onBlockStatusChanged(EventData eventData) {
        Timber.d("BlockStatusChangeEvent: %s", eventData);
    }
}
