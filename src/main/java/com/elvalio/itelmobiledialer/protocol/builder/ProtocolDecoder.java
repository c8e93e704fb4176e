package com.elvalio.itelmobiledialer.protocol.builder;

/**
 * Media encode extensions 112 and 113. The tree holds no encoder for them (their sender adds
 * nothing), so the packet passes unchanged.
 */
public final class ProtocolDecoder {

    private ProtocolDecoder() {
    }

    public static int decode(int length, byte[] data) {
        return length;
    }
}
