/*
 * Permission callback for ShowingPermissionDetailsActivity whose reaction depends on the action
 * code. With action 0, a grant refreshes the activity's views. With any other action, a grant is
 * logged as the camera permission and leads to a microphone permission request, and either answer
 * to that request shows the exit dialog. A rejection shows the exit dialog for every action.
 */
package app.permission;

import com.elvalio.itelmobiledialer.permissions.ShowingPermissionDetailsActivity;

import app.listeners2.MicrophonePermission;
import app.listeners2.PermissionCallback;

import timber.log.Timber;

public final class PermissionResultListener implements PermissionCallback {

    public final ShowingPermissionDetailsActivity activity;
    public final int action;

    public PermissionResultListener(ShowingPermissionDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onPermissionGranted() {

        switch (action) {
            default:
                Timber.i("got camera permission");
                Timber.i("requesting mic permission");
                // The nested callback treats grant and rejection alike, so the exit dialog follows
                // whatever the user answers to the microphone request.
                MicrophonePermission micPermission = MicrophonePermission.of(activity);

                micPermission.requestPermission(activity, new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {

                        activity.showExitDialog();
                    }

                    @Override
                    public void onPermissionRejected() {

                        activity.showExitDialog();
                    }
                });

                break;
            case 0:
                ShowingPermissionDetailsActivity currentActivity = activity;
                int PERMISSION_REQUEST_CODE = ShowingPermissionDetailsActivity.PERMISSION_REQUEST_CODE;
                // The only path here that does not end in the exit dialog.
                currentActivity.populateViews();
                break;
        }
    }

    @Override
    public final void onPermissionRejected() {

        // Both branches do the same thing, so the action code makes no difference on rejection.
        switch (action) {
            default:
                activity.showExitDialog();
                break;
            case 0:
                activity.showExitDialog();
                break;
        }
    }
}
