package sip.recv;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;

import java.net.Socket;

import app.signalling.TcpSignallingSocketManager;

/**
 * A receiver of the signalling manager's EF mode (BindingImageSource.t 4); the manager wakes it
 * before each send. Its receive loop is not in the tree.
 */
public final class TcpEfReceiverThread extends Thread {

    public SIPProvider provider;
    public TcpSignallingSocketManager manager;
    public Socket socket;
    public volatile boolean running;

    public TcpEfReceiverThread(String name) {
        super(name);
    }
}
