package app.dialer.task;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

/**
 * The task DialerSignalHandler.processSmsResponse runs for an SMS answer of status 1026 (kind 20),
 * handed the whole packet.
 */
public final class SignalPacketTask implements Runnable {
    public final ByteArray packet;
    public final int kind;

    public SignalPacketTask(ByteArray packet, int kind) {
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing in the tree shows what kind 20 did with the packet: status 1026 has no tag of its
        // own that any code reads, and processSmsResponse, its only caller, is called by nothing.
    }
}
