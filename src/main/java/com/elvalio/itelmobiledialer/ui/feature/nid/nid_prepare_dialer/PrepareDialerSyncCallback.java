package com.elvalio.itelmobiledialer.ui.feature.nid.nid_prepare_dialer;

import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.contact.sync.ContactSyncApi;
import com.elvalio.itelmobiledialer.ui.feature.topup.confirm.ActionTask;

import contactsync.ContactSyncWorker;

import timber.log.Timber;

/**
 * The kind decides how target is cast, so a kind that does not match the target throws
 * ClassCastException.
 */
public final class PrepareDialerSyncCallback implements PrepareDialerCallback {

    // 0: target is a PrepareDialerViewModel, otherwise a ContactSyncWorker
    public final int kind;
    public final Object target;

    public PrepareDialerSyncCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void onSyncDone(long currentSyncTimeMicro) {
        switch (kind) {
            case 0:
                // The sync time, in microseconds, is saved before success is posted to the view
                // model's status.
                ContactSyncApi.getInstance().saveLastSyncTime(currentSyncTimeMicro);
                ((PrepareDialerViewModel) target).syncStatus.getValue().setValue(true);
                return;
            default:
                Timber.i("onDone. deleting other contacts. keeping %s", ((ContactSyncWorker) target).keptContacts.size());
                // Deletion of the contacts not kept is handed off as an ActionTask carrying this
                // callback.
                Executor.ex(new ActionTask(this, 10));
        }
    }

    public void onSyncFinished() {
        switch (kind) {
            case 0: {
                PrepareDialerViewModel viewModel = (PrepareDialerViewModel) target;
                // Status is cleared before proceedAfterSync, which receives this callback.
                viewModel.syncStatus.getValue().setValue(false);
                viewModel.proceedAfterSync(this);
                return;
            }
            default: {
                ContactSyncWorker worker = (ContactSyncWorker) target;
                // The batch index advances before the same request is rerun; without it the same
                // batch would sync again.
                worker.batchIndex++;
                worker.runSync(worker.syncRequest);
            }
        }
    }
}
