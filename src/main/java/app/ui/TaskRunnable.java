package app.ui;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;

import androidx.camera.camera2.internal.i2_2;
import androidx.camera.camera2.internal.k2_2;
import androidx.camera.camera2.internal.p0_2;
import androidx.camera.camera2.internal.w_2;
import androidx.camera.camera2.internal.y_2;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.i0_2;
import androidx.camera.core.impl.h_2;
import androidx.camera.core.impl.r_2;
import androidx.camera.core.l0_2;
import androidx.camera.core.l1_2;
import androidx.camera.core.x0_2;
import androidx.camera.core.x1_2;
import androidx.fragment.app.Fragment;
import androidx.room.n_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.ui.sheet.DialpadViewModel;

import contacts.ContactPageFragment;

import databinding.AlphabetIndexBinding;

import drag.DragHelper;

import executor.SafeRunnable;

import processing.PendingTaskHolder;

import scheduling.EventScheduler;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

// Runs one of several deferred actions, chosen by op, on the given object.


    public  final class TaskRunnable implements Runnable {
        /**
         * Picks the action; object must be of the type its case casts to, or a ClassCastException
         * follows. Values with no case, such as 5, 19, 21 and 26, reach default.
         */
        public final int op;
        public final Object object;
        public TaskRunnable(Object obj, int id)  {
            op = id;
            object = obj;
        }

        public void run() {
            switch (op) {
                // Posted with a 500 ms delay by AlphabetTouchListener after the finger lifts.
                case 0:
                    // Hide the bubble and the indicator.
                    AlphabetIndexBinding binding = ((AlphabetIndexView)object).binding;
                    binding.bubble.setVisibility(View.GONE);
                    binding.indicator.setVisibility(View.GONE);
                    break;
                case 1:
                    ((h_2)object).a();
                    break;
                case 2:
                    y_2.a((y_2)object);
                    break;
                case 3:
                    ((p0_2)object).c();
                    break;
                case 4:
                    Set<i2_2> captureSessions3 = (LinkedHashSet<i2_2>)object;
                    Iterator<i2_2> sessionsIterator3 = captureSessions3.iterator();
                    while (true) {
                        if (sessionsIterator3.hasNext()) {
                            i2_2 session = sessionsIterator3.next();
                            // Throws NullPointerException on a null element before e is called.
                            session.getClass();
                            session.e(session);
                        } else {
                            break;
                        }
                    }
                    break;
                case 6:
                    ((i2_2)object).i((i2_2)object);
                    break;
                case 7:
                    androidx.camera.camera2.internal.k2_2.r((k2_2)object);
                    break;
                case 8:
                    androidx.camera.camera2.internal.compat.e_2.a(((androidx.camera.camera2.internal.compat.y_2)object).b);
                    break;
                case 9:
                    ((androidx.concurrent.futures.h_2)object).a(null);
                    break;
                case 10:
                    i0_2 analysis = (i0_2)object;
                    synchronized (analysis.u) {
                        analysis.w = null;
                        if (analysis.v != null) {
                            x0_2 request2 = analysis.v;
                            // v is cleared before f runs, so f never sees the request it is
                            // handling as still pending.
                            analysis.v = null;
                            analysis.f(request2);
                        }
                    }
                    break;
                case 11:
                    ((ExecutorService)object).shutdown();
                    break;
                case 12:
                    l0_2 request = (l0_2)object;
                    ImageCaptureException exception = new ImageCaptureException(0, "Request is canceled", null);
                    request.e.onError(exception);
                    break;
                case 13:
                    ((androidx.camera.core.p0_2)object).c();
                    break;
                case 14:
                    ((HandlerThread)object).quitSafely();
                    break;
                case 15:
                    Object lock = ((l1_2)object).k;
                    synchronized (lock) {
                        // The l flag makes the release steps run at most once; if one of them
                        // throws, l stays false.
                        if (((l1_2)object).l) return;
                        ((l1_2)object).m.d();
                        ((l1_2)object).m.close();
                        ((l1_2)object).n.release();
                        ((l1_2)object).r.a();
                        ((l1_2)object).l = true;
                        break;
                    }
                case 16:
                    ((x1_2)object).e.cancel(true);
                    break;
                case 17:
                    ((Surface)object).release();
                    break;
                case 18:
                    ((w_2) (r_2)object).a();
                    break;
                case 20:
                    PendingTaskHolder holder = (PendingTaskHolder)object;
                    SafeRunnable pending = holder.pendingTask;
                    if (pending != null) {
                        pending.cancel();
                        // Cleared after cancelling so a later run finds nothing to cancel.
                        holder.pendingTask = null;
                        break;
                    }
                    break;
                case 22:
                    Fragment.d((Fragment)object);
                    break;
                case 23:
                    androidx.room.r_2 tracker = (androidx.room.r_2)object;
                    // Locks n, then observed; other code taking both must use the same order to
                    // avoid deadlock.
                    synchronized (tracker.n) {
                        tracker.g = false;
                        n_2 observed = tracker.i;
                        synchronized (observed) {
                            Arrays.fill(observed.b, false);
                            observed.d = true;
                        }
                        Closeable closeable = tracker.h;
                        // With no closeable, run ends here with the flags already reset.
                        if (closeable == null) return;
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // The IOException leaves run unwrapped, although run declares no
                            // checked exceptions.
                            throw sneakyThrow(e);
                        }
                        break;
                    }
                case 24:
                    ContactPageFragment page = (ContactPageFragment)object;
                    // The new task carries page and op 26 and is handed to page's scheduler.
                    androidx.camera.camera2.internal.g_2 task = new androidx.camera.camera2.internal.g_2(page, 26);
                    ((EventScheduler)page.scheduler).execute(task);
                    break;
                case 25:
                    ((CarouselLayoutManager)object).b1();
                    break;
                case 27:
                    ((refresh.ContactPageFragment)object).setRefreshing(true);
                    break;
                case 28:
                    DialpadViewModel sheet = (DialpadViewModel)object;
                    // animating is cleared whatever branch follows; if the helper is not settling
                    // and h is not 2, nothing else changes.
                    sheet.animating = false;
                    SideSheetBehavior behavior = (SideSheetBehavior)sheet.sheet;
                    DragHelper dragHelper = behavior.i;
                    if (dragHelper != null && dragHelper.isSettling()) {
                        sheet.applyState(sheet.targetState);
                        break;
                    } else if (behavior.h == 2) {
                        behavior.x(sheet.targetState);
                    }
                    break;

                default:
                    ((com.google.android.material.textfield.c_2) object).t(true);
            }
        }

        // Rethrows a checked exception without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes this cast unchecked, so the checked exception propagates as is; the
            // method never returns normally.
            throw (T) thrown;
        }
    }
