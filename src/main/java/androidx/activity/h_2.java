/*
 * Sends a UDP datagram built from the first b bytes of payload d to the remote address of the
 * owner's sipProvider. The value a chooses the owner type: 10 means an ApiManager. Any other value
 * means a SignUpManager, and that branch also logs the bytes first. The two constructors set the
 * same fields and differ only in parameter order.
 */
package androidx.activity;

import app.api.ApiManager;

import java.net.DatagramPacket;

import signup.SignUpManager;

import timber.log.Timber;

public final class h_2 implements Runnable {

    public int a;
    public final int b;
    public final Object c;
    public final Object d;

    public h_2(Object owner, int argument, Object payload, int value) {
        this.a = value;
        this.c = owner;
        this.b = argument;
        this.d = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 10:
                // DatagramPacket(buf, length) throws IllegalArgumentException if b is negative or
                // larger than the payload array.
                DatagramPacket datagramPacket = new DatagramPacket((byte[]) this.d, this.b);
                datagramPacket.setSocketAddress(((ApiManager) this.c).sipProvider.remoteAddress);
                ((ApiManager) this.c).sipProvider.send(datagramPacket);
                return;
            default:
                StringBuilder sb = new StringBuilder("Sending nonce packet from internal retransmission : ");
                // Decodes bytes 0 to b with the platform default charset only for the log line;
                // the packet itself carries the raw bytes.
                sb.append(new String((byte[]) this.d, 0, this.b));
                Timber.i(sb.toString(), new Object[0]);
                DatagramPacket datagramPacket2 = new DatagramPacket((byte[]) this.d, this.b);
                datagramPacket2.setSocketAddress(((SignUpManager) this.c).sipProvider.remoteAddress);
                ((SignUpManager) this.c).sipProvider.send(datagramPacket2);
                return;
        }
    }

    /**
     * Same fields as the first constructor, with payload and argument given in the other order.
     */
    public h_2(Object owner, Object payload, int argument, int value) {
        this.a = value;
        this.c = owner;
        this.d = payload;
        this.b = argument;
    }
}
