/*
 * Holds one static registration flag and a list of listeners for it. postValue stores the flag and
 * then posts a task to the main looper. observe adds a listener and reports the current flag to it
 * at once, on the caller's thread. notifyListeners sends the current flag to every listener in
 * list order.
 */
package com.solnetro.base.apputil.bridges.register;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.internal.h_2;

import com.solnetro.base.apputil.bridges.interfaces.RegisterEventListener;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public class RegisterEventHook {
   private static String TAG = "DIDRegisterEventHook";
   private static boolean registrationFlag;
   /**
    * Duplicates are allowed, so a listener added twice is called twice per dispatch, and remove
    * takes out only its first occurrence.
    */
   private static ArrayList registerEventListeners = new ArrayList();

   public static void notifyListeners() {
      dispatchToListeners();
   }

   private static void dispatchToListeners() {
      Iterator iterator = registerEventListeners.iterator();

      while(iterator.hasNext()) {
         // A listener that adds or removes listeners inside its callback can make the next call to
         // iterator.next throw ConcurrentModificationException. That call sits outside the try
         // block, so it is not caught.
         RegisterEventListener listener = (RegisterEventListener)iterator.next();

         // Each failure is caught and logged, so an exception in one listener does not stop
         // delivery to the rest.
         try {
            listener.onRegisterEventChanged(registrationFlag);
            Timber.i(TAG, new Object[]{"Posted to listener"});
         } catch (Exception e) {
            Object[] args = new Object[]{"error in posting", e};
            Timber.i(TAG, args);
         }
      }

   }

   public static void observe(RegisterEventListener listener) {
      registerEventListeners.add(listener);
      // Before any postValue the flag is false, so early observers receive false at once.
      listener.onRegisterEventChanged(registrationFlag);
   }

   public static void postValue(boolean flag) {
      Timber.i(TAG, "Value Posted : " + flag);
      // The flag is written before the post, so the main-thread task sees the new value.
      registrationFlag = flag;
      // Listeners are notified on the main thread
      (new Handler(Looper.getMainLooper())).post(new h_2(3));
   }

   public static void unregisterListener(RegisterEventListener listener) {
      registerEventListeners.remove(listener);
   }
}
