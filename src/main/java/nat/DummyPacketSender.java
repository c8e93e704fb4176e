package nat;

import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

/**
 * Keeps the signalling path through a NAT open while the receive thread waits for its first
 * packet: sends a 20-byte filler datagram to the switch.
 */
public final class DummyPacketSender {

    public static final String DUMMY = "12365478998745463313";

    private DummyPacketSender() {
    }

    public static void send() {
        SIPProvider provider = SIPProvider.provider;
        if (provider != null) {
            provider.sendRaw(new ByteArray(DUMMY));
        }
    }
}
