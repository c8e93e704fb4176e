/*
 * Future callback with two setups. With tag 0, target is a completer and payload a future. Success
 * or any failure other than cancellation completes the completer with null, while cancellation
 * cancels the payload future without interrupting. With other tags, target is a consumer and
 * payload a surface, and it receives a g_2 with code 0 on success or 1 on failure.
 */
package androidx.camera.core;

import android.view.Surface;

public final class t1_2
    implements futures.Callback
{ public final Object target;
  public final Object payload;
  public final int tag;

  public t1_2(Object target, Object payload, int tag) {
    this.tag = tag;
    this.target = target;
    this.payload = payload;
  }

  public final void completeSurface() {
    switch (tag) {
    default:
      {
        androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) target;
        Surface surface = (Surface) payload;
        consumer.accept(new g_2(0, surface));
      }
      break;
    case 0:
      com.bumptech.glide.d_2.g(null, ((androidx.concurrent.futures.h_2)target).a(null));
    }
  }

  @Override
  public final void onFailure(Throwable t) {
    switch (tag) {
    default:
      // A failure is expected to be a cancellation only. The check result and message go to d_2.g,
      // and the consumer is told the outcome with code 1 afterwards.
      boolean cancelled = t instanceof SurfaceRequest$RequestCancelledException;
      {
        String message = "Camera surface session should only fail with request cancellation. Instead failed due to:\n"+t;
        com.bumptech.glide.d_2.g(message, cancelled);
      }
      androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) target;
      Surface surface = (Surface) payload;
      consumer.accept(new g_2(1, surface));
      break;
    case 0:
      if (t instanceof SurfaceRequest$RequestCancelledException) {
        com.bumptech.glide.d_2.g(null, ((com.google.common.util.concurrent.ListenableFuture)payload).cancel(false));
      } else {
        com.bumptech.glide.d_2.g(null, ((androidx.concurrent.futures.h_2)target).a(null));
      }
    }
  }

  @Override
  public final void onSuccess(Object nullValue) {
    Void obj = (Void)nullValue;
    completeSurface();
  }
}
