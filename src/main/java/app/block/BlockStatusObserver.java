/*
 * Reacts to emissions of a number's LiveData block status. While the emitted value equals the
 * status captured at construction it does nothing. Once the value differs, it hands a
 * DismissDialogTask for the progress dialog to Gui.run and removes the activity's observers from
 * the LiveData that ContactRepo returns for the number.
 */
package app.block;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.ContactRepo;

import timber.log.Timber;

public final class BlockStatusObserver implements Observer {
  /**
   * Status before the block or unblock request; only an emission that differs from it counts as
   * the change.
   */
  public final boolean blocked;
  public final ProgressDialog dialogOwner;
  public final BlockStatusViewModel viewModel;
  public final String number;
  public final Activity activity;

  public BlockStatusObserver(
      boolean blocked,
      ProgressDialog dialogOwner,
      BlockStatusViewModel viewModel,
      String number,
      Activity activity) {
    this.blocked = blocked;
    this.dialogOwner = dialogOwner;
    this.viewModel = viewModel;
    this.number = number;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    // A null emission throws NullPointerException on unboxing.
    boolean postBlocked = (Boolean) value;
    if (blocked != postBlocked) {
      Timber.d("BlockStatusChangeEvent: onBlockChanged ");
      Gui gui = Gui.get();
      ProgressDialog progressDialog = dialogOwner;
      gui.run(new DismissDialogTask(progressDialog, 1));
      // Stop observing the block status of this number
      LiveData<Boolean> blockedContactLive = ContactRepo.get().isBlockedContactLive(number);
      // The activity is cast to LifecycleOwner, so it must be one or this throws
      // ClassCastException.
      blockedContactLive.removeObservers((LifecycleOwner) this.activity);
    }
  }
}
