/*
 * Declares the view handles and the two bindable variables for a first-run backup screen. Concrete
 * subclasses supply the views through the constructor and implement the two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunHolder;
import com.elvalio.itelmobiledialer.ui.activity.back_up_first_run.BackupInFirstRunViewModel;

public abstract class BackupFirstRunBinding extends ViewDataBinding {

    public final LinearLayout backupLayout;
    public final LinearLayout noBackupLayout;
    public final TextView checkingText;
    public final TextView backupStatusText;
    public BackupInFirstRunHolder handler;
    public BackupInFirstRunViewModel viewModel;
    public final ProgressBar driveProgress;
    public final TextView restoreStatusText;

    /**
     * Parameters come in a different order from the field declarations, so callers must pass views
     * by position as listed here. The 7 given to the superclass is the number of observable local
     * fields a subclass may register.
     */
    public BackupFirstRunBinding(Object bindingComponent, View root, TextView restoreStatusText, LinearLayout noBackupLayout, ProgressBar driveProgress, LinearLayout backupLayout, TextView backupStatusText, TextView checkingText) {
        super(bindingComponent, root, 7);
        this.restoreStatusText = restoreStatusText;
        this.noBackupLayout = noBackupLayout;
        this.driveProgress = driveProgress;
        this.backupLayout = backupLayout;
        this.backupStatusText = backupStatusText;
        this.checkingText = checkingText;
    }

    /**
     * The handler and viewModel fields are not final, so subclass setters can store what they
     * receive.
     */
    public abstract void setHandler(BackupInFirstRunHolder backupInFirstRunHolder);

    public abstract void setViewModel(BackupInFirstRunViewModel backupInFirstRunViewModel);
}
