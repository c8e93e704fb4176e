package app.socket;

/**
 * State shared by the media sockets: UdpReceiverThread sets restarting once a datagram has come
 * in on the socket it was given.
 */
public final class SocketManager {

    public static volatile boolean restarting;

    private SocketManager() {
    }
}
