package androidx.activity;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.e0_2;
import androidx.recyclerview.widget.i1_2;
import androidx.work.impl.foreground.SystemForegroundService;

import app.api.ApiManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.k0_2;

import app.util4.TaggedDelegate;

import futures.CaptureFutureHelper;
import futures.FutureCombiner;

import intents.IntentHandler;

import java.net.DatagramPacket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import permission.PermissionsResultListener;

import signup.SignUpManager;

import timber.log.Timber;

import app.core.ValueWrapper;

/**
 * Runnable for many tasks: a selects the case, and c, d and b carry an owner, a payload and an int
 * whose types depend on that case; a mismatched type throws ClassCastException.
 */
public final class h_2 implements Runnable {

    public int a;
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * The last int is the case selector a; the other int becomes b.
     */
    public h_2(Object owner, int argument, Object payload, int value) {
        this.a = value;
        this.c = owner;
        this.b = argument;
        this.d = payload;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                androidx.activity.result.i_2 activityResultRegistry = (androidx.activity.result.i_2) this.c;
                int i3 = this.b;
                Object obj = ((TaggedDelegate) this.d).target;
                // b is the request code; a code with no registered key does nothing.
                String string = (String) activityResultRegistry.a.get(i3);
                if (string != null) {
                    androidx.activity.result.g_2 activityResultEntry = (androidx.activity.result.g_2) activityResultRegistry.e.get(string);
                    if (activityResultEntry != null) {
                        androidx.activity.result.b_2 activityResultCallback = activityResultEntry.a;
                        if (activityResultCallback != null) {
                            // Delivered only if the key was still pending in d, so a result
                            // reaches the callback at most once.
                            if (activityResultRegistry.d.remove(string)) {
                                activityResultCallback.onActivityResult(obj);
                            }
                            return;
                        }
                    }
                    // With no callback registered, the result is kept in f under its key for later
                    // pickup.
                    activityResultRegistry.g.remove(string);
                    activityResultRegistry.f.put(string, obj);
                    return;
                }
                return;
            case 1:
                int i4 = this.b;
                ((androidx.activity.result.i_2) this.c).a(i4, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) this.d));
                return;
            case 2:
                FutureCombiner futureCombiner = (FutureCombiner) this.c;
                int i5 = this.b;
                Future future = (k0_2) this.d;
                AtomicInteger remaining = futureCombiner.remaining;
                ArrayList arrayList = futureCombiner.values;
                Future future2 = futureCombiner.result;
                boolean allMustSucceed = futureCombiner.allMustSucceed;
                // Skipped when the combined result is already done or values is gone; the check at
                // 533 allows that only when allMustSucceed.
                if (!future2.isDone() && arrayList != null) {
                    try {
                        com.bumptech.glide.d_2.g("Tried to set value from future which is not done", future.isDone());
                        arrayList.set(i5, CaptureFutureHelper.getDone(future));
                    } catch (CancellationException unused) {
                        // A cancelled or failed dependency fails the whole result only when
                        // allMustSucceed; otherwise its slot keeps the old value. An Error always
                        // fails it.
                        if (allMustSucceed) {
                            futureCombiner.cancel(false);
                        }
                    } catch (ExecutionException e) {
                        if (allMustSucceed) {
                            futureCombiner.completer.b(e.getCause());
                        }
                    } catch (RuntimeException e2) {
                        if (allMustSucceed) {
                            futureCombiner.completer.b(e2);
                        }
                    } catch (Error e3) {
                        futureCombiner.completer.b(e3);
                    } finally {
                        // The last finished dependency publishes the collected values.
                        int left = remaining.decrementAndGet();
                        // Each dependency must decrement exactly once; with 3 dependencies the
                        // count goes 3, 2, 1, 0, and the third one publishes.
                        com.bumptech.glide.d_2.g("Less than 0 remaining futures", left >= 0);
                        if (left == 0) {
                            ArrayList arrayList3 = futureCombiner.values;
                            if (arrayList3 != null) {
                                // Publishes a copy, so later writes to values do not reach the
                                // result.
                                futureCombiner.completer.a(new ArrayList(arrayList3));
                            } else {
                                com.bumptech.glide.d_2.g(null, future2.isDone());
                            }
                        }
                    }
                } else {
                    com.bumptech.glide.d_2.g("Future was done before all dependencies completed", allMustSucceed);
                }
                return;
            case 3:
                // Reports the current grant state of each permission, in the same order, without
                // prompting; b is passed on as the request code. The activity must implement
                // PermissionsResultListener.
                String[] strArr = (String[]) this.d;
                int[] iArr = new int[strArr.length];
                PackageManager packageManager = ((Activity) this.c).getPackageManager();
                String packageName = ((Activity) this.c).getPackageName();
                int length = ((String[]) this.d).length;
                for (int i6 = 0; i6 < length; i6++) {
                    iArr[i6] = packageManager.checkPermission(((String[]) this.d)[i6], packageName);
                }
                ((PermissionsResultListener) ((Activity) this.c)).onRequestPermissionsResult(this.b, (String[]) this.d, iArr);
                return;
            case 4:
                ValueWrapper valueWrapper = (ValueWrapper) this.d;
                int i7 = this.b;
                androidx.camera.core.impl.utils.r_2 callback = (androidx.camera.core.impl.utils.r_2) valueWrapper.wrapped;
                // Nothing happens when the wrapped callback is null.
                if (callback != null) {
                    callback.o(i7);
                    return;
                }
                return;
            case 5:
                int size = ((List) this.d).size();
                // b equal to 1 calls b() on every callback; any other value calls a().
                if (this.b != 1) {
                    for (int i2 = 0; i2 < size; i2++) {
                        ((androidx.emoji2.text.j_2) ((List) this.d).get(i2)).a();
                    }
                    return;
                }
                for (int i2 = 0; i2 < size; i2++) {
                    ((androidx.emoji2.text.j_2) ((List) this.d).get(i2)).b();
                }
                return;
            case 6:
                androidx.recyclerview.widget.k0_2 touchHelper = (androidx.recyclerview.widget.k0_2) this.c;
                RecyclerView recyclerView = touchHelper.r;
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    e0_2 animation = (e0_2) this.d;
                    // Stops when k is set or the item has no adapter position (-1).
                    if (!animation.k && animation.e.getAbsoluteAdapterPosition() != -1) {
                        i1_2 itemAnimator = touchHelper.r.getItemAnimator();
                        // Waits while the item animator is running or any entry in p is not yet
                        // flagged l.
                        if (itemAnimator == null || !itemAnimator.f()) {
                            int size3 = touchHelper.p.size();
                            int i8 = 0;
                            // Post again until every entry in p has its l flag set.
                            while (i8 < size3 && ((e0_2) touchHelper.p.get(i8)).l) {
                                i8++;
                            }
                            if (i8 >= size3) {
                                // Passes the swiped view holder with b as the direction.
                                touchHelper.m.onSwiped(((e0_2) this.d).e, this.b);
                                return;
                            }
                        }
                        // Retries on a later message loop pass; retrying ends once the view
                        // detaches, k is set or the item loses its position.
                        touchHelper.r.post(this);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((IntentHandler) this.d).handle(this.b, (Intent) this.c);
                return;
            case 8:
                ((SystemForegroundService) this.c).e.notify(this.b, (Notification) this.d);
                return;
            case 9:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.c;
                View view = (View) this.d;
                int i9 = this.b;
                int i10 = BottomSheetBehavior.O1;
                bottomSheetBehavior.O(view, i9, false);
                return;
            case 10:
                // Sends the first b bytes of d; a b larger than the array makes DatagramPacket
                // throw IllegalArgumentException.
                DatagramPacket datagramPacket = new DatagramPacket((byte[]) this.d, this.b);
                datagramPacket.setSocketAddress(((ApiManager) this.c).sipProvider.remoteAddress);
                ((ApiManager) this.c).sipProvider.send(datagramPacket);
                return;
            default:
                StringBuilder sb = new StringBuilder("Sending nonce packet from internal retransmission : ");
                // Logs the same bytes, decoded with the default charset, before sending.
                sb.append(new String((byte[]) this.d, 0, this.b));
                Timber.i(sb.toString(), new Object[0]);
                DatagramPacket datagramPacket2 = new DatagramPacket((byte[]) this.d, this.b);
                datagramPacket2.setSocketAddress(((SignUpManager) this.c).sipProvider.remoteAddress);
                ((SignUpManager) this.c).sipProvider.send(datagramPacket2);
                return;
        }
    }

    /**
     * Always case 7: the Intent is the owner and payload must be an IntentHandler.
     */
    public h_2(Object payload, Intent owner, int argument) {
        this.a = 7;
        this.d = payload;
        this.c = owner;
        this.b = argument;
    }

    /**
     * Same as the first constructor, with payload and argument in swapped positions.
     */
    public h_2(Object owner, Object payload, int argument, int value) {
        this.a = value;
        this.c = owner;
        this.d = payload;
        this.b = argument;
    }

    public h_2(androidx.emoji2.text.j_2 initCallback, int argument) {
        this((List) singleCallback(initCallback), argument, null);
    }

    public h_2(ArrayList callbacks, int argument) {
        this(callbacks, argument, null);
    }

    /**
     * Always case 5; the list is copied, so later changes to the caller's list do not change which
     * callbacks run.
     */
    public h_2(List callbacks, int argument, Throwable throwable) {
        this.a = 5;
        com.bumptech.glide.d_2.f(callbacks, "initCallbacks cannot be null");
        this.d = new ArrayList(callbacks);
        this.b = argument;
        this.c = throwable;
    }

    // Checks the callback before the delegating constructor runs, since this(...) must come first.
    private static List singleCallback(androidx.emoji2.text.j_2 initCallback) {
        // Builds a fixed-size one-element list; the check runs here because this(...) must be the
        // first statement of the calling constructor.
        androidx.emoji2.text.j_2[] callbacks = new androidx.emoji2.text.j_2[1];
        com.bumptech.glide.d_2.f(initCallback, "initCallback cannot be null");
        callbacks[0] = initCallback;
        return Arrays.asList(callbacks);
    }
}
