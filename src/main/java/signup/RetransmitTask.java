package signup;

import java.net.DatagramPacket;

import timber.log.Timber;

/**
 * SignUpManager's retransmit threads (R8's holder of its lambdas). Kind 0 asks the switch for a
 * nonce (type 212) until it answers (213 sets nonceReceived); kind 1 sends the sign-up request
 * (type 1, with the OTP channel) until the switch acknowledges it (5, 6 or 28 set ackReceived).
 * Each waits 3 s between sends, a few times, like the search's retransmission.
 */
public final class RetransmitTask implements Runnable {
    public final SignUpManager manager;
    public final int kind;

    public RetransmitTask(SignUpManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            for (int tries = 0; tries < 4 && !(this.kind == 0 ? manager.nonceReceived : manager.ackReceived); tries++) {
                byte[] array = new byte[1000];
                int length = this.kind == 0 ? SignUpManager.buildNonceSignUpPacket(manager, array)
                        : SignUpManager.buildPasswordSendByPacket(manager, array, manager.otpSendBy, manager.smsOtpType);
                if (manager.sipProvider.serverAddress != null) {
                    DatagramPacket datagramPacket = new DatagramPacket(array, length);
                    datagramPacket.setSocketAddress(manager.sipProvider.serverAddress);
                    manager.sipProvider.sendPacket(datagramPacket);
                }
                Thread.sleep(3000);
            }
        } catch (Exception ex) {
            Timber.e(ex, "error to send signup packet");
        } finally {
            if (this.kind == 0) {
                manager.nonceRetransmitting = false;
            } else {
                manager.retransmitting = false;
            }
        }
    }
}
