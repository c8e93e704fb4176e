package com.elvalio.itelmobiledialer.protocol.builder;

/**
 * Media encode extension 132. The tree holds no encoder for it (its sender adds nothing), so the
 * packet passes unchanged.
 */
public final class Decoder132 {

    private Decoder132() {
    }

    public static int decode(int offset, int length, byte[] data) {
        return length;
    }
}
