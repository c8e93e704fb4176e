package app.block;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.j0_2;

import com.koushikdutta.async.y_2;
import com.solnetro.base.data.db.Gui;
import com.solnetro.base.data.db.repo.ContactRepo;

import timber.log.Timber;

/**
 * Dismisses the progress dialog once the block state differs from the one captured at creation,
 * then stops observing that number.
 */
public final class BlockStatusObserver implements Observer {
  public final boolean blocked;
  public final y_2 dialogOwner;
  public final BlockStatusViewModel viewModel;
  public final String number;
  public final Activity activity;

  public BlockStatusObserver(
      boolean blocked,
      y_2 dialogOwner,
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
    // Unboxing throws on a null value. An unchanged block state is ignored.
    boolean postBlocked = (Boolean) value;
    if (blocked != postBlocked) {
      Timber.d("BlockStatusChangeEvent: onBlockChanged ");
      Gui gui = Gui.get();
      ProgressDialog progressDialog = (ProgressDialog) dialogOwner.b;
      gui.run(new DismissDialogTask(progressDialog, 1));
      // Stop observing the block status of this number
      j0_2 blockedContactLive = ContactRepo.get().isBlockedContactLive(number);
      // The activity is cast to c0_2, so it must implement c0_2 or this throws ClassCastException.
      blockedContactLive.k((c0_2) this.activity);
    }
  }
}
