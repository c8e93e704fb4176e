package v5;

import android.os.Handler;
import android.os.Looper;

import app.util7.RtpJitterBuffer;

/** Helpers of the media receive path. */
public final class Args {

    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private Args() {
    }

    /** Runs the task on the main thread. */
    public static void postToUiThread(Runnable task) {
        uiHandler.post(task);
    }

    /** Queues the frames of a redundant media packet (byte saver mode) into the jitter buffer. */
    public static void processRedundant(byte[] buffer, int offset, int length, RtpJitterBuffer monitor) {
        // Nothing in the tree shows the layout of a redundant packet: its only caller,
        // MediaReceiver, comes here only when the media provisioning's redundantMediaPacketCount is
        // above 0, which nothing sets (ProvisioningInfoMedia.setRedundantMediaPacketCount has no
        // caller), and no sender in the tree builds such a packet.
    }
}
