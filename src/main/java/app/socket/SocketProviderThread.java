package app.socket;

import app.signalling.QuicSocketProvider;
import app.signalling.SocketListener;
import app.signalling.TcpSignallingSocketManager;
import app.signalling.UdpSignallingSocketManager;

import java.net.DatagramSocket;

import timber.log.Timber;

/**
 * Makes the signalling sockets of one socket manager in the background: each requestNewSocket
 * creates a socket (UDP for the UDP and QUIC managers, a connected TCP socket for the TCP manager)
 * and queues it where the manager's next send takes it, then tells the manager.
 */
public final class SocketProviderThread extends Thread {

    public final SocketListener owner;
    private int pendingRequests;
    private boolean started;

    public SocketProviderThread(SocketListener owner) {
        super("SocketProvider");
        this.owner = owner;
        setDaemon(true);
    }

    /** Starts providing: the first socket is made at once. */
    public synchronized void resumeProvider() {
        pendingRequests = 0;
        if (!started) {
            started = true;
            start();
        }
        requestNewSocket();
    }

    public synchronized void requestNewSocket() {
        pendingRequests++;
        notifyAll();
    }

    @Override
    public void run() {
        while (true) {
            synchronized (this) {
                while (pendingRequests == 0) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                pendingRequests--;
            }
            try {
                if (owner instanceof TcpSignallingSocketManager) {
                    TcpSignallingSocketManager tcp = (TcpSignallingSocketManager) owner;
                    tcp.signallingQueue.put(tcp.createSocket(false));
                } else if (owner instanceof UdpSignallingSocketManager) {
                    ((UdpSignallingSocketManager) owner).socketQueue.put(new DatagramSocket());
                } else if (owner instanceof QuicSocketProvider) {
                    ((QuicSocketProvider) owner).socketQueue.put(new DatagramSocket());
                }
                owner.onSocketReady();
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                Timber.e(e, "could not create a signalling socket");
            }
        }
    }
}
