/*
 * Supplies the shared main-Looper scheduler when called; SchedulerHolder reads it.
 */
package app.rx;

import java.util.concurrent.Callable;

public final class MainSchedulerCallable implements Callable {

  @Override
  public final Object call() {
    return AndroidSchedulers.main;
  }
}
