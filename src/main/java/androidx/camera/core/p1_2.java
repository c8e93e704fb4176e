package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.encoders.proto.Protobuf$IntEncoding;

import app.common.MiscUtils;

import freemarker.core.BugException;
import freemarker.core.b3_2;
import freemarker.core.d5_2;
import freemarker.core.l3_2;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.crypto.prng.SP800SecureRandom;
import org.bouncycastle.crypto.prng.X931SecureRandom;

import app.presence.ResourceTransformer;
import util.StringUtil;

public class p1_2
    implements androidx.concurrent.futures.i_2, androidx.camera.core.impl.f0_2, ResourceTransformer, command.Encoder, entropy.RandomSource
{ public Object value;
  public int number;

  public p1_2(Object value, int number) {
    this.value = value;
    this.number = number;
  }

  /**
   * Kind 8 picks the default int encoding and leaves number at 0.
   */
  public static p1_2 createDefault() {
    p1_2 result = new p1_2(8);
    return result;
  }

  @Override
  public final byte[] randomBytes() {
    byte[] x;
    entropy.RandomHolder h = (entropy.RandomHolder) value;
    // Only the SP800 and X931 generators are read through nextBytes; any other source is asked for
    // a seed of the same length.
    if (h.random instanceof SP800SecureRandom || h.random instanceof X931SecureRandom) {
      x = new byte[(number+7)/8];
      h.random.nextBytes(x);
      return x;
    } else {
      return h.random.generateSeed((number+7)/8);
    }
  }

  @Override
  public final com.google.common.util.concurrent.ListenableFuture b(int id) {
    if (id != number) {
      IllegalArgumentException t = new IllegalArgumentException("Capture id does not exist in the bundle"); 
      return new futures.FailedFuture(t);
    } else {
      return futures.CaptureFutureHelper.immediateFuture((ImageProxy) value);
    }
  }

  @Override
  public final List c() {
    List result = Collections.singletonList(number);
    return result;
  }

  @Override
  public final int getIndex() { return number; }

  /**
   * The key must be exactly number bytes and the address exactly 32; the hash is then taken under
   * domain 3.
   */
  public final byte[] encrypt(byte[] k, byte[] r) {
    if (k.length != number) {
      throw new IllegalArgumentException("wrong key length");
    }
    if (r.length != 32) {
      throw new IllegalArgumentException("wrong address length");
    }
    return computeHash(k, 3, r);
  }

  @Override
  public final Object f(androidx.concurrent.futures.h_2 completer) {
    androidx.camera.camera2.internal.l2_2 x = (androidx.camera.camera2.internal.l2_2) value;
    // The completer is stored under the owner's lock, since SparseArray is not thread-safe.
    synchronized (x.a_3) {
      ((SparseArray) x.c).put(number, completer);
    }
    // The returned string is only a label, such as "getImageProxy(id: 5)".
    return StringUtil.appendAndBuild(new StringBuilder("getImageProxy(id: "), number, ")");
  }

  public final encoding.EncodingSpec createSpec() {
    return new encoding.EncodingSpec(number, (Protobuf$IntEncoding) value);
  }

  @Override
  public final boolean setSheetState(View child) {
    BottomSheetBehavior behavior = (BottomSheetBehavior) value;
    behavior.L(number);
    return true;
  }

  /**
   * The prefix made from number and domain, then the key, then the address, are fed in this order;
   * changing the order changes the hash.
   */
  public final byte[] computeHash(byte[] key, int domain, byte[] addr) {
    byte[] dl = MiscUtils.longToBytes(number, domain);
    ((org.bouncycastle.crypto.f_2) value).c(dl, 0, dl.length);
    ((org.bouncycastle.crypto.f_2) value).c(key, 0, key.length);
    ((org.bouncycastle.crypto.f_2) value).c(addr, 0, addr.length);
    // The result always has number bytes, whatever the digest.
    byte[] result = new byte[number];
    // Extendable-output digests are asked for exactly number bytes.
    if ((org.bouncycastle.crypto.f_2) value instanceof org.bouncycastle.crypto.i_2) {
      ((digests.ExtendableDigest) (org.bouncycastle.crypto.i_2) value).finish(0, number, result);
    } else {
      ((org.bouncycastle.crypto.f_2) value).b(0, result);
    }
    return result;
  }

  public Object createFallbackValue() { return null; }

  public final int readInt(int pos) {
    // Reads are offset by number. With the (length, kind) constructor, length 10 sets number to 5,
    // so readInt(0) reads index 5 and pos must stay below 5.
    return ((int[]) value)[pos+number];
  }

  /**
   * Returns the value cached under value in an environment 0, 1 or 2 steps up the a chain from the
   * current one.
   */
  public final Object getCachedValue() { 
    b3_2 env = l3_2.v0();
    if (env == null) { throw new IllegalStateException("No current environment"); }
    // number tells how many steps along the a chain to go.
    switch (number) {
    case 0:
      break;
    case 1:
      env = env.a;
      break;
    case 2:
      env = env.a.a;
      break;
    // Only 0, 1 and 2 steps are handled, matching what kind 13 accepts.
    default:
      throw new BugException();
    }

    Object result;
    Object key = value;
    synchronized(env.c) {
      result = env.c.get(key);
      // containsKey tells a stored null from a missing key, so a null fallback is cached too and
      // is created only once per key and environment.
      if (result == null && !env.c.containsKey(key)) {
        result = createFallbackValue();
        env.c.put(key, result);
      }
    }
    return result;
  }

  @Override
  public final com.bumptech.glide.load.engine.c0_2 transform(final com.bumptech.glide.load.engine.c0_2 resource, load.Options options) {
    final ByteArrayOutputStream os = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) value, number, os);
    resource.b();
    return new com.bumptech.glide.load.resource.bitmap.a0_2(os.toByteArray());
  }

  /**
   * number counts used slots: the last one is cleared and the count drops. At 0 this throws
   * ArrayIndexOutOfBoundsException.
   */
  public final void releaseLast() {
    ((d5_2[]) value)[--number] = null;
  }

  public p1_2(int kind) {
    // Unlisted kinds, such as 11 to 13, fall through to the SparseArray case with number 0.
    switch (kind) {
      default:
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
      case 7:
        value = new SparseArray();
        number = 0;
        break;
      case 5:
        value = Bitmap.CompressFormat.JPEG;
        number = 100;
        break;
      case 8:
        value = Protobuf$IntEncoding.DEFAULT;
        break;
      // Kind 9 leaves value null and number 0.
      case 9:
        break;
      case 10:
        value = new float[10];
        break;
      case 14:
        // Eight slots, with number counting those in use from 0.
        value = new d5_2[8];
        break;
    }
  }

  public p1_2(int length, int kind) {
    switch (kind) {
    default:
      value = new int[length];
      // An odd length rounds down: 7 gives number 3.
      number = length/2;
      break;
    case 13:
      // Only 0, 1 or 2 is accepted, since getCachedValue walks at most 2 steps.
      if (length != 0 && length != 1 && length != 2) {
        throw new IllegalArgumentException();
      }
      // A fresh Object, so the cache key is unique to this instance.
      value = new Object();
      number = length;
    }
  }

  public p1_2() {}
}
