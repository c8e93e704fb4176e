/*
 * Resolves the main scheduler once, at class initialization, via MainSchedulerCallable. A null
 * result or any thrown failure is passed through ExceptionHelper.wrapOrThrow and makes class
 * initialization fail.
 */
package app.rx;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.core.Scheduler;

public abstract class SchedulerHolder {
  public static final Scheduler scheduler;

  static {
    MainSchedulerCallable mainSchedulerCallable = new MainSchedulerCallable();
    Scheduler mainScheduler;
    try {
      mainScheduler = (Scheduler) mainSchedulerCallable.call();
      if (mainScheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    scheduler = mainScheduler;
  }
}
