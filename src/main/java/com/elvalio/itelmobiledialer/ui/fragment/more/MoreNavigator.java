/*
 * Thin bridge that the more layout binds as its adapter variable; openScreen forwards a target
 * activity class to the fragment's startSpecificActivity.
 */
package com.elvalio.itelmobiledialer.ui.fragment.more;

import kotlin.jvm.internal.Intrinsics;

public final class MoreNavigator {
    public final MoreFragment moreFragment;

    public MoreNavigator(MoreFragment moreFragment) {
        Intrinsics.checkNotNullParameter(moreFragment, "moreFragment");
        this.moreFragment = moreFragment;
    }

    public final void openScreen(Class targetActivity) {
        moreFragment.startSpecificActivity(targetActivity);
    }
}
