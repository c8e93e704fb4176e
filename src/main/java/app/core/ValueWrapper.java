package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.camera.core.impl.MutableOptionsBundle;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.DataSink;
import com.koushikdutta.async.callback.DataCallback;

import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

import model.uri.UriModelLoader;

/**
 * Each method casts wrapped to the type it needs, so calling a method meant for another wrapped
 * type throws ClassCastException.
 */
public final class ValueWrapper
    implements
        ModelLoaderFactory,
        BaseGmsClient.BaseOnConnectionFailedListener,
        SuccessContinuation,
        DataCallback {

  public Object wrapped;

  public ValueWrapper(Object valueToWrap) {
    this.wrapped = valueToWrap;
  }

  /**
   * variant is ignored; this behaves like the one-argument constructor.
   */
  public ValueWrapper(Object valueToWrap, int variant) {
    this.wrapped = valueToWrap;
  }

  // Variant 9 wraps a deque, 25 a small map, anything else a fresh camera config.
  public ValueWrapper(int variant) {
    if (variant != 9) {
      if (variant != 25) {
        wrapped = MutableOptionsBundle.create();
        return;
      }
      wrapped = new HashMap<>(4);
      return;
    }
    wrapped = new ArrayDeque<>();
  }

  /**
   * Leaves wrapped null; getInstance returns null and methods that use wrapped throw
   * NullPointerException.
   */
  public ValueWrapper() {}

  public Object getInstance() {
    return this.wrapped;
  }

  @Override
  public ModelLoader build(MultiModelLoaderFactory multiFactory) {
    return new UriModelLoader(((Context) this.wrapped), 1);
  }

  @Override
  public void teardown() {}

  /**
   * Only the form "data:image…;base64,<payload>" is accepted. For "data:image/png;base64,AAAA" the
   * metadata is "data:image/png;base64" and "AAAA" is decoded.
   */
  public static ByteArrayInputStream dataUrlToStream(String url) {
    if (!url.startsWith("data:image")) {
      throw new IllegalArgumentException("Not a valid image data URL.");
    }
    int commaIndex = url.indexOf(',');
    if (commaIndex == -1) {
      throw new IllegalArgumentException("Missing comma in data URL.");
    }
    String metadata = url.substring(0, commaIndex);
    if (!metadata.endsWith(";base64")) {
      throw new IllegalArgumentException("Not a base64 image data URL.");
    }
    String base64Data = url.substring(commaIndex + 1);
    byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

    return new ByteArrayInputStream(decodedBytes);
  }

  @Override
  public void onDataAvailable(DataEmitter emitter, ByteBufferList byteBufferList) {
    ((DataSink) this.wrapped).write(byteBufferList);
    if (byteBufferList.remaining() > 0) {
      emitter.pause();
    }
  }

  public Bundle filterForwardedExtras() {
    // Works on a copy, so the caller's bundle is never modified; removing while iterating the
    // original's keys avoids ConcurrentModificationException.
    Bundle filteredBundle = new Bundle((Bundle) this.wrapped);
    for (String key : ((Bundle) this.wrapped).keySet()) {
      // Only "from" and keys starting with "google.c.a." survive.
      if (key.startsWith("google.c.a.") || key.equals("from")) {
        // Kept as is.
      } else {
        // Every other extra is dropped.
        filteredBundle.remove(key);
      }
    }
    return filteredBundle;
  }

  /**
   * Order: the literal value under key, then the string resource named by key + "_loc_key",
   * formatted with key + "_loc_args". For "gcm.n.title" these are "gcm.n.title_loc_key" and
   * "gcm.n.title_loc_args". Null means no usable value.
   */
  public String getLocalizedString(Resources resources, String packageName, String key) {
    String value = getStringValue(key);
    if (!TextUtils.isEmpty(value)) {
      return value;
    }
    String locKey = getStringValue(key + "_loc_key");
    if (TextUtils.isEmpty(locKey)) {
      return null;
    }
    int resourceId = resources.getIdentifier(locKey, "string", packageName);
    if (resourceId == 0) {
      Log.w(
          "NotificationParams",
          stripGcmPrefix(key + "_loc_key")
              + " resource not found: "
              + key
              + " Default value will be used.");
      return null;
    }
    JSONArray jsonArray = getJsonArrayValue(key + "_loc_args");
    String[] formatArgs = null;
    if (jsonArray != null) {
      formatArgs = new String[jsonArray.length()];
      for (int i = 0; i < formatArgs.length; i++) {
        formatArgs[i] = jsonArray.optString(i);
      }
    }
    // Without args the resource is returned unformatted, so % sequences stay literal.
    if (formatArgs == null) {
      return resources.getString(resourceId);
    }
    try {
      return resources.getString(resourceId, (Object[]) formatArgs);
    } catch (MissingFormatArgumentException e) {
      Log.w(
          "NotificationParams",
          "Missing format argument for "
              + stripGcmPrefix(key)
              + ": "
              + Arrays.toString(formatArgs)
              + " Default value will be used.",
          e);
      return null;
    }
  }

  public boolean getBooleanValue(String key) {
    String value = getStringValue(key);
    // "1" or "true" in any case is true; null, empty or anything else is false.
    return "1".equals(value) || Boolean.parseBoolean(value);
  }

  public String getStringValue(String key) {
    Bundle bundle = (Bundle) this.wrapped;
    String key2;
    // Legacy fallback: if "gcm.n.title" is absent, "gcm.notification.title" is read when present;
    // otherwise the original key is used.
    if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
      if (!key.startsWith("gcm.n.")) {
        key2 = key;
      } else {
        key2 = key.replace("gcm.n.", "gcm.notification.");
      }
      if (((Bundle) this.wrapped).containsKey(key2)) {
        key = key2;
      }
    }

    // Null for absent keys or non-String values.
    return bundle.getString(key);
  }

  public static ValueWrapper obtainCollectionInfo(
      int rowCount, int columnCount, int selectionMode) {
    return new ValueWrapper(
        AccessibilityNodeInfo.CollectionInfo.obtain(
            rowCount,
            columnCount,
            false /* hierarchical */,
            selectionMode));
  }

  public static boolean isNotificationFlagSet(Bundle data) {
    // Both the current and the legacy key are checked; either one equal to "1" sets the flag.
    if ("1".equals(data.getString("gcm.n.e"))) {
      return true;
    }
    String legacyKey = "gcm.n.e".replace("gcm.n.", "gcm.notification.");
    return "1".equals(data.getString(legacyKey));
  }

  @Override
  public void onConnectionFailed(ConnectionResult connectionResult) {
    ((OnConnectionFailedListener) this.wrapped).onConnectionFailed(connectionResult);
  }

  @Override
  public Task then(Object dontCare) {
    // Ignores its input and always returns a completed task holding TRUE.
    return Tasks.forResult(Boolean.TRUE);
  }

  /**
   * Null when the value is missing, empty or not an int. "12" gives 12, "12.5" gives null, and
   * parse failures are logged, not thrown.
   */
  public Integer getIntegerValue(String key) {
    String value = getStringValue(key);
    if (TextUtils.isEmpty(value)) {
      return null;
    }
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      String stripGcmPrefix = stripGcmPrefix(key);
      Log.w(
          "NotificationParams",
          "Couldn't parse value of " + stripGcmPrefix + "(" + value + ") into an int");
      return null;
    }
  }

  public static String stripGcmPrefix(String key) {
    // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title"; other keys are unchanged.
    return key.startsWith("gcm.n.") ? key.substring(6) : key;
  }

  /**
   * Null when the value is missing, empty or not valid JSON array text.
   */
  public JSONArray getJsonArrayValue(String key) {
    String jsonStringValue = getStringValue(key);
    if (TextUtils.isEmpty(jsonStringValue)) {
      return null;
    }
    try {
      return new JSONArray(jsonStringValue);
    } catch (JSONException e) {
      String stripGcmPrefix = stripGcmPrefix(key);
      Log.w(
          "NotificationParams",
          "Malformed JSON for key " + stripGcmPrefix + ": " + jsonStringValue + ", falling back to default");
      return null;
    }
  }
}
