package app.about;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;

/**
 * Colours are applied in onShow, once the dialog has been shown.
 */
public final class AboutDialogColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog alertDialog;
    public final AboutActivity aboutActivity;


    public AboutDialogColorListener(AlertDialog alertDialog, AboutActivity aboutActivity) {
        this.alertDialog = alertDialog;
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog dialog = this.alertDialog;
        // Only getResources is needed from the activity here.
        AppCompatActivity activity = this.aboutActivity;

        // tint two of the dialog's buttons with the app theme colour
        // This getColor overload takes no theme, so the colour comes straight from the resource.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.appTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.appTheme));
    }
}
