package com.solnetro.base.util;

import android.content.Context;
import android.util.Log;

/**
 * The application's toast and log helper: the Application builds it once with a log level and
 * destroys it on terminate. Errors are always logged.
 */
public class I {
   private static final String TAG = "I";
   private static LogLevel level = LogLevel.INFO;

   public enum LogLevel { DEBUG, INFO, ERROR }

   public static Builder getBuilder(Context context) {
      return new Builder(context);
   }

   public static void toast(String message) {
      Toaster.toast(message);
   }

   public static void toast(String message, boolean longDuration) {
      Toaster.toast(message, longDuration);
   }

   public static void tooooooast(String message) {
      Toaster.toast(message, true);
   }

   public static void err(String message) {
      Log.e(TAG, message);
   }

   public static void err(Throwable error) {
      Log.e(TAG, String.valueOf(error.getMessage()), error);
   }

   /** Nothing to release: the helper holds no context. */
   public static void destroy() {
   }

   public static class Builder {
      private final Context context;
      private LogLevel logLevel = LogLevel.INFO;

      Builder(Context context) {
         this.context = context;
      }

      public Builder logLevel(LogLevel logLevel) {
         this.logLevel = logLevel;
         return this;
      }

      public void build() {
         I.level = logLevel;
      }
   }
}
