/*
 * Sends signalling datagrams through one DatagramSocket peeked from a single-slot queue and keeps
 * one SipRecvThread bound to that socket. pause() clears the paused flag, resets socketIndex,
 * resumes the SocketProviderThread, and sets the receiver paused with tag -1 so the next send
 * rebinds it. sendUdp() rebinds the receiver when needed, sends the packet to the given address,
 * and wakes the receiver through its lock. Unlike a write on the TCP path, the socket stays queued
 * after a successful send. It leaves the queue on failure or after sendingLimit counted sends,
 * which also advances socketIndex.
 */
package app.signalling;

import app.socket.SocketProviderThread;

import app.util6.MiscUtils;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;

import sip.recv.SipRecvThread;

import timber.log.Timber;

/**
 * Sends signalling data over UDP sockets taken from a queue
 */

public final class UdpSignallingSocketManager implements SocketListener {

    /// the latest socket index
    public volatile int socketIndex;
    /**
     * Starts true and is set to false only by pause(); isPaused() exposes it.
     */
    public volatile boolean paused;

    public final SocketProviderThread socketResetter;
    /**
     * Read once at construction. sentCount grows only when this is above zero, so the modulo in
     * the rotation check never runs with a zero limit.
     */
    public final int sendingLimit;
    public volatile int sentCount;
    /**
     * Capacity 1, so there is at most one socket in use at a time.
     */
    public ArrayBlockingQueue socketQueue = null;

    public SipRecvThread receiver = null;

    public UdpSignallingSocketManager(SIPProvider provider) {
        sendingLimit = SIPProvider.getInstance().signallingPacketSendingLimit;
        socketQueue = new ArrayBlockingQueue(1);
        receiver = new SipRecvThread(provider, "SIPRecvThreadDU", null, true);
        receiver.start();
        socketIndex = 0;
        sentCount = 0;
        socketResetter = new SocketProviderThread(this);
        //paused will be false at the first request for resuming
        paused = true;
    }

    @Override
    public void onSocketReady() {
        //nothing to do
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Initializes socket-resetter thread and sets the main Receiver
     */
    public void pause() {
        // Clears paused, though the method is named pause.
        paused = false;
        socketIndex = 0;
        socketResetter.resumeProvider();
        if (receiver != null) {
            if (SIPProvider.DEBUG) {
                Timber.w("%s pauseReceiving()", receiver.getName());
            }
            // Tag -1 never matches an index counted up from 0, so the next send with a socket
            // rebinds the receiver.
            receiver.paused = true;
            receiver.changeSource = -1;
        }

        Timber.i("SocketManager resume time: " + System.currentTimeMillis());
    }

    /**
     * Takes a socket from the queue and sends already packed data
     * serially
     *
     * @param data    Packed data to send
     * @param address Destination address
     */
    public void sendUdp(ByteArray data, InetSocketAddress address) throws IOException {

        MiscUtils.checkpoint();
        long timeMill = System.currentTimeMillis();

        DatagramSocket socket = (DatagramSocket) socketQueue.peek();

        int idxCached = socketIndex;
        MiscUtils.checkpoint();
        // The slot is used only in a log message; a single receiver serves every index.
        int slot = idxCached % 2;

        // Rebinds when the receiver is paused, has no socket or a closed socket, or carries a tag
        // other than the current index while the new socket is open. Nothing is rebound when the
        // queue is empty, and the receiver's old socket is not closed here.
        if (receiver != null &&
                socket != null &&
                (receiver.paused ||
                        receiver.socket == null ||
                        receiver.socket.isClosed() ||
                        (receiver.changeSource != idxCached && !socket.isClosed()))) {

            if (SIPProvider.DEBUG)
                Timber.i("closing old socket at " + slot);
            try {
                if (SIPProvider.DEBUG) {
                    Timber.w("%s pauseReceiving()", receiver.getName());
                }
                receiver.paused = true;

                if (SIPProvider.DEBUG) {
                    Timber.i("Going to change socket of receiver " +
                            receiver.getName() + " with new socket :" +
                            socket.getRemoteSocketAddress() + " status :" + socket.isConnected() +
                            " receiver status: " + receiver.paused);
                }
                receiver.changeSocket(socket, idxCached);
            } catch (Exception e) {
                if (SIPProvider.DEBUG)
                    Timber.e("Could not close old socket : " + e);
                Timber.e(e);
            }
        }

        if (SIPProvider.DEBUG) {
            Timber.d("Going to send data using socket at " + socketIndex +
                    " and sentCount: " + sentCount + " signallingSocketQueue.size(): " +
                    socketQueue.size());
        }

        // With no queued socket, a new one is requested and the packet is not sent; no exception
        // is thrown.
        if (socket != null) {
            if (socket.isClosed()) {
                boolean removed = socketQueue.remove(socket);
                if (SIPProvider.DEBUG) {
                    Timber.e("Socket is closed! removed:" + removed +
                            ". creating new Socket. Old Soc: " + socket);
                }

                socketResetter.requestNewSocket();
                return;
            }
            try {
                //double check for closed socket
                if (!socket.isClosed()) {
                    final DatagramPacket p = new DatagramPacket(data.arr,
                            data.offset, data.length);
                    Timber.i("server address " + address);
                    p.setSocketAddress(address);
                    if (SIPProvider.DEBUG) {
                        Timber.d("SocketProviderTCP: data sent over ip addr: " +
                                socket.getRemoteSocketAddress() + " index: " + socketIndex);
                    }

                    // receiver.received is cleared and the receiver is notified only after the
                    // datagram has gone out.
                    socket.send(p);
                    receiver.received = false;
                    synchronized (receiver.lock) {
                        receiver.lock.notify();
                    }

                    if (SIPProvider.getInstance().provisioningInfoMedia.getEnableSocialBypass() == 1 &&
                            sendingLimit > 0) {
                        sentCount++;
                    }
                } else {
                    try {
                        socketQueue.remove(socket);
                    } catch (Exception e) {
                    }
                    socketResetter.requestNewSocket();
                }
            } catch (Exception e) {
                if (SIPProvider.DEBUG) {
                    Timber.e("SocketProviderTCP: data sent failed. Exception: " + e);
                }

                try {
                    // The no-argument remove takes the queue head, which in a one-slot queue is
                    // normally the socket just peeked. On an empty queue it throws
                    // NoSuchElementException, which is swallowed before the original error is
                    // rethrown.
                    socketQueue.remove();
                } catch (Exception ignored) {
                }
                socketResetter.requestNewSocket();

                throw e;
            }
        } else {
            if (SIPProvider.DEBUG) {
                Timber.e("Socket at " + socketIndex + " is null. ");
            }
            socketResetter.requestNewSocket();
        }

        // Example with sendingLimit 2: the second counted send resets the count, increments
        // socketIndex, and drops the socket, so the next send rebinds to a new socket.
        if (sentCount > 0 && ((sentCount % sendingLimit) == 0)) {

            if (SIPProvider.DEBUG) {
                Timber.i("sendPacketCount>0 && (sendPacketCount " +
                        "'%' signallingpacketSendingLimit) == 0 : Going to create new socket");
            }

            sentCount = 0;
            socketResetter.requestNewSocket();
            socketIndex += 1;
            // The socket can be null here when an earlier send left sentCount above zero, hence
            // the guard.
            if (socket != null) {
                socketQueue.remove(socket);
            }
        }

        if (SIPProvider.DEBUG) {
            Timber.d("Time needed to send over tcp : " + (System.currentTimeMillis() - timeMill));
        }
    }
}
