/*
 * Static helpers used across the app: precondition checks for arguments, state and threads that
 * throw on failure; recursive JSON-to-collection conversion used to decode the middle section of a
 * dot-separated token; AES-GCM encryption and decryption that report every failure as an empty
 * result; and helpers for Android parent-activity lookup and image-header parsing. Two static
 * fields hold shared state that must be set before use. initDefaultPreferences assigns
 * preferences, which the preference helpers and getPrivacyState then read and write.
 * bitmapDescriptorFactory must be assigned elsewhere before getDefaultBitmapDescriptor or
 * fromBitmap is called. The stream helpers mark a stream once and reset it after each parser.
 */
package app.util7;

import util.StringUtil;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.gms.internal.base.zau;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.elvalio.itelmobiledialer.privacy.PrivacyStates;

import imageheader.OrientationReader;
import imageheader.TypeReader;
import logging.Logger2;

import org.apache.commons.codec.binary.Hex;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppUtils {
    public static final int DEFAULT_MODE = 0;
    /**
     * Null until initDefaultPreferences runs; putIntPref, putBooleanArrayPref and getPrivacyState
     * dereference it without a check.
     */
    public static SharedPreferences preferences;
    /**
     * Not assigned in this class; getDefaultBitmapDescriptor and fromBitmap throw
     * NullPointerException with a message while it is still null.
     */
    public static zzi bitmapDescriptorFactory;

    // Maps a single-bit type flag to its bit position.
    public static int typeToIndex(int type) {
        // Only the nine exact powers of two from 1 to 256 are accepted, so 64 returns 6, while 0,
        // 3 or 512 fall through to the exception.
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        throw new IllegalArgumentException(StringUtil.concatInt("type needs to be >= FIRST and <= LAST, type=", type));
    }

    public static boolean isAtLeastOreo() {
        // API level 26 is Android 8.0 (Oreo).
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * Returns null for null or empty input, an ArrayMap from jsonObjectToMap on success, and an
     * empty map when parsing or conversion throws, so callers must handle both null and empty
     * results.
     */
    public static Map parseJsonToMap(String unparsedJson) {
        if (TextUtils.isEmpty(unparsedJson)) {
            return null;
        }
        try {
            Object object = new JSONObject(unparsedJson);
            if (object.equals(JSONObject.NULL)) {
                return null;
            }
            return jsonObjectToMap((JSONObject) object);
        } catch (Exception e) {
            String message = StringUtil.concat("Failed to parse JSONObject into Map:\n", e);
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseAppCheck", 3)) {
                Log.d("FirebaseAppCheck", message, null);
            }
            return Collections.emptyMap();
        }
    }

    /**
     * Empty input throws through checkNotEmpty; too few sections, an unsupported charset or a null
     * parse result all give an empty map instead.
     */
    public static Map decodeTokenPayload(String str) {
        checkNotEmpty(str);
        // The -1 limit keeps trailing empty sections, so "a.b." splits into three parts, while
        // "abc" gives one part and is rejected below.
        String[] parts = str.split("\\.", -1);
        int MINIMUM_NUM_SECTIONS = 2;
        if (parts.length < MINIMUM_NUM_SECTIONS) {
            Logger2.instance.log("Invalid token (too few subsections):\n".concat(str));
            return Collections.emptyMap();
        }
        // Only the middle section is decoded, e.g. "x" in "h.x.s"; the first and third sections
        // are ignored.
        String payload = parts[1];
        // URL_SAFE | NO_WRAP | NO_PADDING
        int base64Flags = 11;
        try {
            byte[] rawData = Base64.decode(payload, base64Flags);
            String utf8Decoded = new String(rawData, "UTF-8");
            Map jsonMap = parseJsonToMap(utf8Decoded);
            return jsonMap == null ? Collections.emptyMap() : jsonMap;
        } catch (UnsupportedEncodingException e) {
            Logger2.instance.log("Unable to decode token (charset unknown):\n" + e);
            return Collections.emptyMap();
        }
    }

    /**
     * The value comes first and the key second; apply() writes asynchronously.
     */
    public static void putIntPref(int i, String str) {
        preferences.edit().putInt(str, i).apply();
    }

    public static void putBooleanArrayPref(String str, boolean[] values) {
        // The array is stored as one size key plus one key per element: a 4-element array under
        // "MEDIA_ON_WIFI_DATA" writes MEDIA_ON_WIFI_DATASize = 4 and MEDIA_ON_WIFI_DATAIndex0 to
        // MEDIA_ON_WIFI_DATAIndex3.
        putIntPref(values.length, str.concat("Size"));
        for (int i = 0; i < values.length; i++) {
            preferences.edit().putBoolean(str + "Index" + i, values[i]).apply();
        }
    }

    /**
     * Must run before any other preference helper because it assigns preferences; the file is
     * opened with mode 0, which is Context.MODE_PRIVATE.
     */
    public static void initDefaultPreferences(Context context) {
        if (!TextUtils.isEmpty("ifta")) {
            preferences = context.getSharedPreferences("ACCOUNT_PREFERENCE" + "ifta", 0);
            // FIRST_LAUNCH defaults to true when absent, so the defaults below are written on the
            // first call, and later calls find the flag false and skip them.
            if (preferences.getBoolean("FIRST_LAUNCH", true)) {
                preferences.edit().putBoolean("FIRST_LAUNCH", false).apply();
                // A stored 1 reads back as MyContacts in getPrivacyState.
                putIntPref(1, "PROFILE_PICTURE_PRIVACY");
                putIntPref(1, "STATUS_PRIVACY");
                putBooleanArrayPref("MEDIA_ON_MOBILE_DATA", new boolean[]{true, true, true, true});
                putBooleanArrayPref("MEDIA_ON_WIFI_DATA", new boolean[]{true, true, true, true});
                // Types 1 and 2 are RingtoneManager.TYPE_RINGTONE and TYPE_NOTIFICATION; the URIs
                // are saved as strings.
                preferences.edit().putString("RINGTONE_URI", RingtoneManager.getDefaultUri(1).toString()).apply();
                preferences.edit().putString("NOTIFICATION_TONE_URI", RingtoneManager.getDefaultUri(2).toString()).apply();
            }
        }
    }

    /**
     * Recurses with jsonObjectToMap for nested values. Unlike jsonObjectToMap, it keeps
     * JSONObject.NULL elements as that sentinel instead of turning them into null.
     */
    public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
        ArrayList<Object> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            Object obj = jsonArray.get(i);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            }
            list.add(obj);
        }
        return list;
    }

    /**
     * Walks the keys in the JSONObject's iteration order, converting nested arrays and objects
     * recursively and JSON null to Java null, so {"a":[1,{"b":null}]} becomes a -> [1, {b=null}].
     */
    public static ArrayMap jsonObjectToMap(JSONObject jsonObject) throws JSONException {
        ArrayMap map = new ArrayMap();
        Iterator<String> keysIterator = jsonObject.keys();
        while (keysIterator.hasNext()) {
            String next = keysIterator.next();
            Object obj = jsonObject.get(next);
            if (obj instanceof JSONArray) {
                obj = jsonArrayToList((JSONArray) obj);
            } else if (obj instanceof JSONObject) {
                obj = jsonObjectToMap((JSONObject) obj);
            } else if (obj.equals(JSONObject.NULL)) {
                obj = null;
            }
            map.put(next, obj);
        }
        return map;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message is formatted only when the check fails.
     */
    public static void checkArgumentFormat(boolean expression, String messageFormat, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageFormat, args));
        }
    }

    public static void checkArgumentWithMessage(boolean expression, String str) {
        if (!expression) {
            // String.valueOf turns a null message into the text "null".
            throw new IllegalArgumentException(String.valueOf(str));
        }
    }

    /**
     * Compares the calling thread's Looper with the handler's. A thread with no Looper never
     * matches and is named "null current looper" in the message.
     */
    public static void checkLooperThread(zau handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String currentThreadName = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            String message = StringUtil.concat("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", currentThreadName, ".");
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String str) {
        // Passes only on the main thread.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkNotEmpty(String str) {
        // TextUtils.isEmpty treats null and "" alike, so both throw.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String str, String message) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotMainThread(String str) {
        // Fails only on the main thread; a thread without a Looper passes because myLooper()
        // returns null there.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean expression, String str) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(str));
        }
    }

    // Input layout: 12-byte IV followed by the ciphertext.
    public static byte[] gcmDecrypt(byte[] data, byte[] key) {
        // data must hold at least 12 bytes, or the arraycopy throws before any length check runs.
        byte[] iv = new byte[12];
        System.arraycopy(data, 0, iv, 0, 12);
        // The content is the ciphertext with the 16-byte GCM tag appended, so 40 bytes of data
        // give 28 bytes of content and 12 bytes of plaintext.
        int contentLength = data.length - 12;
        byte[] content = new byte[contentLength];
        System.arraycopy(data, 12, content, 0, contentLength);
        byte[] decrypted;
        if (contentLength == 0) {
            Log.e("GCM", "decrypt 6 content length is 0");
            decrypted = new byte[0];
        } else if (key.length < 16) {
            Log.e("GCM", "decrypt 6 key error: 6 key length less than 16 bytes.");
            decrypted = new byte[0];
        } else {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                decrypted = cipher.doFinal(content);
            } catch (GeneralSecurityException e) {
                Log.e("GCM", "GCM decrypt data exception: " + e.getMessage());
                decrypted = new byte[0];
            }
        }
        return decrypted;
    }

    /**
     * Wraps the handle returned by bitmapDescriptorFactory.zzd(); a RemoteException is rethrown
     * unchecked as RuntimeRemoteException.
     */
    public static BitmapDescriptor getDefaultBitmapDescriptor() {
        try {
            zzi zzi = bitmapDescriptorFactory;
            checkNotNullWithMessage(zzi, "IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(zzi.zzd());
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    /**
     * Returns hex(IV) followed by hex(ciphertext plus tag), or "" for rejected input or a failed
     * encryption. A 2-byte input gives 18 encrypted bytes, so 24 + 36 = 60 hex characters. Once
     * hex-decoded, this is the IV-then-ciphertext layout that gcmDecrypt reads.
     */
    public static String gcmEncryptToString(String input, byte[] key) {
        if (TextUtils.isEmpty(input)) {
            Log.e("GCM", "encrypt 2 content is null");
            return "";
        } else if (key == null) {
            Log.e("GCM", "encrypt 2 key is null");
            return "";
        } else if (key.length < 16) {
            Log.e("GCM", "encrypt 2 key error: 2 key length less than 16 bytes.");
            return "";
        } else {
            byte[] iv = new byte[12];
            // A fresh random IV is made on each call because GCM must not reuse an IV with the
            // same key; the IV is carried in the output so the reader can recover it.
            new SecureRandom().nextBytes(iv);
            byte[] encrypted;
            if (TextUtils.isEmpty(input)) {
                Log.e("GCM", "encrypt 5 content is null");
                encrypted = new byte[0];
            } else if (key.length < 16) {
                Log.e("GCM", "encrypt 5 key error: 5 key length less than 16 bytes.");
                encrypted = new byte[0];
            } else if (iv.length < 12) {
                Log.e("GCM", "encrypt 5 iv error: 5 iv length less than 16 bytes.");
                encrypted = new byte[0];
            } else {
                try {
                    encrypted = gcmEncrypt(input.getBytes("UTF-8"), key, iv);
                } catch (UnsupportedEncodingException e) {
                    Log.e("GCM", "GCM encrypt data error" + e.getMessage());
                    encrypted = new byte[0];
                }
            }
            if (encrypted != null && encrypted.length != 0) {
                return StringUtil.concat(Hex.encodeHexString(iv), Hex.encodeHexString(encrypted));
            }
            return "";
        }
    }

    /**
     * On success the output is 16 bytes longer than the input because the 128-bit tag is appended.
     * Any bad argument or cipher failure returns an empty array, so callers detect failure by a
     * length of 0.
     */
    public static byte[] gcmEncrypt(byte[] input, byte[] key, byte[] iv) {
        if (input == null) {
            Log.e("GCM", "encrypt 6 content is null");
            return new byte[0];
        } else if (input.length == 0) {
            Log.e("GCM", "encrypt 6 content length is 0");
            return new byte[0];
        } else if (key == null) {
            Log.e("GCM", "encrypt 6 key is null");
            return new byte[0];
        } else if (key.length < 16) {
            Log.e("GCM", "encrypt 6 key error: 6 key length less than 16 bytes.");
            return new byte[0];
        } else if (iv.length < 12) {
            Log.e("GCM", "encrypt 6 iv error: 6 iv length less than 16 bytes.");
            return new byte[0];
        } else {
            try {
                SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
                return cipher.doFinal(input);
            } catch (GeneralSecurityException e) {
                Log.e("GCM", "GCM encrypt data error" + e.getMessage());
            } catch (NullPointerException e) {
                Log.e("GCM", "GCM encrypt data error" + e.getMessage());
            }
            return new byte[0];
        }
    }

    /**
     * A null bitmap is rejected before the factory is touched; after that, bitmapDescriptorFactory
     * must be set, as in getDefaultBitmapDescriptor.
     */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("image must not be null");
        }
        try {
            zzi zzi = bitmapDescriptorFactory;
            checkNotNullWithMessage(zzi, "IBitmapDescriptorFactory is not initialized");
            return new BitmapDescriptor(zzi.zzg(bitmap));
        } catch (RemoteException remoteException) {
            throw new RuntimeRemoteException(remoteException);
        }
    }

    public static String getHostFromUrl(String str) {
        // Null or empty input is returned unchanged, not as "", so a null argument gives null.
        if (TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty("url is null")) {
                Log.i("UriUtil", "url is null");
            }
            return str;
        }
        try {
            // Only http and https URLs pass; others, and malformed ones below, give "".
            if (!URLUtil.isNetworkUrl(str)) {
                Log.e("UriUtil", "url don't starts with http or https");
                return "";
            }
            URL url = new URL(str.replaceAll("[\\\\#]", "/"));
            return url.getHost();
        } catch (MalformedURLException e) {
            Log.e("UriUtil", "getHostByURI error  MalformedURLException : " + e.getMessage());
            return "";
        }
    }

    public static int getOrientationFromStream(ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        // Returns -1 for a null stream or when no parser recognizes it. A stream that cannot mark
        // is wrapped first, because every parser must start reading from the same marked position.
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // A single mark serves all parsers; a parser that reads past the read limit can make reset
        // throw.
        is.mark(5242880);
        final InputStream stream = is;
        OrientationReader reader = parser -> {
            try {
                return parser.getOrientation(stream, byteArrayPool);
            } finally {
                // Resetting after each parser lets the next one start again at the mark.
                stream.reset();
            }
        };
        return getOrientationFromParsers(parsers, reader);
    }

    public static int getOrientationFromParsers(List list, OrientationReader reader) throws IOException {
        int size = list.size();
        // The first result other than -1 wins, so list order sets parser priority.
        for (int i = 0; i < size; i++) {
            int orientation = reader.readOrientation((ImageHeaderParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static Intent getParentActivityIntent(Activity activity) {
        // The platform's own resolution is tried first; the manifest lookup below is the fallback.
        Intent intent = activity.getParentActivityIntent();
        if (intent != null) {
            return intent;
        }
        String parentActivityName;
        try {
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package entry for the activity's own component is turned into an unchecked
            // IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentActivityName);
        try {
            // A parent that has no parent of its own is treated as the root and gets
            // Intent.makeMainActivity (ACTION_MAIN, CATEGORY_LAUNCHER); any other parent gets a
            // plain explicit intent.
            if (getParentActivityName(activity, componentName) == null) {
                return Intent.makeMainActivity(componentName);
            }
            return new Intent().setComponent(componentName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution as getParentActivityIntent without asking the activity first. The parent is
     * resolved in the given component's package, and lookup failures propagate to the caller.
     */
    public static Intent getParentActivityIntentForName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        if (getParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // The flag value passed to getActivityInfo differs by whether the API level is at least
        // 29.
        ActivityInfo activityInfo = packageManager.getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        // The parentActivityName attribute wins; the android.support.PARENT_ACTIVITY meta-data is
        // consulted only when that attribute is null.
        BaseBundle metaData = activityInfo.metaData;
        if (metaData == null) {
            return null;
        }
        String string2 = metaData.getString("android.support.PARENT_ACTIVITY");
        if (string2 == null) {
            return null;
        }
        // A leading '.' means the name is relative to this app's package: ".Main" with package
        // "p.q" becomes "p.q.Main".
        if (string2.charAt(0) != '.') {
            return string2;
        }
        return context.getPackageName() + string2;
    }

    public static PrivacyStates getPrivacyState(String key) {
        // A stored 1 maps to MyContacts and 2 to NoBody; 0, a missing key or any other value maps
        // to EveryOne.
        int privacyKey = preferences.getInt(key, 0);
        if (privacyKey != 0) {
            return privacyKey != 1 ? privacyKey != 2 ? PrivacyStates.EveryOne : PrivacyStates.NoBody : PrivacyStates.MyContacts;
        }
        return PrivacyStates.EveryOne;
    }

    public static ImageHeaderParser.ImageType getImageTypeFromStream(ArrayPool byteArrayPool, InputStream is, List parsers) throws IOException {
        // Mirrors getOrientationFromStream for the image type: the result is UNKNOWN for a null
        // stream or when every parser reports UNKNOWN.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        final InputStream stream = is;
        TypeReader reader = parser -> {
            try {
                return parser.getType(stream);
            } finally {
                stream.reset();
            }
        };
        return getImageTypeFromParsers(parsers, reader);
    }

    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List list, TypeReader reader) throws IOException {
        int size = list.size();
        // The first type other than UNKNOWN wins, in list order.
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = reader.readType((ImageHeaderParser) list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
