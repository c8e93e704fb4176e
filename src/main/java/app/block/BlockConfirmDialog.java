/*
 * Shows a confirmation dialog asking whether to block or unblock a number. A yes tap goes to a
 * DialogActionClickListener that carries this object, the activity and the number; the negative
 * button gets a GenericDismissListener.
 */
package app.block;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.listeners2.DialogActionClickListener;
import com.alaap.app.R;
import com.solnetro.base.apputil.dialog.DialogFactory;
import ui.settings.notification.GenericDismissListener;

public final class BlockConfirmDialog {
  /**
   * Single shared instance, created once when the class initializes.
   */
  public static final BlockConfirmDialog instance;

  static {
    instance = new BlockConfirmDialog();
  }

  public final void show2(Activity activity, String number) {
    AlertDialog.Builder builder = DialogFactory.getDialogBuilder(activity);
    builder.setTitle(activity.getString(R.string.confirm));
    builder.setMessage(activity.getString(R.string.are_you_sure_to_block_unblock_this_user));
    builder.setPositiveButton(activity.getString(R.string.yes),
            new DialogActionClickListener(this, 4, activity, number));
    builder.setNegativeButton(activity.getString(R.string.neverMind),
            new GenericDismissListener(20));
    builder.create().show();
  }
}
