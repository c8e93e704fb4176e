/*
 * Receives the outcome of a runtime permission request and runs a follow-up chosen by mode,
 * casting its payload to the type that mode needs. On rejection, most modes only log or show a
 * message, mode 1 shows an exit dialog and mode 2 closes its activity. On grant, it starts the
 * contact service, moves on to dialer preparation, opens a camera provider or starts a call. Modes
 * 6 and 5 chain: granting mode 6 requests camera permission with a new mode-5 callback that wraps
 * this one, and mode 5 reaches the ActivityAction through that wrapper.
 */
package com.elvalio.itelmobiledialer.contact.list;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.solnetro.base.util.I;
import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.capture.NidCaptureXActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer.PrepareDialerActivity;
import com.elvalio.itelmobiledialer.ui.feature.nid.selfie.SelfieCaptureActivity;
import com.elvalio.itelmobiledialer.util.ActivityAction;
import com.elvalio.itelmobiledialer.util.AppConstants;
import com.elvalio.itelmobiledialer.util.CallLauncher;
import com.elvalio.itelmobiledialer.util.CallSessionUtil;
import com.elvalio.itelmobiledialer.util.PendingCallAction;

import app.helper.AppUtils;
import app.permission.PermissionResultListener;
import app.listeners2.CameraPermission;
import app.dialer.task.ServiceTaskRunner;
import timber.log.Timber;

/**
 * The payload type is fixed by mode. 0 is ContactListFragment, 1 is PermissionResultListener, 2 is
 * NidCaptureXActivity and 3 is SelfieCaptureActivity. 5 is another PermissionCallback wrapping an
 * ActivityAction, and 7 is the number to dial. Modes 6, 8 and every unlisted mode, including 4,
 * take an ActivityAction.
 */
public final class PermissionCallback implements app.listeners2.PermissionCallback {

    /**
     * Selects both the branch taken and how payload is cast. A payload of the wrong type for its
     * mode fails with ClassCastException when the callback fires, not when it is built.
     */
    public final int mode;
    public final Object payload;

    public PermissionCallback(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onPermissionRejected() {

        switch (this.mode) {
            case 0:
                Timber.e("Contact Permission Rejected");
                return;
            case 1: {
                Timber.i("mic permission denied", new Object[0]);
                PermissionResultListener permissionResultListener = (PermissionResultListener) this.payload;
                // The listener is used only for its activity. Rejecting the mic permission shows
                // that activity's exit dialog instead of going on to dialer preparation.
                ShowingPermissionDetailsActivity activity = permissionResultListener.activity;
                activity.showExitDialog();
                return;
            }
            case 2: {
                NidCaptureXActivity activity1 = (NidCaptureXActivity) this.payload;
                // The capture screen cannot work without the camera, so the activity is closed
                // right after the toast.
                activity1.toastLong(activity1.getString(R.string.permissions_not_granted_by_the_user));
                activity1.finish();
                return;
            }
            case 3: {
                SelfieCaptureActivity selfieCaptureActivity = (SelfieCaptureActivity) this.payload;
                selfieCaptureActivity.alert(R.string.cannotOpenCameraWithoutPermission);
                return;
            }
            case 5: {
                // The mode 5 payload is the mode-6 callback, so the ActivityAction sits one level
                // deeper than in the other call modes.
                Activity activity1 = ((ActivityAction) ((PermissionCallback) this.payload).payload).activity;
                Toast.makeText(activity1, R.string.call_permission_denied, Toast.LENGTH_LONG).show();
                return;
            }
            case 6: {
                Activity activity = ((ActivityAction) this.payload).activity;
                Toast.makeText(activity, R.string.call_permission_denied, Toast.LENGTH_LONG).show();
                return;
            }
            case 7:
                // Mode 7 carries only a number and no activity, so the message text is fetched
                // through Supplier.
                I.toast(Supplier.getString(R.string.call_permission_msg), true);
                return;
            case 8: {
                Activity activity1 = ((ActivityAction) this.payload).activity;
                Toast.makeText(activity1, R.string.call_permission_denied, Toast.LENGTH_LONG).show();
                return;
            }
            // Modes 6 and 8 and any unlisted mode all show the same denial toast on the action's
            // activity.
            default: {
                Activity activity4 = ((ActivityAction) this.payload).activity;
                Toast.makeText(activity4, R.string.call_permission_denied, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onPermissionGranted() {

        switch (this.mode) {
            case 0:
                Timber.e("Contact Permission Granted");
                // requireActivity throws if the fragment has detached by the time the grant
                // arrives.
                AppUtils.startContactManagerServiceIfNotRunning(((ContactListFragment) payload).requireActivity());
                return;
            case 1: {
                Timber.i("got mic permission", new Object[0]);
                // The flag is saved before navigating, so it is already stored when the next
                // screen starts.
                PreferenceDataManager.quickPut("GIVEN_ALL_PERMISSIONS", true);
                PermissionResultListener permissionResultListener = (PermissionResultListener) this.payload;
                Intent intent = new Intent(permissionResultListener.activity, PrepareDialerActivity.class);
                intent.setFlags(268468224);
                intent.addFlags(67108864);  // FLAG_ACTIVITY_CLEAR_TOP
                intent.addFlags(65536);     // FLAG_ACTIVITY_NO_ANIMATION
                ShowingPermissionDetailsActivity activity = permissionResultListener.activity;
                activity.startActivityForResult(intent, 0);
                // Zero enter and exit animations replace the default transition, and finish then
                // removes the permission screen from the back stack.
                activity.overridePendingTransition(0, 0);
                activity.finish();
                return;
            }
            case 2: {
                NidCaptureXActivity activity1 = (NidCaptureXActivity) this.payload;
                // The future is stored on the activity before the listener is added, so
                // ServiceTaskRunner 28 reads it there. The callback runs on the main thread.
                activity1.cameraProviderFuture = ProcessCameraProvider.getInstance(activity1);
                activity1.cameraProviderFuture.addListener(new ServiceTaskRunner(activity1, 28), ContextCompat.getMainExecutor(activity1));
                return;
            }
            case 3: {
                SelfieCaptureActivity activity1 = (SelfieCaptureActivity) this.payload;
                Timber.Forest.d("Starting camera");
                // Same camera start-up as mode 2, but the listener runs ServiceTaskRunner mode 29
                // against the selfie activity.
                activity1.cameraProviderFuture = ProcessCameraProvider.getInstance(activity1);
                activity1.cameraProviderFuture.addListener(new ServiceTaskRunner(activity1, 29), ContextCompat.getMainExecutor(activity1));
                return;
            }
            case 5: {
                // Reached only after a mode-6 grant. The outer payload is that mode-6 callback,
                // whose own payload holds the activity and the number.
                ActivityAction action = (ActivityAction) ((PermissionCallback) this.payload).payload;
                CallLauncher.startCall(action.activity, action.number);
                return;
            }
            case 6: {
                ActivityAction action = (ActivityAction) this.payload;
                // Granting mode 6 does not start the call yet. It asks for camera permission next
                // and passes a mode-5 callback wrapping this object, so the call starts only if
                // both permissions are granted.
                CameraPermission.of(action.activity).requestPermission(action.activity, new PermissionCallback(this, 5));
                return;
            }
            case 7: {
                // The payload must be a String here, and dialing needs no activity.
                CallLauncher.dial((String) this.payload);
                return;
            }
            case 8: {
                ActivityAction action = (ActivityAction) this.payload;
                // The call type is set in shared static state before makeCall, so it is already in
                // place when the call begins.
                CallSessionUtil.callType = CallSessionUtil.CallType.PAID_CALL;
                AppConstants.makeCall(action.activity, action.number);
                return;
            }
            default: {
                // Any mode not listed above hands the number and activity to PendingCallAction
                // through Executor.ex.
                ActivityAction action = (ActivityAction) this.payload;
                Executor.ex(new PendingCallAction(action.activity, action.number, 2));
            }
        }
    }
}
