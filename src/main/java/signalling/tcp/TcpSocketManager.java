package signalling.tcp;

import com.elvalio.itelmobiledialer.protocol.ProtocolInfo;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;

import timber.log.Timber;

/**
 * Thread that keeps a pool of SocketConnections to one server. Every 2 s it moves selected
 * connections to an idle list of at most four, then tops the active list back up to the
 * provisioned count.
 */
public final class TcpSocketManager extends Thread {
    public static int instanceCount = 0;
    public final SocketListener callback;
    public final ArrayList<SocketConnection> activeConnections = new ArrayList<>();
    public final ArrayList<SocketConnection> idleConnections = new ArrayList<>();
    public final ProtocolInfo protocolInfo;
    public InetSocketAddress serverAddress = null;
    public final String sessionKey;
    public final ByteArray sendBuffer;
    public boolean running;
    public boolean connectionFlag;

    public TcpSocketManager(final SocketListener callback, final ProtocolInfo protocolInfo, final String sessionKey, final ByteArray sendBuffer, final int udpPort) {
        super(threadName(protocolInfo));
        this.callback = callback;
        this.protocolInfo = protocolInfo;
        // Only the first address in the list is used, combined with udpPort.
        this.serverAddress = ProtocolInfo.getSocketAddress((String) protocolInfo.getAddressList().get(0), udpPort);
        this.sessionKey = sessionKey;
        this.sendBuffer = sendBuffer;
        this.connectionFlag = false;
    }

    private static String threadName(final ProtocolInfo protocolInfo) {
        return "TCPSocketManager_" + protocolInfo.getProtocolName() + "_" + getNextInstanceCount();
    }

    /**
     * Synchronized so managers created at the same time get distinct numbers.
     */
    private static synchronized int getNextInstanceCount() {
        // Used for thread naming only
        return instanceCount++;
    }

    /**
     * Return whether the thread is running
     */
    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Offers the message to active connections in list order, and the first that accepts wins.
     * Returns false when none accept, including when the list is empty.
     */
    public final boolean dispatchData(ByteArray message) throws IOException, InterruptedException {
        byte[] arr = message.arr;
        int offset = message.offset;
        int length = message.length;

        synchronized (activeConnections) {
            for (SocketConnection connection : activeConnections) {
                if (connection.offer(offset, length, arr)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Shutdown TCP socket manager.
     */
    public final void shutdown() {
        Timber.i("Shutting down TCP Socket manager: %s", getName());
        // Stop the run loop
        this.running = false;

        // Ask every TCP Socket connection to stop
        try {
            // Closed under the same lock dispatchData uses, so no message is offered to a
            // connection while the list is being cleared.
            synchronized (this.activeConnections) {
                for (SocketConnection connection : this.activeConnections) {
                    connection.close();
                }
                // Remove them from active connection
                this.activeConnections.clear();
                for (SocketConnection connection : this.idleConnections) {
                    connection.close();
                }
                this.idleConnections.clear();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final void run() {
        this.running = true;
        ArrayList<SocketConnection> tempConnections = new ArrayList<>();
        while (this.running) {
            try {
                callback.onClosed();

                // wait has no timeout and needs a notify on this monitor. Interrupts are swallowed
                // and the pass continues.
                if (this.serverAddress == null) {
                    try {
                        Timber.i("Server address is null. Going to wait");
                        synchronized (this) {
                            wait();
                        }
                    } catch (Exception ignore) {
                    }
                }

                // Collect first, then move in a separate loop, so activeConnections is never
                // modified while it is being iterated.
                tempConnections.clear();
                synchronized (activeConnections) {
                    for (SocketConnection connection : activeConnections) {
                        if (!connection.active || connection.expired) {
                            tempConnections.add(connection);
                        }
                    }
                }

                // Move them from the active list to the idle list, which keeps at most four
                synchronized (activeConnections) {
                    for (SocketConnection connection : tempConnections) {
                        activeConnections.remove(connection);
                        // Index 0 is the oldest idle connection. It is closed and dropped until
                        // fewer than four remain, so the list never exceeds four.
                        while (idleConnections.size() >= 4) {
                            SocketConnection c = idleConnections.get(0);
                            idleConnections.remove(0);
                            c.close();
                        }
                        idleConnections.add(connection);
                    }
                }

                // Number of connections to keep, taken from the provisioning info
                int connections = SIPProvider
                        .getInstance()
                        .provisioningInfoMedia
                        .getEnableSocialBypass() == 1
                        ? (SIPProvider.getInstance().provisioningInfoMedia.getSocialMediaSocketCount() > 0
                        ? SIPProvider.getInstance().provisioningInfoMedia.getSocialMediaSocketCount() : 2)
                        : 1;

                // Create any new connections as necessary
                synchronized (activeConnections) {
                    // Runs after retiring, so connections moved to idle are replaced in the same
                    // pass.
                    while (activeConnections.size() < connections) {
                        SocketConnection c;
                        // Pass the social packet sending limit if social media bypass is enabled.
                        if (SIPProvider
                                .getInstance()
                                .provisioningInfoMedia
                                .getEnableSocialBypass() == 1) {
                            c = new SocketConnection(
                                    this,
                                    this.serverAddress,
                                    this.protocolInfo.getProtocolName(),
                                    this.sendBuffer,
                                    SIPProvider
                                            .getInstance()
                                            .provisioningInfoMedia
                                            .getSocialPacketSendingLimit(),
                                    sessionKey);
                        } else {
                            // MAX_VALUE leaves no practical sending limit.
                            c = new SocketConnection(this, this.serverAddress, this.protocolInfo.getProtocolName(), this.sendBuffer, Integer.MAX_VALUE, sessionKey);
                        }
                        // Copied at creation, so later changes to connectionFlag don't reach
                        // existing connections.
                        c.connectionFlag = this.connectionFlag;
                        // Started before it is added, and added under the lock, so dispatchData
                        // only ever sees started connections.
                        c.start();
                        activeConnections.add(c);
                    }
                }

                // An interrupt here is caught below, and the loop keeps going while running is
                // true.
                Thread.sleep(2000);
            } catch (Exception e) {
                // Errors are logged only in debug mode. The loop always retries.
                if (SIPProvider.debugEnabled) {
                    Timber.e(e);
                }
            }
        }
    }
}
