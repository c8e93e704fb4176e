/*
 * Declares a callback that receives a request together with its result.
 */
package androidx.camera.core.impl;

import androidx.camera.core.n1_2;

public interface CameraCallback {
    void onResult(b0_2 request, n1_2 result);
}
