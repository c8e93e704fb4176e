/*
 * Holds one object and one int whose meaning depends on which method is called. The methods serve
 * unrelated roles: a single-image capture bundle, a keyed digest, a protobuf field spec, a bottom
 * sheet state setter, an int array read at an offset, an item-selection forwarder and a
 * bitmap-to-bytes transform. Each method casts value to the type it expects, so an instance works
 * only with the methods that match how it was built. The constructors taking a kind pick the value
 * and number for a role, for example JPEG at quality 100 for kind 5.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.encoders.proto.Protobuf;

import app.common.MiscUtils;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;

import androidx.camera.core.impl.utils.futures.Futures;

import app.presence.ResourceTransformer;
import callback.ClickHandler2;
import app.state.Options;

public class p1_2
    implements ResourceTransformer, AdapterViewBindingAdapter.OnItemSelected
{ public Object value;
  public int number;

  public p1_2(Object value, int number) {
    this.value = value;
    this.number = number;
  }

  /**
   * Kind 8 sets value to the default int encoding and leaves number at 0, so createSpec on the
   * result builds a spec with tag 0.
   */
  public static p1_2 createDefault() {
    p1_2 result = new p1_2(8);
    return result;
  }

  /**
   * Acts as a bundle with exactly one capture id, number. Asking for any other id gives a failed
   * future rather than throwing.
   */
  public final com.google.common.util.concurrent.ListenableFuture b(int id) {
    if (id != number) {
      IllegalArgumentException t = new IllegalArgumentException("Capture id does not exist in the bundle"); 
      return Futures.immediateFailedFuture(t);
    } else {
      return Futures.immediateFuture((ImageProxy) value);
    }
  }

  /**
   * Lists the single capture id this bundle answers to in b.
   */
  public final List c() {
    List result = Collections.singletonList(number);
    return result;
  }

  public final int getIndex() { return number; }

  /**
   * number is both the required key length and the output length. The address must be 32 bytes,
   * and the hash is computed with domain 3.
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

  /**
   * value must be a Protobuf.IntEncoding, and number is used as the field tag.
   */
  public final Protobuf createSpec() {
    return new AtProtobuf().tag(number).intEncoding((Protobuf.IntEncoding) value).build();
  }

  /**
   * value must be a BottomSheetBehavior, and number is the state it is moved to.
   */
  public final boolean setSheetState(View child) {
    BottomSheetBehavior behavior = (BottomSheetBehavior) value;
    behavior.setState(number);
    return true;
  }

  /**
   * Feeds the digest in a fixed order: a prefix that MiscUtils.longToBytes builds from number and
   * domain, then the key, then the address. Changing the order changes every result.
   */
  public final byte[] computeHash(byte[] key, int domain, byte[] addr) {
    byte[] dl = MiscUtils.longToBytes(number, domain);
    ((Digest) value).update(dl, 0, dl.length);
    ((Digest) value).update(key, 0, key.length);
    ((Digest) value).update(addr, 0, addr.length);
    byte[] result = new byte[number];
    // Extendable-output digests are asked for exactly number bytes.
    if ((Digest) value instanceof Xof) {
      ((Xof) value).doFinal(result, 0, number);
    } else {
      ((Digest) value).doFinal(result, 0);
    }
    return result;
  }

  /**
   * number acts as a base offset into the int array. With the (length, kind) constructor and
   * length 10, number is 5, so readInt(2) reads index 7.
   */
  public final int readInt(int pos) {
    return ((int[]) value)[pos+number];
  }

  /**
   * A binding's item-selection callback: value is the binding, number the source id it switches on.
   */
  @Override
  public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    ((ClickHandler2) value)._internalCallbackOnItemSelected(number, parent, position);
  }

  @Override
  public final Resource transform(final Resource resource, Options options) {
    final ByteArrayOutputStream os = new ByteArrayOutputStream();
    ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) value, number, os);
    resource.recycle();
    return new BytesResource(os.toByteArray());
  }

  public p1_2(int kind) {
    // Unlisted kinds, such as 11 to 14, fall through to the SparseArray case with number 0.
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
        value = Protobuf.IntEncoding.DEFAULT;
        break;
      case 9:
        break;
      case 10:
        value = new float[10];
        break;
    }
  }

  /**
   * Any kind other than 13 allocates an int array of the given length and sets the offset to half
   * of it, rounded down, so length 7 gives number 3.
   */
  public p1_2(int length, int kind) {
    switch (kind) {
    default:
      value = new int[length];
      number = length/2;
      break;
    case 13:
      // Only 0, 1 or 2 is accepted.
      if (length != 0 && length != 1 && length != 2) {
        throw new IllegalArgumentException();
      }
      value = new Object();
      number = length;
    }
  }

  public p1_2() {}
}
