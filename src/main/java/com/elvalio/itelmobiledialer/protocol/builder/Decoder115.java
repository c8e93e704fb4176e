package com.elvalio.itelmobiledialer.protocol.builder;

/**
 * Media encode extension 115. The tree holds no encoder for it (its sender adds nothing), so the
 * packet passes unchanged.
 */
public final class Decoder115 {

    private Decoder115() {
    }

    public static int decode(int offset, int length, byte[] data) {
        return length;
    }
}
