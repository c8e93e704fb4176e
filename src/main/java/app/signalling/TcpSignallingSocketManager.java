/*
 * Sends length-framed signalling packets over TCP and keeps three receiver threads bound to the
 * sockets it writes on, plus two more when the network type value is 4. The constructor starts the
 * receivers paused and creates a SocketProviderThread that is given this manager. resume() clears
 * the paused flag, drains signallingQueue and resets the receiver tags. send() then peeks a queued
 * socket or connects a new one, rebinds the receiver at slot socketIndex modulo 3, writes a
 * header, a two-byte length and the payload, and asks socketResetter for another socket. After
 * every sendingLimit counted sends, socketIndex advances so the next socket binds to the next
 * slot.
 */
package app.signalling;

import app.socket.SocketProviderThread;

import app.util6.MiscUtils;

import com.elvalio.itelmobiledialer.protocol.ProtocolInfo;
import com.elvalio.itelmobiledialer.protocol.builder.PaddingGenerator;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;

import sip.recv.TcpEfReceiverThread;
import sip.recv.TcpRecvThread;

import timber.log.Timber;

/**
 * Uses multiple sockets
 */

public final class TcpSignallingSocketManager implements SocketListener {

    /**
     * Handed to every receiver thread; createSocket also stores the switch address in it on each
     * non-reply connect.
     */
    public final SIPProvider provider;

    /// the latest socket index
    public volatile int socketIndex;

    /**
     * Starts true and is set to false only by resume(); isPaused() exposes it.
     */
    public volatile boolean paused;

    public final SocketProviderThread socketResetter;
    /**
     * Number of counted sends before rotating to a new slot: 1 until resume() loads the
     * provisioned value. Zero or a negative value turns off both counting and rotation, because
     * both checks require it to be above zero.
     */
    public int sendingLimit;
    /**
     * Grows only when the social-bypass flag is 1 and sendingLimit is above zero, and drops back
     * to zero when it reaches a multiple of sendingLimit.
     */
    public volatile int sentCount;
    /**
     * Holds at most three sockets as raw Objects, which are cast to Socket where they are used.
     */
    public ArrayBlockingQueue signallingQueue = null;

    /**
     * Indexed by socketIndex % 3; a receiver gets a socket only through changeSocket in send().
     */
    public TcpRecvThread[] receivers = null;
    public TcpEfReceiverThread[] receiversEf = null;

    public TcpSignallingSocketManager(SIPProvider provider) {
        this.provider = provider;
        sendingLimit = 1;
        signallingQueue = new ArrayBlockingQueue(3);
        receivers = new TcpRecvThread[3];

        // Each receiver starts with no socket, paused, with tag -1 and running set, so it takes no
        // part until send() binds a socket to its slot.
        for (int i = 0; i < 3; i++) {
            String name = "SIPRecvThreadTCP_" + i;
            TcpRecvThread receiver = new TcpRecvThread(name);
            receiver.socket = null;
            receiver.changeSource = -1;
            receiver.socketReady = true;
            receiver.provider = provider;
            receiver.socketRequester = this;
            Timber.w(" new SIPRecvThreadTCP() : " + name);
            receiver.paused = true;
            receiver.running = true;
            receivers[i] = receiver;
            receivers[i].start();
        }
        // EF receivers are created only when the network type value is 4; otherwise receiversEf
        // stays null until send() finds it null on that network.
        startEfReceivers();
        socketIndex = 0;
        sentCount = 0;
        // The resetter is built after the receivers and counters are set.
        socketResetter = new SocketProviderThread(this);
        //paused will be false at the first request for resuming
        paused = true;
        Timber.d("TCPSignallingSocketManagerEF: initialized");
    }

    public void startEfReceivers() {
        // Each call builds a new array of two started threads; send() calls this only when
        // receiversEf is null.
        if (SIPProvider.networkType.getValue() == 4) {
            receiversEf = new TcpEfReceiverThread[2];
            for (int i = 0; i < 2; i++) {
                String name = "SIPRecvThreadTCPEF_" + i;
                TcpEfReceiverThread receiver = new TcpEfReceiverThread(name);
                receiver.socket = null;
                receiver.provider = provider;
                receiver.manager = this;
                Timber.w(" new SIPRecvThreadTCP() : " + name);
                receiver.running = true;
                receiversEf[i] = receiver;
                receiversEf[i].start();
            }
        }
    }

    @Override
    public void onSocketReady() {
        //nothing to do
    }

    /**
     * Creates a new {@code Socket}. It connects to {@code InetSocketAddress} retrieved form
     * {@code ProtocolInfo}
     */
    public Socket createSocket(boolean replySocket) throws IOException {
        // Uses the first address of the current signalling protocol, so an empty address list
        // makes get(0) throw.
        final InetSocketAddress switchAddress = ProtocolInfo
                .getSocketAddress(SIPProvider.getInstance().getCurrentSignalingProtocol().getAddressList().get(0));

        Socket socket = new Socket();
        // Non-reply sockets always connect to the switch and record it in the provider. Reply
        // sockets prefer the first reply-sending address and fall back to the switch without
        // recording it. A 2000 ms connect timeout throws to the caller.
        if (!replySocket) {
            socket.connect(switchAddress, 2000);
            provider.currentSwitchAddress = switchAddress;
        } else {
            if (SIPProvider.getInstance().signallingReplySendingAddress.size() > 0) {
                socket.connect(SIPProvider.getInstance().signallingReplySendingAddress.get(0), 2000);
            } else {
                socket.connect(switchAddress, 2000);
            }
        }

        // Turns off Nagle so small signalling frames go out at once rather than being held back.
        if (!socket.getTcpNoDelay()) {
            socket.setTcpNoDelay(true);
        }
        if (SIPProvider.DEBUG) {
            Timber.w("Created new Socket : " + socket + " switchAddress: " + switchAddress);
        }

        return socket;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Initializes socket-resetter thread and sets the main Receiver
     */
    public void resume() {
        paused = false;
        // The next send uses slot 0.
        socketIndex = 0;
        sendingLimit = SIPProvider.getInstance().provisioningInfoMedia.getSocialPacketSendingLimit();
        Object queued;
        // Closes and drains every queued socket so sends after resume use fresh sockets. A close
        // error is logged and the loop goes on to the next socket.
        while ((queued = signallingQueue.poll()) != null) {
            try {
                ((Socket) queued).close();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        socketResetter.resumeProvider();

        // Tag -1 never matches an index counted up from 0, so each slot rebinds on its next use.
        for (TcpRecvThread receiver : receivers) {
            if (receiver != null) {
                receiver.changeSource = -1;
            }
        }

        Timber.i("SocketManager resume time: " + System.currentTimeMillis());
    }

    /**
     * Takes a socket from the queue or creates a new socket and sends already packed data
     * serially
     *
     * @param data Packed data to send
     */
    public void send(ByteArray data) throws IOException {

        MiscUtils.checkpoint();
        // send is a no-op unless the network is ETI_3G (2) or ETI_FREE (4).
        if (SIPProvider.networkType.getValue() != 2 &&
                SIPProvider.networkType.getValue() != 4)
            return;
        // On network 4, each EF receiver is woken with notify under its own monitor; if the array
        // was never built, it is built now instead.
        final boolean useEf = SIPProvider.networkType.getValue() == 4;
        if (useEf) {
            if (receiversEf != null) {
                for (int i = 0; i < 2; i++) {
                    TcpEfReceiverThread r = receiversEf[i];
                    try {
                        synchronized (r) {
                            r.notify();
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            } else {
                startEfReceivers();
            }
        }

        long timeMill = System.currentTimeMillis();

        // peek rather than poll: the socket stays queued until the write finishes or fails, and is
        // removed there.
        Socket socket = (Socket) signallingQueue.peek();
        if (SIPProvider.DEBUG) {
            Timber.d("Size of the signalingSocketQueue: " + signallingQueue.size());
            Timber.d("Peeked socket from the queue: " + socket);
        }

        // With an empty queue, a switch socket is connected synchronously. It is never added to
        // the queue, so the later remove calls simply return false for it.
        if (socket == null) {
            socket = createSocket(false);
        }

        // Reads the volatile index once, so the slot and the tag passed to changeSocket agree even
        // if another thread changes socketIndex.
        int idxCached = socketIndex;
        MiscUtils.checkpoint();
        // Example: socketIndex 4 gives slot 1; socketIndex 5 gives slot 2.
        int slot = idxCached % 3;

        // A slot is rebound when its receiver is paused, its changeSource tag is not the current
        // index or it holds another socket than this one, so each written socket is read. Receivers
        // start paused with tag -1, so the first use of each slot always rebinds it.
        if (receivers[slot] != null &&
                (receivers[slot].paused ||
                        ((receivers[slot].changeSource != idxCached || receivers[slot].socket != socket) && !socket.isClosed()))) {

            if (SIPProvider.DEBUG)
                Timber.i("closing old socket at " + slot);
            try {
                TcpRecvThread receiver = receivers[slot];
                Timber.w("pauseReceiving()");
                // The slot's previous socket is closed and cleared before the new one is handed
                // over. Any exception during the rebind is only logged, and the send goes on.
                receiver.paused = true;
                Socket oldSocket = receiver.socket;
                if (oldSocket != null && !oldSocket.isClosed()) {
                    receiver.socketReady = false;
                    try {
                        receiver.socket.close();
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    receiver.socket = null;
                }

                if (SIPProvider.DEBUG) {
                    Timber.i("Going to change socket of receiver " +
                            receivers[slot].getName() + " with new socket :" +
                            socket.getRemoteSocketAddress() + " status :" + socket.isConnected() +
                            " receiver status: " +
                            receivers[slot].paused);
                }
                receivers[slot].changeSocket(socket, idxCached);
            } catch (Exception e) {
                if (SIPProvider.DEBUG)
                    Timber.e("Could not close old socket : " + e);
                Timber.e(e);
            }
        }

        if (SIPProvider.DEBUG) {
            Timber.d("Going to send data using socket at " + socketIndex +
                    " and sentCount: " + sentCount + " signallingSocketQueue.size(): " +
                    signallingQueue.size());
        }

        // A closed socket is dropped and replaced by a request; the data is not sent and the call
        // returns without an exception.
        if (socket.isClosed()) {
            boolean removed = signallingQueue.remove(socket);
            if (SIPProvider.DEBUG) {
                Timber.e("Socket is closed! removed:" + removed +
                        ". creating new Socket. Old Soc: " + socket);
            }

            socketResetter.requestNewSocket();
            return;
        }

        try {
            if (SIPProvider.DEBUG) {
                Timber.d("Preparing to write data to: " + socket);
            }

            // The frame is headerLength bytes of prefix and padding, then a two-byte big-endian
            // length, then the payload.
            ByteArray packetHeader = new ByteArray(SIPProvider.getInstance().getHeaderLength() + 2);

            byte[] temp_array = SIPProvider.getHeaderPrefix();

            if (SIPProvider.getInstance().getHeaderLength() > 0) {
                // Copies min(prefix length, headerLength) bytes of the prefix.
                System.arraycopy(temp_array, 0, packetHeader.arr, 0,
                        (temp_array.length > SIPProvider.getInstance().getHeaderLength()) ?
                                SIPProvider.getInstance().getHeaderLength() :
                                temp_array.length);
                // Bytes after the prefix are random padding masked to one byte. Example:
                // headerLength 6 and a 4-byte prefix put the prefix in bytes 0 to 3, padding in
                // bytes 4 and 5, and the length in bytes 6 and 7.
                for (int i = temp_array.length; i < SIPProvider.getInstance().getHeaderLength(); i++) {
                    packetHeader.arr[i] = (byte) (PaddingGenerator.next() & 0xff);
                }
            }

            // The length field uses the stripped length, which also replaces data.length. Example:
            // 300 is written as 0x01 then 0x2C.
            int strippedLength = MiscUtils.strip(data.offset, data.length, data.arr);
            data.length = strippedLength;
            packetHeader.arr[SIPProvider.getInstance().getHeaderLength()] =
                    (byte) ((strippedLength >> 8) & 0xFF);
            packetHeader.arr[SIPProvider.getInstance().getHeaderLength() + 1] = (byte) ((strippedLength) & 0xFF);
            packetHeader.length = SIPProvider.getInstance().getHeaderLength() + 2;
            // Prepending puts header and payload in one buffer, so a single write sends the whole
            // frame.
            data.prepend(packetHeader);

            if (!socket.isClosed()) {
                if (SIPProvider.DEBUG) {
                    Timber.d("Writing data to: " + socket);
                }
                socket.getOutputStream().write(data.arr, data.offset, data.length);
                socket.getOutputStream().flush();

                if (SIPProvider.DEBUG) {
                    Timber.d("data sent over ip addr: " + socket.getRemoteSocketAddress() +
                            " index: " + socketIndex);
                }

                // Only sends counted here can trigger rotation below.
                if (SIPProvider.getInstance().provisioningInfoMedia.getEnableSocialBypass() == 1 &&
                        sendingLimit > 0) {
                    sentCount++;
                }
                // After each write the socket leaves the queue and another is requested, so the
                // next send peeks a different socket or connects one. This socket stays open and
                // bound to its receiver slot.
                try {
                    signallingQueue.remove(socket);
                } catch (Exception e) {
                }

                socketResetter.requestNewSocket();
            } else {
                try {
                    signallingQueue.remove(socket);
                } catch (Exception e) {
                }
                socketResetter.requestNewSocket();
            }
        } catch (Exception e) {
            if (SIPProvider.DEBUG) {
                Timber.e("SocketProviderTCP: data sent failed. Exception: " + e);
            }

            // On any failure the socket is dropped from the queue, closed and replaced by a
            // request before the exception is rethrown to the caller.
            try {
                // The failed socket is removed from the queue and closed; errors here are ignored.
                // The original error is still rethrown below.
                signallingQueue.remove(socket);
            } catch (Exception ignored) {
            }
            try {
                socket.close();
            } catch (Exception ignored) {
            }
            socketResetter.requestNewSocket();

            throw e;
        }

        // Example with sendingLimit 3: the third counted send resets sentCount and increments
        // socketIndex, so the next send binds its socket to the next slot. With a limit of 1,
        // every counted send advances the slot.
        if (sentCount > 0 && sendingLimit > 0 && ((sentCount % sendingLimit) == 0)) {

            if (SIPProvider.DEBUG) {
                Timber.i("sendPacketCount>0 && (sendPacketCount " +
                        "'%' signallingpacketSendingLimit) == 0 : Going to create new socket");
            }

            sentCount = 0;
            socketResetter.requestNewSocket();
            socketIndex += 1;
            // Usually already removed after the write; a second remove then just returns false.
            signallingQueue.remove(socket);
        }
        if (SIPProvider.DEBUG) {
            Timber.d("Time needed to send over tcp : " + (System.currentTimeMillis() - timeMill));
        }
    }
}
