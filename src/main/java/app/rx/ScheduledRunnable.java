/*
 * Wraps a task for posting to a Handler and exposes it as a Disposable. Kind 0 belongs to a
 * Handler, and disposing it removes its pending callback. Kind 1 belongs to a worker: a disposed
 * task is skipped, and disposing or failing disposes that worker too.
 */
package app.rx;

import android.os.Handler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;



public final class ScheduledRunnable implements Runnable, Disposable {
	public volatile boolean disposed;
	/** 0: posted to a Handler, owner is that Handler; otherwise run for a worker, owner is that worker. */
	public final int kind;
	public final Object owner;
	public final Runnable runnable;

	public ScheduledRunnable(Handler handler, Runnable runnable) {
		this.kind = 0;
		this.owner = handler;
		this.runnable = runnable;
	}

	public ScheduledRunnable(Runnable runnable, Scheduler.Worker worker) {
		this.kind = 1;
		this.runnable = runnable;
		this.owner = worker;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0:
				try {
					this.runnable.run();
				} catch (Throwable t) {
					// The error is reported but not rethrown, so the Handler's message loop
					// continues.
					RxJavaPlugins.onError(t);
				}
				return;
			default:
				if (!this.disposed) {
					try {
						this.runnable.run();
					} catch (Throwable t) {
						dispose();
						RxJavaPlugins.onError(t);
						// Rethrown after reporting, so the failure also reaches whoever called
						// run.
						throw t;
					}
				}
		}
	}

	@Override
	public void dispose() {
		switch (kind) {
			case 0:
				((Handler) this.owner).removeCallbacks(this);
				this.disposed = true;
				return;
			default:
				this.disposed = true;
				((Scheduler.Worker) this.owner).dispose();
		}
	}

	@Override
	public boolean isDisposed() {
		return this.disposed;
	}
}
