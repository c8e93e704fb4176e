/*
 * Keeps the dialer in step with cellular calls. It sets the shared gsmCallActive flag whenever the
 * phone is not idle, and it leaves any conference when a cellular call goes off-hook. An answered
 * SIP call is held on off-hook and released on idle, while a still-ringing SIP call is ended.
 */
package app.dialer.task;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.CallState;

import timber.log.Timber;

public final class CallStateListener extends PhoneStateListener {
    public final DialerService service;

    public CallStateListener(DialerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        super.onCallStateChanged(state, incomingNumber);

        Timber.i(state + " " + incomingNumber);

        // Ringing counts as active, like off-hook; only idle clears the flag.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            DialerService.gsmCallActive = false;
        } else {
            DialerService.gsmCallActive = true;
        }

        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            service.sendConferenceExit();
        }

        // At most one branch runs; each needs a SIP provider and reads the shared SIPProvider call
        // state.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK && DialerService.sipProvider != null && SIPProvider.callState == CallState._200_OK) {
            SIPProvider.holdByGsmCall = true;
            DialerService.sendHoldFlagToAllCalls(service, 1);
        } else if (state == TelephonyManager.CALL_STATE_IDLE && DialerService.sipProvider != null && SIPProvider.callState == CallState._200_OK) {
            SIPProvider.holdByGsmCall = false;
            DialerService.sendHoldFlagToAllCalls(service, 0);
        } else if (state == TelephonyManager.CALL_STATE_OFFHOOK && DialerService.sipProvider != null && SIPProvider.callState == CallState.INCOMING) {
            SIPProvider.holdByGsmCall = false;
            service.endCall();
        }
    }
}
