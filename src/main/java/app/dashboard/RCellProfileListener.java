/*
 * Logs the RCell profile API response at debug level on both success and failure, changing no
 * state.
 */
package app.dashboard;

import com.solnetro.base.data.api.rcell.RCellApi;

import timber.log.Timber;

public final class RCellProfileListener implements RCellApi.RCellApiListener {
    @Override
    public void onSuccess(String response) {
        Timber.d("RCellApi-Profile onSuccess response: %s", response);
    }

    @Override
    public void onFailed(String response) {
        Timber.d("RCellApi-Profile onFailed response: %s", response);
    }
}
