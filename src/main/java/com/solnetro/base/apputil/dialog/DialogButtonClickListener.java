/*
 * Routes a click on a custom dialog button back to the XDialogBuilder that built the dialog,
 * passing along that dialog and the clicked view.
 */
package com.solnetro.base.apputil.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {
  public final int buttonIndex;

  public DialogButtonClickListener(XDialogBuilder builder,
                                   AlertDialog dialog,
                                   int buttonIndex) {
    this.buttonIndex = buttonIndex;
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    if (buttonIndex == 0) {
      XDialogBuilder.invokePositiveClick(builder, dialog, v);
    } else if (buttonIndex == 1) {
      XDialogBuilder.invokeNegativeClick(builder, dialog, v);
    } else {
      XDialogBuilder.invokeNeutralClick(builder, dialog, v);
    }
  }

  public final XDialogBuilder builder;

  public final AlertDialog dialog;
}
