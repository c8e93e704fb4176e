/*
 * RxJava Scheduler backed by a single Android Handler. createWorker returns asynchronous
 * HandlerWorkers, and scheduleDirect posts one task wrapped in a disposable ScheduledRunnable
 * after the given delay.
 */
package app.rx;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;


public final class HandlerScheduler extends Scheduler {

	public final Handler handler;

	public HandlerScheduler(Handler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public Scheduler.Worker createWorker() {
		return new HandlerWorker(handler, true);
	}

	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		if (run == null) throw new NullPointerException("run == null");
		if (unit == null) throw new NullPointerException("unit == null");

		ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
		Message message = Message.obtain(handler, scheduled);
		// Asynchronous messages are not held back by synchronization barriers in the Looper's
		// queue.
		message.setAsynchronous(true);

		// For example, a delay of 2 SECONDS becomes 2000 ms.
		handler.sendMessageDelayed(message, unit.toMillis(delay));


		return scheduled;
	}
}
