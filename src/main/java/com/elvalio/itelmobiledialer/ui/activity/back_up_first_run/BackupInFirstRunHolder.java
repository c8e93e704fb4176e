/*
 * Carries the activity and its BackupInFirstRunViewModel as the binding's handler object; the
 * constructor throws if either is null, so both fields stay set for the object's whole life.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import kotlin.jvm.internal.Intrinsics;

public final class BackupInFirstRunHolder {
    public final BackupInFirstRunActivity activity;
    public final BackupInFirstRunViewModel viewModel;

    public BackupInFirstRunHolder(BackupInFirstRunActivity activity, BackupInFirstRunViewModel viewModel) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.activity = activity;
        this.viewModel = viewModel;
    }
}
