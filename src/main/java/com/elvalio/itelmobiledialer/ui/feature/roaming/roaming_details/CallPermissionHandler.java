/*
 * Starts a phone call to a stored number once call permission is granted, or shows a short denial
 * toast when it is refused. The int type picks which fragment class the stored BaseFragment is
 * cast to, so the two must agree or the cast throws ClassCastException. Type 0 pairs with
 * RoamingDetailsFragment, and any other value pairs with RoamingFragment.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

import android.content.Intent;
import android.net.Uri;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.itelmobiledialer.base.BaseFragment;
import com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_did.RoamingFragment;

import app.listeners2.PermissionCallback;

public final class CallPermissionHandler implements PermissionCallback {
    public final int type;
    public final String number;
    public final BaseFragment fragment;

    public CallPermissionHandler(String number, BaseFragment baseFragment, int type) {
        this.type = type;
        this.number = number;
        this.fragment = baseFragment;
    }

    @Override // app.listeners2.PermissionCallback
    public final void onPermissionGranted() {
        int type = this.type;
        String number = this.number;
        BaseFragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                // ACTION_CALL dials at once without asking the user, so it is fired only from the
                // granted callback.
                Intent intent = new Intent("android.intent.action.CALL");
                RoamingDetailsFragment roamingDetailsFragment = (RoamingDetailsFragment) baseFragment;
                // Uri.fromParts encodes the number as the scheme-specific part, so characters such
                // as '#' or '*' in it are escaped rather than read as URI delimiters.
                intent.setData(Uri.fromParts("tel", number, "#"));
                roamingDetailsFragment.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.CALL");
                RoamingFragment roamingFragment = (RoamingFragment) baseFragment;
                intent2.setData(Uri.fromParts("tel", number, "#"));
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the grant arrives.
                roamingFragment.requireActivity().startActivity(intent2);
                return;
        }
    }

    @Override // app.listeners2.PermissionCallback
    public final void onPermissionRejected() {
        int type = this.type;
        BaseFragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                RoamingDetailsFragment roamingDetailsFragment = (RoamingDetailsFragment) baseFragment;
                roamingDetailsFragment.toastShort(roamingDetailsFragment.getString(R.string.call_permission_denied));
                return;
            default:
                ((RoamingFragment) baseFragment).toastShort(Supplier.getString(R.string.call_permission_denied));
                return;
        }
    }
}
