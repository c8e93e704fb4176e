/*
 * Receives balance updates, stores and broadcasts the ones from three accepted sources, then
 * queues a background job on the shared Executor whenever a current currency is known. Every
 * update reaches the currency check, whatever its source.
 */
package app.dialer.task;

import android.text.TextUtils;

import com.solnetro.base.data.db.Executor;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import app.helper.AppUtils;
import listener.BalanceCallback;

import timber.log.Timber;

public final class BalanceListener implements BalanceCallback {
    public final DialerService service;

    public BalanceListener(DialerService dialerService) {
        this.service = dialerService;
    }

    /**
     * Only delegates to the virtual-number request in AppUtils.
     */
    public final void resetCurrency() {
        AppUtils.requestVirtualNumber();
    }

    @Override // listener.BalanceCallback
    public final void onBalanceUpdate(String balance, SIPProvider.BalanceSource balanceSource) {
        // Updates from any other source skip storing and broadcasting but still fall through to
        // the currency check below.
        if (balanceSource.equals(SIPProvider.BalanceSource.BALANCE_SERVER) || balanceSource.equals(SIPProvider.BalanceSource.OTHERS) || balanceSource.equals(SIPProvider.BalanceSource.ITEL_SWITCH)) {
            // A null or empty balance leaves the stored value unchanged, yet the broadcast below
            // still sends it as received.
            if (balance != null && !balance.equals("")) {
                PreferenceDataManager.setBalance(balance);
            }
            Timber.w("Balance: " + balance + " Source: " + balanceSource, new Object[0]);
            this.service.sendMessageIntent("com.elvalio.itelmobiledialer.message.update_balance", balance);
        }
        Timber.w("CurrentCurrency: " + SIPProvider.currentCurrency, new Object[0]);
        // The executor job runs only when SIPProvider.currentCurrency is neither null nor empty.
        if (!TextUtils.isEmpty(SIPProvider.currentCurrency)) {
            Executor.ex(new androidx.camera.camera2.internal.h_2(26));
        }
    }
}
