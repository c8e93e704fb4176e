package com.elvalio.itelmobiledialer.ui.fragment.more;

import app.chat.util.ChatCoreUtils;

/**
 * Set on the binding as navigator, so the layout can open screens through the fragment.
 */
public final class MoreNavigator {
    public final MoreFragment moreFragment;

    public MoreNavigator(MoreFragment moreFragment) {
        ChatCoreUtils.checkNotNullParam(moreFragment, "moreFragment");
        this.moreFragment = moreFragment;
    }

    /**
     * Hands the activity class to the fragment's startSpecificActivity.
     */
    public final void openScreen(Class targetActivity) {
        moreFragment.startSpecificActivity(targetActivity);
    }
}
