/*
 * Builds its config once, at construction: a fresh m0_2 holding a new w0_2 under key g0, which
 * getConfig then returns every time.
 */
package androidx.camera.camera2.internal;

public final class b2_2 implements androidx.camera.core.impl.g1_2 {
    public final androidx.camera.core.impl.m0_2 a;

    public b2_2() {
        androidx.camera.core.impl.m0_2 config = androidx.camera.core.impl.m0_2.j();
        w0_2 value = new w0_2();
        config.m(androidx.camera.core.impl.g1_2.g0, value);
        this.a = config;
    }

    @Override
    public final androidx.camera.core.impl.x_2 getConfig() {
        return this.a;
    }
}
