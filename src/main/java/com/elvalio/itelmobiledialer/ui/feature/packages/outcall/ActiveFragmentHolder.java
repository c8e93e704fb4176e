/*
 * Holds one ActiveOutCallPackageFragment in a final field; the Kotlin parameter check rejects a
 * null fragment at construction.
 */
package com.elvalio.itelmobiledialer.ui.feature.packages.outcall;

import kotlin.jvm.internal.Intrinsics;

import com.elvalio.itelmobiledialer.ui.feature.packages.outcall.active_package.ActiveOutCallPackageFragment;

public final class ActiveFragmentHolder {
    public final ActiveOutCallPackageFragment fragment;

    public ActiveFragmentHolder(ActiveOutCallPackageFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
