package app.ui;

import al.jamil.suvo.alphabetindex.AlphabetIndexView;

import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import databinding.AlphabetIndexBinding;

import java.util.concurrent.ExecutorService;

// Runs one of several deferred actions, chosen by op, on the given object.


    public  final class TaskRunnable implements Runnable {
        /**
         * Picks the action; object must be of the type its case casts to, or a ClassCastException
         * follows. Values with no case do nothing.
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
                    binding.indicatorBubble.setVisibility(View.GONE);
                    binding.scrollIndicator.setVisibility(View.GONE);
                    break;
                case 9:
                    ((CallbackToFutureAdapter.Completer) object).set(null);
                    break;
                case 11:
                    ((ExecutorService)object).shutdown();
                    break;
                case 14:
                    ((HandlerThread)object).quitSafely();
                    break;
                case 17:
                    ((Surface)object).release();
                    break;
                case 27:
                    ((SwipeRefreshLayout) object).setRefreshing(true);
                    break;
            }
        }
    }
