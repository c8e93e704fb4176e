/*
 * Timer callback that, when it fires, hands a DismissDialogTask for the progress dialog to Gui.run
 * and then cancels itself so the timer never runs it again.
 */
package app.block;

import android.app.ProgressDialog;

import com.solnetro.base.data.db.Gui;

import java.util.TimerTask;

import timber.log.Timber;

public final class BlockStatusTimeoutTask extends TimerTask {
    public final ProgressDialog dialogOwner;

    public BlockStatusTimeoutTask(ProgressDialog dialogOwner) {
      super();
      this.dialogOwner = dialogOwner;
    }

    @Override
    public final void run() {
      Timber.d("BlockStatusChangeEvent: onTimeOut ");
      Gui gui = Gui.get();
      ProgressDialog progressDialog = this.dialogOwner;
      gui.run(new DismissDialogTask(progressDialog, 0));
      this.cancel();
    }
  }
