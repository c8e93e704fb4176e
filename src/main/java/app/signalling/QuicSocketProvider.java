/*
 * Sends signalling payloads over UDP after passing each through QuicDecoder.encode, and hands the
 * same socket to a QuicRecvThread. The constructor starts the receiver, opens a first socket,
 * passes it to the receiver through resetSocket and puts it in a one-slot queue. sendPacket takes
 * its socket from that queue, sends a hello packet once per session, encodes and sends the data,
 * then wakes the receiver. When the socket is closed, when a send fails, or after sendLimit
 * counted sends, it asks SocketProviderThread for a new socket.
 */
package app.signalling;

import app.socket.SocketProviderThread;

import com.elvalio.itelmobiledialer.protocol.builder.FrameBuilder;
import com.elvalio.itelmobiledialer.protocol.builder.QuicDecoder;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;

import sip.recv.QuicRecvThread;

import timber.log.Timber;

public final class QuicSocketProvider implements SocketListener {

    /**
     * Number of counted sends after which the socket is rotated, read once at construction. Sends
     * are counted only when social bypass is 1 and this is above zero, and it is final, so the
     * modulo at the end of sendPacket never divides by zero.
     */
    public final int sendLimit;
    public final SocketProviderThread socketRecreator;
    /**
     * 4096-byte scratch buffer reused for every hello packet; QuicDecoder.helloPacket must fit in
     * it or the arraycopy throws.
     */
    public final byte[] packetBuffer;
    public final QuicDecoder quicSession;

    /**
     * Capacity 1, so it holds at most one socket; sendPacket peeks its head and removes entries on
     * failure or rotation.
     */
    public ArrayBlockingQueue<DatagramSocket> socketQueue = null;
    public QuicRecvThread receiver = null;
    /**
     * True once a hello has been attempted for the current session; cleared together with each
     * quicSession.reset() in sendPacket.
     */
    public boolean helloSent = false;

    public DatagramSocket currentSocket = null;
    /**
     * Passed to resetSocket and compared there with the receiver's changeSource; grows by one on
     * each rotation.
     */
    public volatile int socketIndex;
    public volatile int sentCount;

    public QuicSocketProvider(SIPProvider parent) {
        sendLimit = SIPProvider.getInstance().signallingPacketSendingLimit;

        socketQueue = new ArrayBlockingQueue<>(1);
        receiver = new QuicRecvThread(parent);
        receiver.start();

        socketIndex = 0;
        sentCount = 0;
        socketRecreator = new SocketProviderThread(this);
        quicSession = new QuicDecoder();
        quicSession.reset();

        packetBuffer = new byte[4096];
        try {
            currentSocket = new DatagramSocket();
            // Works only because receiver was assigned above, since resetSocket does nothing while
            // it is null; with index 0 the receiver takes this socket unless it is unpaused and
            // already holds an open one with changeSource 0.
            resetSocket(currentSocket, socketIndex);
            // The queue is new and empty, so put does not block; a failure here is only logged,
            // and currentSocket stays null if the socket could not be created, which sends the
            // first sendPacket to the queue.
            socketQueue.put(currentSocket);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Does nothing; sendPacket finds sockets by peeking the queue itself.
     */
    @Override
    public void onSocketReady() {}

    public final void resetSocket(DatagramSocket socket, int index) {
        // Used only in the log line below.
        int purpose = index % 2;
        if ((receiver == null) || (socket == null)) {
            return;
        }

        // keep the receiver's current socket while it is usable
        if (!receiver.paused && (receiver.socket != null)
                && !receiver.socket.isClosed()
                && ((receiver.changeSource == index) || socket.isClosed())) {
            // Example: receiver unpaused with an open socket and changeSource 0; index 0 keeps it,
            // index 1 swaps it in, and a closed offered socket is never installed over the open
            // one.
            return;
        }

        if (SIPProvider.debugLogs) {
            Timber.i("closing old socket at %s", purpose);
        }

        try {
            if (SIPProvider.debugLogs) {
                Timber.w("pauseReceiving()");
            }
            // resetSocket sets this flag but never clears it; the same flag decides the early
            // return above.
            receiver.paused = true;

            if (SIPProvider.debugLogs) {
                Timber.i("Going to change socket of receiver " + receiver.getName()
                        + " with new socket :" + socket.getRemoteSocketAddress()
                        + " status :" + socket.isConnected()
                        + " receiver status: " + receiver.paused);
            }

            receiver.changeSocket(socket, index);
        } catch (Exception e) {

            if (SIPProvider.debugLogs) {
                Timber.e("Could not close old socket : %s", e);
            }

            Timber.e(e);
        }
    }

    public final void sendPacket(ByteArray data, InetSocketAddress addr) throws IOException {
        long startMillis = System.currentTimeMillis();

        // With social bypass 1 this branch runs on every call, so each packet re-reads the queue
        // head, resets the QUIC session and sends a fresh hello; otherwise it runs only while
        // currentSocket is null. peek gives null on an empty queue, which leads to the null branch
        // further down.
        if (currentSocket == null
                || SIPProvider.getInstance().provisioningInfoMedia.getEnableSocialBypass() == 1) {
            currentSocket = socketQueue.peek();

            resetSocket(currentSocket, socketIndex);

            quicSession.reset();

            helloSent = false;
        }

        if (!helloSent) {
            DatagramSocket socketCopy = currentSocket;
            QuicDecoder quic = quicSession;
            byte[] b = packetBuffer;

            // The hello is the template copied into packetBuffer, with the first 8 connection-id
            // bytes written at offsets 1 to 8 and the 4 header bytes for headerIndex at 9 to 12.
            byte[] hello = QuicDecoder.helloPacket;
            System.arraycopy(hello, 0, b, 0, hello.length);

            if (b == null)
                Timber.i("data null");
            else if (quic.connectionId == null)
                Timber.i("CID null");

            for (int i = 0; i < 8; i++) {
                b[i + 1] = quic.connectionId[i];
            }

            for (int i = 0; i < 4; i++) {
                b[i + 9] = QuicDecoder.headerBytes[quic.headerIndex][i];
            }

            FrameBuilder.fillBytes(14, 12, b);

            // The packet number advances even if the hello below is not sent.
            quic.packetNumber += 1L;

            int helloLength = hello.length;
            try {
                // A null or closed socket skips the send without notice; a send exception is
                // logged and not rethrown.
                if (socketCopy != null && !socketCopy.isClosed()) {
                    DatagramPacket packet = new DatagramPacket(b, 0, helloLength);
                    Timber.i("server address %s", addr);
                    packet.setSocketAddress(addr);
                    socketCopy.send(packet);

                    if (SIPProvider.debugLogs) {
                        Timber.d("SocketProviderUDP: data sent over ip addr: "
                                + socketCopy.getRemoteSocketAddress() + " index: " + socketIndex);
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "Error in sending client hello using QUIC: ");
            }

            Timber.i("QUIC Client Hello sent");
            // Set even when nothing went out, so the hello is not retried until the next session
            // reset.
            helloSent = true;
        }

        if (SIPProvider.debugLogs) {
            Timber.d("Going to send data using socket at " + socketIndex + " and sentCount: " + sentCount + " signallingSocketQueue.size(): " + socketQueue.size());
        }

        if (currentSocket != null) {
            if (!currentSocket.isClosed()) {
                Object[] objArr = new Object[1];
                int dataLength = data.length;
                byte[] bytes = data.arr;
                objArr[0] = FrameBuilder.dump(dataLength, bytes);

                Timber.i("Before quic: %s", objArr);

                objArr = new Object[1];
                QuicDecoder quic = quicSession;

                // encode's returned length replaces data.length, so the caller's ByteArray is
                // altered; the datagram below is built from data.arr at data.offset with that new
                // length.
                data.length = quic.encode(data.offset, data.length, bytes);
                objArr[0] = FrameBuilder.dump(data.length, data.arr);

                Timber.i("After quic: %s", objArr);

                DatagramSocket socketCopy = currentSocket;
                try {
                    if (socketCopy != null && !socketCopy.isClosed()) {
                        DatagramPacket packet = new DatagramPacket(data.arr, data.offset, data.length);
                        Timber.i("server address %s", addr);
                        packet.setSocketAddress(addr);
                        socketCopy.send(packet);
                        if (SIPProvider.debugLogs) {
                            Timber.d("SocketProviderUDP: data sent over ip addr: "
                                    + socketCopy.getRemoteSocketAddress() + " index: " + socketIndex);
                        }
                        QuicRecvThread recv = receiver;
                        // Wakes one thread waiting on the receiver's lock after each successful
                        // send; the monitor must be held for notify.
                        synchronized (recv.lock) {
                            recv.lock.notify();
                        }

                        if (SIPProvider.getInstance().provisioningInfoMedia.getEnableSocialBypass() == 1
                                && sendLimit > 0) {
                            sentCount++;
                        }
                    } else {
                        // Reached if the socket closed after the check above; it is dropped from
                        // the queue and a replacement requested.
                        try {
                            socketQueue.remove(socketCopy);
                        } catch (Exception ignored) {}

                        socketRecreator.requestNewSocket();
                    }
                } catch (Exception e) {
                    if (SIPProvider.debugLogs) {
                        Timber.e(e, "SocketProviderQUIC: data sent failed. Exception");
                    }

                    try {
                        // remove() drops the queue head, not necessarily currentSocket, and its
                        // exception on an empty queue is ignored; the send error is rethrown so
                        // the caller sees it after a new socket was requested.
                        socketQueue.remove();
                    } catch (Exception ignored) {}

                    socketRecreator.requestNewSocket();

                    throw e;
                }
            } else {
                boolean removed = socketQueue.remove(currentSocket);
                if (SIPProvider.debugLogs) {
                    Timber.e("Socket is closed! removed:" + removed + ". " +
                            "creating new Socket. Old Soc: " + currentSocket);
                }

                // A closed current socket is dropped and replaced, and the return skips the
                // rotation check below.
                socketRecreator.requestNewSocket();
                return;
            }
        } else {
            if (SIPProvider.debugLogs) {
                Timber.e("Socket at " + socketIndex + " is null. ");
            }

            // Nothing is sent for this payload; the rotation check below still runs.
            socketRecreator.requestNewSocket();
        }

        // Example: with sendLimit 3, the third counted send makes sentCount 3, so it resets to 0,
        // a new socket is requested, socketIndex goes up by one and the current socket leaves the
        // queue; with bypass on, the next call uses whatever socket is then at the queue head.
        if (sentCount > 0 && sentCount % sendLimit == 0) {
            if (SIPProvider.debugLogs) {
                Timber.i("sendPacketCount>0 && (sendPacketCount '%' signallingpacketSendingLimit) == 0 : Going to create new socket");
            }

            sentCount = 0;
            socketRecreator.requestNewSocket();
            socketIndex++;

            if (currentSocket != null) {
                socketQueue.remove(currentSocket);
            }
        }
        if (SIPProvider.debugLogs) {
            Timber.d("Time needed to send over quic : %s", System.currentTimeMillis() - startMillis);
        }

    }

}
