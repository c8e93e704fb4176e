/*
 * Abstract fragment base that keeps the current and previous search strings for subclasses and
 * requires a loadData hook. It logs each resume and registers broadcast receivers through
 * SimpleBroadcaster against the host activity.
 */
package com.solnetro.base.apputil.arch;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import com.solnetro.base.apputil.broadcaster.SimpleBroadcaster;

import timber.log.Timber;

public abstract class LazyFragment extends Fragment {
   /**
    * Both strings start empty rather than null, so subclasses can compare them without a null
    * check.
    */
   protected String currentSearchString = "";
   protected String oldSearchString = "";

   public abstract void loadData();

   @Override
   public void onResume() {
      super.onResume();
      Timber.i("LazyFragment", new Object[0]);
   }

   public void registerBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
      // requireActivity throws IllegalStateException if the fragment is not attached, so call this
      // only while attached.
      SimpleBroadcaster.registerReceiver(this.requireActivity(), broadcastReceiver, intentFilter);
   }
}
