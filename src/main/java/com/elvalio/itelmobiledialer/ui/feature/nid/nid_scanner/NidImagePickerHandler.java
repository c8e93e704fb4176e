/*
 * Starts NID photo capture for either side; each request first goes through a camera permission
 * dialog, and a ScanNidPermissionListener (kind 1 for front, 0 for back) decides what follows.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_scanner;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.AppContext;
import com.solnetro.base.apputil.arch.Supplier;

import app.common.PermissionHelper;

import io.MediaExtensionUtil;

import app.listeners2.CameraPermission;
import app.listeners2.PermissionCallback;

import timber.log.Timber;

public final class NidImagePickerHandler {

    public final ScanNIDActivity activity;

    public NidImagePickerHandler(ScanNIDActivity activity) {
        this.activity = activity;
    }

    public void takeFrontImage() {
        Timber.d("onTakeFrontImageClick");
        cameraPermissionTask(new ScanNidPermissionListener(activity, this, 1));
    }

    public void takeBackImage() {
        Timber.d("onTakeBackImageClick");
        cameraPermissionTask(new ScanNidPermissionListener(activity, this, 0));
    }

    private void cameraPermissionTask(PermissionCallback cameraCallback) {
        PermissionHelper permissionHelper = CameraPermission.of(activity);
        String bodyString = Supplier.getString(R.string.to_capture_photo_and_video_permission_message_body);

        // The dialog body is the permission message string formatted with one argument, the name
        // from AppContext.getAccess(); the callback then gets the user's grant or rejection.
        permissionHelper.showPermissionDialog(activity, cameraCallback, MediaExtensionUtil.format(new Object[]{AppContext.getAccess().getName()}, 1, bodyString, "format(format, *args)"));
    }
}
