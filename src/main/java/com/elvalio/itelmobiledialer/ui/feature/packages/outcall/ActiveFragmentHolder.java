package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

import app.chat.util.ChatCoreUtils;

import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.active_package.ActiveOutCallPackageFragment;

public final class ActiveFragmentHolder {
    public final ActiveOutCallPackageFragment fragment;

    /**
     * A null fragment is rejected here, so the field is never null afterwards.
     */
    public ActiveFragmentHolder(ActiveOutCallPackageFragment fragment) {
        ChatCoreUtils.checkNotNullParam(fragment, "fragment");
        this.fragment = fragment;
    }
}
