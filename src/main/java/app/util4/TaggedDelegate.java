/*
 * Adapter whose behaviour depends on the pairing of kind and target: one instance may close a
 * drawer as an accessibility command, forward Play services connection events, keep a persistent
 * counter in a work database, pool GIF decoders, or turn byte arrays into streams. Callers must
 * build it with a target whose type matches the method they call, since every role casts target
 * and fails with ClassCastException otherwise. Component discovery reads service metadata and
 * keeps the class names listed under registrar keys.
 */
package app.util4;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.util.Util;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;

/**
 * Multi-purpose adapter; {@code kind} selects which of its roles an instance plays
 * and what {@code target} holds.
 */
public final class TaggedDelegate implements AccessibilityViewCommand, ByteArrayLoader.Converter, BaseGmsClient.BaseConnectionCallbacks {
    /**
     * The role tag: it fixes which container the int-only constructor creates, and it is 7, 23 or
     * 26 for the other constructors.
     */
    public int kind;
    public Object target;

    public TaggedDelegate(Object target, int type) {
        kind = type;
        this.target = target;
    }

    public TaggedDelegate(int type) {
        kind = type;
        // Kinds 18 and 21 leave target null; any kind not listed gets an ArrayDeque, which suits
        // the decoder pool in release.
        switch (kind) {
            case 9 -> target = new HashMap();
            case 16 -> target = Util.createQueue(0);
            case 17 -> target = new ArrayList();
            case 18 -> target = null;
            case 21 -> {
            }
            default -> target = new ArrayDeque();
        }
    }

    public TaggedDelegate(Context context, GestureDetector.SimpleOnGestureListener callback) {
        kind = 7;
        target = new GestureDetector(context, callback, null);
    }

    /**
     * Only configures the behaviour's swipe distances and direction; target is left null.
     */
    public TaggedDelegate(SwipeDismissBehavior swipeDismissBehavior) {
        kind = 23;
        swipeDismissBehavior.getClass();
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1F);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6F);
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Kind 26 is the component discovery role, with the service class as target.
     */
    public TaggedDelegate(Class cls) {
        this(cls, 26);
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        // Calling getClass throws NullPointerException straight away when target is null.
        drawerLayout.getClass();
        // Returns false without acting when the drawer is already closed or its lock mode is 2.
        if (!drawerLayout.isDrawerOpen(view) || ((DrawerLayout) target).getDrawerLockMode(view) == 2) {
            return false;
        }
        ((DrawerLayout) target).closeDrawer(view);
        return true;
    }

    /**
     * target must implement ConnectionCallbacks; both callbacks pass their argument through
     * unchanged.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((ConnectionCallbacks) target).onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        ((ConnectionCallbacks) target).onConnectionSuspended(cause);
    }

    /**
     * Returns the value stored before this call and saves the next one, so a missing key returns 0
     * and stores 1, and a stored 5 returns 5 and stores 6.
     */
    public int incrementCounter(String name) {
        int count;
        ((WorkDatabase) target).beginTransaction();
        // The read and the write share one transaction, so two callers cannot read the same count;
        // if anything throws before it is marked successful, endTransaction rolls the write back.
        try {
            Long dbCount = ((WorkDatabase) target).preferenceDao().getLongValue(name);
            int count2 = dbCount != null ? dbCount.intValue() : 0;
            count = count2;
            // Wraps to 0 at Integer.MAX_VALUE instead of overflowing to a negative value.
            int next = count2 != Integer.MAX_VALUE ? count2 + 1 : 0;
            ((WorkDatabase) target).preferenceDao().insertPreference(new Preference(name, next));
            ((WorkDatabase) target).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) target).endTransaction();
        }
        return count;
    }

    /**
     * Clears the decoder before returning it to the shared queue so it can be reused; synchronized
     * guards the queue from concurrent releases.
     */
    public synchronized void release(GifHeaderParser decoder) {
        decoder.clear();
        ((Queue) target).offer(decoder);
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Wraps the array without copying its bytes, so later changes to the array show through the
     * stream.
     */
    @Override
    public Object convert(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    /**
     * obj must be a Context and target the service class whose metadata is read.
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
        // Every failure path ends here with an empty list instead of an exception.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            return Collections.emptyList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str : bundle.keySet()) {
            // A key is kept only when its value names the registrar interface and it carries the
            // prefix; substring(31) removes that 31-character prefix, so
            // "com.google.firebase.components:a.b.C" yields "a.b.C".
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                arrayList.add(str.substring(31));
            }
        }
        return arrayList;
    }

}
