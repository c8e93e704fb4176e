package app.rx;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;



/**
 * Posts work to one Handler. dispose() removes every message tagged with this worker, cancelling
 * everything still pending.
 */
public final class HandlerWorker extends Scheduler.Worker {

	public final Handler handler;
	public final boolean async;
	public volatile boolean disposed;

	public HandlerWorker(Handler handler, boolean async) {
		super();
		this.handler = handler;
		this.async = async;
	}

	@Override
	public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
		if (run == null) {
			throw new NullPointerException("run == null");
		} else if (unit == null) {
			throw new NullPointerException("unit == null");
		} else if (this.disposed) {
			// Once disposed, nothing is posted and an empty disposable is returned.
			return EmptyDisposable.INSTANCE;
		} else {
			ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, run);

			// Obtain a message before posting so we can ensure we always remove with it in the
			// case of being disposed.
			Handler target = this.handler;
			Message message = Message.obtain(target, scheduled);
			// Tagging the message with this worker lets dispose() find it through
			// removeCallbacksAndMessages(this).
			message.obj = this;
			// Asynchronous messages are not held back by synchronization barriers on the looper.
			if (this.async) {
				message.setAsynchronous(true);
			}

			// toMillis truncates, so sub-millisecond delays become 0; for example 500 microseconds
			// posts with no delay.
			this.handler.sendMessageDelayed(message, unit.toMillis(delay));

			// Re-check disposed state for removing in case we were racing a call to dispose().
			if (this.disposed) {
				this.handler.removeCallbacks(scheduled);
				return EmptyDisposable.INSTANCE;
			}

			return scheduled;
		}
	}

	@Override
	public void dispose() {
		this.disposed = true;
		this.handler.removeCallbacksAndMessages(this);
	}

	@Override
	public boolean isDisposed() {
		return this.disposed;
	}
}
