package com.solnetro.base.apputil.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.solnetro.base.apputil.config.ViewConfig;
import com.elvalio.dialer.apputil.R;

import v6.MaterialDialogBuilder;

public class DialogFactory {

  private static AlertDialog.Builder getDialogBuilder(
    Context context,
    DialogType type
  ) {
    switch (type) {
      case Amber:
        return new XDialogBuilder(context).setView(
          R.layout.amber_dialog_view
        );
    }
    // Every type other than Amber gets the Material builder with the app's alert theme.
    return new MaterialDialogBuilder(context, R.style.MaterialAlertDialogTheme);
  }

  /**
   * The configured dialog type picks the builder, and anything but Amber falls back to Default.
   */
  public static AlertDialog.Builder getDialogBuilder(Context context) {
    DialogType type = ViewConfig.getDialog();
    switch (type) {
      case Amber:
        return getDialogBuilder(context, DialogType.Amber);
    }
    return getDialogBuilder(context, DialogType.Default);
  }
}
