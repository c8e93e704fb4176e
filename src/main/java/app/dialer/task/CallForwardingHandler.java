/*
 * Broadcasts a call-forwarding query with the given number through DialerService, and saves a
 * non-empty number in preferences as the enabled forwarding target.
 */
package app.dialer.task;

import android.content.Intent;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;

import io.MediaExtensionUtil;
import listeners.CallEventListener2;

public final class CallForwardingHandler implements CallEventListener2 {
    public final DialerService dialerService;

    public CallForwardingHandler(DialerService dialerService) {
        this.dialerService = dialerService;
    }

    public void updateCallForwarding(String callForwardNumber) {
        DialerService dialerService = this.dialerService;
        Intent intent = new Intent("CALL_FORWARDING_QUERY_ACTION");
        intent.putExtra("call_forwarding_number", callForwardNumber);
        // A null or empty number is still broadcast, but the stored flag and number stay as they
        // were, so this call never clears an earlier setting.
        if (callForwardNumber != null && callForwardNumber.length() > 0) {
            PreferenceDataManager.quickPut("IS_ENABLED_CALL_FORWARDING", true);
            PreferenceDataManager.quickPut("CALL_FORWARDING", callForwardNumber);
        }
        MediaExtensionUtil.sendBroadcast(dialerService, intent, intent);
    }
}
