/*
 * Sits between an upstream r_2 held in d and its own receivers, and passes pause, close and
 * queries through to d. n() moves the link from the previous emitter to the new one. h() forwards
 * each incoming list, keeps a running byte total in f, and reports that total as progress through
 * the ion callback e. Once close() sets g, incoming data is discarded.
 */
package com.koushikdutta.async;

import emitters.EmitUtil;

public class w_2 extends s_2 implements oe.c_2 {
    public boolean g;
    public com.koushikdutta.ion.o_2 e;
    public int f;
    public r_2 d;

    public void n(r_2 emitter) {
        r_2 previous = this.d;
        if (previous != null) {
            previous.f(null);
        }
        this.d = emitter;
        emitter.f(this);
        // The new emitter gets a role-0 v_2 wrapping this instance.
        this.d.i(new v_2(this, 0));
    }

    @Override
    public m_2 a() {
        return this.d.a();
    }

    @Override
    public final void pause() {
        this.d.pause();
    }

    @Override
    public void b() {
        this.d.b();
    }

    @Override
    public String c() {
        r_2 emitter = this.d;
        if (emitter == null) {
            return null;
        }
        return emitter.c();
    }

    @Override
    public void close() {
        this.g = true;
        r_2 emitter = this.d;
        if (emitter != null) {
            emitter.close();
        }
    }

    @Override
    public boolean g() {
        return this.d.g();
    }

    // f accumulates the bytes taken by the receiver; the total is reported as progress
    @Override
    public void h(r_2 emitter, q_2 list) {
        if (this.g) {
            list.n();
            return;
        }
        if (list != null) {
            this.f += list.c;
        }
        EmitUtil.emitAll(this, list);
        int i = this.f - list.c;
        // Example: f = 100 and a 50-byte list raise f to 150; if receivers leave 20 bytes, f
        // becomes 150 − 20 = 130.
        this.f = i;
        com.koushikdutta.ion.o_2 callback = this.e;
        if (callback != null) {
            com.koushikdutta.ion.p_2 loader = callback.b;
            // When this check returns non-null, the loader is cancelled and no progress is
            // reported.
            if (loader.m.b.a() != null) {
                loader.j.b("context has died, cancelling");
                loader.f(true);
                return;
            }
            com.koushikdutta.ion.q_2 builder = loader.m;
            builder.getClass();
            com.koushikdutta.ion.s_2 progress = builder.k;
            if (progress != null) {
                progress.a(i, callback.a);
            }
        }
    }
}
