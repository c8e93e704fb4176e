package receiver;

import app.audio2.MediaReceiver;

import app.socket.SocketManager;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import timber.log.Timber;

import util.StringUtil;

public final class UdpReceiverThread extends Thread {
    /**
     * Shared counter used only to name threads ReceiverThread_0, ReceiverThread_1 and so on.
     */
    public static int instanceCount = 0;
    public final MediaReceiver listener;
    public int packetCount = 0;
    public volatile boolean paused;
    public volatile boolean running;
    public DatagramSocket socket;

    public UdpReceiverThread(MediaReceiver mediaReceiver, DatagramSocket datagramSocket) {
        super("ReceiverThread_" + instanceCount++);
        this.socket = datagramSocket;
        this.listener = mediaReceiver;
        this.running = true;
        // Starts paused, so run() waits until resumeReceiving() supplies a socket.
        this.paused = true;
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.d("Receiver created", new Object[0]);
        }
    }

    public final void close() {
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.d("Requested for closing..", new Object[0]);
        }
        // Cleared before closing the socket, so the exception receive() throws on close ends the
        // loop quietly.
        this.running = false;
        // Wakes run() if it is blocked in wait().
        interrupt();
        DatagramSocket datagramSocket = this.socket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    public final void resumeReceiving(DatagramSocket newSocket) {
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("resumeReceiving()", new Object[0]);
        }
        DatagramSocket oldSocket = this.socket;
        // If the same socket is passed again, it stays open and is reused.
        if (oldSocket != null && !oldSocket.equals(newSocket)) {
            try {
                this.socket.close();
            } catch (Exception e) {
                Timber.e(e);
            }
            this.socket = null;
        }
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("Closed old socket", new Object[0]);
        }
        try {
            Thread.sleep(5L);
        } catch (Exception ignored) {
        }
        this.socket = newSocket;
        if (newSocket != null) {
            try {
                // receive() gives up after 60 seconds without data. The timeout is logged and the
                // loop retries.
                newSocket.setSoTimeout(60000);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("Assigned new socket", new Object[0]);
        }
        // Set before notify() so the woken thread sees the receiver as active.
        this.paused = false;
        // wait() and notify() must hold this object's monitor, or they throw
        // IllegalMonitorStateException.
        synchronized (this) {
            notify();
        }
        this.packetCount = 0;
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("resumeReceiving() Done ...", new Object[0]);
        }
    }

    @Override
    public final void run() {
        this.running = true;
        // Datagrams longer than 1600 bytes are truncated to the buffer.
        byte[] buffer = new byte[1600];
        DatagramPacket datagramPacket = new DatagramPacket(buffer, 1600);
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("Receiver started : %s", getName());
        }
        while (this.running) {
            DatagramSocket current = this.socket;
            if (this.paused || current == null || current.isClosed()) {
                // Block until resumeReceiving() hands over a usable socket
                synchronized (this) {
                    try {
                        if (SIPProvider.instance.config.loggingEnabled) {
                            Timber.i("Going to wait", new Object[0]);
                        }
                        DatagramSocket latest = this.socket;
                        if (this.paused || latest == null || latest.isClosed()) {
                            wait();
                        }
                    } catch (Exception e) {
                        if (SIPProvider.instance.config.loggingEnabled) {
                            Timber.w(e, "Receiver crashed while resuming", new Object[0]);
                        }
                    }
                    if (SIPProvider.instance.config.loggingEnabled) {
                        Timber.i("Receiver resumed", new Object[0]);
                    }
                    // While the call is suspended, loop back and re-check instead of reading.
                    if (this.listener.call.suspended) {
                        continue;
                    }
                }
            }
            // receive() shrinks the packet length to the last datagram, so the full buffer is
            // restored each time.
            datagramPacket.setData(buffer);
            try {
                DatagramSocket receiving = this.socket;
                if (receiving != null) {
                    receiving.receive(datagramPacket);
                    if (SIPProvider.instance.config.loggingEnabled) {
                        Timber.i("receiving data Length: " + datagramPacket.getLength() + " Seq No: " + ((int) datagramPacket.getData()[datagramPacket.getLength() - 1]) + " from local port: " + this.socket.getLocalPort() + " from remote address: " + datagramPacket.getSocketAddress(), new Object[0]);
                    }
                    this.packetCount++;
                    SocketManager.restarting = true;
                    this.listener.handleReceivedPacket(datagramPacket);
                }
            } catch (Exception e) {
                if (!this.running) {
                    break;
                }
                Timber.e(e, StringUtil.concat(new StringBuilder("ReceivedPacket: "), this.packetCount, " Exception reading data: Exception: "), new Object[0]);
            }
        }
    }
}
