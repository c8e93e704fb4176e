package com.koushikdutta.async;

/**
 * Reads blocks of exactly a bytes and passes each one to the callback's v().
 */
public final class z_2 extends c0_2 {
    public final Object b;

    /**
     * The check runs after super(i), so the parent constructor still receives a non-positive i.
     */
    public z_2(int i, a0_2 callback) {
        super(i);
        if (i <= 0) {
            throw new IllegalArgumentException("length should be > 0");
        }
        this.b = callback;
    }

    @Override
    public final c0_2 a(r_2 emitter, q_2 list) {
        byte[] bArr = new byte[this.a];
        list.d(0, bArr.length, bArr);
        ((a0_2) this.b).v(bArr);
        return null;
    }
}
