/*
 * Handles two callbacks for one user id. It receives group details, where a response that carries
 * a private key, a public key and a seed is handed to an ImBackendTask run through Executor.ex;
 * errors, empty responses and responses without those three values are only logged. It also
 * forwards file download progress to WsFileExchangeInterface for broadcasting.
 */
package com.solnetro.base.data.websocketim.fileExchange;

import android.text.TextUtils;

import com.solnetro.base.data.api.group.GroupDetailsFetchListener;
import com.solnetro.base.data.api.group.GroupDetailsResponse;
import com.solnetro.base.data.db.Executor;
import com.elvalio.itelmobiledialer.imbackend.ImBackendTask;

import download.FileDownloadProgressListener;

import timber.log.Timber;

/**
 * The E2E Group Details Listener class
 *
 */
public final class E2eGroupDetailsListener implements FileDownloadProgressListener, GroupDetailsFetchListener {

    /**
     * Passed to the backend task and to every progress broadcast, so it ties both callbacks to the
     * same user.
     */
    public final String userId;

    public E2eGroupDetailsListener(String userId) {
        this.userId = userId;
    }

    @Override
    public final void onDone(Exception e, GroupDetailsResponse response) {
        // An error takes priority: if e is set, the response is not inspected.
        if (e != null) {
            Timber.e("api returned error " + e.getLocalizedMessage());
        } else if (response != null) {
            Timber.i("api returned data");
            // TextUtils.isEmpty is true for null as well as "", so all three values must be
            // present and non-empty before the task is queued.
            if (!TextUtils.isEmpty(response.getPrivateKey()) && !TextUtils.isEmpty(response.getPublicKey())
                    && !TextUtils.isEmpty(response.getSeed())) {
                Timber.i("api returned data for e2e. enabling chat");
                Executor.ex(new ImBackendTask(15, this.userId, response));
            } else {
                Timber.i("api returned data but nothing about e2e");
            }
        } else {
            Timber.e("api returned nothing");
        }
    }

    @Override
    public final void onDownloadProgress(String fileName, String progress) {
        // Progress is queued under this listener's user id rather than reported directly.
        WsFileExchangeInterface.Companion.queueBroadCastFileDownload(this.userId, fileName, progress);
    }
}
