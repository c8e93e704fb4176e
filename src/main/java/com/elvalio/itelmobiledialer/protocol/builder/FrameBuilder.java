package com.elvalio.itelmobiledialer.protocol.builder;

import com.elvalio.itelmobiledialer.signalling.sipUtil.ByteArray;

import java.util.Random;

/**
 * Big-endian reads and writes of numbers in byte buffers, hex conversion and random filling, for
 * building and reading protocol frames.
 */
public final class FrameBuilder {

    public static final Random random = new Random();

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private FrameBuilder() {
    }

    public static void putUint16(int pos, int value, byte[] buffer) {
        buffer[pos] = (byte) (value >> 8);
        buffer[pos + 1] = (byte) value;
    }

    public static void writeShort(int pos, int value, byte[] buffer) {
        putUint16(pos, value, buffer);
    }

    public static void putInt(int pos, int value, byte[] buffer) {
        buffer[pos] = (byte) (value >> 24);
        buffer[pos + 1] = (byte) (value >> 16);
        buffer[pos + 2] = (byte) (value >> 8);
        buffer[pos + 3] = (byte) value;
    }

    public static void putInt32(long value, byte[] buffer, int pos) {
        putInt(pos, (int) value, buffer);
    }

    public static void writeInt(long value, byte[] buffer, int pos) {
        putInt(pos, (int) value, buffer);
    }

    public static int readUInt16(int pos, byte[] buffer) {
        return ((buffer[pos] & 0xff) << 8) | (buffer[pos + 1] & 0xff);
    }

    public static int readInt(int pos, byte[] buffer) {
        return ((buffer[pos] & 0xff) << 24) | ((buffer[pos + 1] & 0xff) << 16) | ((buffer[pos + 2] & 0xff) << 8)
                | (buffer[pos + 3] & 0xff);
    }

    public static long readLong(int pos, byte[] buffer) {
        return ((long) readInt(pos, buffer) << 32) | (readInt(pos + 4, buffer) & 0xffffffffL);
    }

    /** Writes a TLS extension (type, 2-byte length, bytes) at {@code pos}; returns the end offset. */
    public static int writeExtension(byte[] buffer, int pos, int type, byte[] bytes, int length) {
        putUint16(pos, type, buffer);
        putUint16(pos + 2, length, buffer);
        System.arraycopy(bytes, 0, buffer, pos + 4, length);
        return pos + 4 + length;
    }

    /** Fills {@code count} bytes from {@code pos} with random values. */
    public static void fillBytes(int pos, int count, byte[] buffer) {
        byte[] r = randomBytes(count);
        System.arraycopy(r, 0, buffer, pos, count);
    }

    /** Fills {@code count} bytes from {@code pos} with zeros. */
    public static void padBytes(int pos, int count, byte[] buffer) {
        for (int i = 0; i < count; i++) {
            buffer[pos + i] = 0;
        }
    }

    public static byte[] randomBytes(int count) {
        byte[] r = new byte[count];
        random.nextBytes(r);
        return r;
    }

    public static void shuffle(int[] values) {
        for (int i = values.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = values[i];
            values[i] = values[j];
            values[j] = t;
        }
    }

    public static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String bytesToString(int length, byte[] data) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(HEX[(data[i] >> 4) & 0xf]).append(HEX[data[i] & 0xf]);
        }
        return sb.toString();
    }

    public static String dump(int length, byte[] data) {
        return bytesToString(length, data);
    }

    public static String toHex(ByteArray value) {
        return value == null ? "" : bytesToString(value.length, value.getBytes());
    }

    public static String toHexString(ByteArray value) {
        return toHex(value);
    }
}
