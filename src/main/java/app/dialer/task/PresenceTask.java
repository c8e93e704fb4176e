/*
 * Sends one SIP presence or registration request for a DialerCommandReceiver, chosen by kind: 0
 * publishes presence, 1 registers with 60, and any other kind registers with 0.
 */
package app.dialer.task;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.PresenceState;

public final class PresenceTask implements Runnable {
    public final DialerCommandReceiver owner;
    public final int kind;

    public PresenceTask(DialerCommandReceiver owner, int kind){
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch (kind) {
            case 0:
                // Each kind checks for a SIP provider first and does nothing without one.
                if (DialerService.sipProvider != null) {
                    // While the dialer runs, the saved presence status and note are published.
                    // Otherwise the user appears Invisible, still with the saved note.
                    if (PreferenceDataManager.isDialerRunning()) {
                        DialerService.sipProvider.sendPublish(PresenceState.getState(PreferenceDataManager.getPresenceStatus()), PreferenceDataManager.getPresenceNote());
                    } else {
                        DialerService.sipProvider.sendPublish(PresenceState.Invisible, PreferenceDataManager.getPresenceNote());
                    }
                }
                return;
            case 1: {
                final SIPProvider provider2 = DialerService.sipProvider;
                if (provider2 != null) {
                    provider2.sendRegistration(60);
                }
                return;
            }default: {
                final SIPProvider provider3 = DialerService.sipProvider;
                if (provider3 != null) {
                    // This is the same call as kind 1, with 0 in place of 60.
                    provider3.sendRegistration(0);
                }
            }
        }
    }
}
