package com.solnetro.base.apputil.arch;

import android.content.Context;

/**
 * Holds the application's context, its display name and whether it is in the foreground.
 * The Application fills it in onCreate; everything else reads it through getAccess().
 */
public class AppContext {
   /** Key of PreferenceDataManager.getEncryptedUserPassword; empty, so that the stored bytes come back unchanged. */
   public static String PASSWORD_ENCRYPTION_KEY = "";

   public static final AppContext access = new AppContext();

   public static Context context;

   private String name;
   private boolean appVisible;

   public static AppContext getAccess() {
      return access;
   }

   public Context getContext() {
      return context;
   }

   public void setContext(Context context) {
      AppContext.context = context;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setAppVisible(boolean appVisible) {
      this.appVisible = appVisible;
   }
}
