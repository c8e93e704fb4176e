package androidx.camera.core;

import android.view.Surface;

public final class s1_2
    implements Runnable
{ public final androidx.core.util.Consumer consumer;
  public final Surface surface;
  public final int tag;

  public s1_2(androidx.core.util.Consumer consumer, Surface surface, int tag) {
    this.tag = tag;
    this.consumer = consumer;
    this.surface = surface;
  }

  /**
   * tag 0 reports a SurfaceRequest result of code 3 for the surface; any other tag reports kind 4.
   */
  @Override
  public final void run() {
    switch (tag) {
    default:
      consumer.accept(SurfaceRequest.Result.of(4, surface));
      break;
    case 0:
      consumer.accept(SurfaceRequest.Result.of(3, surface));
      break;
    }
  }
}
