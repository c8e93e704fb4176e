package codec;

import app.setup.DialerSetupManager;

/**
 * Media encode extension 121: undoes DialerSetupManager.wrapPayload (the 4 header bytes before
 * the 20-byte reference id and the 3 after it); returns the packet's length without them.
 */
public final class Decoder121 {

    private Decoder121() {
    }

    public static int decode(int offset, int length, byte[] data) {
        return DialerSetupManager.compactBuffer(offset, length, data);
    }
}
