/*
 * Click handlers for the roaming details screen. Each one logs the click and asks the fragment to
 * show a two-button confirmation alert. The confirm button carries a new action object bound to
 * the fragment, so the disable or unsubscribe work runs only after the user confirms.
 */
package com.elvalio.itelmobiledialer.ui.feature.roaming.roaming_details;

import com.alaap.app.R;

import timber.log.Timber;

public final class RoamingDetailsViewListenerImpl implements RoamingDetailsViewListener {
    public final RoamingDetailsFragment fragment;

    public RoamingDetailsViewListenerImpl(RoamingDetailsFragment roamingDetailsFragment) {
        this.fragment = roamingDetailsFragment;
    }

    public final void onClickDisableRoaming() {
        Timber.Forest.d("onClickDisableRoaming clicked");
        RoamingDetailsFragment roamingDetailsFragment = this.fragment;
        String string = roamingDetailsFragment.getString(R.string.disable_roaming_confirmation);
        String string2 = roamingDetailsFragment.getString(R.string.do_you_want_to_disable_roaming);
        String string3 = roamingDetailsFragment.getString(R.string.yes);
        DisableRoamingAction disableRoamingAction = new DisableRoamingAction(roamingDetailsFragment);
        String string4 = roamingDetailsFragment.getString(R.string.cancel);
        // Arguments are title, message, a boolean flag, positive label, positive action, negative
        // label and negative action; the negative action is a shared INSTANCE rather than a new
        // object per click.
        roamingDetailsFragment.alert(string, string2, false, string3, disableRoamingAction, string4, EmptyDisableRoamingAction.INSTANCE);
    }

    public final void onClickUnsubscribeAjura() {
        Timber.Forest.d("onClickUnsubscribeAjura clicked");
        RoamingDetailsFragment roamingDetailsFragment = this.fragment;
        String string = roamingDetailsFragment.getString(R.string.unsubTitle);
        String string2 = roamingDetailsFragment.getString(R.string.unsubAjuraText);
        String string3 = roamingDetailsFragment.getString(R.string.yes);
        UnsubscribeAjuraAction unsubscribeAjuraAction = new UnsubscribeAjuraAction(roamingDetailsFragment);
        String string4 = roamingDetailsFragment.getString(R.string.cancel);
        roamingDetailsFragment.alert(string, string2, false, string3, unsubscribeAjuraAction, string4, EmptyUnsubscribeAjuraAction.INSTANCE);
    }
}
