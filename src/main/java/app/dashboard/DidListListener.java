/*
 * Forwards the subscribed DID list to DashboardActivity.handleDidList. The mode only tells apart
 * StartupTask's network-checked task 3 (mode 0) from its default path (mode 1), and both modes
 * behave the same. A failure calls nothing on the activity.
 */
package app.dashboard;

import com.solnetro.base.data.api.did.api.listeners.OnDIDListResponse;

import java.util.List;

public final class DidListListener implements OnDIDListResponse {
    public final DashboardActivity activity;
    public final int mode;

    public DidListListener(DashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onDidListResponse(List list) {
        switch (this.mode) {
            case 0 -> activity.handleDidList(list);
            default -> activity.handleDidList(list);
        }
    }

    @Override
    public final void onFailed(String throwableMessage) {

    }
}
