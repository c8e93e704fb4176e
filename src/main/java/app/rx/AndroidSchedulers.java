/*
 * Holds one HandlerScheduler that posts to a Handler on the main Looper.
 */
package app.rx;

import android.os.Handler;
import android.os.Looper;

public abstract class AndroidSchedulers {
  public static final HandlerScheduler main = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
