/*
 * Returns the constructor's value until a source is attached through n, then reports the source's
 * current value. Switching sources first removes the previous source's registration and then
 * observes the new one, and direct m calls throw, so n is the only way to add a source.
 */
package androidx.camera.camera2.internal;

public final class c0_2 extends androidx.lifecycle.n0_2 {
    public androidx.lifecycle.j0_2 m;
    public final Object n;

    public c0_2(Object obj) {
        this.n = obj;
    }

    @Override
    public final Object d() {
        androidx.lifecycle.j0_2 source = this.m;
        if (source == null) {
            return this.n;
        }
        return source.d();
    }

    @Override
    public final void m(androidx.lifecycle.j0_2 source, androidx.lifecycle.p0_2 observer) {
        // Refuses outside registration so that at most one source, set through n, is ever
        // attached.
        throw new UnsupportedOperationException();
    }

    public final void n(androidx.lifecycle.o0_2 newSource) {
        androidx.lifecycle.m0_2 entry;
        androidx.lifecycle.j0_2 current = this.m;
        // Detach the previous source before observing the new one.
        if (!(current == null || (entry = (androidx.lifecycle.m0_2) l.d(current)) == null)) {
            entry.a.j(entry);
        }
        this.m = newSource;
        super.m(newSource, new b0_2(this, 0));
    }
}
