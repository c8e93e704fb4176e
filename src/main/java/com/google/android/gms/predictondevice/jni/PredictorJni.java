/*
 * Loads the native predictor_jni library once per process and reads the sensitive-content filter
 * model from the app's assets into memory. It hands that model to native code, then initializes
 * the shared model from a mapped buffer. The loaded-library flag is static and set under a lock,
 * while the filter model handle is kept per instance. The other native methods are declared for
 * use with the handles that this setup returns.
 */
package com.google.android.gms.predictondevice.jni;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.android.gms.internal.firebase_ml_naturallanguage.e;
import com.google.android.gms.internal.firebase_ml_naturallanguage.he;
import com.google.android.gms.predictondevice.ReplyContextElement;
import com.google.android.gms.predictondevice.SmartReply;
import com.google.android.gms.predictondevice.SmartReplyResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps C++ code.
 */
class PredictorJni {

  private static final String SENSITIVE_FILTER_MODEL_ASSET_FILE_NAME = "sensitive_model_020817.pb";

  /**
   * Lock object for the one-time library load, shared by all instances.
   */
  private static final Object b = new Object();
  /**
   * Volatile so that the fast path outside the lock sees a load finished by another thread.
   */
  private static volatile boolean c;
  final com.google.android.gms.common.a.a_2 a =
      new com.google.android.gms.common.a.a_2("PredictOnDevice", "PredictorJni");

  private final AssetManager d;

  /**
   * Holds the handle from loadSensitiveFilterModel; it stays 0 until the filter asset has been
   * read successfully.
   */
  long kSensitiveFilterModelPtr = 0;

  public PredictorJni(Context context) {
    d = context.getAssets();
  }

  public native int setBlacklists(long sensitiveFilterModelPtr, String blockList, String inSensitiveList,
      String sensitiveList);

  /**
   * Returns 0 if the native library cannot be loaded or the filter asset fails with an
   * IOException; otherwise returns the handle from initFromAssetJNI. The filter model is loaded
   * before the shared model, and kSensitiveFilterModelPtr is set as a side effect.
   */
  final long a(MappedByteBuffer mappedSharedModelAsset) {
    a.a("init.start()");
    if (!a()) {
      return 0;
    }
    try {
      InputStream in = d.open(SENSITIVE_FILTER_MODEL_ASSET_FILE_NAME);
      try {
        ByteArrayOutputStream result = new ByteArrayOutputStream();

        he.a(in);
        he.a(result);

        // Copies the asset in 4096-byte chunks until read returns -1. For example, a 10000-byte
        // asset takes three reads of 4096, 4096 and 1808 bytes.
        byte[] buffer = new byte[4096];
        int readSize;
        while ((readSize = in.read(buffer)) != -1) {
          result.write(buffer, 0, readSize);
        }
        kSensitiveFilterModelPtr = loadSensitiveFilterModel(result.toByteArray());
      } catch (Throwable failure) {
        // On any failure the stream is closed before rethrowing. A close error is passed to e.a
        // along with the original failure, so the first cause is not lost.
        if (in != null) {
          try {
            in.close();
          } catch (Throwable closeFailure) {
            e.a(failure, closeFailure);
          }
        }
        throw failure;
      }
      if (in != null) {
        in.close();
      }
    } catch (IOException ex) {
      // An IOException from opening, reading or closing ends init with 0 before initFromAssetJNI
      // runs; runtime exceptions and errors pass on to the caller.
      a.a("Couldn't load model", ex);
      return 0;
    }

    final long ret = initFromAssetJNI(mappedSharedModelAsset);
    a.a("init.end()");
    return ret;
  }

  /**
   * Returns true at once if the library is already loaded; otherwise it tries once under the lock.
   * A failed load is logged and returns false, leaving c false so that a later call retries.
   */
  private final boolean a() {
    if (c) {
      return true;
    }
    synchronized (b) {
      if (c) {
        return true;
      }
      try {
        System.loadLibrary("predictor_jni");
        c = true;
      } catch (UnsatisfiedLinkError ex) {
        a.a("System.loadLibrary failed", ex);
      }
      return c;
    }
  }

  private native long initFromAssetJNI(MappedByteBuffer mappedSharedModelAsset);

  native void deinitJNI(long kModelPtr);

  native void internalCloseSensitiveFilter();

  private native SmartReplyResult predictHobbesJNI(long kModelPtr, List<ReplyContextElement> context,
      int prediction_mode);

  private native SmartReply[] predictExpanderJNI(long kModelPtr, String script);

  private native long loadSensitiveFilterModel(byte[] model);

  private native boolean isSensitive(ArrayList<String> paths);

}
