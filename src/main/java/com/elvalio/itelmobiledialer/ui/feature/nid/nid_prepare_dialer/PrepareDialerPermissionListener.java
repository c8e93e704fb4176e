/*
 * Reacts to the user's answer to a permission request made from PrepareDialerActivity, where kind
 * picks between the contacts permission and the dialer preparation flow.
 */
package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

import com.elvalio.itelmobiledialer.util.AppConstants;

import app.helper.AppUtils;

import app.listeners2.PermissionCallback;

import timber.log.Timber;

public final class PrepareDialerPermissionListener implements PermissionCallback {

    // 0: contacts permission, otherwise the dialer preparation permission
    public final int kind;
    public final PrepareDialerActivity activity;

    public PrepareDialerPermissionListener(PrepareDialerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted() {
        switch (kind) {
            case 0:
                // Granting contacts access starts the contact manager service unless it is already
                // running.
                AppUtils.startContactManagerServiceIfNotRunning(activity);
                return;
            default:
                Timber.d("onPermissionGranted called");
                activity.getViewModel().prepareDialer(activity);
        }
    }

    @Override
    public void onPermissionRejected() {
        switch (kind) {
            case 0:
                // With contacts access refused, two broadcasts go out under this package name:
                // first the contact-info-loaded signal, then an update intent.
                activity.sendBroadcast(AppConstants.createSignalIntent(activity.getPackageName(), "TYPE_CONTACT_INFO_LOADED_SIGNAL"));
                activity.sendBroadcast(AppConstants.createUpdateIntent(activity.getPackageName()));
                return;
            default:
                Timber.d("onPermissionRejected called");
                // A rejection still calls prepareDialer, just as a grant does, so preparation goes
                // on whatever the user picks.
                activity.getViewModel().prepareDialer(activity);
        }
    }
}
