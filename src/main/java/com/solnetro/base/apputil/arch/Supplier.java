/*
 * Static access to app resources held in one field set by initialize. Until initialize runs, the
 * methods that read that field throw NullPointerException. getColor and getDrawable instead use
 * AppContext's context, so they do not depend on initialize. getResource and getResources return
 * the same field.
 */
package com.solnetro.base.apputil.arch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

public class Supplier {
   private static Resources resources;

   public static int getColor(int resource) {
      return ContextCompat.getColor(AppContext.getAccess().getContext(), resource);
   }

   public static DisplayMetrics getDisplayMetrics() {
      return resources.getDisplayMetrics();
   }

   public static Drawable getDrawable(int resource) {
      return ContextCompat.getDrawable(AppContext.getAccess().getContext(), resource);
   }

   public static String getString(int resource) {
      return resources.getString(resource);
   }

   public static String[] getStringArray(int resource) {
      return resources.getStringArray(resource);
   }

   public static void initialize(Context context) {
      // A later call replaces the stored Resources for all callers, for example after a
      // configuration change.
      resources = context.getResources();
   }

   public static Resources getResource() {
      return resources;
   }

   public static Resources getResources() {
      return resources;
   }
}
