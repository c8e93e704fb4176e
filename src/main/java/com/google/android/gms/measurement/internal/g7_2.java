package com.google.android.gms.measurement.internal;

import android.view.View;

import com.elvalio.itelmobiledialer.dialogues.InternationalCallInterceptDialog;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.DatagramPacket;

import dialog.LogoutTask;
import signup.SignUpManager;
import timber.log.Timber;

/**
 * R8 holder of the app's lambdas (one class, an int kind, a switch): kind 24 is LogoutTask's mode-0
 * answer, posted to the international-call dialog's handler; kind 25 is SignUpManager's verification
 * thread: it sends the OTP verification (type 3) for the PIN until the switch answers (4 sets
 * responseReceived), waiting 3 s between sends, a few times; kind 27 is DialerCommandReceiver's
 * presence subscription for the number c, sent by the running signalling provider.
 */
public final class g7_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public g7_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void run() {
        switch (a) {
            case 24: {
                // The intercept query has ended (its answer, possibly null, is c): the dialog
                // shows its choices. Nothing in the tree shows a further use of the answer.
                InternationalCallInterceptDialog dialog = (InternationalCallInterceptDialog) ((LogoutTask) b).context;
                dialog.progressView.setVisibility(View.GONE);
                dialog.contentView.setVisibility(View.VISIBLE);
                return;
            }
            case 25: {
                SignUpManager m = (SignUpManager) b;
                try {
                    for (int tries = 0; tries < 4 && !m.responseReceived; tries++) {
                        byte[] array = new byte[1000];
                        int length = SignUpManager.buildVerificationPacket(m, array, (String) c, m.smsOtpType);
                        if (m.sipProvider.serverAddress != null) {
                            DatagramPacket datagramPacket = new DatagramPacket(array, length);
                            datagramPacket.setSocketAddress(m.sipProvider.serverAddress);
                            m.sipProvider.sendPacket(datagramPacket);
                        }
                        Thread.sleep(3000);
                    }
                } catch (Exception ex) {
                    Timber.e(ex, "error to send signup packet");
                } finally {
                    m.verificationRetransmitting = false;
                }
                return;
            }
            case 27: {
                SIPProvider provider = DialerService.getSipProvider();
                if (provider != null) {
                    provider.subscribePresence((String) c);
                }
                return;
            }
            default:
                return;
        }
    }
}
