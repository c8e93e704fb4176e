/*
 * Handles a failed Google Play services task by logging the exception message and raising a
 * Boolean flag in BackupInFirstRunViewModel, where BackupInFirstRunObserver shows the matching
 * toast. Mode 0 treats the failure as a failed backup search, and any other mode treats it as a
 * failed Google sign-in.
 */
package com.elvalio.itelmobiledialer.ui.activity.back_up_first_run;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class BackupSignInFailureListener implements OnFailureListener {
    public final int mode;
    public final BackupInFirstRunViewModel viewModel;

    public BackupSignInFailureListener(BackupInFirstRunViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        Timber.Forest forest;
        BackupInFirstRunViewModel vw;
        switch (mode) {
            // Setting the flag to true rather than false makes the observer show the search-failed
            // toast instead of the no-backup toast.
            case 0:
                vw = viewModel;
                Intrinsics.checkNotNullParameter(vw, "this$0");
                // driveLoading gets false before onBackupExistsOnFailureListener gets true, which
                // BackupInFirstRunObserver mode 1 then reports.
                vw.getDriveLoading().setValue(false);
                ((MutableLiveData) vw.getOnBackupExistsOnFailureListener()).setValue(true);
                forest = Timber.Forest;
                // A null exception logs a null message instead of throwing.
                String message = it != null ? it.getMessage() : null;
                forest.e(message);
                return;
            // The activity passes mode 1, which lands here and sets onGoogleSignInOnFailureListener.
            default:
                vw = viewModel;
                Intrinsics.checkNotNullParameter(vw, "this$0");
                Timber.Forest.e(it != null ? it.getMessage() : null);
                ((MutableLiveData) vw.getOnGoogleSignInOnFailureListener()).setValue(true);
                return;
        }
    }
}
