package com.koushikdutta.async;

/**
 * Reads blocks of exactly a bytes and passes each one to the callback's parsed().
 */
public final class z_2 extends PushParser.Waiter {
    public final Object b;

    /**
     * The check runs after super(i), so the parent constructor still receives a non-positive i.
     */
    public z_2(int i, PushParser.ParseCallback callback) {
        super(i);
        if (i <= 0) {
            throw new IllegalArgumentException("length should be > 0");
        }
        this.b = callback;
    }

    @Override
    public final PushParser.Waiter onDataAvailable(DataEmitter emitter, ByteBufferList list) {
        byte[] bArr = new byte[this.length];
        list.get(bArr, 0, bArr.length);
        ((PushParser.ParseCallback) this.b).parsed(bArr);
        return null;
    }
}
