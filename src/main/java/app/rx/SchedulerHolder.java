package app.rx;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import scheduling.BaseScheduler;

public abstract class SchedulerHolder {
  public static final BaseScheduler scheduler;

  static {
    MainSchedulerCallable mainSchedulerCallable = new MainSchedulerCallable();
    BaseScheduler mainScheduler;
    try {
      mainScheduler = (BaseScheduler) mainSchedulerCallable.call();
      if (mainScheduler == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }
    } catch (Throwable e) {
      throw ExceptionHelper.wrapOrThrow(e);
    }
    scheduler = mainScheduler;
  }
}
