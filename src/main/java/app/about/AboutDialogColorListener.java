package app.about;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.o_2;
import androidx.appcompat.app.q_2;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.ui.activity.about.AboutActivity;

/**
 * Colours are applied in onShow, once the dialog has been shown.
 */
public final class AboutDialogColorListener implements DialogInterface.OnShowListener {
    public final q_2 alertDialog;
    public final AboutActivity aboutActivity;


    public AboutDialogColorListener(q_2 alertDialog, AboutActivity aboutActivity) {
        this.alertDialog = alertDialog;
        this.aboutActivity = aboutActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        q_2 dialog = this.alertDialog;
        // Only getResources is needed from the activity here.
        AppCompatActivity activity = this.aboutActivity;

        // tint two of the dialog's buttons with the app theme colour
        o_2 mAlert = dialog.f;
        // This getColor overload takes no theme, so the colour comes straight from the resource.
        mAlert.s.setTextColor(activity.getResources().getColor(R.color.appTheme));
        mAlert.w.setTextColor(activity.getResources().getColor(R.color.appTheme));
    }
}
