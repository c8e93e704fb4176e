package com.elvalio.itelmobiledialer.signalling.sipUtil;

import java.nio.charset.StandardCharsets;

/**
 * A growable byte buffer used to build and parse signalling packets. The content is
 * {@code arr[offset .. offset + length)}; the append methods return this buffer so calls chain.
 */
public class ByteArray {

    public byte[] arr;
    public int offset;
    public int length;

    public ByteArray() {
        this(100);
    }

    public ByteArray(int capacity) {
        arr = new byte[Math.max(capacity, 1)];
    }

    public ByteArray(byte[] array, int offset, int length) {
        this(length);
        append(array, offset, length);
    }

    public ByteArray(byte[] array) {
        this(array, 0, array.length);
    }

    public ByteArray(String content) {
        this(content.getBytes(StandardCharsets.UTF_8));
    }

    public ByteArray(ByteArray content) {
        this(content.arr, content.offset, content.length);
    }

    private void ensure(int more) {
        int need = offset + length + more;
        if (need > arr.length) {
            byte[] bigger = new byte[Math.max(need, arr.length * 2)];
            System.arraycopy(arr, 0, bigger, 0, offset + length);
            arr = bigger;
        }
    }

    public ByteArray append(byte[] array, int start, int count) {
        ensure(count);
        System.arraycopy(array, start, arr, offset + length, count);
        length += count;
        return this;
    }

    public ByteArray append(byte[] array) {
        return append(array, 0, array.length);
    }

    public ByteArray append(ByteArray other) {
        return append(other.arr, other.offset, other.length);
    }

    /** Appends the first {@code count} bytes of {@code other}. */
    public ByteArray append(ByteArray other, int count) {
        return append(other.arr, other.offset, Math.min(count, other.length));
    }

    public ByteArray append(String s) {
        return append(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
    }

    public ByteArray append(char c) {
        return appendByte(c);
    }

    public ByteArray append(int value) {
        return append(Integer.toString(value));
    }

    public ByteArray append(long value) {
        return append(Long.toString(value));
    }

    public ByteArray appendByte(int value) {
        ensure(1);
        arr[offset + length] = (byte) value;
        length++;
        return this;
    }

    public ByteArray prepend(ByteArray head) {
        byte[] joined = new byte[Math.max(head.length + length, arr.length)];
        System.arraycopy(head.arr, head.offset, joined, 0, head.length);
        System.arraycopy(arr, offset, joined, head.length, length);
        arr = joined;
        offset = 0;
        length += head.length;
        return this;
    }

    /** Replaces the content with a copy of {@code other}'s. */
    public ByteArray copy(ByteArray other) {
        reset();
        return append(other);
    }

    public ByteArray copy(byte[] bytes) {
        reset();
        return append(bytes);
    }

    /** A buffer over the same bytes, for reading with {@link #forward(int)} without moving this one. */
    public ByteArray readOnlyCopy() {
        ByteArray view = new ByteArray(1);
        view.arr = arr;
        view.offset = offset;
        view.length = length;
        return view;
    }

    /** Drops the first {@code n} bytes. */
    public void forward(int n) {
        if (n < 0) {
            return;
        }
        n = Math.min(n, length);
        offset += n;
        length -= n;
    }

    /** Removes the {@code n} bytes at array index {@code from}; the bytes behind move up. */
    public void dropBytes(int from, int n) {
        int end = offset + length;
        System.arraycopy(arr, from + n, arr, from, end - from - n);
        length -= n;
    }

    public void reset() {
        offset = 0;
        length = 0;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    public int getLength() {
        return length;
    }

    public byte getCharacterAt(int i) {
        return arr[offset + i];
    }

    public char charAt(int i) {
        return (char) (arr[offset + i] & 0xff);
    }

    public byte[] getBytes() {
        byte[] out = new byte[length];
        System.arraycopy(arr, offset, out, 0, length);
        return out;
    }

    /** Index of {@code key} in the content, or -1. */
    public int iTelStrstr(byte[] key) {
        outer:
        for (int i = 0; i + key.length <= length; i++) {
            for (int j = 0; j < key.length; j++) {
                if (arr[offset + i + j] != key[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    public int iTelStrstr(String key) {
        return iTelStrstr(key.getBytes(StandardCharsets.UTF_8));
    }

    public int iTelStrstr(ByteArray key) {
        return iTelStrstr(key.getBytes());
    }

    private int lineEnd(int from, int max) {
        int end = from;
        while (end < length && arr[offset + end] != '\r' && arr[offset + end] != '\n' && end - from < max) {
            end++;
        }
        return end;
    }

    /** Copies the line that starts with {@code key}, key included, up to the '\r', into {@code out}. */
    public boolean getStrUptoSlashR(ByteArray key, ByteArray out, int max) {
        int at = iTelStrstr(key);
        out.reset();
        if (at < 0) {
            return false;
        }
        out.append(arr, offset + at, lineEnd(at, max) - at);
        return true;
    }

    public boolean getStrUptoSlashR(String key, ByteArray out, int max) {
        return getStrUptoSlashR(new ByteArray(key), out, max);
    }

    /** Copies the value after {@code key}, up to the '\r', into {@code out}. */
    public boolean getStrValueUptoSlashR(ByteArray key, ByteArray out, int max) {
        int at = iTelStrstr(key);
        out.reset();
        if (at < 0) {
            return false;
        }
        int start = at + key.length;
        out.append(arr, offset + start, lineEnd(start, max) - start);
        return true;
    }

    public boolean getStrValueUptoSlashR(String key, ByteArray out, int max) {
        return getStrValueUptoSlashR(new ByteArray(key), out, max);
    }

    /** The content read as a decimal number, or -1 when it is not one. */
    public int toIntegerWhenValueIsInteger() {
        String s = toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteArray)) {
            return false;
        }
        ByteArray b = (ByteArray) o;
        if (b.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (arr[offset + i] != b.arr[b.offset + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 1;
        for (int i = 0; i < length; i++) {
            h = 31 * h + arr[offset + i];
        }
        return h;
    }

    @Override
    public String toString() {
        return new String(arr, offset, length, StandardCharsets.UTF_8);
    }
}
