/*
 * Acts on the camera permission answer for one NID side: a grant opens NidCaptureXActivity with a
 * title and request code for that side, and a rejection shows the activity's permission-denied
 * alert.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner;

import android.content.Intent;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXActivity;

import app.listeners2.PermissionCallback;

public final class ScanNidPermissionListener implements PermissionCallback {

    // 0: back side of the NID, otherwise the front side
    public final int kind;
    public final ScanNIDActivity activity;
    public final NidImagePickerHandler presenter;

    public ScanNidPermissionListener(ScanNIDActivity activity, NidImagePickerHandler presenter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onPermissionGranted() {

        switch (kind) {
            case 0:
                // The back side uses request code 2 and the back_page title; the launch goes
                // through the activity, so its result comes back there.
                activity.startActivityForResult(new Intent(presenter.activity, NidCaptureXActivity.class)
                        .putExtra("title", Supplier.getString(R.string.back_page)), 2);
                return;
            default:
                // Only a front capture clears the previous scan data first, then launches with
                // request code 1 and the front_page title.
                ScanNIDViewModel.Companion.resetPreviousData();
                activity.startActivityForResult(new Intent(presenter.activity, NidCaptureXActivity.class)
                        .putExtra("title", Supplier.getString(R.string.front_page)), 1);
        }
    }

    @Override
    public void onPermissionRejected() {

        switch (kind) {
            case 0:
                // The alert argument is the reverse of kind: back passes 1, front passes 0.
                activity.showPermissionDeniedAlert(1);
                return;
            default:
                activity.showPermissionDeniedAlert(0);
        }
    }
}
