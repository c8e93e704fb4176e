package com.solnetro.base.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.solnetro.base.apputil.arch.AppContext;

/**
 * Shows toasts on the main thread from any thread, with the application's context.
 * A true flag asks for the long duration.
 */
public class Toaster {
   private static final String TAG = "Toaster";
   private static final Handler handler = new Handler(Looper.getMainLooper());

   public static void toast(String message) {
      show(message, false);
   }

   public static void toast(String message, boolean longDuration) {
      show(message, longDuration);
   }

   public static void toast(int resource) {
      show(AppContext.getAccess().getContext().getString(resource), false);
   }

   public static void show(String message, boolean longDuration) {
      handler.post(() -> Toast.makeText(AppContext.getAccess().getContext(), message,
              longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
   }

   public static void showInfo(String message) {
      Log.i(TAG, message);
      show(message, false);
   }

   public static void showError(String message) {
      Log.e(TAG, message);
      show(message, true);
   }

   public static void err(String message) {
      Log.e(TAG, message);
   }
}
