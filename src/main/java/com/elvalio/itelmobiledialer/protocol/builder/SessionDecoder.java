package com.elvalio.itelmobiledialer.protocol.builder;

/**
 * Per-provider state of media encode extensions 119, 123, 124, 127 and 131: the header values the
 * receiver reads from the last packet, for the sender to answer with. The tree holds no encoder
 * for them, so decode passes the packet unchanged.
 */
public final class SessionDecoder {

    public byte headerByte;
    public long headerValue;

    public int decode(int offset, int length, byte[] data) {
        return length;
    }
}
