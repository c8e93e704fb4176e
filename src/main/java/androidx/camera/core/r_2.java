/*
 * Chains two capture processors through an ImageReader. The first writes YUV frames into the
 * reader's surface, and the second receives the caller's output surface. Each incoming bundle
 * marks the pipeline as processing, keeps its first image and goes to the first processor. The
 * closed and processing flags, both guarded by lock, decide when the reader is closed and when the
 * close future finishes. That future follows the combined close futures of both processors.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class r_2
    implements androidx.camera.core.impl.v_2
{
  /**
   * Combines the close futures that both processors returned at construction, so it finishes only
   * when both have.
   */
  public final futures.FutureCombiner combinedFuture;
  public androidx.concurrent.futures.h_2 completer;
  public androidx.concurrent.futures.k_2 closeFuture;
  public final androidx.camera.core.impl.v_2 postProcessor;
  public final Executor executor;
  public boolean closed = false;
  public com.bumptech.glide.manager.r_2 imageReader = null;
  public v0_2 latestImage = null;
  public final Object lock = new Object();
  public final int maxImages;
  public boolean processing = false;
  public final androidx.camera.core.impl.v_2 preProcessor;

  /**
   * Both processors' b() futures are collected here, once, at construction, and are not fetched
   * again later.
   */
  public r_2(final androidx.camera.core.impl.v_2 preProcessor, int maxImages, capture.ImageProcessor postProcessor, final ExecutorService executor) {
    super();
    this.preProcessor = preProcessor;
    this.postProcessor = postProcessor;
    ArrayList list = new ArrayList<com.google.common.util.concurrent.ListenableFuture>();
    list.add(preProcessor.b());
    list.add(postProcessor.b());
    combinedFuture = futures.CaptureFutureHelper.combine(list);
    this.executor = executor;
    this.maxImages = maxImages;
  }

  @Override
  public final void a(final int imageFormat, final Surface surface) {
    postProcessor.a(imageFormat, surface);
  }

  @Override
  public final com.google.common.util.concurrent.ListenableFuture b() {
    // While the pipeline is still open or processing, one close future is created lazily and
    // reused on every call. Once it is closed and idle, the result is derived from the combined
    // processor futures instead.
    Object synchronizedBlock = lock;
    synchronized (synchronizedBlock) {
      if (!closed || processing) {
        if (closeFuture == null) {
          closeFuture = androidx.camera.core.impl.utils.r_2.i(new androidx.camera.camera2.internal.g_2(this, 6));
        }
        return futures.CaptureFutureHelper.wrap(closeFuture);
      } else {
        futures.FutureCombiner combined = combinedFuture;
        {
          androidx.camera.camera2.internal.h0_2 function = new androidx.camera.camera2.internal.h0_2(6);
          androidx.camera.core.impl.utils.executor.a callbackExecutor = com.bumptech.glide.f_2.e();
          return futures.CaptureFutureHelper.transform(combined, new futures.AsyncFunctionAdapter(function), callbackExecutor);
        }
      }
    }
  }

  @Override
  public final void c(Size size) {
    imageReader = new com.bumptech.glide.manager.r_2(
        ImageReader.newInstance(
          size.getWidth(),
          size.getHeight(),
          ImageFormat.YUV_420_888,
          maxImages));
    Surface surface = imageReader.getSurface();
    preProcessor.a(ImageFormat.YUV_420_888, surface);
    preProcessor.c(size);
    postProcessor.c(size);
    imageReader.g(new androidx.camera.camera2.internal.g_2(this, 1), com.bumptech.glide.f_2.e());
  }

  @Override
  public final void close() {
    final Object synchronizedBlock = lock;
    synchronized (synchronizedBlock) {
      if (closed) { return; }
      closed = true;
    }
    preProcessor.close();
    postProcessor.close();
    tryClose();
  }

  @Override
  public final void d(final androidx.camera.core.impl.f0_2 imageBundle) {
    final Object synchronizedBlock = lock;
    synchronized (synchronizedBlock) {
      if (closed) {
        return;
      } else {
        processing = true;
      }
    }
    // Only the bundle's first capture id is used. Its future is checked with d_2.a to be already
    // done, so get() here is not expected to wait.
    Future future = imageBundle.b((Integer) imageBundle.c().get(0));
    com.bumptech.glide.d_2.a(future.isDone());
    try {
      latestImage = ((ImageProxy)future.get()).p();
      preProcessor.d(imageBundle);
    } catch (final ExecutionException | InterruptedException e) {
      throw new IllegalArgumentException("Can not successfully extract ImageProxy from the ImageProxyBundle.");
    }
  }

  /**
   * Takes a snapshot of the flags and completer under the lock, and closes the reader there as
   * well. The completer listener is added after the lock is released and runs once both processors
   * have closed.
   */
  public final void tryClose() {
    final boolean closed;
    final boolean processing;
    final androidx.concurrent.futures.h_2 completer;
    final Object synchronizedBlock = lock;
    synchronized (synchronizedBlock) {
      closed = this.closed;
      processing = this.processing;
      completer = this.completer;
      if (closed && !processing) {
        imageReader.close();
      }
    }
    if (closed && !processing && completer != null) {
      combinedFuture.addListener(new app.ui.TaskRunnable(completer, 9), com.bumptech.glide.f_2.e());
    }
  }
}
