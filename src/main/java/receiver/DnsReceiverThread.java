package receiver;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.data.CallState;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

import app.audio2.MediaReceiver;

import dns.DnsEncoder;

import timber.log.Timber;

/**
 * Receives media packets wrapped in DNS responses, decodes them with the session key and passes
 * them to the listener.
 */
public final class DnsReceiverThread extends Thread {
    public static int instanceCount = 0;
    public MediaReceiver listener;
    public int packetCount = 0;
    public volatile boolean paused;
    public volatile boolean running;
    public String sessionKey;
    public DatagramSocket socket;

    /**
     * paused starts false but socket starts null, so run() still waits until the first
     * resumeReceiving().
     */
    public DnsReceiverThread(String name) {
        super(name);
    }

    public final void resumeReceiving(DatagramSocket newSocket, String key) {
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("resumeReceiving()", new Object[0]);
        }
        DatagramSocket oldSocket = this.socket;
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
        // Kept with the socket because every received packet is decoded with this key.
        this.sessionKey = key;
        if (newSocket != null) {
            try {
                // After 60 seconds without a response, receive() throws and the socket is closed
                // in the finally block.
                newSocket.setSoTimeout(60000);
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("Assigned new socket", new Object[0]);
        }
        this.paused = false;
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
        byte[] buffer = new byte[1600];
        DatagramPacket datagramPacket = new DatagramPacket(buffer, 1600);
        if (SIPProvider.instance.config.loggingEnabled) {
            Timber.i("Receiver started : " + getName(), new Object[0]);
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
                        // Checked again under the lock: a resume since the check above has already notified.
                        if (this.paused || this.socket == null || this.socket.isClosed())
                            wait();
                    } catch (Exception e) {
                        if (SIPProvider.instance.config.loggingEnabled) {
                            Timber.e(e, "Receiver crashed while resuming", new Object[0]);
                        }
                    }
                    if (SIPProvider.instance.config.loggingEnabled) {
                        Timber.i("Receiver resumed", new Object[0]);
                    }
                    if (this.listener.call.suspended) {
                        continue;
                    }
                }
            }
            // setData(decoded) below swaps the buffer out, so the original 1600-byte buffer is put
            // back on each pass.
            datagramPacket.setData(buffer);
            try {
                DatagramSocket receiving = this.socket;
                if (receiving != null) {
                    receiving.receive(datagramPacket);
                    // In READY or INITIATING call state, the packet is dropped and the receiver
                    // pauses until the next resumeReceiving().
                    if (SIPProvider.callState != CallState.READY && SIPProvider.callState != CallState.INITIATING) {
                        if (SIPProvider.instance.config.loggingEnabled) {
                            Timber.i("receiving data Length: " + datagramPacket.getLength() + " Seq No: " + ((int) datagramPacket.getData()[datagramPacket.getLength() - 1]) + " from local port: " + this.socket.getLocalPort() + " from remote address: " + datagramPacket.getSocketAddress(), new Object[0]);
                        }
                        this.packetCount++;
                        byte[] decoded;
                        // A null result means the response could not be decoded, and the packet is
                        // then dropped.
                        if (SIPProvider.altDnsDecoding) {
                            decoded = DnsEncoder.decodePacket(this.sessionKey, datagramPacket.getData());
                        } else {
                            decoded = DnsEncoder.decodeDelimitedPacket("###", this.sessionKey, datagramPacket.getData());
                        }
                        if (decoded != null) {
                            datagramPacket.setData(decoded);
                            if (SIPProvider.instance.config.loggingEnabled) {
                                Timber.i("receiving data Length: " + datagramPacket.getLength() + " Seq No: " + ((int) datagramPacket.getData()[datagramPacket.getLength() - 1]) + " (after removing DNS headers) ", new Object[0]);
                            }
                            // Decoded payloads of 15 bytes or fewer are not passed on.
                            if (datagramPacket.getLength() > 15) {
                                this.listener.handleReceivedPacket(datagramPacket);
                            } else if (SIPProvider.instance.config.loggingEnabled) {
                                Timber.w("No Voice", new Object[0]);
                            }
                        } else if (SIPProvider.instance.config.loggingEnabled) {
                            Timber.e("Invalid DNS Response from Media", new Object[0]);
                        }
                    } else {
                        this.paused = true;
                    }
                }
            } catch (Exception e) {
                // Once running is cleared, the receive error ends the loop instead of being
                // logged.
                if (!this.running) {
                    break;
                }
                if (SIPProvider.instance.config.loggingEnabled) {
                    Timber.e("ReceivedPacket: " + this.packetCount + " Exception reading data: Exception: " + e, new Object[0]);
                }
            } finally {
                // Each socket serves a single response; close it after every receive attempt
                DatagramSocket used = this.socket;
                // Because the socket ends up closed, the next pass waits. Each resumeReceiving()
                // therefore yields at most one receive, timeouts included.
                if (used != null && !used.isClosed()) {
                    this.socket.close();
                }
            }
        }
    }
}
