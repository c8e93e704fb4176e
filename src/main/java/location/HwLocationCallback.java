/*
 * Turns bundles delivered for a location-updates request into HwLocationResult objects and passes
 * valid locations to the caller's LocationCallback through the base class's dispatch. The
 * constructor tags a report header with the request's transaction ID so that reports can be tied
 * to that request.
 */
package location;

import android.os.Bundle;

import androidx.appcompat.app.a0_2;

import com.huawei.hms.location.HwLocationResult;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;

import log.Logger;

public final class HwLocationCallback extends HwBaseCallback {
    public HwLocationCallback(RequestLocationUpdatesRequest requestLocationUpdatesRequest, LocationCallback locationCallback) {
        report.RequestHeader requestHeader = new report.RequestHeader();
        (requestHeader.header).setApiName("Location_locationCallback");
        (requestHeader.header).setTransactionID(requestLocationUpdatesRequest.getTid());
        this.requestHeader = requestHeader;
        this.callback = locationCallback;
        this.request = requestLocationUpdatesRequest;
    }

    @Override
    public final void handleResult(Bundle bundle) {
        Logger.e("HwCommonCallback", "handlerLocation");
        // The cast assumes the object read from the bundle is an HwLocationResult, and throws
        // ClassCastException otherwise.
        HwLocationResult hwLocationResult = (HwLocationResult) new a0_2(bundle).j();
        // Results that fail either base-class check are dropped without notice to the callback.
        if (isInvalidResult(hwLocationResult)) {
            return;
        }
        if (isLocationValid(hwLocationResult.getLocation())) {
            dispatchResult(hwLocationResult);
        }
    }

    @Override
    public final void onConnectionChanged(boolean z, boolean z10) {
        // Availability is cleared when either flag is false; when both are true the current state
        // is kept.
        if (z && z10) {
            return;
        }
        setAvailable(false);
    }
}
