package signalling.tcp;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

/**
 * Callback for incoming messages with their media type.
 */
public interface SocketListener {
    void onMessage(ByteArray message, String mediaType);
    /**
     * TcpSocketManager calls this at the start of every loop pass.
     */
    void onClosed();
}
