/*
 * Deferred step for a future chain that keeps the owner, camera device, session config and surface
 * list. When apply runs it ignores the incoming value and returns k2_2.s's future, built from the
 * owner's a field and the stored values.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraDevice;

import futures.FutureTransform;
import session.CaptureSessionConfig;

import java.util.List;

public final class c2_2 implements FutureTransform {
    public final CameraDevice a;
    public final Object c;
    public final Object b;
    public final Object d;

    /**
     * Three of the values are stored as Object, and apply casts them back to these parameter
     * types.
     */
    public c2_2(j2_2 owner, CameraDevice cameraDevice, CaptureSessionConfig config, List surfaces) {
        this.b = owner;
        this.a = cameraDevice;
        this.c = config;
        this.d = surfaces;
    }

    @Override
    public final com.google.common.util.concurrent.k0_2 apply(Object obj) {
        j2_2 owner = (j2_2) this.b;
        CaptureSessionConfig config = (CaptureSessionConfig) this.c;
        List surfaces = (List) this.d;
        return k2_2.s(owner.a, this.a, config, surfaces);
    }
}
