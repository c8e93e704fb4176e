package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.d0_2;
import androidx.core.view.k1_2;
import androidx.core.view.s0_2;
import androidx.core.view.t2_2;
import androidx.core.view.v2_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.impl.WorkDatabase;

import accessibility.ViewCommand;

import app.history.ViewHelper;

import auth.RecaptchaHolder;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.engine.t_2;
import com.bumptech.glide.load.engine.w_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.internal.RecaptchaActivity;
import com.google.firebase.crashlytics.internal.common.y_2;
import com.google.gson.Gson;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesResponse;
import com.huawei.location.RequestLocationUpdatesTaskCall;
import com.huawei.location.router.RouterResponse;
import com.huawei.location.router.entity.StatusInfo;

import executor.TaskExecutor;

import gif.GifParser;

import graphics.InsetValues;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import location.LocationCallback;

import logging.CrashLogger;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import model.multi.UploadProgressRunnable;

import model.uri.ByteArrayConverter;
import model.uri.CompressionConfig;
import model.uri.LoaderFactory;
import model.uri.ModelLoader;
import model.uri.ResourceIdLoader;

import module.ContextModule;

import pool.ObjectFactory;

import prefs.PreferenceEntry;

import provider.Provider;

import quirk.DeviceQuirk;

import util.CharTable;

/**
 * Multi-purpose adapter; {@code kind} selects which of its roles an instance plays
 * and what {@code target} holds.
 */
public final class TaggedDelegate implements MenuCallback, d0_2, ViewCommand, ActivityResultCallback, ObjectFactory, ByteArrayConverter, LoaderFactory, com.google.android.gms.common.internal.b_2, Provider, Continuation, LocationCallback {
    /**
     * Each method casts target to the one type its role expects, so calling a method meant for
     * another kind fails with a ClassCastException.
     */
    public int kind;
    public Object target;

    public TaggedDelegate(Object target, int type) {
        kind = type;
        this.target = target;
    }

    /**
     * Kinds 18 and 21 leave target null. Any kind not listed gets an empty ArrayDeque, which is
     * the pool that release offers decoders into.
     */
    public TaggedDelegate(int type) {
        kind = type;
        switch (kind) {
            case 9 -> target = new HashMap();
            case 15 -> target = new com.google.mlkit.common.sdkinternal.c_2();
            case 16 -> {
                char[] chars = CharTable.CHARS;
                target = new ArrayDeque(0);
            }
            case 17 -> target = new ArrayList();
            case 18 -> target = null;
            case 21 -> {
            }
            default -> target = new ArrayDeque();
        }
    }

    /**
     * Target holds the quirk's value, or null when the quirk set has no DeviceQuirk.
     */
    public TaggedDelegate(androidx.camera.core.impl.s0_2 quirks) {
        kind = 4;
        DeviceQuirk quirk = (DeviceQuirk) quirks.b(DeviceQuirk.class);
        if (quirk == null) {
            target = null;
            return;
        }
        target = quirk.value;
    }

    public TaggedDelegate(Context context, GestureDetector.SimpleOnGestureListener callback) {
        kind = 7;
        target = new GestureDetector(context, callback, null);
    }

    public TaggedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 23;
        // getClass() fails fast with a NullPointerException on a null behavior. Nothing is stored
        // in target.
        swipeDismissBehavior.getClass();
        // Both values are clamped to [0, 1], so 0.1 and 0.6 pass through unchanged.
        swipeDismissBehavior.g = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipeDismissBehavior.h = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipeDismissBehavior.e = 0;
    }

    /**
     * Kind 26 pairs a Class target with discoverComponentRegistrars.
     */
    public TaggedDelegate(Class cls) {
        this(cls, 26);
    }

    @Override
    public Object create() {
        ViewHelper viewHelper = (ViewHelper) target;
        return new t_2(
                (TaskExecutor) viewHelper.diskCacheExecutor,
                (TaskExecutor) viewHelper.sourceExecutor,
                (TaskExecutor) viewHelper.sourceUnlimitedExecutor,
                (TaskExecutor) viewHelper.animationExecutor,
                (com.bumptech.glide.load.engine.u_2) viewHelper.jobListener,
                (w_2) viewHelper.resourceListener,
                (androidx.core.util.d_2) viewHelper.pool);
    }

    @Override
    public Object createAppUpdateManager() {
        // The NullPointerException below is thrown instead of returning null when the module has
        // no context.
        com.google.android.play.core.appupdate.f_2 factory = (com.google.android.play.core.appupdate.f_2) ((Provider) target);
        ContextModule module = factory.a;
        int type = module.type;
        Context context = module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new com.google.android.play.core.appupdate.l_2(context);
    }

    @Override
    public boolean perform(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        drawerLayout.getClass();
        // When either DrawerLayout check rejects the view, this returns false without closing
        // anything. True means a close was requested.
        if (!DrawerLayout.o(view) || ((DrawerLayout) target).j(view) == 2) {
            return false;
        }
        ((DrawerLayout) target).closeDrawer(view);
        return true;
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        MenuModel oldMenu = ((androidx.appcompat.widget.m_2) target).c;
        // If this is the menu the target already holds, the id is not recorded and the call is not
        // forwarded.
        if (menu == oldMenu) {
            return false;
        }
        ((androidx.appcompat.widget.m_2) target).y = ((SubMenuModel) menu).item.itemId;
        MenuCallback listener = ((androidx.appcompat.widget.m_2) target).e;
        return listener != null ? listener.onOpenSubMenu(menu) : false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        // For a submenu, the root menu is closed with false before the close is forwarded. The
        // listener is optional.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
        }
        MenuCallback listener = ((androidx.appcompat.widget.m_2) target).e;
        if (listener != null) {
            listener.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public void d(Bundle bundle) {
        ((com.google.android.gms.common.api.internal.g_2) target).onConnected();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) target).onConnectionSuspended(cause);
    }

    @Override
    public void onActivityResult(Object o) {
        ProxyBillingActivity activity = (ProxyBillingActivity) target;
        ActivityResult result = (ActivityResult) o;
        activity.getClass();
        Intent data = result.b;
        // The receiver gets the billing response code and the intent extras before the activity
        // finishes. With no intent, it gets a null bundle.
        int responseCode = zzb.zzc(data, "ProxyBillingActivity");
        ResultReceiver resultReceiver = activity.d;
        if (resultReceiver != null) {
            Bundle bundle = (data == null) ? null : data.getExtras();
            resultReceiver.send(responseCode, bundle);
        }
        int resultCode = result.a;
        // Logs whenever the result is not RESULT_OK (-1) or the billing response code is nonzero.
        // The activity finishes in every case.
        if (resultCode != -1 || responseCode != 0) {
            zzb.zzk("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    public int incrementCounter(String name) {
        int count;
        ((WorkDatabase) target).beginTransaction();
        try {
            Long dbCount = ((WorkDatabase) target).c().getLongValue(name);
            int count2 = dbCount != null ? dbCount.intValue() : 0;
            count = count2;
            // Returns the stored value and saves the next one. A missing entry returns 0 and saves
            // 1. 5 returns 5 and saves 6. Integer.MAX_VALUE wraps to 0 instead of overflowing.
            int next = count2 != Integer.MAX_VALUE ? count2 + 1 : 0;
            ((WorkDatabase) target).c().insertPreference(new PreferenceEntry(name, next));
            ((WorkDatabase) target).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) target).endTransaction();
        }
        return count;
    }

    @Override
    public Object then(Task task) {
        Uri data = (Uri) target;
        RecaptchaHolder holder = RecaptchaActivity.c;
        Uri.Builder authority = data.buildUpon();
        // On success the token goes into the fragment even when an error was reported alongside
        // it. On failure the URI comes back with no fragment added.
        if (task.isSuccessful()) {
            com.google.firebase.appcheck.internal.c_2 tokenResult = (com.google.firebase.appcheck.internal.c_2) task.getResult();
            FirebaseException firebaseException = tokenResult.b;
            if (firebaseException != null) {
                Log.w("RecaptchaActivity", "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(firebaseException)));
            }
            authority.fragment("fac=" + tokenResult.a);
        } else {
            androidx.camera.core.impl.p_2.y("Unexpected error getting App Check token: ", task.getException().getMessage(), "RecaptchaActivity");
        }
        return authority.build();
    }

    @Override
    public void onComplete2() {
        ((RequestLocationUpdatesTaskCall) target).onComplete(new RouterResponse(new Gson().toJson(new RequestLocationUpdatesResponse()), new StatusInfo(0, 0, "success")));
    }

    @Override
    public void onResponse(RouterResponse response) {
        ((RequestLocationUpdatesTaskCall) target).doExecute(response);
    }

    public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.c_2 settings, Thread thread, Throwable throwable) {
        com.google.firebase.crashlytics.internal.common.m_2 crashlyticsCore = (com.google.firebase.crashlytics.internal.common.m_2) target;
        // Locking on the core handles concurrent uncaught exceptions one at a time. The timestamp
        // is taken before the work is submitted.
        synchronized (crashlyticsCore) {
            CrashLogger.DEFAULT.debug("Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName(), null);
            long timestamp = System.currentTimeMillis();
            Task task = crashlyticsCore.e.y(new com.google.firebase.crashlytics.internal.common.j_2(crashlyticsCore, timestamp, throwable, thread, settings));
            // A timeout and every other exception are logged here and never rethrown from the
            // handler.
            try {
                y_2.a(task);
            } catch (TimeoutException e) {
                CrashLogger.DEFAULT.error("Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e2) {
                CrashLogger.DEFAULT.error("Error handling uncaught exception", e2);
            }
        }
    }

    /**
     * Data and header are cleared so a pooled decoder holds no reference to them. The lock guards
     * the queue, since the default ArrayDeque has no locking of its own.
     */
    public synchronized void release(GifParser decoder) {
        decoder.data = null;
        decoder.header = null;
        ((Queue) target).offer(decoder);
    }

    @Override
    public v2_2 q(View view, v2_2 insets) {
        // Kind 6 targets a CoordinatorLayout and kind 20 a CollapsingToolbarLayout. Every other
        // kind targets a ScrimInsetsFrameLayout.
        t2_2 insetsImpl = insets.a;
        switch (kind) {
            case 6:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // State and layout are updated only when the insets differ from those last stored.
                if (!androidx.core.util.b_2.a(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    boolean hasInsets = insets.d() > 0;
                    coordinatorLayout.o = hasInsets;
                    // Drawing is skipped only when the inset check is false and there is no
                    // background.
                    coordinatorLayout.setWillNotDraw(!hasInsets && coordinatorLayout.getBackground() == null);
                    if (!insetsImpl.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int i = 0;
                        while (true) {
                            if (i >= childCount) {
                                break;
                            }
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap childViewMap = k1_2.a;
                            if (s0_2.b(childAt) && ((androidx.coordinatorlayout.widget.c_2) childAt.getLayoutParams()).a != null && insetsImpl.m()) {
                                break;
                            }
                            i++;
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
            case 20:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                collapsingToolbarLayout.getClass();
                WeakHashMap viewMap = k1_2.a;
                // Insets are kept only when the layout passes the s0_2 check; otherwise null is
                // stored. A change still triggers relayout.
                v2_2 appliedInsets = s0_2.b(collapsingToolbarLayout) ? insets : null;
                if (!androidx.core.util.b_2.a(collapsingToolbarLayout.A, appliedInsets)) {
                    collapsingToolbarLayout.A = appliedInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return insetsImpl.c();
            default:
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) target;
                // The Rect is created on first use and reused afterwards.
                if (scrimInsetsFrameLayout.b == null) {
                    scrimInsetsFrameLayout.b = new Rect();
                }
                ((ScrimInsetsFrameLayout) target).b.set(insets.b(), insets.d(), insets.c(), insets.a());
                ((ScrimInsetsFrameLayout) target).e(insets);
                ((ScrimInsetsFrameLayout) target).setWillNotDraw(insetsImpl.j().equals(InsetValues.NONE) || ((ScrimInsetsFrameLayout) target).a_3 == null);
                k1_2.postInvalidateOnAnimation((ScrimInsetsFrameLayout) target);
                return insetsImpl.c();
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * ByteArrayInputStream reads the given array directly, so later changes to the array show
     * through the stream.
     */
    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * The result is never null. Any lookup failure gives an empty list.
     */
    public List discoverComponentRegistrars(Object obj) {
        Bundle bundle;
        try {
            Context context = (Context) obj;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
                bundle = null;
            } else {
                // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be
                // filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, (Class) target), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", target + " has no service info.");
                    bundle = null;
                } else {
                    bundle = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
            bundle = null;
        }
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : bundle.keySet()) {
            // Only keys with the prefix whose value is the registrar marker are kept.
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                // 31 is the length of "com.google.firebase.components:", so
                // "com.google.firebase.components:a.B" yields "a.B".
                arrayList.add(str.substring(31));
            }
        }
        return arrayList;
    }

    @Override
    public ModelLoader build(CompressionConfig compressionConfig) {
        // Kind 14 needs a Resources target. Every other kind wraps a c_2 target.
        return switch (kind) {
            case 14 ->
                    new ResourceIdLoader((Resources) target, compressionConfig.getLoader(Uri.class, ParcelFileDescriptor.class));
            default -> new UploadProgressRunnable((com.google.mlkit.common.sdkinternal.c_2) target);
        };
    }
}
