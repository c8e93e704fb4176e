package app.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.app.e1_2;
import androidx.appcompat.app.r0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r3_2;
import androidx.camera.camera2.internal.m0_2;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.x_2;
import androidx.core.view.d0_2;
import androidx.core.view.k1_2;
import androidx.core.view.n2_2;
import androidx.core.view.t0_2;
import androidx.core.view.v2_2;
import androidx.recyclerview.widget.f1_2;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.play.core.splitinstall.internal.s_2;
import com.google.android.play.core.splitinstall.internal.zzbx;
import com.google.common.reflect.v_2;
import com.google.gson.Gson;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestUpdatesExTaskCall;
import com.huawei.location.lite.common.report.ReportBuilder;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;
import com.koushikdutta.async.r_2;
import com.koushikdutta.async.t_2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;
import java.util.WeakHashMap;

import javax.net.ssl.SSLException;

import location.LocationCallback;
import location.RouterCallback;

import menu.MenuCallback;
import menu.MenuModel;

import org.json.JSONArray;
import org.json.JSONException;

import model.uri.ModelLoader;
import model.uri.ModelLoaderFactory;
import model.uri.ModelLoaderRegistry;
import model.uri.UriModelLoader;

import app.config.AppLogger;

import banners.SwipeDismissHandler;

import cell.CellScanner;

import checks.Checks;

import dismiss.DismissListener;

import dispatch.EventDispatcher;

import graphics.InsetValues;

import inject.LazySupplier;

import instances.InstanceProvider;

import views.ViewCallback;

import items.ItemCallback;

import modules.ModuleInitEvent;
import modules.ModuleInitState;

import wrapper.TypedHolder;

import insets.InsetsBuilder;

import providers.ModuleProvider;
import time.Clock;
import scheduling.PriorityConfig;
import scheduling.SchedulingConfig;
import metrics.MetricsCollector;
import secure.ErrorReporter;

import reports.ReportCallback;

import streams.DataHandler;

import io.MediaExtensionUtil;

/**
 * Each method casts wrapped to the type it needs, so calling a method meant for another wrapped
 * type throws ClassCastException.
 */
public final class ValueWrapper
    implements
        d0_2,
        r3_2,
        MenuCallback,
        ModelLoaderFactory,
        com.google.android.datatransport.runtime.dagger.internal.b_2,
        com.google.android.gms.common.internal.c_2,
        InstanceProvider,
        ItemCallback,
        ViewCallback,
        s_2,
        Continuation,
        SuccessContinuation,
        DataHandler,
        ReportCallback,
        LocationCallback,
        RouterCallback,
        f1_2,
        EventDispatcher {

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
        wrapped = androidx.camera.core.impl.m0_2.j();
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

  @Override
  public Object getInstance() {
    return this.wrapped;
  }

  @Override
  public void bindMenuPresenter(MenuModel menuPresenter) {
    // No-op when the menu view has no callback set.
    MenuCallback presenter = ((ActionMenuView) this.wrapped).v;
    if (presenter != null) {
      presenter.bindMenuPresenter(menuPresenter);
    }
  }

  @Override
  public ModelLoader createEngine(ModelLoaderRegistry multiFactory) {
    return new UriModelLoader(((Context) this.wrapped), 1);
  }

  public InsetsBuilder wrapCameraConfig() {
    return new InsetsBuilder(p0_2.i((androidx.camera.core.impl.m0_2) this.wrapped), 5);
  }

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
  public ViewGroup.LayoutParams createLayoutParams() {
    // Both dimensions are the collapsed size, so the params are always square.
    return new ViewGroup.LayoutParams(getWidth(), getHeight());
  }

  @Override
  public boolean dismissOnSwipe(View view) {
    boolean swipeDismissed = ((SwipeDismissBehavior) this.wrapped).w(view);
    if (swipeDismissed) {
      WeakHashMap viewStates = k1_2.a;
      boolean dir = t0_2.d(view) == 1;
      int swipeDirection = ((SwipeDismissBehavior) this.wrapped).e;
      int dismissDirection;
      // -1 moves the view left by its own width, 1 moves it right; a 300 px view is offset by -300
      // or +300.
      if ((swipeDirection == 0 && dir) || (swipeDirection == 1 && !dir)) {
        dismissDirection = -1;
      } else {
        dismissDirection = 1;
      }
      int offset = dismissDirection * view.getWidth();
      view.offsetLeftAndRight(offset);
      // The view is left offset and fully transparent before the listener is told.
      float alpha = 0.0f;
      view.setAlpha(alpha);
      DismissListener swipeDismissListener = ((SwipeDismissBehavior) this.wrapped).b;
      if (swipeDismissListener != null) {
        ((SwipeDismissHandler) swipeDismissListener).onDismiss(view);
      }
      return true;
    }
    return false;
  }

  @Override
  public int getHeight() {
    return ((ExtendedFloatingActionButton) this.wrapped).getCollapsedSize();
  }

  @Override
  public int getWidth() {
    return ((ExtendedFloatingActionButton) this.wrapped).getCollapsedSize();
  }

  @Override
  public void onData(r_2 emitter, com.koushikdutta.async.q_2 byteBufferList) {
    ((t_2) this.wrapped).e(byteBufferList);
    if (byteBufferList.c > 0) {
      emitter.pause();
    }
  }

  @Override
  public void onRequestSuccess() {
    ((RequestUpdatesExTaskCall) this.wrapped)
        .onComplete(
            new RouterResponse(
                new Gson().toJson(new RequestLocationUpdatesResponse()),
                new StatusInfo(0, 0, "success")));
  }

  @Override
  public void onRouterResponse(RouterResponse response) {
    ((RequestUpdatesExTaskCall) this.wrapped).doExecute(response);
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

  public static final int addAssetPath(AssetManager mgr, File source) {
    Integer i =
        (Integer)
            com.google.android.play.core.splitinstall.internal.u_2.g(
                mgr, "addAssetPath", Integer.class, String.class, source.getPath());
    MediaExtensionUtil.logValue("addAssetPath completed with ", i, "SplitCompat");
    // Unboxing a null result throws NullPointerException.
    return i;
  }

  @Override
  public Object then(Task task) {
    androidx.camera.core.impl.utils.executor.h_2 tokenCallback =
        (androidx.camera.core.impl.utils.executor.h_2) this.wrapped;
    // On failure the callback gets the literal "NO_RECAPTCHA" instead of a token and the call
    // continues; the exception must be non-null.
    if (!task.isSuccessful()) {
      Throwable exception = task.getException();
      Checks.checkNotNull(exception);
      Log.e(
          "RecaptchaCallWrapper",
          "Failed to get Recaptcha token, error - "
              + exception.getMessage()
              + "\n\n Failing open with a fake token.");
      return tokenCallback.B("NO_RECAPTCHA");
    }
    return tokenCallback.B((String) task.getResult());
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

  @Override
  public int getPadding() {
    return ((ExtendedFloatingActionButton) this.wrapped).getCollapsedPadding();
  }

  @Override
  public boolean dispatchMenuItemSelected(MenuModel menu, MenuItem item) {
    ActionMenuView menuView = (ActionMenuView) this.wrapped;
    androidx.appcompat.widget.p_2 itemClickListener = menuView.A;
    // True when the toolbar's own check or its listener consumes the item; false with no click
    // listener on the menu view.
    boolean handled = false;
    if (itemClickListener != null) {
      androidx.appcompat.app.a0_2 toolbarCallback = (androidx.appcompat.app.a0_2) menuView.A;
      if (!((Toolbar) toolbarCallback.b).M.a(item)) {
        r3_2 toolbarListener = ((Toolbar) toolbarCallback.b).P;
        if (toolbarListener == null
            || !((e1_2) ((ValueWrapper) toolbarListener).wrapped).b.onMenuItemSelected(0, item)) {
          return handled;
        }
      }
      handled = true;
    }
    return handled;
  }

  @Override
  public int getPaddingEnd() {
    return ((ExtendedFloatingActionButton) this.wrapped).getCollapsedPadding();
  }

  @Override
  public v2_2 q(View view, v2_2 insets) {
    // Only the top inset may change. If L returns 0 for a top of 24, the insets become (left, 0,
    // right, bottom); otherwise they pass through unchanged.
    int top = insets.d();
    int guardedTop = ((r0_2) this.wrapped).L(insets, null);
    if (top != guardedTop) {
      int left = insets.b();
      int right = insets.c();
      int bottom = insets.a();
      InsetsBuilder builder = new InsetsBuilder(insets);
      InsetValues replacedInsets = InsetValues.of(left, guardedTop, right, bottom);
      ((n2_2) builder.builderImpl).g(replacedInsets);
      insets = builder.build();
    }
    return k1_2.j(view, insets);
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

  public static ValueWrapper newListenerWrapper(x_2 config) {
    // Variant 4 takes the constructor's default branch.
    ValueWrapper wrapper = new ValueWrapper(4);
    config.f(new m0_2(2, wrapper, config));
    return wrapper;
  }

  @Override
  public void b(ConnectionResult connectionResult) {
    ((q_2) this.wrapped).b(connectionResult);
  }

  @Override
  public void onCellInfoScanned(List mCellInfoList) {

    // Null or empty lists only log; scanPending is left unchanged.
    if (mCellInfoList == null || mCellInfoList.isEmpty()) {
      AppLogger.warn("WifiAndCell", "cellInfoList is empty");
      return;
    }
    AppLogger.info("WifiAndCell", "cell scan success, result size is " + mCellInfoList.size());
    MetricsCollector.getInstance().submit(((CellScanner) this.wrapped).toScanResult(mCellInfoList));
    ((CellScanner) this.wrapped).scanPending = false;
  }

  @Override
  public void onError(Exception exception) {
    // A null exception is replaced so the reporter always receives a non-null failure.
    if (exception != null) {
      ((ErrorReporter) this.wrapped).reportFailure(exception, null);
    } else {
      ((ErrorReporter) this.wrapped)
          .reportFailure(new SSLException("socket closed during handshake"), null);
    }
  }

  /**
   * Error code and cost time are set before the builder is handed on.
   */
  public void reportErrorCode(String code) {
    ((ReportBuilder) this.wrapped).setErrorCode(code);
    ((ReportBuilder) this.wrapped).setCostTime();
    com.huawei.location.lite.common.report.b_2.c().e((ReportBuilder) this.wrapped);
    com.huawei.location.lite.common.report.b_2.c().f((ReportBuilder) this.wrapped);
  }

  public void reportResult(String result) {
    ReportBuilder reportBuilder = (ReportBuilder) this.wrapped;
    reportBuilder.setResult(result);
    ((ReportBuilder) this.wrapped).setCostTime();
    com.huawei.location.lite.common.report.b_2.c().e((ReportBuilder) this.wrapped);
    com.huawei.location.lite.common.report.b_2.c().f((ReportBuilder) this.wrapped);
    ((ReportBuilder) this.wrapped).setCallTime();
  }

  @Override
  public Task then_3(Object dontCare) {
    // Ignores its input and always returns a completed task holding TRUE.
    return Tasks.forResult(Boolean.TRUE);
  }

  @Override
  public Object zza_4() {
    ModuleInitState timeSource = ModuleInitState.create(((ModuleProvider) this.wrapped).source);
    // Fails here instead of passing null on from a non-nullable provider.
    if (timeSource == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return timeSource;
  }

  /**
   * Builds one config per priority. b is 30000 for DEFAULT, 1000 for HIGHEST and 86400000 for
   * VERY_LOW; c is 86400000 for all of them (24·60·60·1000).
   */
  @Override
  public Object get() {
    Clock clock = (Clock) ((LazySupplier) this.wrapped).get();
    TypedHolder configBuilder = new TypedHolder(15);

    Priority defaultPriority = Priority.DEFAULT;
    v_2 defaultBuilder = new v_2(28);
    Set defaultFlags = Collections.emptySet();
    if (defaultFlags == null) {
      throw new NullPointerException("Null flags");
    }
    defaultBuilder.d = defaultFlags;
    defaultBuilder.b = 30000L;
    defaultBuilder.c = 86400000L;
    PriorityConfig defaultConfig = defaultBuilder.m();
    ((Map) configBuilder.second).put(defaultPriority, defaultConfig);

    Priority highestPriority = Priority.HIGHEST;
    v_2 highestBuilder = new v_2(28);
    Set highestFlags = Collections.emptySet();
    if (highestFlags == null) {
      throw new NullPointerException("Null flags");
    }
    highestBuilder.d = highestFlags;
    highestBuilder.b = 1000L;
    highestBuilder.c = 86400000L;
    PriorityConfig highestConfig = highestBuilder.m();
    ((Map) configBuilder.second).put(highestPriority, highestConfig);

    Priority veryLowPriority = Priority.VERY_LOW;
    v_2 veryLowBuilder = new v_2(28);
    Set veryLowFlags = Collections.emptySet();
    if (veryLowFlags == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.d = veryLowFlags;
    veryLowBuilder.b = 86400000L;
    veryLowBuilder.c = 86400000L;
    // VERY_LOW is the only priority with a non-empty flag set; DEVICE_IDLE replaces the empty set
    // assigned above.
    SchedulerConfig$Flag[] idleFlags = {SchedulerConfig$Flag.DEVICE_IDLE};
    Set idleFlagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
    if (idleFlagSet == null) {
      throw new NullPointerException("Null flags");
    }
    veryLowBuilder.d = idleFlagSet;
    PriorityConfig veryLowConfig = veryLowBuilder.m();
    ((Map) configBuilder.second).put(veryLowPriority, veryLowConfig);

    configBuilder.first = clock;
    if (clock == null) {
      throw new NullPointerException("missing required property: clock");
    }
    // Every Priority constant needs an entry; the three put above must cover all of them or this
    // throws.
    if (((Map) configBuilder.second).keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    // The map goes to the result and the builder gets a fresh one, so later builder writes cannot
    // change the returned config.
    Map configs = (Map) configBuilder.second;
    configBuilder.second = new HashMap<>();
    Clock builtClock = (Clock) configBuilder.first;
    return new SchedulingConfig(builtClock, configs);
  }

  @Override
  public ModuleInitEvent runOnExecutor(ModuleInitEvent configGenerator) {
    TypedHolder holder = (TypedHolder) this.wrapped;
    return (ModuleInitEvent)
        zzbx.zzc(
            new androidx.camera.core.impl.utils.executor.b_2(
                configGenerator,
                holder,
                5));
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
