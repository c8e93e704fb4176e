/*
 * Pairs an executor and a listener with the camera state last recorded for them; that state starts
 * null until someone sets it.
 */
package androidx.camera.core.impl;

import java.util.concurrent.Executor;

public final class CameraStateEntry {
    public final Executor executor;
    public final r_2 listener;
    public CameraInternal$State state = null;

    public CameraStateEntry(androidx.camera.core.impl.utils.executor.j_2 executor,
            androidx.camera.camera2.internal.w_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }
}
