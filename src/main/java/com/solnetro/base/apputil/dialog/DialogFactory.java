/*
 * Chooses the AlertDialog.Builder the app uses, based on the GUI type that ViewConfig.getDialog
 * returns.
 */
package com.solnetro.base.apputil.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.solnetro.base.apputil.config.ViewConfig;
import com.elvalio.dialer.apputil.R;
import com.elvalio.itelmobiledialer.types.GuiType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogFactory {

  private static AlertDialog.Builder getDialogBuilder(
    Context context,
    DialogType type
  ) {
    switch (type) {
      case Amber:
        // Here setView(int) is XDialogBuilder's own override, which only stores the layout id for
        // create() to inflate later.
        return new XDialogBuilder(context).setView(
          R.layout.amber_dialog_view
        );
    }
    // Reached for DialogType.Default and for any other value that the switch does not handle,
    // giving a Material builder themed with MaterialAlertDialogTheme.
    return new MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogTheme);
  }

  public static AlertDialog.Builder getDialogBuilder(Context context) {
    GuiType type = ViewConfig.getDialog();
    // Only GuiType.Amber selects the amber builder, and every other value maps to Default. A null
    // type would throw NullPointerException at this switch.
    switch (type) {
      case Amber:
        return getDialogBuilder(context, DialogType.Amber);
    }
    return getDialogBuilder(context, DialogType.Default);
  }
}
