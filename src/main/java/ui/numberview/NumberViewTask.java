package ui.numberview;

import android.os.IBinder;

import com.elvalio.itelmobiledialer.customview.NumberView;

import timber.log.Timber;

/**
 * Actions 0 and 1 both perform a long click. Any other action hides the soft keyboard.
 */
public final class NumberViewTask implements Runnable {
    public final int action;
    public final NumberView numberView;

    public NumberViewTask(NumberView numberView1, final int action) {
        this.action = action;
        this.numberView = numberView1;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final NumberView numberView = this.numberView;
        switch (action) {
            case 1: {
                // The flag is set before performLongClick, so listeners run during that call
                // already see it.
                numberView.longClickTriggered = true;
                numberView.performLongClick();
                Timber.i("CustomEvent: LongClick");
                return;
            }
            default: {
                final IBinder windowToken = numberView.getWindowToken();
                // Flags 0 means no extra hide options.
                numberView.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                return;
            }
            case 0: {
                numberView.longClickTriggered = true;
                numberView.performLongClick();
                Timber.i("CustomEvent: LongClick");
            }
        }
    }
}
