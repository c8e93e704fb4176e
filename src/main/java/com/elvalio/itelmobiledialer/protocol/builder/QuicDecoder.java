package com.elvalio.itelmobiledialer.protocol.builder;

/**
 * QUIC-style framing of signalling and media packets (extension 114). A session opens with
 * {@link #helloPacket}, a long-header packet whose bytes 1-8 carry the connection id and bytes
 * 9-12 the header bytes chosen by headerIndex. Every later packet gets a short header: one flag
 * byte, the 8-byte connection id and a 4-byte packet number; decode strips it again. Long-header
 * packets (the server's answer to the hello) carry no data and decode to length 0.
 */
public final class QuicDecoder {

    public static final int SHORT_HEADER_LENGTH = 13;

    /** Long header, packet-number length 4; padded to the 1200-byte minimum of a first packet. */
    public static final byte[] helloPacket = new byte[1200];

    /** The four header bytes a hello can carry: QUIC version 1, draft 29 and Q050. */
    public static final byte[][] headerBytes = {
            {0x00, 0x00, 0x00, 0x01},
            {(byte) 0xff, 0x00, 0x00, 0x1d},
            {0x51, 0x30, 0x35, 0x30}
    };

    static {
        helloPacket[0] = (byte) 0xc3;
    }

    public byte[] connectionId;
    public int headerIndex;
    public long packetNumber;

    /** Starts a new session: a new random connection id and header choice, packet numbers from 0. */
    public void reset() {
        connectionId = FrameBuilder.randomBytes(8);
        headerIndex = FrameBuilder.random.nextInt(headerBytes.length);
        packetNumber = 0L;
    }

    public void init() {
        reset();
    }

    /** Puts the short header before the len bytes at off, in place; returns the framed length. */
    public int encode(int off, int len, byte[] data) {
        System.arraycopy(data, off, data, off + SHORT_HEADER_LENGTH, len);
        data[off] = (byte) 0x43;
        System.arraycopy(connectionId, 0, data, off + 1, 8);
        FrameBuilder.putInt(off + 9, (int) packetNumber, data);
        packetNumber++;
        return len + SHORT_HEADER_LENGTH;
    }

    /** Strips the short header in place and returns the data length. */
    public int decode(int off, int len, byte[] data) {
        if (len < SHORT_HEADER_LENGTH || (data[off] & 0x80) != 0) {
            return 0;
        }
        System.arraycopy(data, off + SHORT_HEADER_LENGTH, data, off, len - SHORT_HEADER_LENGTH);
        return len - SHORT_HEADER_LENGTH;
    }
}
