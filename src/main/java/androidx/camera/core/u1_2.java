/*
 * A y_2 surface whose surface future depends on tag. Tag 0 returns field e of the given x1_2,
 * using format 34 and the given size. Tag 1 wraps a fixed Surface in an immediate future, with
 * either format 0 and y_2.g or the given format and size.
 */
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;

public final class u1_2
    extends androidx.camera.core.impl.y_2
{
  public final Object source;
  public final int tag;

  @Override
  public final com.google.common.util.concurrent.ListenableFuture f() {
    switch (tag) {
    default:
      return futures.CaptureFutureHelper.immediateFuture((Surface)source);
    case 0:
      return ((x1_2)source).e;
    }
  }

  public u1_2(x1_2 r, Size size) {
    super(34, size);
    tag = 0;
    source = r;
  }

  public u1_2(Surface surface) {
    super(0, androidx.camera.core.impl.y_2.g);
    tag = 1;
    this.source = surface;
  }

  public u1_2(Surface surface, Size size, int format) {
    super(format, size);
    tag = 1;
    this.source = surface;
  }
}
