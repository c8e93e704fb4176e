package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunHolder;
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunViewModel;

/**
 * Base for the first-run backup screen. Subclasses store the handler and view model through the
 * two abstract setters.
 */
public abstract class BackupFirstRunBinding extends ViewDataBinding {

    public final LinearLayout buttonLayout;
    public final LinearLayout contentLayout;
    public final TextView actionText;
    public final TextView messageText;
    public BackupInFirstRunHolder handler;
    public BackupInFirstRunViewModel viewModel;
    public final ProgressBar progressBar;
    public final TextView titleText;

    public BackupFirstRunBinding(Object bindingComponent, View root, TextView titleText, LinearLayout contentLayout, ProgressBar progressBar, LinearLayout buttonLayout, TextView messageText, TextView actionText) {
        // 7 is how many observable field slots a subclass may register.
        super(bindingComponent, root, 7);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.buttonLayout = buttonLayout;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    public abstract void setHandler(BackupInFirstRunHolder backupInFirstRunHolder);

    public abstract void setViewModel(BackupInFirstRunViewModel backupInFirstRunViewModel);
}
