package com.google.android.gms.measurement.internal;

import java.net.DatagramPacket;

import signup.SignUpManager;
import timber.log.Timber;

/**
 * R8's holder of a lambda. Kind 25 is SignUpManager's verification thread: it sends the OTP
 * verification (type 3) for the PIN until the switch answers (4 sets responseReceived), waiting
 * 3 s between sends, a few times.
 */
public final class g7_2 implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public g7_2(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25: {
                SignUpManager m = (SignUpManager) this.owner;
                try {
                    for (int tries = 0; tries < 4 && !m.responseReceived; tries++) {
                        byte[] array = new byte[1000];
                        int length = SignUpManager.buildVerificationPacket(m, array, (String) this.arg, m.smsOtpType);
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
            default:
                return;
        }
    }
}
