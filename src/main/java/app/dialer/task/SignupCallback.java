/*
 * Connects sign-up events to the dialer service. It broadcasts the SMS acknowledgement and the
 * success or failure results on the signup intent, and finishes local setup after a success. Raw
 * sign-up response data is routed to the service's SignUpManager, which is created on demand.
 */
package app.dialer.task;

import android.content.Intent;

import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.service.DialerService;

import app.media.MediaUploadManager;
import appinit.AppInitializer;
import app.util7.AppUtils;
import listener.SignupListener;
import signup.SignUpManager;

import timber.log.Timber;

public final class SignupCallback implements SignupListener {
    public final DialerService service;

    public SignupCallback(DialerService dialerService) {
        this.service = dialerService;
    }

    @Override // listener.SignupListener
    public final void sendSmsAck(int delay) {
        this.service.getClass();
        Intent intent = new Intent("com.elvalio.itelmobiledialer.signupintent");
        intent.putExtra("requesttype", "sms_ack");
        intent.putExtra("delay", delay);
        // Setting the package limits delivery of this broadcast to this app's own components.
        intent.setPackage(this.service.getPackageName());
        this.service.sendBroadcast(intent);
    }

    public final void onSignupSuccess() {
        DialerService dialerService = this.service;
        dialerService.getClass();
        // The password comes from the PIN stored under TEMP_PIN, and when none is stored the empty
        // default is saved as the password.
        String quickGet = PreferenceDataManager.quickGet("TEMP_PIN", "");
        Timber.i("setting password", new Object[0]);
        PreferenceDataManager.setUserPassword(quickGet);
        // The success broadcast goes out first. The preference defaults, app initialisation,
        // preference registration and media upload setup follow in that order on the calling
        // thread.
        dialerService.sendSignupIntent("requesttype", "success");
        AppUtils.initDefaultPreferences(dialerService.getApplicationContext());
        AppInitializer.initialize(dialerService.getApplicationContext());
        PreferenceDataManager.register(dialerService.getApplicationContext());
        Timber.i("signed up", new Object[0]);
        MediaUploadManager.initMediaUpload();
    }

    public final void onSignupFailed(String reason) {
        DialerService dialerService = this.service;
        // A null reason sends requesttype set to unsuccessful, and otherwise the reason is sent
        // under the failed key.
        if (reason == null) {
            dialerService.sendSignupIntent("requesttype", "unsuccessful");
        } else {
            dialerService.sendSignupIntent("failed", reason);
        }
    }

    public final void forwardData(int messageType, byte[] bytes) {
        DialerService dialerService = this.service;
        // The SignUpManager is built from the static SIP provider on the first response and then
        // cached on the service. With neither a manager nor a provider, the data is dropped.
        SignUpManager signUpManager = dialerService.signUpManager;
        if (signUpManager != null) {
            signUpManager.processSignUpResponse(messageType, bytes);
        } else if (DialerService.sipProvider != null) {
            dialerService.signUpManager = new SignUpManager(DialerService.sipProvider);
            dialerService.signUpManager.processSignUpResponse(messageType, bytes);
        }
    }
}
