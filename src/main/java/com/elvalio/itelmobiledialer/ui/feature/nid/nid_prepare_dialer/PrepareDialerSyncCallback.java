package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import app.dashboard.DashboardActivity;

import timber.log.Timber;

/**
 * The kind decides how target is cast, so a kind that does not match the target throws
 * ClassCastException.
 */
public final class PrepareDialerSyncCallback implements ContactSyncStatusHandler {

    // 0: target is a PrepareDialerViewModel, otherwise the DashboardActivity that loads the contacts
    public final int kind;
    public final Object target;

    public PrepareDialerSyncCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSyncDone(long currentSyncTimeMicro) {
        switch (kind) {
            case 0:
                // The sync time, in microseconds, is saved before success is posted to the view
                // model's status.
                ContactSyncApi.getInstance().saveLastSyncTime(currentSyncTimeMicro);
                ((PrepareDialerViewModel) target).getContactSyncLocalStatus().setValue(true);
                return;
            default:
                Timber.i("onDone. deleting other contacts. keeping %s", ((DashboardActivity) target).pendingItems.size());
                // Deletion of the contacts not kept is handed off as an ActionTask carrying this
                // callback.
                Executor.ex(new ActionTask(this, 10));
        }
    }

    @Override
    public void onSyncFinished() {
        switch (kind) {
            case 0: {
                PrepareDialerViewModel viewModel = (PrepareDialerViewModel) target;
                // Status is cleared, then the screen goes on to the dashboard.
                viewModel.getContactSyncLocalStatus().setValue(false);
                viewModel.openDashboardActivity();
                return;
            }
            default: {
                DashboardActivity dashboard = (DashboardActivity) target;
                // The page number advances before the same load is rerun; without it the same
                // page would sync again.
                dashboard.pageNumber++;
                dashboard.loadAndSaveContacts(this);
            }
        }
    }
}
